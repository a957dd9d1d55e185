/*
 * Loads a filtered coupon list for the attached view. Each load disposes the use case, packs the
 * four filters into a RedListRequest and runs the use case with a success callback and a failure
 * callback. Both callbacks end the view's refresh first, then show either the list or the empty
 * state. Detaching the view also disposes the use case, so loading and teardown act on the same
 * use case instance.
 */
package com.ps.recycle.activity.my.youhuiquan;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.YouHuiQuan;

import io.reactivex.functions.Consumer;

/**
 * The presenter builds a coupon-list request from four filters and reports the result to the view
 * returned by getView().
 */
public class YouHuiQuanPresenter extends MvpBasePresenter<YouHuiQuanContract.YouHuiQuanView>
        implements YouHuiQuanContract.YouHuiQuanPresenter {
    private YouHuiQuanUseCase useCase;

    public YouHuiQuanPresenter(YouHuiQuanUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * The use case is also disposed whenever detachView(boolean) runs, after the superclass call.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }

    @Override
    public void loadYouHuiQuans(String redType,String redStatus,String startDate,String endDate) {
        useCase.dispose();
        RedListRequest request = new RedListRequest();
        request.setRedType(redType);
        request.setRedStatus(redStatus);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        useCase.execute(new Consumer<CommonListModel<YouHuiQuan>>() {
                      @Override
                      public void accept(CommonListModel<YouHuiQuan> model) {
                          getView().finishRefreshing();
                          getView().showYouHuiQuans(model);
                      }
                  },
                new ErrorConsumer(getView().getContext()){
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        getView().finishRefreshing();
                        getView().showEmpty();
                    }
                },request);
    }
}
