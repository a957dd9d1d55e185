/*
 * Wraps UserApi.logout() as the Observable that UseCase runs; the params argument is not read.
 */
package com.ps.recycle.activity.my.guanyu;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class LogoutUseCase extends UseCase<LogoutRequest> {

    UserApi userApi;

    public LogoutUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(LogoutRequest params) {
        return userApi.logout();
    }
}
