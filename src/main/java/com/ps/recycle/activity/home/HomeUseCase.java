/*
 * Adds nothing to OrderListUseCase; its constructor only passes the HomeApi up to the superclass.
 */
package com.ps.recycle.activity.home;

import com.ps.recycle.data.home.HomeApi;

/**
 * The home screen's order list use case as ProviderFactory builds it; HomePresenter takes it as an OrderListUseCase.
 */
public class HomeUseCase extends OrderListUseCase {

    public HomeUseCase(HomeApi homeApi) {
        super(homeApi);
    }
}
