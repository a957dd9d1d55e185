/*
 * Turns OrderListParams into the UserApi order-list request, which the base UseCase runs when the
 * presenter calls execute.
 */
package com.ps.recycle.activity.my.huishoudan;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class OrderListUseCase extends UseCase<OrderListParams> {
    @Override
    protected Observable buildObservable(OrderListParams orderListParams) {

        // Arguments go in this order: page index, page size, then order status.
        return userApi.getOrderList(orderListParams.getPageIndex(),orderListParams.getPageSize(), orderListParams.getOrderStatus());
    }

    UserApi userApi;

    public OrderListUseCase(UserApi userApi) {
        this.userApi = userApi;
    }
}
