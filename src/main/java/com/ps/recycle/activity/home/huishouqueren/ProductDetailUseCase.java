package com.ps.recycle.activity.home.huishouqueren;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;
import io.reactivex.Observable;

public class ProductDetailUseCase extends UseCase<HuiShouQueRenParams> {

    HomeApi homeApi;

    public ProductDetailUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(HuiShouQueRenParams params) {
        // Only the product id is taken from the params; the other fields are not read.
        return homeApi.productViewProductDetail(params.getProductId());
    }
}
