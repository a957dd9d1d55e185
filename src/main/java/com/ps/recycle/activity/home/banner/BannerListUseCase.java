/*
 * Wraps the HomeApi banner request as a UseCase; buildObservable ignores its NoParams argument and
 * returns the request's observable.
 */
package com.ps.recycle.activity.home.banner;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.activity.home.NoParams;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

/**
 * Requests the home banner's list of BannerList.
 */
public class BannerListUseCase extends UseCase<NoParams> {
    HomeApi homeApi;

    public BannerListUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(NoParams params) {
        return homeApi.activityBanner();
    }
}
