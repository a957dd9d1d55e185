package com.ps.recycle.activity.home.huishouqueren;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class OrderBorrowLoanUseCase extends UseCase<HuiShouQueRenParams> {

    HomeApi homeApi;

    public OrderBorrowLoanUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(HuiShouQueRenParams params) {

        // All six fields go out in one request, in the order orderBorrowLoan declares them.
        return homeApi.orderBorrowLoan(params.getProductId(), params.getRedId(), params.getBankCardNo(), params.getSmsCode(), params.getMobile(), params.getMchntSsn());
    }
}
