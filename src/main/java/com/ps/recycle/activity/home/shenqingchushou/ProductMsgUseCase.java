/*
 * Use case that wraps HomeApi.productProductmsg. The params are ignored, and the presenter expects
 * a single List of Product from it.
 */
package com.ps.recycle.activity.home.shenqingchushou;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class ProductMsgUseCase extends UseCase<ShenQingChuShouParams> {

    HomeApi api;

    public ProductMsgUseCase(HomeApi api) {
        this.api = api;
    }


    @Override
    protected Observable buildObservable(ShenQingChuShouParams params) {
        // Builds the request without parameters; the presenter shows the first list element.
        return api.productProductmsg();
    }
}
