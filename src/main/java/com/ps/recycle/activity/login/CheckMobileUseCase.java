/*
 * Use case whose Observable is UserApi.accountCheckMobile for the phone in LoginParams.
 * LoginPresenter.checkPhone runs it and calls onPhoneChecked when it emits.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;
import io.reactivex.Observable;

public class CheckMobileUseCase  extends UseCase<LoginParams> {
    UserApi userApi;

    public CheckMobileUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(LoginParams loginParams) {
        return userApi.accountCheckMobile(loginParams.getPhone());
    }
}
