package com.ps.recycle.activity.home.shenhezhong;

/**
 * Presenter that only owns one use case, created with it in the activity.
 */
public class ShenHeZhongPresenter extends com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<ShenHeZhongContract.View>
        implements ShenHeZhongContract.Presenter {
    private ShenHeZhongUseCase useCase;

    public ShenHeZhongPresenter(ShenHeZhongUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base call runs first, then the owned use case is disposed.
        super.detachView(retainInstance);
        useCase.dispose();
    }
}
