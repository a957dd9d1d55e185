/*
 * Use case whose stream is the API's bank-card list request; it reads no parameters, so the
 * presenter runs it with null.
 */
package com.ps.recycle.activity.my.yinghangka;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class BankCardListUseCase extends UseCase<BankUnbindParams> {
    HomeApi api;
    public BankCardListUseCase(HomeApi api) {
        this.api = api;
    }

    @Override
    protected Observable buildObservable(BankUnbindParams params) {
        return api.getBankCardList();
    }
}
