/*
 * Confirms a recycle order before it is submitted. onCreate fills the amounts from the Product in
 * the intent and derives the arrival amount and service fee from its assessed value. The user
 * picks a bank card (request 11) and optionally a coupon (request 12) in other activities.
 * Requesting an SMS code locks the card field and starts a 60-second countdown on the code button.
 * submit validates the form and passes product, coupon, card, code, phone and any mchntSsn to the
 * presenter. onSubmitSuccess uploads LBS data before opening SuccessActivity.
 */
package com.ps.recycle.activity.home.huishouqueren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.FormatUtils;
import com.ps.mvp.util.ClickFilter;
import com.ps.mvp.util.CountdownUtils;
import com.ps.mvp.util.NumberFormatUtils;
import com.ps.mvp.util.ToastUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.SuccessActivity;
import com.ps.recycle.activity.my.yinghangka.YinHangKaActivity;
import com.ps.recycle.activity.my.youhuiquan.YouHuiQuanKeYongActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.MD5Util;
import com.ps.recycle.data.bean.BankCardModel;
import com.ps.recycle.data.bean.OnResultListener;
import com.ps.recycle.data.bean.Product;
import com.ps.recycle.data.bean.SmsCodeResultData;
import com.ps.recycle.data.bean.YouHuiQuan;
import com.ps.recycle.data.risk.RiskManageApi;
import com.ps.recycle.web.CommonWebViewActivity;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class HuiShouQueRenActivity extends BaseActivity implements HuiShouQueRenContract.View {
    /**
     * Card chosen under request 11; submit and the SMS request both refuse to proceed while it is
     * null.
     */
    BankCardModel bankCard;
    /**
     * Coupon taken from the intent or from request 12; it is optional and is sent as an empty id
     * when null.
     */
    YouHuiQuan youHuiQuan;
    /**
     * Last SMS result; submit reads its mchntSsn and falls back to an empty string.
     */
    private SmsCodeResultData smsCodeResult;
    Product   product;
    /**
     * Subscription of the running countdown, disposed in onDestroy.
     */
    Disposable disposable;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Disables the code button when the countdown subscribes. On completion it re-enables the
     * button together with the bank card field.
     */
    public void startCountdown(SmsCodeResultData smsCodeResult) {
        autoFillSmsCode(VerifCode);
        //倒计时60s
        CountdownUtils.countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        disposable = d;
                        verifycode_btn.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer seconds) {
                        // Seconds below 10 get a leading zero: 5 shows as 已发送(05s) and 42 as
                        // 已发送(42s).
                        verifycode_btn.setText("已发送(" + (seconds < 10 ? "0" + seconds : "" + seconds) + "s)");
                    }
                }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        },
                        new Action() {
                            @Override
                            public void run() {
                                // This is the only place the card field is re-enabled after
                                // verifycode_btn disabled it, so the card stays fixed while a code
                                // is pending.
                                daozhangyinhangka.setEnabled(true);
                                verifycode_btn.setText("获取验证码");
                                verifycode_btn.setEnabled(true);
                            }
                        });
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Starts the countdown and keeps the result so that submit can send its mchntSsn.
     */
    @Override
    public void onSmsCodeResult(SmsCodeResultData smsCodeResult) {
        startCountdown(smsCodeResult);
        this.smsCodeResult = smsCodeResult;
    }

    /**
     * Set by the first card-field tap, so that tap only reveals the tip and later taps open the
     * card list.
     */
    boolean tipShown = false;

    @OnClick(R.id.daozhangyinhangka)
    void daozhangyinhangka() {
        // Only taps that ClickFilter does not report as repeats for this id go on.
        if (!ClickFilter.isRepeatClick(R.id.daozhangyinhangka)) {
            if (!tipShown) {
                daozhangyinhangkatishi.animate().translationY(1.0F).setDuration(500).start();
                daozhangyinhangkatishi.setVisibility(View.VISIBLE);
                tipShown = true;
            } else {
                // Passes isChose as true; the chosen card returns under request 11.
                startActivityForResult(new Intent(HuiShouQueRenActivity.this, YinHangKaActivity.class).putExtra("isChose", true), 11);
            }
        }
    }

    @BindView(R.id.youhuiquan)
    TextView   youhuiquan;
    @BindView(R.id.phone_number)
    EditText   phoneNumber;//预留手机号码
    @BindView(R.id.toolbar)
    Toolbar    toolbar;
    @BindView(R.id.checkBox)
    CheckBox   checkBox;//是否同意协议
    @BindView(R.id.shuhuijine)
    TextView   shuhuijine;
    @BindView(R.id.service)
    TextView   service;
    @BindView(R.id.shuhuiriqi)
    TextView   shuhuiriqi;
    @BindView(R.id.shuhuiqixian)
    TextView   shuhuiqixian;
    @BindView(R.id.huishoujine)
    TextView   huishoujine;//回收金额
    @BindView(R.id.daozhangjine)
    TextView   daozhangjine;//到账金额
    @BindView(R.id.daozhangyinhangkatishi)
    TextView   daozhangyinhangkatishi;//银行卡管理按钮解释框
    @BindView(R.id.daozhangyinhangka)
    TextView  daozhangyinhangka;
    @BindView(R.id.submit)
    Button    submit;
    @BindView(R.id.verifycode_btn)
    TextView  verifycode_btn;

    @OnClick(R.id.xieyi)
    void xieyi() {
        // Opens the agreement page. The query carries the current userId, an empty orderId,
        // protocolType 1, and an md5Sign that MD5Util computes from those same three values.
        openActivity(CommonWebViewActivity.class, BaseApi.SERVER_URL + String.format("protocol/getProtocolHtml?apiVersion=%s&devName=%s&userId=%s&orderId=%s&protocolType=%s&md5Sign=%s&iphoneName=%s"
                , "1.0", "Android", Aapplication.currentUser.userId, "", "1", MD5Util.getMD5(Aapplication.currentUser.userId, "", "1"), ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hui_shou_que_ren;
    }

    /**
     * Code typed by the user; submit rejects an empty value.
     */
    @BindView(R.id.Verif_code)
    EditText VerifCode;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    /**
     * Request 11 returns a BankCardModel and request 12 a YouHuiQuan, both under "data". Results
     * that are not RESULT_OK leave the current choices unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    bankCard = (BankCardModel) data.getSerializableExtra("data");
                    // The field shows the card number through formatBankCard, while submit sends
                    // the raw number.
                    daozhangyinhangka.setText(FormatUtils.formatBankCard(bankCard.getBankCard()));
                    break;
                case 12:
                    youHuiQuan = (YouHuiQuan) data.getSerializableExtra("data");
                    youhuiquan.setText(youHuiQuan.getName());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.verifycode_btn)
    void verifycode_btn() {
        //获取验证码
        if (bankCard == null) {
            ToastUtils.showToast(this, "请选择银行卡");
            return;
        }
        // The card field stays disabled until the countdown completes, so the card used for the
        // SMS request cannot change meanwhile.
        daozhangyinhangka.setEnabled(false);
        ((HuiShouQueRenContract.Presenter) getPresenter()).requestSmsCode(phoneNumber.getText().toString(), bankCard.getBankCard(), bankCard.getProtocolNo());
    }

    @BindView(R.id.shuhui_display)
    LinearLayout shuhui_display;
    @BindView(R.id.shuhui_linear_display)
    LinearLayout shuhui_linear_display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this)
                .setTitle("回收确认")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HuiShouQueRenActivity.this.finish();
                    }
                });
        // Everything in this block needs the Product from the "data" extra. Without it, the amount
        // fields keep their layout text and the coupon field gets no click listener.
        product = (Product) getIntent().getSerializableExtra("data");
        if (product != null) {
            huishoujine.setText(product.getAssess());
            // getAssess must parse as a number or parseDouble throws. For an assessed value of
            // 1000, the arrival amount is 500 and the service fee 250, each passed through
            // formatDecimal.
            daozhangjine.setText(NumberFormatUtils.formatDecimal(Double.parseDouble(product.getAssess()) / 2));
            service.setText(NumberFormatUtils.formatDecimal(Double.parseDouble(product.getAssess()) / 4));
            shuhuijine.setText(product.getTotal());
            shuhuiqixian.setText(product.getDays() + "天");
            shuhuiriqi.setText(product.getRedeem());

            // 选择优惠券: the pick comes back in onActivityResult as request 12
            youhuiquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(HuiShouQueRenActivity.this, YouHuiQuanKeYongActivity.class).putExtra("isChose", true).putExtra("data", product.getAmount()), 12);
                }
            });

            // A count of 0 shows 无可用优惠券 and 3 shows 3张可用优惠券; a coupon passed in the intent then
            // replaces this text with its name.
            youhuiquan.setText(getIntent().getIntExtra("count", 0) == 0 ? "无可用优惠券" : getIntent().getIntExtra("count", 0) + "张可用优惠券");
            youHuiQuan = (YouHuiQuan) getIntent().getSerializableExtra("youhuiquan");
            if (youHuiQuan != null) {
                youhuiquan.setText(youHuiQuan.getName());
            }

        }
        // Defaults to the logged-in user's mobile number but stays editable; its current text is
        // what the SMS request and submit send.
        phoneNumber.setText(Aapplication.currentUser.mobile);

        // Both shuhui sections are hidden when loginStatus is positive, and shown when it is zero
        // or negative.
        if (Aapplication.loginStatus > 0) {
            shuhui_display.setVisibility(View.GONE);
            shuhui_linear_display.setVisibility(View.GONE);
        } else {
            shuhui_display.setVisibility(View.VISIBLE);
            shuhui_linear_display.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch views after destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Builds the presenter from six use cases, all supplied by ProviderFactory.
     */
    public HuiShouQueRenContract.Presenter newPresenter() {
        return new HuiShouQueRenPresenter(ProviderFactory.createOrderBorrowSubmitUseCase(),
                ProviderFactory.createSmsCodeUseCase(),
                ProviderFactory.createOrderSignUseCase(),
                ProviderFactory.createBorrowApplyUseCase(),
                ProviderFactory.createProductDetailUseCase(),
                ProviderFactory.createOrderBorrowLoanUseCase());
    }

    @Override
    public void onSubmitSuccess() {
        // Uses the same event id that submit logs, here with a success label.
        MobclickAgent.onEvent(HuiShouQueRenActivity.this, "10017", "success");
        // Both callbacks open SuccessActivity and finish, so a failed upload still completes the
        // flow. The screen stays open until one of them fires.
        RiskManageApi.uploadLbs(this, 5, new OnResultListener<Object>() {
            @Override
            public void onFail(String msg) {
                openActivity(SuccessActivity.class, 0);
                HuiShouQueRenActivity.this.finish();
            }

            @Override
            public void onSuccess(Object message) {
                openActivity(SuccessActivity.class, 0);
                HuiShouQueRenActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.submit)
    void submit() {
        MobclickAgent.onEvent(HuiShouQueRenActivity.this, "10017");
        // Checks run in the order code, card, agreement; the first failure shows its message and
        // stops.
        if (StringUtils.isEmpty(VerifCode.getText().toString())) {
            showMessage("请输入验证码");
            return;
        }
        if (bankCard == null) {
            showMessage("请选择到账银行卡");
            return;
        }
        if (!checkBox.isChecked()) {
            showMessage("请勾选同意手机回收协议");
            return;
        }

        // mchntSsn stays empty when no SMS result arrived or the result carried none.
        String mchntSsn = "";
        if (smsCodeResult != null && smsCodeResult.getMchntSsn() != null) {
            mchntSsn = smsCodeResult.getMchntSsn();
        }
        ((HuiShouQueRenContract.Presenter) getPresenter()).submitRecycle(product.getProduct_id(), youHuiQuan != null ? youHuiQuan.getRedId() : "", bankCard.getBankCard(), VerifCode.getText().toString(), phoneNumber.getText().toString(), mchntSsn);
    }

}
