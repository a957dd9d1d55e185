package com.ps.recycle.activity.my.huishoudan.huishouxiangdan;

import com.hannesdorfmann.mosby3.mvp.c;
import com.ps.recycle.R;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.OrderDetail;

import io.reactivex.functions.Consumer;

public class HuiShouXiangDanPresenterImpl extends c<HuiShouXiangDanContract.HuiShouXiangDanView> implements HuiShouXiangDanContract.HuiShouXiangDanPresenter {
    private OrderDetailUseCase useCase;

    public HuiShouXiangDanPresenterImpl(OrderDetailUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void loadOrderDetail(String orderId) {

        useCase.dispose();
        OrderDetailParams orderDetailParams =  new OrderDetailParams();
        orderDetailParams.setOrderId(orderId);
        q_().showLoading(R.string.loading);
        useCase.execute(new Consumer<OrderDetail>() {
            @Override
            public void accept(OrderDetail data) {
                q_().hideLoading();
                q_().showOrderDetail(data);

            }
        }, new ErrorConsumer(q_().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                q_().hideLoading();

            }
        }, orderDetailParams);
    }


    @Override
    public void a(boolean retainInstance) {
        super.a(retainInstance);
        useCase.dispose();
    }
}
