/*
 * Runs carrier authentication for the current user. The service password and the SMS code are each
 * typed into a dialog whose listener calls the presenter's submitCarrAuth. The result's status
 * code then marks success, reveals the code row with a countdown on the main button, or opens a
 * second-auth dialog whose code goes to submitSecondAuth. A failed submit reopens the matching
 * input dialog, and success enables the button that moves on to AddBankCardActivity. Both
 * countdown subscriptions are kept as Disposables so onDestroy can stop them.
 */
package com.ps.recycle.activity.home.gerenrenzheng.yunyingshang;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.CountdownUtils;
import com.ps.mvp.util.DialogUtils;
import com.ps.mvp.util.OperatorUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.AddBankCardActivity;
import com.ps.recycle.data.bean.SubmitAuthModel;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class YunYingShangActivity extends BaseActivity implements YunYingShangContract.YunYingShangContractView {


    /**
     * 承载对话框的view
     */
    TextView dialogVerifyCodeButton;
    /**
     * Like dialogVerifyCodeButton, these are reassigned each time showVerifyDialog inflates a new
     * dialog and stay null before the first one, so code that touches them must run after it.
     */
    TextView phoneNumberView;
    EditText dialogVerifyCodeInput;
    Button dialogSubmitButton;

    /**
     * These hold the subscriptions from startAuthCountdown and startLoginCountdown, stored in
     * doOnSubscribe, so onDestroy can dispose a countdown that is still running; each new
     * countdown overwrites the earlier reference.
     */
    Disposable dialogCountdown, mainCountdown;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.work_telephone)
    EditText work_telephone;
    @BindView(R.id.fuwumima)
    TextView fuwumima;
    @BindView(R.id.verif_code)
    TextView verif_code;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.main_verifycode_btn)
    TextView main_verifycode_btn;
    @BindView(R.id.linear_verify)
    LinearLayout linear_verify;
    @BindView(R.id.view_verify)
    View view_verify;

    @OnClick(R.id.wangjimima)
    void wangjimima() {
        // Picks the operator from the current user's mobile and sends that operator's fixed SMS
        // text to its service number. An operator not listed here only shows a message and sends
        // nothing.
        switch (OperatorUtils.getOperator(Aapplication.currentUser.mobile)) {
            case "中国移动":
                PhoneUtils.sendSms("10086", "2010");
                break;
            case "中国联通":
                PhoneUtils.sendSms("10010", "401");
                break;
            case "中国电信":
                // This branch builds the text from user data; for example, realName N and mobile M
                // give MMCZ#N#M.
                PhoneUtils.sendSms("10001", "MMCZ#" + Aapplication.getCurrentUser().realName + "#" + Aapplication.getCurrentUser().mobile);
                break;
            default:
                showMessage("请输入正确的手机号码");
        }

    }

    /**
     * 验证码对话框中的验证码
     */
    @OnClick(R.id.verif_code)
    void Verif_code() {
        // The listener casts the view it receives to EditText, so DialogUtils.showDialog must hand
        // it the input field.
        DialogUtils.showDialog("请输入验证码", "请输入验证码", true, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entered code is copied into verif_code and then read back for the submit,
                // together with the password already shown in fuwumima. Because this code is
                // non-empty, a failed submit makes the presenter reopen this dialog.
                verif_code.setText(((EditText) view).getText().toString());
                // 收起键盘
                KeyboardUtils.hideSoftInput(YunYingShangActivity.this);
                ((YunYingShangContract.YunYingShangContractPresenter) getPresenter()).submitCarrAuth(fuwumima.getText().toString(), verif_code.getText().toString());
                MobclickAgent.onEvent(getContext(), "10014");
            }
        });
        //弹出键盘
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * 服务密码输入
     */
    @OnClick(R.id.fuwumima)
    void fuwumima() {
        // This follows the same dialog flow as Verif_code but submits an empty verify code. That
        // empty code is what makes the presenter reopen this password dialog when the request
        // fails.
        DialogUtils.showDialog("请输入服务密码", "请输入服务密码", true, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fuwumima.setText(((EditText) view).getText().toString());
                // 收起键盘
                KeyboardUtils.hideSoftInput(YunYingShangActivity.this);
                ((YunYingShangContract.YunYingShangContractPresenter) getPresenter()).submitCarrAuth(fuwumima.getText().toString(), "");
                MobclickAgent.onEvent(getContext(), "10014");
            }
        });
        //弹出键盘
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.main_verifycode_btn)
    void main_verifycode_btn() {
        ((YunYingShangContract.YunYingShangContractPresenter) getPresenter()).requestSms("login");

    }

    @OnClick(R.id.submit)
    void submit() {
        // This is reachable only after onCarrAuthResult has enabled the button on success; finish
        // removes this screen from the back stack.
        openActivity(AddBankCardActivity.class);
finish();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yun_ying_shang;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .init();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ToolbarBuilder.with(this)
                .setTitle("运营商认证")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon( R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // Shows the logged-in user's mobile, so currentUser must already be set when this screen
        // is created.
        work_telephone.setText(Aapplication.currentUser.mobile);

        // The button stays disabled until a success status arrives, which keeps the user from
        // moving on to the bank card step early.
        submit.setEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdowns from updating views after destroy; the null checks cover
        // countdowns that never started.
        if (null != dialogCountdown && !dialogCountdown.isDisposed()) {
            dialogCountdown.dispose();
        }
        if (null != mainCountdown && !mainCountdown.isDisposed()) {
            mainCountdown.dispose();
        }

    }


    /**
     * 更新运营商认证状态：认证状态第4位置为1
     */
    private void updateCreditStatus() {
        // creditStatus must already hold at least four characters, or replaceCharAt throws; status
        // is set to "3" in the same step.
        Aapplication.getCurrentUser().creditStatus = replaceCharAt(3, '1');
        Aapplication.getCurrentUser().status = "3";

    }
    /**
     * Returns a copy of creditStatus with the char at index set to newChar. For example, "0000"
     * with (3, '1') gives "0001". creditStatus must be non-null and longer than index, or this
     * throws.
     */
    public String replaceCharAt(int index, char newChar) {
        char[] chars = Aapplication.getCurrentUser().creditStatus.toCharArray();
        chars[index] = newChar;
        return new String(chars);
    }

    @Override
    public void onCarrAuthResult(SubmitAuthModel result) {
        // A null result is ignored, as is an empty status. Status codes not listed below
        // also fall through with no change.
        if (result == null || StringUtils.isEmpty(result.status)) {
            return;
        }
        switch (result.status) {
            case "CCOM1000":    //认证成功
                // This is the only place submit is enabled, so a success status is the gate to the
                // next step.
                submit.setEnabled(true);
                showMessage("运营商认证成功认证成功");
                // The stored user record is changed only in memory here; no request is made.
                updateCreditStatus();
                MobclickAgent.onEvent(getContext(), "10004", "sucess");
                break;
            case "CCOM3014":        //需要二次短信验证
                // showVerifyDialog must run first because it assigns dialogVerifyCodeButton, which
                // startAuthCountdown disables and relabels.
                showVerifyDialog();
                startAuthCountdown();
                break;
            case "CCOM3069":        //需要输入短信验证码
                // Reveals the hidden code row and starts the main button countdown directly,
                // without calling requestSms.
                view_verify.setVisibility(View.VISIBLE);
                linear_verify.setVisibility(View.VISIBLE);
                startLoginCountdown();
                showMessage("请输入验证码");
                break;
        }
    }

    @Override
    public void onSecondAuthResult(SubmitAuthModel result) {
        // Second-auth replies go through the same status switch, so they can succeed or ask for
        // another code in the same way.
        onCarrAuthResult(result);
    }

    @Override
    public void onCountdownRequested(String type) {
        // The types match the requestSms callers: "login" comes from the main button and "auth"
        // from the second-auth dialog. Any other type starts no countdown.
        switch (type) {
            case "login":
                startLoginCountdown();
                break;
            case "auth":
                startAuthCountdown();
                break;
        }
    }

    @Override
    public void resetServicePassword() {
        // Clears the old password, then reopens the password dialog by calling the click handler
        // directly; resetVerifyCode below does the same for the code.
        fuwumima.setText("");
       fuwumima();
    }
    @Override
    public void resetVerifyCode() {
        verif_code.setText("");
        Verif_code();
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public YunYingShangContract.YunYingShangContractPresenter buildPresenter() {
        // The argument order must match the constructor: carrier auth, then second auth, then the
        // SMS use case.
        return  new YunYingShangPresenter(
                ProviderFactory.createCarrAuthUseCase(),
                ProviderFactory.createSecondAuthUseCase(),
                ProviderFactory.createCarrSmsUseCase());
    }

    /**
     * 显示短信验证码对话框
     */
    void showVerifyDialog() {
        // Each call inflates a fresh layout and reassigns the dialog fields, so they always refer
        // to the latest dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog_AppCompat_TranslucentWindow);
        View dialogView = View.inflate(getContext(), R.layout.dialog_yunyingshang_yanzhengma, null);
        dialogVerifyCodeButton = (TextView) dialogView.findViewById(R.id.verifycode_btn);
        phoneNumberView = (TextView) dialogView.findViewById(R.id.phone_number);
        phoneNumberView.setText("当前手机号：" + Aapplication.currentUser.mobile);
        // The resend button asks for an "auth" SMS; its countdown starts only when the presenter
        // reports that request succeeded.
        dialogVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((YunYingShangContract.YunYingShangContractPresenter) getPresenter()).requestSms("auth");
            }
        });
        dialogVerifyCodeInput = (EditText) dialogView.findViewById(R.id.dialog_verifycode);
        dialogSubmitButton = (Button) dialogView.findViewById(R.id.dialog_submit);

        builder.setView(dialogView);
        final Dialog dialog = builder.show();
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialogSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before submitting, so it is already gone when the result
                // or error comes back.
                dialog.dismiss();
                ((YunYingShangContract.YunYingShangContractPresenter) getPresenter()).submitSecondAuth(dialogVerifyCodeInput.getText().toString());
            }
        });
    }

    /**
     * 对话框中的验证码等60秒
     */
    public void startAuthCountdown() {
        // Counts down 60 seconds on the dialog's button, which must already exist, so this must be
        // called only after showVerifyDialog.
        CountdownUtils
                .countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The disposable is stored for onDestroy, and the button stays disabled
                        // until the countdown completes.
                        dialogCountdown = disposable;
                        dialogVerifyCodeButton.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer seconds) {
                        // Single digits are padded; for example, 7 shows as (07s) and 12 as (12s).
                        dialogVerifyCodeButton.setText("已发送" + "(" + (seconds < 10 ? "0" + seconds : seconds + "") + "s)");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // On completion the label is restored and the button is re-enabled so
                        // another code can be requested.
                        dialogVerifyCodeButton.setText("获取验证码");
                        dialogVerifyCodeButton.setEnabled(true);
                    }
                });

    }

    /**
     * 验证码等60秒
     */
    public void startLoginCountdown() {
        // This is the same countdown as startAuthCountdown, applied to the main verify code button
        // and tracked in mainCountdown.
        CountdownUtils
                .countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        mainCountdown = disposable;
                        main_verifycode_btn.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer seconds) {
                        main_verifycode_btn.setText("已发送" + "(" + (seconds < 10 ? "0" + seconds : seconds + "") + "s)");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // 倒计时结束后的操作
                        main_verifycode_btn.setText("获取验证码");
                        main_verifycode_btn.setEnabled(true);
                    }
                });
    }
}
