/*
 * Collects a payout method, an account and an account name, and submits them with the intent's
 * "data" extra as the amount. The method is chosen from an action sheet that writes the chosen
 * label into a text view, and submit() reads that label back as the pay method. Fields are checked
 * in display order before the presenter's submitWithdraw runs. The options menu holds one item
 * that opens TiXianJiLuActivity, which is also where a successful withdrawal leads.
 */
package com.ps.recycle.activity.my.tixian;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.my.tixian.tixianjilu.TiXianJiLuActivity;

public class TiXianActivity extends BaseActivity implements TiXianContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.kelingjine)
    TextView kelingjine;
    @BindView(R.id.shoukuanfangshi)
    TextView shoukuanfangshi;
    @BindView(R.id.shoukuanzhanghao)
    EditText shoukuanzhanghao;
    @BindView(R.id.shoukuanxingming)
    EditText shoukuanxingming;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Items for the action sheet; the chosen string itself becomes the payMethod sent to the
     * server.
     */
    public String[] payMethods = new String[]{"微信", "支付宝"};

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @OnClick(R.id.shoukuanfangshi)
    void shoukuanfangshi() {
        showPayMethodDialog(payMethods);
    }

    public void showPayMethodDialog(final String[] items) {
        // The third constructor argument is null, and the title is hidden on the next line.
        final ActionSheetDialog dialog = new ActionSheetDialog(getContext(), items, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).layoutAnimation(null).cancelText("取消").show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes items directly; for example, tapping the second row writes
                // items[1] into shoukuanfangshi.
                shoukuanfangshi.setText(items[position]);
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.submit)
    void submit() {
        // Only the first empty field is reported, checked in order: method, then account, then
        // name.
        if (StringUtils.isEmpty(shoukuanfangshi.getText().toString()))
            showMessage("请选择收款方式");
        else if (StringUtils.isEmpty(shoukuanzhanghao.getText().toString())) {
            showMessage("请输入收款账号");
            // Focus is moved only for the two EditText fields, because the method field is filled
            // only through the dialog.
            requestInputFocus(shoukuanzhanghao);
        } else if (StringUtils.isEmpty(shoukuanxingming.getText().toString())) {
            showMessage("请输入收款昵称/姓名");
            requestInputFocus(shoukuanxingming);
        } else {
            ((TiXianContract.Presenter) getPresenter()).submitWithdraw(getIntent().getStringExtra("data"), shoukuanfangshi.getText().toString(), shoukuanzhanghao.getText().toString(),
                    shoukuanxingming.getText().toString());
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this)
                .setTitle("申请提现")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The extra is shown with a unit suffix appended; the bare value is what submit sends.
        kelingjine.setText(getIntent().getStringExtra("data") + "元");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_message is handled here; every other item falls through to the superclass,
        // which returns its own result.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_message:
                openActivity(TiXianJiLuActivity.class);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility and title are set each time the menu is prepared, overriding what the
        // inflated menu resource defines.
        menu.findItem(R.id.action_message).setVisible(true);
        menu.findItem(R.id.action_message).setTitle("提现记录");
        return super.onPrepareOptionsMenu(menu);
    }

    public TiXianContract.Presenter newPresenter() {
        return new TiXianPresenter(ProviderFactory.createTiXianUseCase());
    }

    @Override
    public void onWithdrawSuccess() {
        // finish() removes the form, so Back from the record list does not return to the submitted
        // form.
        openActivity(TiXianJiLuActivity.class);
        finish();
    }
}
