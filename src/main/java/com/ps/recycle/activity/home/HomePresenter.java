package com.ps.recycle.activity.home;

import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.HomeOrder;

import java.util.List;

/**
 * 首页的 Presenter 实现
 */
public class HomePresenter extends com.hannesdorfmann.mosby3.mvp.c<HomeContract.View2> implements HomeContract.Presenter {

    private PlaceholderUseCase placeholderUseCase;

    private OrderListUseCase orderListUseCase;

    public HomePresenter(PlaceholderUseCase placeholderUseCase, OrderListUseCase orderListUseCase) {
        this.placeholderUseCase = placeholderUseCase;
        this.orderListUseCase = orderListUseCase;
    }

    @Override
    public void a() {
        super.a();
        placeholderUseCase.dispose();
        orderListUseCase.dispose();
    }

    @Override
    public void loadOrders() {
        orderListUseCase.dispose();
        orderListUseCase.execute(new io.reactivex.a.d<List<HomeOrder>>() {
            @Override
            public void accept(List<HomeOrder> items) {
                q_().showOrders(items);
            }
        }, new ErrorConsumer(q_().getViewContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
            }
        }, null);
    }
}
