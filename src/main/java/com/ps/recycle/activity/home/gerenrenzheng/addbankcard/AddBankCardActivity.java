/*
 * Screen where the user binds a bank card. It fills name, identity number and mobile from
 * Aapplication.currentUser, loads the supported bank list through the presenter, and matches each
 * typed card number to a bank. The verify-code button sends an SMS request, and on success the
 * presenter calls startCountdown. Submit sends the full BankCardForm, and on success
 * onBankCardBound runs. Unless the launching intent's boolean extra "data" is true, binding also
 * starts the review check, whose reply in onSubmitAuthResult opens the review-pending screen or
 * returns home. With the extra set, the screen finishes once the location upload reports back.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.BankCardUtils;
import com.ps.mvp.util.CountdownUtils;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.home.shenhezhong.ShenHeZhongActivity;
import com.ps.recycle.data.bean.BankModel;
import com.ps.recycle.data.bean.OnResultListener;
import com.ps.recycle.data.bean.SubmitAuthModel;
import com.ps.recycle.data.risk.RiskManageApi;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity  implements AddBankCardContract.AddBankCardView {
    @Override
    public Context getContext() {
        return this;
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chikarenxingming)
    EditText chikarenxingming; //持卡人姓名
    @BindView(R.id.shenfenzheng)
    EditText shenfenzheng;  //身份证
    @BindView(R.id.yinhangkahao)
    EditText yinhangkahao;  //银行卡号
    @BindView(R.id.kaihuhang)
    TextView kaihuhang;        //开户行
    @BindView(R.id.phonenumber)
    EditText phonenumber;      //手机号
    @BindView(R.id.verifycode)
    EditText verifycode;     //验证码
    @BindView(R.id.verifycode_btn)
    TextView verifycode_btn;   //获取验证码的按钮

    Boolean countingDown =false;


    /**
     * bankList and bankNames stay index-aligned: bankNames[i] is bankList.get(i).bankName, so an
     * index matched in bankNames is used directly on bankList.
     */
    List<BankModel> bankList;
    public String[] bankNames;

    /**
     * Set when the countdown subscribes so onDestroy can stop it.
     */
    Disposable countdownDisposable;

    @Override
    public void onSubmitAuthResult(SubmitAuthModel data) {
        // Any result other than a status that parses to 4 counts as rejection, including a null
        // result or empty status; for example "4" opens ShenHeZhongActivity and closes this
        // screen, while "3" opens MainActivity on the home tab and broadcasts MAIN_HOME_REFRESH.
        if (data == null || StringUtils.isEmpty(data.status) || Integer.parseInt(data.status) != 4) {
            showToast("审核信息驳回");
            startActivity(MainActivity.createIntent(this,"首页"));
            // Sent through LocalBroadcastManager, so only receivers registered with it in this
            // process get the refresh.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("MAIN_HOME_REFRESH"));
        } else {
            openActivity(ShenHeZhongActivity.class);
            finish();
        }

    }

    @Override
    public void showBankList(List<BankModel> bankList) {
        this.bankList = bankList;
        bankNames = new String[this.bankList.size()];
        for (int i = 0; i < this.bankList.size(); i++) {
            bankNames[i] = this.bankList.get(i).bankName;
        }
    }

    public void showBankNamesDialog(String[] bankNames) {
        // No item click handler is set, so the sheet only lists supported banks; choosing one does
        // not fill the bank field.
        final ActionSheetDialog bankNameDialog = new ActionSheetDialog(getContext(), bankNames, null);
        bankNameDialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .layoutAnimation(null)
                .cancelText("知道了").show();
        bankNameDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.chakankaihuhang)
    void chakankaihuhang() {
        // With no names cached, the list is requested instead of showing an empty sheet.
        if (bankNames == null || bankNames.length <= 0) {
            ((AddBankCardContract.AddBankCardPresenter) getPresenter()).loadBankList();
        } else {
            showBankNamesDialog(bankNames);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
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
                .setTitle("添加银行卡")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, view -> {
                    finish();
                });
        // currentUser must be non-null here; these prefilled values are what submit later sends as
        // name, identity number and mobile.
        chikarenxingming.setText(Aapplication.currentUser.realName);
        shenfenzheng.setText(Aapplication.currentUser.idCard);
        phonenumber.setText(Aapplication.currentUser.mobile);
        yinhangkahao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching starts only past six characters; shorter input leaves the bank field as
                // it was.
                if (s.length() > 6) {
                    // An empty result from the helper is treated as an invalid number, and any
                    // other result as text that should contain one of the supported bank names.
                    String bankCardInfo = BankCardUtils.formatBankCardNo(s.toString());
                    if (StringUtils.isEmpty(bankCardInfo)) {
                        showToast("请输入正确的银行卡号");
                        kaihuhang.setText("");
                        // The tag holds the bank code; clearing text and tag together makes the
                        // next submit stop at the empty-bank check.
                        kaihuhang.setTag("");
                    } else {
                        // With no list cached yet, the list is requested and this input is not
                        // matched; the field updates only on a later edit.
                        if (bankNames == null || bankNames.length == 0) {
                            ((AddBankCardContract.AddBankCardPresenter) getPresenter()).loadBankList();
                        } else {
                            int position = -1;
                            // The loop does not stop at the first hit, so the last matching name
                            // wins; if the names at index 1 and index 4 both appear, position ends
                            // as 4.
                            for (int i = 0; i < bankNames.length; i++) {
                                if (bankCardInfo.contains(bankNames[i])) {
                                    position = i;
                                }
                            }
                            if (position == -1) {
                                kaihuhang.setText("");
                                kaihuhang.setTag("");
                                showToast("暂时不支持" + bankCardInfo);
                            } else {
                                // Text and tag are set together; submit and verifycodeClick read
                                // the bank code back from the tag.
                                kaihuhang.setText(bankList.get(position).bankName);
                                kaihuhang.setTag(bankList.get(position).bankCode);
                            }
                        }


                    }
                }
            }
        });

        ((AddBankCardContract.AddBankCardPresenter) getPresenter()).loadBankList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps its callbacks from touching the button after the
        // screen is destroyed.
        if (countdownDisposable !=null && !countdownDisposable.isDisposed())
        { countdownDisposable.dispose();}
    }

    @Override
    public void startCountdown() {
        // The button is disabled as soon as the timer subscribes and restored with its original
        // label when the sequence completes; values under ten are zero-padded, so 7 shows as
        // 已发送(07s).
        CountdownUtils.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                countdownDisposable = disposable;
                verifycode_btn.setEnabled(false);
            }
        })
        .subscribe(new Consumer<Integer>() {
                      @Override
                      public void accept(Integer value) {
                          verifycode_btn.setText("已发送(" + (value < 10 ? "0" + value : "" + value) + "s)");
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable t) {
                      }
                  }, new Action() {
                      @Override
                      public void run() {
                          verifycode_btn.setText("获取验证码");
                          verifycode_btn.setEnabled(true);
                      }
        });
    }

    @Override
    public void onBankCardBound() {
        //提交审核
        if (!getIntent().getBooleanExtra("data", false)) {
            ((AddBankCardContract.AddBankCardPresenter) getPresenter()).checkAuthStatus();
            // The local user is marked as submitted right after the check is requested, without
            // waiting for its reply.
            markStatusSubmitted();
        }
        // Reports the same event id that submit reports on every tap, here with a success label.
        MobclickAgent.onEvent(getContext(), "10005", "success");
        // The screen closes after the location upload whether it succeeds or fails; while the
        // review submit runs, onSubmitAuthResult moves on instead, so its reply still has a view.
        RiskManageApi.uploadLbs(this, 7, new OnResultListener<Object>() {
            @Override
            public void onFail(String msg) {
                if (getIntent().getBooleanExtra("data", false)) finish();
            }

            @Override
            public void onSuccess(Object data) {
                if (getIntent().getBooleanExtra("data", false)) finish();
            }
        });
    }

    public AddBankCardContract.AddBankCardPresenter newPresenter() {
        // Arguments must follow the presenter constructor order: confirm, list, resend, card SMS,
        // then submit-auth.
        return new AddBankCardPresenterImpl(ProviderFactory.createBankConfirmUseCase(), ProviderFactory.createBankListUseCase(), ProviderFactory.createResendSmsUseCase(), ProviderFactory.createCardSmsUseCase(), ProviderFactory.createSubmitAuthUseCase());
    }

    @OnClick(R.id.submit)
    void submit() {
        // Counted on every tap, before any validation.
        MobclickAgent.onEvent(getContext(), "10005");
        BankCardForm bankCardForm = new BankCardForm();
        // Checks run in order and stop at the first empty field: verify code, card number, then
        // bank.
        if (StringUtils.isEmpty(verifycode.getText().toString())) {
            showToast("请输入短信验证码");
            requestInputFocus(verifycode);
        } else if (StringUtils.isEmpty(yinhangkahao.getText().toString())) {
            showToast("请输入持卡人银行卡号");
            requestInputFocus(yinhangkahao);
        } else if (StringUtils.isEmpty(kaihuhang.getText().toString())) {
            showToast("请选择持卡人开户行");
        } else {
            bankCardForm.setVerifyCode(verifycode.getText().toString());
            bankCardForm.setIdCard(shenfenzheng.getText().toString());          //身份证号
            bankCardForm.setBankCardNo(yinhangkahao.getText().toString());     //银行卡号
            bankCardForm.setRealName(chikarenxingming.getText().toString());    //姓名
            bankCardForm.setMobile(phonenumber.getText().toString());           //手机号
            bankCardForm.setBankName(kaihuhang.getText().toString());           //银行名称
            // The bank code comes from the tag set when the card number was matched.
            bankCardForm.setBankCode(kaihuhang.getTag().toString());            //银行码
            ((AddBankCardContract.AddBankCardPresenter) getPresenter()).bindBankCard(bankCardForm);
        }
    }

    public static String replaceCharAt(int pos, char newChar) {
        // creditStatus must be non-null and longer than pos, or the char array access throws.
        char[] chars = Aapplication.getCurrentUser().creditStatus.toCharArray();
        // zero based.
        chars[pos] = newChar;
        return new String(chars);
    }

    private void markStatusSubmitted() {
        // Sets character 2 of creditStatus to '1' and status to "4"; for example "100" becomes
        // "101".
        Aapplication.getCurrentUser().creditStatus = replaceCharAt(2, '1');
        Aapplication.getCurrentUser().status = "4";
    }

    @OnClick(R.id.verifycode_btn)
    void verifycodeClick() {
        MobclickAgent.onEvent(this, "10015");
        BankCardForm bankCardForm = new BankCardForm();
        // Unlike submit, this needs the mobile but not the verify code, and it adds no identity
        // number.
        if (StringUtils.isEmpty(yinhangkahao.getText().toString())) {
            showToast("请输入持卡人银行卡号");
            requestInputFocus(yinhangkahao);
        } else if (StringUtils.isEmpty(phonenumber.getText().toString())) {
            showToast("请输入持卡人手机号");
            requestInputFocus(phonenumber);
        } else if (StringUtils.isEmpty(kaihuhang.getText().toString())) {
            showToast("请选择持卡人开户行");
        } else {
            bankCardForm.setBankCardNo(yinhangkahao.getText().toString());     //银行卡号
            bankCardForm.setRealName(chikarenxingming.getText().toString());    //姓名
            bankCardForm.setMobile(phonenumber.getText().toString());           //手机号
            bankCardForm.setBankName(kaihuhang.getText().toString());           //银行名称
            bankCardForm.setBankCode(kaihuhang.getTag().toString());            //银行码
            ((AddBankCardContract.AddBankCardPresenter) getPresenter()).requestVerifyCode(bankCardForm);
        }
    }

}
