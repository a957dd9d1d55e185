/*
 * Builds the SMS resend request from the form's mobile and order number, read through their
 * getters, so the form passed in must be non-null.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class ResendSmsUseCase  extends UseCase<BankCardForm> {
    HomeApi homeApi;

    public ResendSmsUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }
    @Override
    protected Observable buildObservable(BankCardForm param) {
        return homeApi.orderReSendSms(param.getMobile(), param.getOrderNo());
    }
}
