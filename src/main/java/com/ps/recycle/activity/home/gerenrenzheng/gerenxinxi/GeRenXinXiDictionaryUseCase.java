/*
 * Use case that turns a parameter object into the API request for one dictionary list; only the
 * dictType field of the shared params class is read here.
 */
package com.ps.recycle.activity.home.gerenrenzheng.gerenxinxi;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi.ZhiYeXinXiParams;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class GeRenXinXiDictionaryUseCase extends UseCase<ZhiYeXinXiParams> {
    HomeApi api;

    public GeRenXinXiDictionaryUseCase(HomeApi api) {
        this.api = api;
    }

    @Override
    protected Observable buildObservable(ZhiYeXinXiParams params) {
        // Whatever dictType the caller set is passed straight to getBasicsList; nothing is checked
        // or defaulted.
        return api.getBasicsList(params.getDictType());
    }

}
