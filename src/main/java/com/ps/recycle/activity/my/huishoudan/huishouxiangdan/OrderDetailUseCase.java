/*
 * Turns OrderDetailParams into the UserApi detail request for one orderId, which the base UseCase
 * runs when the presenter calls execute.
 */
package com.ps.recycle.activity.my.huishoudan.huishouxiangdan;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class OrderDetailUseCase extends UseCase<OrderDetailParams> {
    @Override
    protected Observable buildObservable(OrderDetailParams orderDetailParams) {

        return userApi.getOrderDetail(orderDetailParams.getOrderId());
    }

    UserApi userApi;

    public OrderDetailUseCase(UserApi userApi) {
        this.userApi = userApi;
    }
}
