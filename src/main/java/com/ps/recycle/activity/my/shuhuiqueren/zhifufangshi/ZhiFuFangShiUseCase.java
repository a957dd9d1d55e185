/*
 * Maps a ZhiFuFangShiRequest to a UserApi zzRepay call that the UseCase base class runs.
 */
package com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class ZhiFuFangShiUseCase extends UseCase<ZhiFuFangShiRequest> {

    @Override
    protected Observable buildObservable(ZhiFuFangShiRequest request) {
        // Request values are passed in order as the order id and then the voucher image.
        return api.zzRepay(request.getOrderId(), request.getVoucherImage());
    }

    /**
     * Set only by the constructor, and used each time buildObservable runs.
     */
    UserApi api;

    public ZhiFuFangShiUseCase(UserApi api) {
        this.api = api;
    }
}
