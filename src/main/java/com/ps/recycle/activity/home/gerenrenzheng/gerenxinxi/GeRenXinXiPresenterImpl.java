/*
 * Presenter that runs the dictionary use case for the form. Each load disposes the previous run,
 * shows a loading indicator, then on success hides it and passes the list with its dictType back
 * to the view; on failure the ErrorConsumer handles the error and the indicator is hidden.
 * detachView disposes the use case too.
 */
package com.ps.recycle.activity.home.gerenrenzheng.gerenxinxi;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi.ZhiYeXinXiParams;
import com.ps.recycle.data.bean.Dictionary;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GeRenXinXiPresenterImpl extends MvpBasePresenter<GeRenXinXiContract.GeRenXinXiView>
        implements GeRenXinXiContract.GeRenXinXiPresenter {
    private GeRenXinXiDictionaryUseCase useCase;

    public GeRenXinXiPresenterImpl(GeRenXinXiDictionaryUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void loadDictionary(String dictType) {
        // Disposes any earlier run first, so only one dictionary request is live at a time; this
        // is why the fragment chains its loads.
        useCase.dispose();
        ZhiYeXinXiParams params = new ZhiYeXinXiParams();
        // Shown before the request starts; both the success and the error paths below hide it
        // again.
        getView().showLoading(R.string.loading);
        params.setDictType(dictType);
        useCase.execute(new Consumer<List<Dictionary>>() {

            @Override
            public void accept(List<Dictionary> list) {
                getView().hideLoading();
                // dictType is captured by this callback, so the view learns which list has
                // arrived.
                getView().onDictionaryLoaded(dictType,list);
            }
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable throwable) {
                // The base consumer handles the error first, then the indicator is hidden.
                super.accept(throwable);
                getView().hideLoading();
            }
        },params);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Disposes after detaching so no result arrives for a view that is gone.
        useCase.dispose();
    }
}
