/*
 * Builds the request that sends the bind-card SMS code; the call takes no arguments, so no form
 * field is read.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class CardSmsUseCase  extends UseCase<BankCardForm> {
    HomeApi homeApi;

    public CardSmsUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }
    @Override
    protected Observable buildObservable(BankCardForm param) {
        return homeApi.orderCardSms();
    }
}
