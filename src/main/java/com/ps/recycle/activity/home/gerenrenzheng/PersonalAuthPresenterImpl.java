/*
 * Submits a PersonalAuthForm through PersonalAuthUseCase and drives the view's loading indicator.
 * Loading is shown before the request and hidden on both success and failure, and success also
 * calls onSubmitSuccess. Errors first go through ErrorConsumer's own handling.
 */
package com.ps.recycle.activity.home.gerenrenzheng;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.R;
import com.ps.recycle.ErrorConsumer;

public class PersonalAuthPresenterImpl extends  MvpBasePresenter<GeRenRenZhengContract.GeRenRenZhengView>
        implements GeRenRenZhengContract.GeRenRenZhengPresenter {

    private PersonalAuthUseCase authUseCase;

    public PersonalAuthPresenterImpl(PersonalAuthUseCase authUseCase) {
        this.authUseCase = authUseCase;
    }

    @Override
    public void submitInfo(PersonalAuthForm authForm) {
        // Disposing the earlier submission first means only the latest form's reply reaches the
        // view.
        authUseCase.dispose();
        getView().showLoading(R.string.loading);

        authUseCase.execute( response -> {
            getView().hideLoading();
            getView().onSubmitSuccess();
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable t) {
                super.accept(t);
                getView().hideLoading();
            }
        }, authForm);

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Disposing after detaching stops a pending reply from calling getView, which Mosby
        // returns as null once detached.
        authUseCase.dispose();
    }
}
