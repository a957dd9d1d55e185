/*
 * Presenter for MyContract that holds a MyUseCase and calls its dispose on every detach, whether
 * or not the instance is retained.
 */
package com.ps.recycle.activity.my;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class MyPresenter extends MvpBasePresenter<MyContract.View>
        implements MyContract.Presenter {

    private MyUseCase useCase;


    public MyPresenter(MyUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }
}
