/*
 * Parameter object that carries an order id into BorrowApplyUseCase through getOrderId.
 */
package com.ps.recycle.activity.home.lijihuishou;

import com.ps.mvp.base.domain.UseCase;

public class OrderBorrowRequest implements UseCase.UseCaseParams {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
