/*
 * Presenter for the instant-recycle screen: refresh loads the product list and loadYouHuiQuanList
 * loads coupons, and each result is handed to the attached view. Each loader disposes its own use
 * case before running it again, and detachView disposes all three use cases.
 */
package com.ps.recycle.activity.home.lijihuishou;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.activity.home.shenqingchushou.ProductMsgUseCase;
import com.ps.recycle.activity.home.shenqingchushou.ShenQingChuShouParams;
import com.ps.recycle.activity.my.youhuiquan.RedListRequest;
import com.ps.recycle.activity.my.youhuiquan.YouHuiQuanUseCase;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Product;
import com.ps.recycle.data.bean.YouHuiQuan;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LiJiHuiShouPresenterImpl extends MvpBasePresenter<LiJiHuiShouContract.LiJiHuiShouView> implements LiJiHuiShouContract.LiJiHuiShouPresenter {
    /**
     * Disposed in detachView only; nothing here starts a borrow request.
     */
    private BorrowApplyUseCase borrowUseCase;
    private ProductMsgUseCase productUseCase;
    YouHuiQuanUseCase couponUseCase;

    public LiJiHuiShouPresenterImpl(BorrowApplyUseCase borrowApplyUseCase, ProductMsgUseCase productMsgUseCase, YouHuiQuanUseCase couponUseCase) {
        this.borrowUseCase = borrowApplyUseCase;
        this.productUseCase = productMsgUseCase;
        this.couponUseCase = couponUseCase;

    }

    @Override
    public void loadYouHuiQuanList(String redType, String redStatus, String startDate, String endDate) {
        // Disposes the previous coupon request first, so that a result meant for an older product
        // amount is not shown.
        couponUseCase.dispose();
        RedListRequest redListRequest = new RedListRequest();
        redListRequest.setRedType(redType);
        redListRequest.setRedStatus(redStatus);
        redListRequest.setStartDate(startDate);
        redListRequest.setEndDate(endDate);
        // The coupon list goes straight to the view, which stores it for submit.
        couponUseCase.execute(new Consumer<CommonListModel<YouHuiQuan>>() {
                    @Override
                    public void accept(CommonListModel<YouHuiQuan> youHuiQuanList) {
                        getView().showYouHuiQuanList(youHuiQuanList);
                    }
                }, new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                }, redListRequest
        );
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        borrowUseCase.dispose();
        productUseCase.dispose();
        couponUseCase.dispose();
    }

    @Override
    public void refresh() {
        productUseCase.dispose();
        // The product query is sent with an empty ShenQingChuShouParams.
        ShenQingChuShouParams params = new ShenQingChuShouParams();
        productUseCase.execute(new Consumer<List<Product>>() {
                    @Override
                    public void accept(List<Product> products) {
                        // The fragment fills its summary from this list and may then request
                        // coupons.
                        getView().showProducts(products);
                    }
                }, new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                }, params
        );
    }

}
