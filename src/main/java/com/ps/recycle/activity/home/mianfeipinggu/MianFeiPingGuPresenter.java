/*
 * Drives the evaluation screen with two use cases: one loads the question groups, the other
 * submits the answers. Each call shows a loading indicator on the view. Success hides it and then
 * either hands the list to showEvaluates or navigates to the application screen. Errors go to
 * ErrorConsumer before the indicator is hidden. Both use cases are disposed when the view
 * detaches, so no callback reaches a detached view through them.
 */
package com.ps.recycle.activity.home.mianfeipinggu;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.Evaluate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MianFeiPingGuPresenter extends MvpBasePresenter<MianFeiPingGuContract.View> implements MianFeiPingGuContract.Presenter {
    private LoadEvaluatesUseCase listUseCase;
    private SubmitAssessUseCase submitUseCase;

    public MianFeiPingGuPresenter(LoadEvaluatesUseCase listUseCase, SubmitAssessUseCase submitUseCase) {
        this.listUseCase = listUseCase;
        this.submitUseCase = submitUseCase;
    }

    @Override
    public void submitAssess(AssessRequest assessRequest) {
        // Disposing before execute keeps this use case from running a prior submission alongside
        // the new one.
        submitUseCase.dispose();
        getView().showLoading(R.string.loading);
        submitUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Order on success: hide the indicator, open the next screen, then show the
                // success message.
                getView().hideLoading();
                getView().navigateToApply();
                getView().showMessage("检测评估成功");
            }
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
            }
        },assessRequest);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        // Both use cases are disposed here, so pending load or submit results are not delivered
        // after detach.
        listUseCase.dispose();
        submitUseCase.dispose();
    }

    @Override
    public void loadEvaluates() {
        // The request path is set on every load, before execute.
        listUseCase.setRequestPath("user/getMCheckAssessList");
        getView().showLoadingMessage("加载中。。。");
        // The consumer's type expects the observable from getMCheckAssessList to emit an
        // ArrayList<Evaluate>.
        listUseCase.execute(new Consumer<ArrayList<Evaluate>>() {
            @Override
            public void accept(ArrayList<Evaluate> evaluateArrayList) {
                getView().hideLoading();
                getView().showEvaluates(evaluateArrayList);
            }
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
            }
        }, null);
    }
}
