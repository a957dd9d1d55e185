/*
 * Shows the guide pages in a horizontally scrolling pager. When the adapter reports a click, it
 * records that the guide was seen and moves on to the main screen. ultraViewPager is used right
 * after super.onCreate, so it must already be bound by then.
 */
package com.ps.recycle.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.recycle.R;
import com.ps.recycle.adapter.UltraPagerAdapter;
import com.tmall.ultraviewpager.UltraViewPager;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        UltraPagerAdapter adapter = new UltraPagerAdapter(false);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag goes into SharedPreferences through SPUtils before navigating, so it
                // persists even though this screen finishes right after.
                SPUtils.getInstance().put("isShowGuide", false); //存一个变量
                openActivity(MainActivity.class);
                // finish removes the guide from the back stack, so Back on the main screen does
                // not return here.
                finish();
            }
        });
        ultraViewPager.setAdapter(adapter);
    }

    @Override
    public MvpPresenter createPresenter() {
        // Nothing here needs presenter logic, so the shared empty presenter satisfies the MVP base
        // class.
        return DomainHolder.EMPTY_PRESENTER;
    }


}
