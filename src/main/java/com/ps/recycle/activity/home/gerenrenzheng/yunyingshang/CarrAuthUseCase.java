/*
 * Submits the service password together with a verify code, which may be empty, to
 * AuthApi.carrAuth; smsType in the params is ignored.
 */
package com.ps.recycle.activity.home.gerenrenzheng.yunyingshang;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.Auth.AuthApi;

import io.reactivex.Observable;

/**
 * 提交信息(验证服务密码)
 */
public class CarrAuthUseCase extends UseCase<AuthParams> {

    AuthApi api;

    public CarrAuthUseCase(AuthApi api) {
        this.api = api;
    }

    @Override
    protected Observable buildObservable(AuthParams params) {
        return api.carrAuth(params.getServicePassword(), params.getVerifyCode());
    }
}
