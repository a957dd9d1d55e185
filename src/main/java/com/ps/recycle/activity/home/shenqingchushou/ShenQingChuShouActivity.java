/*
 * Shows the sale screen: the device model, the product amount that the presenter loads, and a
 * switch that gates the submit button. onCreate sets up the toolbar, the switch listener and the
 * login-based initial state, then asks the presenter to load the product, which comes back through
 * showProduct. Submit calls the presenter's submitRecycle, and when that succeeds the presenter
 * calls navigateToIdAuth. That method rewrites one character of the current user's creditStatus,
 * opens IdAuthenticationActivity and finishes. The field reads and writes on Aapplication's
 * current user are the state this screen shares with the rest of the app.
 */
package com.ps.recycle.activity.home.shenqingchushou;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.DeviceUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.idAuth.IdAuthenticationActivity;
import com.ps.recycle.data.bean.Product;

public class ShenQingChuShouActivity extends BaseActivity implements ShenQingChuShouContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.switch_compat)
    SwitchCompat switch_compat;
    @BindView(R.id.shoujixinghao)
    TextView shoujixinghao;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.huishoujiage)
    TextView huishoujiage;
    @BindView(R.id.display)
    LinearLayout display;


    /**
     * Copies the current user's creditStatus into a char array, replaces one position, and returns
     * the new string without storing it. For example, "00000" with index 4 and '1' gives "00001".
     * An index at or past the length throws ArrayIndexOutOfBoundsException, and a null
     * creditStatus throws NullPointerException.
     */
    public static String replaceCreditStatusChar(int index, char newChar) {
        String value = Aapplication.getCurrentUser().creditStatus;
        char[] chars = value.toCharArray();

        chars[index] = newChar;

         value = new String(chars);

        return value;
    }

    private void markCreditStatusSubmitted() {
        // The written value needs creditStatus to be at least 5 characters long, because index 4
        // is replaced.
        Aapplication.getCurrentUser().creditStatus = replaceCreditStatusChar(4, '1');
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProduct(Product product) {
        // Both views use the same amount; for example, an amount of 1200 shows as "￥1200" and is
        // embedded as "1200元" in the recycle-price sentence.
        this.amount.setText("￥" + product.getAmount());
        this.huishoujiage.setText("您可以回购您的手机，回收价格" + product.getAmount() + "元");
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shen_qing_chu_shou;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(this.toolbar)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarBuilder.with(this)
                .setTitle("申请出售")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShenQingChuShouActivity.this.finish();
                    }
                });

        // Checking the switch shows the price text and enables submit, and unchecking reverses
        // both. The listener only fires on a later change, so it does not set the initial state.
        this.switch_compat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ShenQingChuShouActivity.this.huishoujiage.setVisibility(View.VISIBLE);
                    ShenQingChuShouActivity.this.submit.setEnabled(true);
                } else {
                    ShenQingChuShouActivity.this.submit.setEnabled(false);
                    ShenQingChuShouActivity.this.huishoujiage.setVisibility(View.GONE);
                }
            }
        });

        this.shoujixinghao.setText("手机型号：" + DeviceUtils.getPhoneModel());
        // This default is overridden right away by the login branch below, which decides the first
        // enabled state.
        this.submit.setEnabled(false);

        // A loginStatus above 0 hides the display block and enables submit; 0 or below shows it
        // and keeps submit disabled. Any later switch toggle overrides this, whatever the login
        // state. After this branch the product load is started.
        if (Aapplication.loginStatus > 0) {
            this.display.setVisibility(View.GONE);
            this.submit.setEnabled(true);
        } else {
            this.display.setVisibility(View.VISIBLE);
            this.submit.setEnabled(false);
        }

        ((ShenQingChuShouContract.Presenter) ShenQingChuShouActivity.this.getPresenter()).loadProduct();
    }


    /**
     * The argument order matches the presenter constructor: the product use case comes first, then
     * the record use case.
     */
    public ShenQingChuShouContract.Presenter newPresenter() {
        return new ShenQingChuShouPresenter(
                ProviderFactory.createProductMsgUseCase(),
                ProviderFactory.createAddRecordUseCase()
        );
    }

    @Override
    public void navigateToIdAuth() {
        // The creditStatus update comes before the next activity opens, and finish() means back
        // does not return to this screen.
        markCreditStatusSubmitted();
        openActivity(IdAuthenticationActivity.class);
        finish();
    }


    /**
     * Every click goes to the presenter; the binding's debouncing listener drops a repeat click in
     * the same frame.
     */
    @OnClick(R.id.submit)
    void submit() {
        ((ShenQingChuShouContract.Presenter) ShenQingChuShouActivity.this.getPresenter()).submitRecycle();
    }
}
