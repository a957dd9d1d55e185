/*
 * Builds the request that fetches the evaluation question groups from HomeApi. The params argument
 * is not read, which is why the presenter passes null.
 */
package com.ps.recycle.activity.home.mianfeipinggu;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class LoadEvaluatesUseCase extends UseCase<AssessRequest> {
   public LoadEvaluatesUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    HomeApi homeApi;

    @Override
    protected Observable buildObservable(AssessRequest params) {
        return homeApi.getMCheckAssessList();
    }
}
