/*
 * Use case whose observable is the user API's invite query; it ignores its empty params, and the
 * presenter drives it through the inherited execute and dispose.
 */
package com.ps.recycle.activity.my.yaoqing;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class UserInviteUseCase extends UseCase<YaoQingParams> {

    UserApi userApi;

    public UserInviteUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(YaoQingParams params) {
        return userApi.userAppUserInvite();
    }

}
