/*
 * Use case that turns a ZhanQiRequest into the UserApi viewOverdue call; only the request's order
 * id is read, so other fields may be left unset.
 */
package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;
import io.reactivex.Observable;

public class OverdueQuery extends UseCase<ZhanQiRequest> {
    UserApi userApi;

    public OverdueQuery(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(ZhanQiRequest zhanQiRequest) {
        return userApi.viewOverdue(zhanQiRequest.getOrderId());
    }
}
