package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

public class ConfirmZhanQi extends UseCase<ZhanQiRequest> {
    UserApi userApi;

    public ConfirmZhanQi(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected io.reactivex.Observable buildObservable(ZhanQiRequest zhanQiRequest) {
        return userApi.confirmZhanQi(zhanQiRequest.getZhanQiId(), zhanQiRequest.getRemark());
    }
}
