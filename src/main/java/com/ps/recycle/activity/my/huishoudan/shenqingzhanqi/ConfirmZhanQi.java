/*
 * Use case for the confirm step: buildObservable maps a ZhanQiRequest onto UserApi.confirmZhanQi,
 * passing its order id and delay order id in that order; other request fields are ignored.
 */
package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;
import io.reactivex.Observable;

public class ConfirmZhanQi extends UseCase<ZhanQiRequest> {
    UserApi userApi;

    public ConfirmZhanQi(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(ZhanQiRequest zhanQiRequest) {
        return userApi.confirmZhanQi(zhanQiRequest.getOrderId(), zhanQiRequest.getDelayOrderId());
    }
}
