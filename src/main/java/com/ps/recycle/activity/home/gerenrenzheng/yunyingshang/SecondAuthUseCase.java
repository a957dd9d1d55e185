/*
 * Sends only the verifyCode from AuthParams to AuthApi.secondAuth for the second SMS check.
 */
package com.ps.recycle.activity.home.gerenrenzheng.yunyingshang;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.Auth.AuthApi;

import io.reactivex.Observable;

/**
 * 二次认证
 */
public class SecondAuthUseCase extends UseCase<AuthParams> {

    AuthApi api;

    public SecondAuthUseCase(AuthApi api) {
        this.api = api;
    }

    @Override
    protected Observable buildObservable(AuthParams params) {
        return api.secondAuth(params.getVerifyCode());
    }
}
