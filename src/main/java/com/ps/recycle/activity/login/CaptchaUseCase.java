/*
 * Use case whose Observable is UserApi.getCaptcha for the phone in LoginParams.
 * LoginPresenter.loadCaptchaImage runs it and hands the emitted ImageModel to the view.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;
import io.reactivex.Observable;

public class CaptchaUseCase extends UseCase<LoginParams>{
    UserApi userApi;

    public CaptchaUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(LoginParams loginParams) {
        return userApi.getCaptcha(loginParams.getPhone());
    }
}
