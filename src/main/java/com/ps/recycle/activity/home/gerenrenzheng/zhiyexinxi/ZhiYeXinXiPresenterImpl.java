package com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi;

import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.Dictionary;

import java.util.List;

public class ZhiYeXinXiPresenterImpl extends com.hannesdorfmann.mosby3.mvp.c<ZhiYeXinXiContract.ZhiYeXinXiView> implements ZhiYeXinXiContract.ZhiYeXinXiPresenter {

    private ZhiYeXinXiUseCase useCase;

    public ZhiYeXinXiPresenterImpl(ZhiYeXinXiUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void loadDictionaries(final String dictType) {
        useCase.dispose();
        ZhiYeXinXiParams params = new ZhiYeXinXiParams();
        q_().showLoading(R.string.loading);
        params.setDictType(dictType);
        useCase.execute(new io.reactivex.a.d() {
            @Override
            public void accept(Object o) {
                List<Dictionary> dictionaries = (List<Dictionary>) o;
                q_().hideLoading();
                q_().showDictionaries(dictType, dictionaries);
            }
        }, new ErrorConsumer(q_().getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                },
                params);
    }

    @Override
    public void a(boolean retainInstance) {
        super.a(retainInstance);
        useCase.dispose();
    }

}
