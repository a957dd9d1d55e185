/*
 * Hosts two coupon tabs, available and history, each a YouHuiQuanFragment in a ViewPager with a
 * tab strip above it. The activity has no presenter of its own; each fragment loads its own pages.
 * The value at a tab's index in tabTypes becomes that fragment's type, which it sends with each
 * request and hands to its adapter.
 */
package com.ps.recycle.activity.my.youhuiquan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.widget.bar.NavitationLayout;
import com.ps.recycle.R;
import com.ps.recycle.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class YouHuiQuanActivity extends BaseActivity
{
    private ViewPagerAdapter pagerAdapter;
    /**
     * Type codes matched by index to tabTitles: 0 for available coupons and 1 for history. The two
     * arrays must stay the same length.
     */
    private static final int[] tabTypes = { 0, 1};
    private static final String[] tabTitles = {"可用优惠券", "历史优惠券"};
    private List<Fragment> fragments = new ArrayList<Fragment>(tabTitles.length);
    @BindView(R.id.navitationlayout)
    NavitationLayout navitationLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @SuppressWarnings("unchecked")
    @Override
    public MvpPresenter createPresenter()
    {
        // A shared empty presenter, since this screen loads nothing itself.
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_you_hui_quan;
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
                .setTitle("我的优惠券")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YouHuiQuanActivity.this.finish();
                    }
                });

        fragments.add(YouHuiQuanFragment.newInstance(tabTypes[0], ""));
        // Both tabs pass an empty amount string, which the fragments send unchanged with every
        // request.
        fragments.add(YouHuiQuanFragment.newInstance(tabTypes[1], ""));

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both tab pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);


        navitationLayout.setViewPager(this, tabTitles, viewPager, R.color.text_black_color,
                R.color.colorPrimary, 16, 16, 0,
                ScreenUtils.dip2px(this, 10.0F), true);
        navitationLayout.setBgLine(this, 1, R.color.bg_gray);
        navitationLayout.setNavLine(this, 3, R.color.colorPrimary, 0);
    }
}
