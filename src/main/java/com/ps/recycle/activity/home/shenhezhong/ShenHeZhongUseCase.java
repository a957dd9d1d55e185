/*
 * Use case for the ShenHeZhong screen that holds a HomeApi. Its buildObservable returns null and
 * does not use the api or the params.
 */
package com.ps.recycle.activity.home.shenhezhong;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class ShenHeZhongUseCase extends UseCase<ShenHeZhongParams> {

    HomeApi api;
    public ShenHeZhongUseCase (HomeApi api) {
        this.api = api;
    }


    @Override
    protected Observable buildObservable(ShenHeZhongParams params) {
        return null;
    }
}
