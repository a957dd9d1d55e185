/*
 * About screen that shows a fixed version label and a logout button, visible only when
 * Aapplication.isLoggedIn() is true at creation. Clicking the button asks the presenter to log
 * out. On success the presenter calls onLogoutSuccess, which starts MainActivity with "首页".
 */
package com.ps.recycle.activity.my.guanyu;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.MainActivity;

public class GuanYuActivity extends BaseActivity implements GuanYuContract.GuanYuView {

    @BindView(R.id.banbenhao)
    TextView banbenhao;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guan_yu;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this).setTitle("关于示例应用").setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        banbenhao.setText("版本号v1.0");
        // Visibility is decided once here. A change in login state while the screen is open does
        // not update the button.
        if (Aapplication.isLoggedIn()) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
    }

    public GuanYuContract.GuanYuPresenter buildPresenter() {
        // Builds the presenter around the LogoutUseCase that ProviderFactory supplies;
        // createPresenter delegates here.
        return new GuanYuPresenterImpl(ProviderFactory.createLogoutUseCase());
    }

    @Override
    public void onLogoutSuccess() {
        // Starts MainActivity and does not finish this activity itself.
        startActivity(MainActivity.createIntent(this, "首页"));
    }

    /**
     * Bound to the button that is shown only for a logged-in user.
     */
    @OnClick(R.id.submit)
    void submit() {
        ((GuanYuContract.GuanYuPresenter) getPresenter()).logout();
    }
}
