/*
 * Presenter for the order list. Each loadOrderList call builds OrderListParams from the page
 * values and runs OrderListUseCase. Success goes to stopRefresh and then showOrderList; failure
 * goes to stopRefresh and, for page one, to showEmpty.
 */
package com.ps.recycle.activity.my.huishoudan;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Order;

import io.reactivex.functions.Consumer;

public class HuiShouDanPresenterImpl extends MvpBasePresenter<HuiShouDanContract.HuiShouDanView> implements HuiShouDanContract.HuiShouDanPresenter {
    private OrderListUseCase useCase;

    public HuiShouDanPresenterImpl(OrderListUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void loadOrderList(String pageIndex, String pageSize) {
        // Dispose comes before execute, so the earlier request on this shared use case is dropped
        // rather than the new one.
        useCase.dispose();
        OrderListParams orderListParams =  new OrderListParams();
        orderListParams.setPageIndex(pageIndex);
        orderListParams.setPageSize(pageSize);


        useCase.execute(new Consumer<CommonListModel<Order>>() {
            @Override
            public void accept(CommonListModel<Order> data) {
                // Indicators stop before rows are shown, so refresh and load-more end the same way
                // on success and on failure.
                getView().stopRefresh();
                getView().showOrderList(data);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                // ErrorConsumer handles the throwable first, built with the view's Context.
                super.accept(throwable);
                getView().stopRefresh();
                // A later page that fails keeps the rows already shown.
                if ("1".equals(pageIndex)) {
                    getView().showEmpty();
                }
            }
        }, orderListParams);
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Disposing on detach keeps results away from the unguarded getView() calls once the view
        // is gone.
        useCase.dispose();
    }
}
