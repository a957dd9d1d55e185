package com.ps.recycle.activity.home;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

public class PlaceholderUseCase extends UseCase<NoParams> {

    HomeApi homeApi;

    public PlaceholderUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected io.reactivex.Observable buildObservable(NoParams noParams) {
        return null;
    }
}
