package com.ps.recycle.activity.my.yinghangka;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

public class BankUnbindUseCase extends UseCase<BankUnbindParams> {
    HomeApi api;
    public BankUnbindUseCase(HomeApi api) {
        this.api = api;
    }

    @Override
    protected io.reactivex.Observable buildObservable(BankUnbindParams params) {
        return api.bankUnbind(params.getBankCardId());
    }
}
