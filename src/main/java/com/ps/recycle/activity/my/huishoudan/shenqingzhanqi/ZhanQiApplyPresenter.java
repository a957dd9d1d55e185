/*
 * Presenter that turns view actions into use-case calls and feeds the results back to the view.
 * Each public method first calls dispose() on its use case, then packs its string arguments into a
 * new ZhanQiRequest and shows the loading indicator. It then executes the use case with two
 * callbacks: a success Consumer that hides loading and hands the model to the view, and an
 * ErrorConsumer that runs its base handling, hides loading and switches the view to a failure
 * state. Which methods an instance can serve depends on which constructor filled its use-case
 * fields.
 */
package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.QueRenZhanQiModel;
import com.ps.recycle.data.bean.ShenQingZhanQiModel;
import com.ps.recycle.data.bean.SubmitZhanQiModel;
import com.ps.recycle.data.bean.YuQiZhanShiModel;

import io.reactivex.functions.Consumer;

public class ZhanQiApplyPresenter extends MvpBasePresenter<ZhanQiContract.ZhanQiView>
        implements ZhanQiContract.ZhanQiPresenter {

    /**
     * Use-case fields; each constructor fills only its own subset and leaves the others null.
     */
    ApplyZhanQi applyRepo;
    SubmitZhanQi submitRepo;
    ConfirmZhanQi confirmRepo;
    OverdueQuery overdueQueryRepo;
    SubmitOverdue submitOverdueRepo;

    /**
     * Fills only applyRepo and confirmRepo, so an instance built here supports loadApplyInfo and
     * confirmZhanQi only.
     */
    public ZhanQiApplyPresenter(ApplyZhanQi apply, ConfirmZhanQi confirm) {
        this.applyRepo = apply;
        this.confirmRepo = confirm;
    }

    /**
     * Fills submitRepo, overdueQueryRepo and submitOverdueRepo, so an instance built here supports
     * submitZhanQi, loadOverdueInfo and submitOverdue only.
     */
    public ZhanQiApplyPresenter(SubmitZhanQi submit, OverdueQuery overdueQuery, SubmitOverdue submitOverdue) {
        this.submitRepo = submit;
        this.overdueQueryRepo = overdueQuery;
        this.submitOverdueRepo = submitOverdue;
    }

    @Override
    public void loadApplyInfo(String orderId) {
        // dispose() runs on the same use case before the new execute, and before the view is
        // touched.
        applyRepo.dispose();
        ZhanQiRequest params = new ZhanQiRequest();
        params.setOrderId(orderId);
        // Loading is shown before execute, and both callbacks call hideLoading, so the indicator
        // is cleared whichever way the request ends.
        getView().showLoading(R.string.loading);
        applyRepo.execute(
                new Consumer<ShenQingZhanQiModel>() {
                    @Override
                    public void accept(ShenQingZhanQiModel data) {
                        getView().hideLoading();
                        getView().showZhanQiDetail(data);
                    }
                },
                new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable error) {
                        // The shared ErrorConsumer handling runs first; only then is the view put
                        // into its error state.
                        super.accept(error);
                        getView().hideLoading();
                        getView().showError();
                    }
                }, params
        );
    }

    @Override
    public void confirmZhanQi(String orderId, String delayOrderId) {
        confirmRepo.dispose();
        ZhanQiRequest params  = new ZhanQiRequest();
        params.setOrderId(orderId);
        params.setDelayOrderId(delayOrderId);
        getView().showLoading(R.string.loading);
        confirmRepo.execute(
                new Consumer<QueRenZhanQiModel>() {
                    @Override
                    public void accept(QueRenZhanQiModel data) {
                        getView().hideLoading();
                        // On success the flow leaves this screen and opens the pay page with the
                        // confirmation model.
                        getView().openPayPage(data);
                    }
                },
                new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable error) {
                        super.accept(error);
                        getView().hideLoading();
                        getView().hideLoading();
                    }
                }, params
        );
    }

    @Override
    public void loadOverdueInfo(String orderId) {
        overdueQueryRepo.dispose();
        ZhanQiRequest params = new ZhanQiRequest();
        params.setOrderId(orderId);
        getView().showLoading(R.string.loading);
        overdueQueryRepo.execute(
                new Consumer<YuQiZhanShiModel>() {
                    @Override
                    public void accept(YuQiZhanShiModel data) {
                        getView().hideLoading();
                        getView().showYuQiDetail(data);
                    }
                },
                new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable error) {
                        super.accept(error);
                        getView().hideLoading();
                        // A failed overdue query shows the empty state, whereas loadApplyInfo and
                        // submitZhanQi show the error state.
                        getView().showEmpty();
                    }
                }, params
        );
    }

    @Override
    public void submitOverdue(String orderId, String shouldPay, String bankNo) {
        submitOverdueRepo.dispose();
        ZhanQiRequest params = new ZhanQiRequest();
        params.setOrderId(orderId);
        // The amount is passed on as the same string the caller gave; nothing here parses or
        // checks it.
        params.setAmount(shouldPay);
        params.setBankCard(bankNo);
        getView().showLoading(R.string.loading);
        submitOverdueRepo.execute(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object data) {
                        getView().hideLoading();
                        getView().goBackToApply();
                    }
                },
                new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable error) {
                        super.accept(error);
                        getView().hideLoading();
                        // On failure the view returns to its content state instead of an error or
                        // empty state.
                        getView().showContent();
                    }
                }, params
        );
    }

    @Override
    public void submitZhanQi(String orderId, String shouldPay, String bankNo, String delayOrderId) {
        submitRepo.dispose();
        ZhanQiRequest params = new ZhanQiRequest();
        params.setOrderId(orderId);
        params.setAmount(shouldPay);
        params.setBankCard(bankNo);
        // submitZhanQi is the only request that sets all four ZhanQiRequest fields.
        params.setDelayOrderId(delayOrderId);
        getView().showLoading(R.string.loading);
        submitRepo.execute(
                new Consumer<SubmitZhanQiModel>() {
                    @Override
                    public void accept(SubmitZhanQiModel data) {
                        getView().hideLoading();
                        getView().onZhanQiSubmitted(data);
                    }
                },
                new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable error) {
                        super.accept(error);
                        getView().hideLoading();
                        getView().showError();
                    }
                }, params
        );
    }
}
