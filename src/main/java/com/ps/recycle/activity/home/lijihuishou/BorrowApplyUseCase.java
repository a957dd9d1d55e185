/*
 * Builds the request that applies to borrow against an order: buildObservable forwards the order
 * id from OrderBorrowRequest to HomeApi.orderBorrowApply and returns that observable.
 */
package com.ps.recycle.activity.home.lijihuishou;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class BorrowApplyUseCase extends UseCase<OrderBorrowRequest> {

    HomeApi homeApi;

    public BorrowApplyUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(OrderBorrowRequest orderBorrowRequest) {
        return homeApi.orderBorrowApply(orderBorrowRequest.getOrderId());
    }
}
