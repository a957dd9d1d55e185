/*
 * Turns a submit call into a FeedBackRequest and runs it on FeedBackUseCase. On success it hides
 * loading and calls onSubmitSuccess; on error ErrorConsumer handles the throwable and loading is
 * hidden. The use case is disposed on detach and before each submit.
 */
package com.ps.recycle.activity.my.feedback;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;

import io.reactivex.functions.Consumer;

public class FeedBackPresenterImpl extends MvpBasePresenter<FeedBackContract.FeedBackView> implements FeedBackContract.FeedBackPresenter {

    private FeedBackUseCase useCase;

    public FeedBackPresenterImpl(FeedBackUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }

    @Override
    public void submit(String type, String desc,String pics) {
        // Disposes any earlier execution before the new request is built and run.
        useCase.dispose();
        FeedBackRequest request = new FeedBackRequest();
        request.setType(type);
        request.setDescription(desc);
        request.setImage(pics);
        useCase.execute(new Consumer() {
            @Override
            public void accept(Object o) {
                // The loading message was shown by the activity before it called submit, so both
                // callbacks hide it.
                getView().hideLoading();
                getView().onSubmitSuccess();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable error) {
                super.accept(error);
                getView().hideLoading();
            }
        }, request);
    }
}
