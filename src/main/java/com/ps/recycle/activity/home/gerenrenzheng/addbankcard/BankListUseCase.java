/*
 * Builds the request for the supported bank list; the parameter is never read, so the presenter
 * passes null.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class BankListUseCase extends  UseCase<BankCardForm> {
    HomeApi homeApi;

    public BankListUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(BankCardForm param) {
        return homeApi.getBankList();
    }
}
