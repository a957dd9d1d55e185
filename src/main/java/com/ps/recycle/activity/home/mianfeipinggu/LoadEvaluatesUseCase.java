package com.ps.recycle.activity.home.mianfeipinggu;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

/**
 * params is ignored; the presenter always passes null.
 */
public class LoadEvaluatesUseCase extends UseCase<AssessRequest> {
   public LoadEvaluatesUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    HomeApi homeApi;

    @Override
    protected io.reactivex.Observable buildObservable(AssessRequest params) {
        return homeApi.getMCheckAssessList();
    }
}
