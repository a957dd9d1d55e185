/*
 * Builds the order-list request for UserApi from the page index, page size and order status held
 * in OrderListParams; presenters run it through the base UseCase's execute and dispose.
 */
package com.ps.recycle.activity.home.lijishuhui;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.activity.my.huishoudan.OrderListParams;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class LiJiShuHuiOrderListUseCase extends UseCase<OrderListParams> {
    UserApi userApi;

    public LiJiShuHuiOrderListUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(OrderListParams orderListParams) {
        return userApi.getOrderList(orderListParams.getPageIndex(), orderListParams.getPageSize(), orderListParams.getOrderStatus());
    }
}
