/*
 * Fetches the user's invite data and hands it to the view between showing and hiding a loading
 * indicator. loadData disposes the use case, shows loading and then executes; success hides
 * loading and calls showInvite, while error lets the base consumer handle it before hiding
 * loading. detachView disposes the use case as well.
 */
package com.ps.recycle.activity.my.yaoqing;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.UserInvite;

import io.reactivex.functions.Consumer;

public class YaoQingPresenter extends MvpBasePresenter<YaoQingContract.View> implements YaoQingContract.Presenter {


    private UserInviteUseCase useCase;

    public YaoQingPresenter(UserInviteUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.useCase.dispose();
    }

    @Override
    public void loadData() {
        useCase.dispose();
        // Loading is shown before execute, and both the success and the error path hide it, so it
        // does not stay up after a failure.
        getView().showLoading(R.string.loading);
        useCase.execute(new Consumer<UserInvite>() {
            public void onInviteLoaded(UserInvite userInvite) {
                getView().hideLoading();
                getView().showInvite(userInvite);
            }

            @Override
            public void accept(UserInvite userInvite) throws Exception {
                onInviteLoaded(userInvite);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
            }
        }, null);
    }
}
