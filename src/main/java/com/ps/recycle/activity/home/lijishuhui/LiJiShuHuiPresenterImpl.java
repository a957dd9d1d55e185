/*
 * Fetches the single newest order for a status and pushes it to the view. loadOrderByStatus
 * cancels any earlier request on OrderListUseCase and asks for page 1 with a page size of 1. On a
 * non-empty result it calls showOrder with the first item; errors go to ErrorConsumer. Detaching
 * disposes both use cases.
 */
package com.ps.recycle.activity.home.lijishuhui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.activity.my.huishoudan.OrderListParams;
import com.ps.recycle.activity.my.huishoudan.OrderListUseCase;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Order;

import io.reactivex.functions.Consumer;

public class LiJiShuHuiPresenterImpl extends MvpBasePresenter<LiJiShuHuiContract.LiJiShuHuiView> implements LiJiShuHuiContract.LiJiShuHuiPresenter {

    private LiJiShuHuiOrderListUseCase orderListUseCase;
    private OrderListUseCase orderUseCase;

    public LiJiShuHuiPresenterImpl(LiJiShuHuiOrderListUseCase orderListUseCase,
                                   OrderListUseCase orderUseCase) {
        this.orderListUseCase = orderListUseCase;
        this.orderUseCase = orderUseCase;
    }

    @Override
    public void loadOrderByStatus(String orderStatus) {
        // Disposing first keeps the fragment from having two status queries in flight when it asks
        // again.
        orderUseCase.dispose();
        OrderListParams orderListParams = new OrderListParams();
        orderListParams.setPageIndex("1");
        // Page index 1 with page size 1 asks for only the first matching order; both values are
        // passed as strings.
        orderListParams.setPageSize("1");
        orderListParams.setOrderStatus(orderStatus);
        orderUseCase.execute(new Consumer<CommonListModel<Order>>() {
            @Override
            public void accept(CommonListModel<Order> orderCommonListModel) {
                // A null model or a count of 0 leaves the previously shown order and text
                // unchanged.
                if (orderCommonListModel != null && orderCommonListModel.getCount() > 0) {
                    getView().showOrder(orderCommonListModel.getList().get(0));
                }
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
            }
        }, orderListParams);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both use cases are disposed so that no result tries to reach a view that has detached.
        orderListUseCase.dispose();
        orderUseCase.dispose();
    }
}
