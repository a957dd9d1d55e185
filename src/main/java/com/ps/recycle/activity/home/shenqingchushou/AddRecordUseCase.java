/*
 * Use case that wraps HomeApi.userAddBizoperateRecord. The params are never read, which is why the
 * presenter can pass null when it runs this.
 */
package com.ps.recycle.activity.home.shenqingchushou;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class AddRecordUseCase extends UseCase<ShenQingChuShouParams> {

    HomeApi api;


    public AddRecordUseCase(HomeApi api) {
        this.api = api;
    }


    /**
     * A new observable is requested from the api on every build, with no parameters.
     */
    @Override
    protected Observable buildObservable(ShenQingChuShouParams params) {
        return api.userAddBizoperateRecord();
    }
}
