package com.ps.recycle.activity.home.mianfeipinggu;

import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.Evaluate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MianFeiPingGuPresenter extends com.hannesdorfmann.mosby3.mvp.c<MianFeiPingGuContract.View2> implements MianFeiPingGuContract.Presenter {
    private LoadEvaluatesUseCase listUseCase;
    private SubmitAssessUseCase submitUseCase;

    public MianFeiPingGuPresenter(LoadEvaluatesUseCase listUseCase, SubmitAssessUseCase submitUseCase) {
        this.listUseCase = listUseCase;
        this.submitUseCase = submitUseCase;
    }

    @Override
    public void submitAssess(AssessRequest assessRequest) {
        // Any earlier submit is disposed first, so only the newest request reports back.
        submitUseCase.dispose();
        q_().showLoading(R.string.loading);
        submitUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) {
                q_().hideLoading();
                // navigateToApply finishes the screen, so the success message shows after the next
                // screen has opened.
                q_().navigateToApply();
                q_().showMessage("检测评估成功");
            }
        }, new ErrorConsumer(q_().getContext()){
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                q_().hideLoading();
            }
        },assessRequest);
    }

    @Override
    public void a(boolean retainInstance) {
        super.a(retainInstance);

        listUseCase.dispose();
    }

    @Override
    public void loadEvaluates() {
        // The tag is set on every load, before execute.
        listUseCase.setRequestTag("user/getMCheckAssessList");
        q_().showLoadingText("加载中。。。");
        listUseCase.execute(new Consumer<ArrayList<Evaluate>>() {
            @Override
            public void accept(ArrayList<Evaluate> evaluateArrayList) {
                q_().hideLoading();
                q_().showEvaluates(evaluateArrayList);
            }
        }, new ErrorConsumer(q_().getContext()){
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                q_().hideLoading();
            }
        }, null);
    }
}
