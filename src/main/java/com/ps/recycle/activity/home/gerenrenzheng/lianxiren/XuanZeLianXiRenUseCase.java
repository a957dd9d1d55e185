/*
 * Fetches a dictionary list by passing the dictType from ZhiYeXinXiParams to
 * HomeApi.getBasicsList; no other field of the params is read.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi.ZhiYeXinXiParams;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class XuanZeLianXiRenUseCase extends UseCase<ZhiYeXinXiParams> {

    HomeApi api;

    public XuanZeLianXiRenUseCase(HomeApi api) {
        this.api = api;
    }

    @Override
    protected Observable buildObservable(ZhiYeXinXiParams params) {
        return api.getBasicsList(params.getDictType());
    }
}
