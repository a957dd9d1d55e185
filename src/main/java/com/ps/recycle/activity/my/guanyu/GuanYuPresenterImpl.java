/*
 * Runs LogoutUseCase against the path "account/logout" and shows a loading message while it runs.
 * On success it hides loading and calls onLogoutSuccess; on error ErrorConsumer handles the
 * throwable and loading is hidden. The use case is disposed when the view detaches.
 */
package com.ps.recycle.activity.my.guanyu;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;

import io.reactivex.functions.Consumer;

public class GuanYuPresenterImpl extends MvpBasePresenter<GuanYuContract.GuanYuView> implements GuanYuContract.GuanYuPresenter {

    private LogoutUseCase useCase;

    public GuanYuPresenterImpl(LogoutUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }


    @Override
    public void logout() {
        // The path is set on the use case before each execute call.
        useCase.setRequestPath("account/logout");
        // This presenter shows the loading message itself, and both callbacks below hide it.
        getView().showLoadingMessage("退出登录。。。");
        // The params argument is null because LogoutUseCase.buildObservable does not read it.
        this.useCase.execute(new Consumer() {
            @Override
            public void accept(Object o) {
                getView().hideLoading();
                getView().onLogoutSuccess();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable error) {
                super.accept(error);
                getView().hideLoading();
            }
        }, null);
    }
}
