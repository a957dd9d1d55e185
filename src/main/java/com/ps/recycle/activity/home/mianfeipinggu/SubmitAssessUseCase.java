/*
 * Builds the request that sends a completed AssessRequest to HomeApi. The presenter runs it, then
 * moves on to the application screen when it succeeds.
 */
package com.ps.recycle.activity.home.mianfeipinggu;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class SubmitAssessUseCase extends UseCase<AssessRequest> {
    public SubmitAssessUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    HomeApi homeApi;

    @Override
    protected Observable buildObservable(AssessRequest params) {
        return homeApi.userAddCheckAssess(params);
    }
}
