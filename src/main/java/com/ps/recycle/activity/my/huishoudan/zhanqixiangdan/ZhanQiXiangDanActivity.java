/*
 * Activity for the zhanqixiangdan package that overrides BaseActivity's layout-id and presenter
 * hooks.
 */
package com.ps.recycle.activity.my.huishoudan.zhanqixiangdan;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;

public class ZhanQiXiangDanActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
