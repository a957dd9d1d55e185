/*
 * A screen with two text fields whose values go back to the calling activity as one string. It
 * loads nothing, so it uses the shared empty presenter. Its views come from the ButterKnife
 * annotations, and submit finishes the screen with RESULT_OK.
 */
package com.ps.recycle.activity.home.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.R;

/**
 * 单位所在地：输入省、市，以 "省 市" 放在 "data" 中返回
 */
public class AddressActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.province)
    EditText province;
    @BindView(R.id.city)
    EditText city;

    @Override
    public MvpPresenter createPresenter() {
        // No presenter work is needed, so the shared empty presenter from DomainHolder is returned
        // instead of a new one.
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks the toolbar as the title bar so ImmersionBar pads it below the status bar.
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving by the back arrow sets no result, so the caller keeps its old text.
        ToolbarBuilder.with(this)
                .setTitle("单位所在地")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, view -> finish());
    }

    @OnClick(R.id.submit)
    void submit() {
        Intent intent = new Intent();
        // Each field is trimmed and then the joined string is trimmed again, so "Zhejiang" and "
        // Hangzhou " give "Zhejiang Hangzhou", an empty city gives just the province, and two
        // empty fields give "".
        intent.putExtra("data", (province.getText().toString().trim() + " " + city.getText().toString().trim()).trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
