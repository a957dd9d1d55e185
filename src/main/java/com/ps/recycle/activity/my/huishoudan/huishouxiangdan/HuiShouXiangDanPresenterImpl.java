/*
 * Presenter for the detail screen. loadOrderDetail shows a loading indicator and runs
 * OrderDetailUseCase for the orderId; on success it hides the indicator and passes the OrderDetail
 * to showOrderDetail.
 */
package com.ps.recycle.activity.my.huishoudan.huishouxiangdan;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.R;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.OrderDetail;

import io.reactivex.functions.Consumer;

public class HuiShouXiangDanPresenterImpl extends MvpBasePresenter<HuiShouXiangDanContract.HuiShouXiangDanView> implements HuiShouXiangDanContract.HuiShouXiangDanPresenter {
    private OrderDetailUseCase useCase;

    public HuiShouXiangDanPresenterImpl(OrderDetailUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void loadOrderDetail(String orderId) {

        // Dispose comes before execute, so a repeat load drops the earlier request on this use
        // case and not the new one.
        useCase.dispose();
        OrderDetailParams orderDetailParams =  new OrderDetailParams();
        orderDetailParams.setOrderId(orderId);
        getView().showLoading(R.string.loading);
        useCase.execute(new Consumer<OrderDetail>() {
            @Override
            public void accept(OrderDetail data) {
                getView().hideLoading();
                getView().showOrderDetail(data);

            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                // Loading is hidden on failure too, after ErrorConsumer has handled the throwable,
                // so the indicator never stays up; the fields are left unchanged.
                getView().hideLoading();

            }
        }, orderDetailParams);
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }
}
