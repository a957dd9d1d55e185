/*
 * Use case that registers with the phone, verify code and invite code from LoginParams. It returns
 * the Observable from UserApi.register and shares LoginParams with LoginUseCase.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class RegisterUseCase extends UseCase<LoginParams> {

    private UserApi userApi;


    public RegisterUseCase(UserApi userApi) {
        this.userApi = userApi;
    }


    @Override
    protected Observable buildObservable(LoginParams params) {
        return userApi.register(params.getPhone(),params.getVerifyCode(),params.getInviteCode());
    }
}
