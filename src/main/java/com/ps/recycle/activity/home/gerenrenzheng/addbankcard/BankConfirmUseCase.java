/*
 * Builds the bind-card confirmation request from a BankCardForm. It sends the card number, mobile,
 * bank name, bank code and verify code; name and identity number are not sent.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class BankConfirmUseCase  extends UseCase<BankCardForm>  {

    HomeApi homeApi;

    public BankConfirmUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }
    @Override
    protected Observable buildObservable(BankCardForm param) {
        return homeApi.orderBankConfirm(param.getBankCardNo(), param.mobile, param.bankName, param.bankCode, param.verifyCode);
    }
}
