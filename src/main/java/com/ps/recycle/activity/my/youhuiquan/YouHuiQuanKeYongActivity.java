/*
 * Shows only the available coupons (type 0) in a single YouHuiQuanFragment under a toolbar titled
 * for them. The activity loads nothing itself and uses the shared empty presenter. It passes the
 * caller's data extra to the fragment, which sends it as the amount with each request.
 */
package com.ps.recycle.activity.my.youhuiquan;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.R;

public class YouHuiQuanKeYongActivity extends BaseActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @SuppressWarnings("unchecked")
    @Override
    public MvpPresenter createPresenter()
    {
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this)
                .setTitle("可用优惠券")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YouHuiQuanKeYongActivity.this.finish();
                    }
                });

        // The "data" extra is used as the amount. If the extra is absent, the amount is null. A
        // recreated screen gets its list back from the saved state.
        if (savedInstanceState == null) {
            // Type 0 is the only type whose rows the fragment returns to the caller when isChose
            // is set.
            getSupportFragmentManager().beginTransaction().add(R.id.content, YouHuiQuanFragment.newInstance(0, getIntent().getStringExtra("data"))).commit();
        }
    }
}
