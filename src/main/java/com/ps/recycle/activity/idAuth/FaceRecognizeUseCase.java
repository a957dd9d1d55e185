/*
 * Supplies the request behind face recognition: for each IdAuthState it passes the stored ID-card
 * model and liveness data to AuthApi.faceRecognize and returns that Observable.
 */
package com.ps.recycle.activity.idAuth;

import com.ps.recycle.data.Auth.AuthApi;
import com.ps.mvp.base.domain.UseCase;
import io.reactivex.Observable;

public class FaceRecognizeUseCase extends UseCase<IdAuthState> {
    AuthApi authApi;

    public FaceRecognizeUseCase(AuthApi authApi) {
        this.authApi = authApi;
    }

    @Override
    protected Observable buildObservable(IdAuthState params) {
        return authApi.faceRecognize(params.getModel(), params.getMegliveData());
    }
}
