/*
 * Turns a voucher submission into a ZhiFuFangShiRequest and runs it through the use case. The
 * loading indicator is shown before the call and hidden in both the success and the error
 * callbacks, and on success the view is told to move on.
 */
package com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;

import io.reactivex.functions.Consumer;

public class ZhiFuFangShiPresenter extends MvpBasePresenter<ZhiFuFangShiContract.View> implements ZhiFuFangShiContract.Presenter {
    private ZhiFuFangShiUseCase useCase;

    public ZhiFuFangShiPresenter(ZhiFuFangShiUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void submitVoucher(String orderId, String voucherImage) {
        // dispose() is called before every execute and again in detachView, tying each run to the
        // current submission and view.
        useCase.dispose();
        ZhiFuFangShiRequest request = new ZhiFuFangShiRequest();
        request.setOrderId(orderId);
        request.setVoucherImage(voucherImage);
        // Each path that ends the call calls hideLoading, so the indicator never outlives the
        // request.
        getView().showLoading(R.string.loading);
        useCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object result) {
                getView().hideLoading();
                getView().onPaySuccess();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                // ErrorConsumer handles the error first, and then the local override hides the
                // loading indicator.
                super.accept(throwable);
                getView().hideLoading();
            }
        }, request);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }
}
