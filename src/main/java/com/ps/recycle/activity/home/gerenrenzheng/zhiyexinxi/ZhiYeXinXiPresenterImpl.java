/*
 * Runs one dictionary request at a time and reports its outcome to the view. A loading indicator
 * is shown before the request and hidden on either success or error. Results return tagged with
 * the type that was requested, and detaching the view disposes any pending request.
 */
package com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.Dictionary;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ZhiYeXinXiPresenterImpl extends MvpBasePresenter<ZhiYeXinXiContract.ZhiYeXinXiView> implements ZhiYeXinXiContract.ZhiYeXinXiPresenter {

    private ZhiYeXinXiUseCase useCase;

    public ZhiYeXinXiPresenterImpl(ZhiYeXinXiUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void loadDictionaries(final String dictType) {
        // Disposing first cancels any earlier request, so only the newest one can deliver results;
        // this includes the m_income load the fragment chains from its job_level callback.
        useCase.dispose();
        ZhiYeXinXiParams params = new ZhiYeXinXiParams();
        getView().showLoading(R.string.loading);
        params.setDictType(dictType);
        useCase.execute(new Consumer<List<Dictionary>>() {
            @Override
            public void accept(List<Dictionary> dictionaries) {
                getView().hideLoading();
                getView().showDictionaries(dictType, dictionaries);
            }
        }, new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        getView().hideLoading();
                    }
                },
                params);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }

}
