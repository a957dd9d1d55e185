/*
 * Use case for the evaluation screen; it receives HomeApi in its constructor and is created
 * through ProviderFactory for PingGuPresenterImpl, which disposes it on detach.
 */
package com.ps.recycle.activity.home.lijipinggu;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class PingGuUseCase extends UseCase<PingGuRequest> {

    HomeApi homeApi;

    public PingGuUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(PingGuRequest pingGuRequest) {
        return null;
    }
}
