/*
 * Builds the repay call for UseCase from a RepayRequest, passing order id, bank card, code and
 * phone to UserApi.orderRepay in that order.
 */
package com.ps.recycle.activity.my.shuhuiqueren;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class SubmitUseCase extends UseCase<RepayRequest>
{
	UserApi userApi;
	public SubmitUseCase(UserApi userApi)
	{
		this.userApi = userApi;
	}


	@Override
	protected Observable buildObservable(RepayRequest params)
	{
		return userApi.orderRepay(params.getOrderId(),params.getBankCard(),params.getVerifyCode(),params.getPhone());
	}
}
