/*
 * Holds the screen's single use case. Its only behaviour is to dispose that use case when the view
 * detaches.
 */
package com.ps.recycle.activity.home.shenhezhong;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class ShenHeZhongPresenter extends MvpBasePresenter<ShenHeZhongContract.View>
        implements ShenHeZhongContract.Presenter {
    private ShenHeZhongUseCase useCase;

    public ShenHeZhongPresenter(ShenHeZhongUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base detach runs first, and then the use case is disposed, whether or not the
        // instance is retained.
        super.detachView(retainInstance);
        useCase.dispose();
    }
}
