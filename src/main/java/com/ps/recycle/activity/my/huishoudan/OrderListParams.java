/*
 * Request values for one order-list page, all held as strings. HuiShouDanPresenterImpl sets
 * pageIndex and pageSize but never orderStatus, so OrderListUseCase passes orderStatus as null.
 */
package com.ps.recycle.activity.my.huishoudan;

import com.ps.mvp.base.domain.UseCase;

public class OrderListParams implements UseCase.UseCaseParams {
    /**
     * Page numbers start at "1", as the list activity formats them.
     */
    private String pageIndex;
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    private String pageSize;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
