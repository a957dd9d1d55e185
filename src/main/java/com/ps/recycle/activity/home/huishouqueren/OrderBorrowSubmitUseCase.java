/*
 * Builds the orderBorrowSubmit request from captchaToken alone; the product, card, SMS code and
 * other param fields are not read.
 */
package com.ps.recycle.activity.home.huishouqueren;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class OrderBorrowSubmitUseCase extends UseCase<HuiShouQueRenParams>{

    HomeApi homeApi;

    public OrderBorrowSubmitUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(HuiShouQueRenParams params) {
        return homeApi.orderBorrowSubmit(params.getCaptchaToken());
    }
}
