/*
 * Loads dictionary entries for one type through XuanZeLianXiRenUseCase and hands them to the view.
 * loadDictionary wraps the type in ZhiYeXinXiParams and executes the use case. On success it calls
 * showDictionary with the type it was given, and errors go to ErrorConsumer. The use case is
 * disposed before each load and again on detach.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi.ZhiYeXinXiParams;
import com.ps.recycle.data.bean.Dictionary;

import io.reactivex.functions.Consumer;

import java.util.List;

public class XuanZeLianXiRenPresenter extends MvpBasePresenter<LianXiRenContract.LianXiRenView> implements LianXiRenContract.LianXiRenPresenter {

    private XuanZeLianXiRenUseCase useCase;

    public XuanZeLianXiRenPresenter(XuanZeLianXiRenUseCase useCase) {
        this.useCase = useCase;
    }


    @Override
    public void loadDictionary(final String dictType) {
        useCase.dispose();
        ZhiYeXinXiParams params = new ZhiYeXinXiParams();
        params.setDictType(dictType);
        useCase.execute(new Consumer<List<Dictionary>>() {
            @Override
            public void accept(List<Dictionary> dictionary) {
                // dictType is final so this callback can pass it back, letting the view route each
                // list to the type that was asked for.
                getView().showDictionary(dictType, dictionary);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
            }
        }, params);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }
}
