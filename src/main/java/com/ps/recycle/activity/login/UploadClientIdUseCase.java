/*
 * Use case that sends the client id from ClientIdParams to UserApi.uploadClientId and returns the
 * resulting Observable as is.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class UploadClientIdUseCase extends UseCase<ClientIdParams> {

    UserApi userApi;

    public UploadClientIdUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(ClientIdParams params) {
        return userApi.uploadClientId(params.getClientId());
    }
}
