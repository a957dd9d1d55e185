/*
 * Turns IdAuthParams into the card recognition request by handing the front and back images to
 * AuthApi.idCardAuthNew; IdAuthPresenter runs it through execute.
 */
package com.ps.recycle.activity.idAuth;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.Auth.AuthApi;
import io.reactivex.Observable;

public class IdAuthUseCase extends UseCase<IdAuthParams> {
    AuthApi api;
    public IdAuthUseCase(AuthApi api) {
        this.api = api;
    }

    @Override
    protected Observable buildObservable(IdAuthParams params) {
        return api.idCardAuthNew(params.getCardFrontImg(),params.getCardBackImg());
    }
}
