/*
 * Drives the sale screen with two use cases, one that loads the product and one that adds the
 * record. Each action disposes its own use case first, shows a loading indicator, and then
 * executes. On success it hides the loading indicator and then updates the view: it shows the
 * first product or navigates to identity authentication. On error it runs ErrorConsumer's own
 * handling and then hides the loading indicator. detachView disposes both use cases. Both actions
 * call getView() directly, so they are meant to run while the view is attached.
 */
package com.ps.recycle.activity.home.shenqingchushou;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.Product;

import java.util.List;

import io.reactivex.functions.Consumer;

public class ShenQingChuShouPresenter extends MvpBasePresenter<ShenQingChuShouContract.View>
        implements ShenQingChuShouContract.Presenter {
    private ProductMsgUseCase productUseCase;
    private AddRecordUseCase recordUseCase;


    public ShenQingChuShouPresenter(ProductMsgUseCase productUseCase, AddRecordUseCase recordUseCase) {
        this.productUseCase = productUseCase;
        this.recordUseCase = recordUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base detach runs first, and then both use cases are disposed, so neither can call
        // back into the view after this.
        super.detachView(retainInstance);
        productUseCase.dispose();
        recordUseCase.dispose();
    }

    @Override
    public void loadProduct() {
        // The use case is disposed before each new execute, as detachView also does, so a repeated
        // call does not run alongside the earlier one.
        productUseCase.dispose();
        ShenQingChuShouParams params = new ShenQingChuShouParams();
        // The loading indicator is shown before execute; each callback below hides it, so it is
        // hidden whether the request succeeds or fails.
        getView().showLoading(R.string.loading);
        productUseCase.execute(
                new Consumer<List<Product>>() {
                    @Override
                    public void accept(List<Product> products) {
                        getView().hideLoading();
                        // Only the first product is shown; an empty list makes get(0) throw
                        // IndexOutOfBoundsException.
                        getView().showProduct(products.get(0));
                    }
                },
                new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        getView().hideLoading();
                    }
                },
                params
        );
    }

    @Override
    public void submitRecycle() {
        recordUseCase.dispose();
        getView().showLoading(R.string.loading);
        // The params are null here because AddRecordUseCase never reads them; the success value is
        // ignored, and only completion matters.
        recordUseCase.execute(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        getView().hideLoading();
                        // Loading is hidden before navigation, because navigateToIdAuth finishes
                        // the activity.
                        getView().navigateToIdAuth();
                    }
                },
                new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        getView().hideLoading();
                    }
                },
                null
        );
    }
}
