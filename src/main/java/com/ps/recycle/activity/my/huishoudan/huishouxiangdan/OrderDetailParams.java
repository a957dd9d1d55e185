/*
 * Carries the single orderId that OrderDetailUseCase sends to UserApi.getOrderDetail.
 */
package com.ps.recycle.activity.my.huishoudan.huishouxiangdan;

import com.ps.mvp.base.domain.UseCase;

public class OrderDetailParams implements UseCase.UseCaseParams {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
