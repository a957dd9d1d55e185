package com.ps.recycle.activity.home.huishouqueren;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.bean.SmsCodeResultData;
import com.ps.recycle.data.user.UserApi;
import io.reactivex.Observable;

public class SmsCodeUseCase extends UseCase<SmsCodeParams>{

    private UserApi userApi;

    public SmsCodeUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable<SmsCodeResultData> buildObservable(SmsCodeParams smsCodeParams) {
        // Sends phone number, bank card number and protocol number in that order. Nothing is
        // validated here; the presenter calls SmsCodeParams.validate() before executing.
        return userApi.getHuiShouQueRenSmsCode(smsCodeParams.getPhoneNumber(), smsCodeParams.getBankCardNo(), smsCodeParams.getProtocolNo());
    }
}
