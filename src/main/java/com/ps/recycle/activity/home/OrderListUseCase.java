/*
 * Use case whose observable is HomeApi's orderListLimit20 request, ignoring its params;
 * HomePresenter executes it to fill the marquee.
 */
package com.ps.recycle.activity.home;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class OrderListUseCase extends UseCase<NoParams> {

    HomeApi homeApi;

    public OrderListUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(NoParams noParams) {
        return homeApi.orderListLimit20();
    }
}
