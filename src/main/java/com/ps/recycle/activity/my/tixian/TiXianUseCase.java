/*
 * Maps a TiXianRequest onto the UserApi userAppSaveUserInvite call that the UseCase base class
 * runs.
 */
package com.ps.recycle.activity.my.tixian;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class TiXianUseCase extends UseCase<TiXianRequest> {

    @Override
    protected Observable buildObservable(TiXianRequest request) {
        // Arguments are passed in order: amount, pay method, account, then account name.
        return api.userAppSaveUserInvite(request.getAmount(), request.getPayMethod(), request.getAccount(), request.getAccountName());
    }

    UserApi api;

    public TiXianUseCase(UserApi api) {
        this.api = api;
    }
}
