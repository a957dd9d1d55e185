/*
 * Host screen for picking a contact: it shows a toolbar titled for contact selection with a back
 * icon that finishes it, and places ContactsIndexFragment into the content container. The picked
 * contact is returned as this activity's result, which the fragment sets before finishing it.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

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

/**
 * description: 选择联系人
 */
public class XuanZeLianXiRenActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    public MvpPresenter createPresenter() {
        // No presenter logic; the shared empty presenter fills the slot the base class requires.
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_toolbar_fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is passed as the title bar so the immersion bar settings account for it.
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this)
                .setTitle("选择联系人")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Every onCreate puts a new ContactsIndexFragment into R.id.content under the tag "tag".
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content,new ContactsIndexFragment(),"tag")
                .commit();
    }
}
