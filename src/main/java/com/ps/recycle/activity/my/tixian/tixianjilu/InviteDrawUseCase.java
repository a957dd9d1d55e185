/*
 * Use case whose observable is the user API's invite-draw query; it ignores its empty params, and
 * the presenter drives it through the inherited execute and dispose.
 */
package com.ps.recycle.activity.my.tixian.tixianjilu;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class InviteDrawUseCase extends UseCase<TiXianJiLuParams> {

    UserApi userApi;

    public InviteDrawUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(TiXianJiLuParams params) {
        return userApi.userAppQueryInviteDraw();
    }

}
