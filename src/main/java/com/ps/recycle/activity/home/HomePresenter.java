/*
 * Loads the home order list through OrderListUseCase and pushes the result to the view's
 * showOrders. Failures go to an ErrorConsumer built from the view's context. Both use cases are
 * disposed when the view detaches.
 */
package com.ps.recycle.activity.home;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.HomeOrder;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 首页的 Presenter 实现
 */
public class HomePresenter extends MvpBasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private PlaceholderUseCase placeholderUseCase;

    private OrderListUseCase orderListUseCase;

    public HomePresenter(PlaceholderUseCase placeholderUseCase, OrderListUseCase orderListUseCase) {
        this.placeholderUseCase = placeholderUseCase;
        this.orderListUseCase = orderListUseCase;
    }

    @Override
    public void detachView() {
        // Disposing both use cases after detaching means their callbacks should not reach a view
        // that is gone.
        super.detachView();
        placeholderUseCase.dispose();
        orderListUseCase.dispose();
    }

    @Override
    public void loadOrders() {
        // dispose comes before execute, as in detachView, so a repeated call from onViewCreated
        // does not leave the earlier request subscribed.
        orderListUseCase.dispose();
        orderListUseCase.execute(new Consumer<List<HomeOrder>>() {
            @Override
            public void accept(List<HomeOrder> items) {
                getView().showOrders(items);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
            }
        }, null);
    }
}
