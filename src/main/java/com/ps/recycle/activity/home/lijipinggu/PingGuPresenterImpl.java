/*
 * Presenter for the evaluation screen; it holds the PingGuUseCase created by ProviderFactory,
 * starts no requests, and disposes the use case after the view detaches.
 */
package com.ps.recycle.activity.home.lijipinggu;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class PingGuPresenterImpl extends MvpBasePresenter<PingGuContract.PingGuView> implements PingGuContract.PingGuPresenter {

    private PingGuUseCase pingGuUseCase;


    public PingGuPresenterImpl(PingGuUseCase pingGuUseCase) {
        this.pingGuUseCase = pingGuUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        pingGuUseCase.dispose();
    }
}
