/*
 * Maps a ZhiYeXinXiParams to the HomeApi getBasicsList call for its dictType; the presenter runs
 * this stream through execute and cancels it with dispose.
 */
package com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class ZhiYeXinXiUseCase extends UseCase<ZhiYeXinXiParams> {
    HomeApi   homeApi;

    public ZhiYeXinXiUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(ZhiYeXinXiParams useCaseParams) {
        return homeApi.getBasicsList(useCaseParams.getDictType());
    }

}
