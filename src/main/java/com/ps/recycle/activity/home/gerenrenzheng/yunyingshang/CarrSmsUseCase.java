package com.ps.recycle.activity.home.gerenrenzheng.yunyingshang;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.Auth.AuthApi;

import io.reactivex.Observable;

/**
 * 获取验证码
 */
public class CarrSmsUseCase extends UseCase<AuthParams> {

    AuthApi api;

    public CarrSmsUseCase(AuthApi api) {
        this.api = api;
    }

    @Override
    protected Observable buildObservable(AuthParams params) {
        // Requests the carrier SMS using only the smsType field of params.
        return api.getCarrSms(params.getSmsType());
    }
}
