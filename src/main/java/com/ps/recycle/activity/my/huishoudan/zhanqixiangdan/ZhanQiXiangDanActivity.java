package com.ps.recycle.activity.my.huishoudan.zhanqixiangdan;

import com.hannesdorfmann.mosby3.mvp.d;
import com.ps.mvp.base.BaseActivity;

public class ZhanQiXiangDanActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public d createPresenter() {
        return null;
    }
}
