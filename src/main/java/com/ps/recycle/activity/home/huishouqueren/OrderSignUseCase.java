package com.ps.recycle.activity.home.huishouqueren;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class OrderSignUseCase extends UseCase<HuiShouQueRenParams>{

    HomeApi homeApi;

    public OrderSignUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(HuiShouQueRenParams params) {
        // Only redId from the params is sent, as the card number; the other fields are not read.
        return homeApi.orderSign(params.getRedId());
    }
}
