/*
 * Login screen where the user enters a username and an SMS verification code. Button clicks
 * request the code and the login through a LoginPresenter built from ProviderFactory use cases,
 * and the presenter calls back into the view methods here. After a code is sent, a 60-step
 * countdown keeps the code button disabled, and its subscription is kept so onDestroy can dispose
 * it. On login success the client id is uploaded, and a local broadcast closes the hosting
 * LoginActivity only once that upload is done.
 */
package com.ps.recycle.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.util.CountdownUtils;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.ImageModel;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class VerifyCodeLoginFragment extends BaseFragment implements LoginContract.LoginContractView {
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.username_view)
    View username_view;
    @BindView(R.id.verifycode)
    EditText verifycode;
    @BindView(R.id.verifycode_view)
    View verifycode_view;
    @BindView(R.id.verifycode_btn)
    TextView verifycode_btn;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Subscription of the running countdown, stored in doOnSubscribe; null until the first
     * countdown starts.
     */
    Disposable disposable;

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verifycode_login;
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The use cases come from ProviderFactory in the order that LoginPresenter's constructor takes
     * them.
     */
    public LoginContract.LoginContractPresenter buildPresenter() {
        return new LoginPresenter(
                ProviderFactory.createLoginUseCase(),
                ProviderFactory.createActivityListUseCase(),
                ProviderFactory.createGetSmsCodeUseCase(),
                ProviderFactory.createRegisterUseCase(),
                ProviderFactory.createCheckMobileUseCase(),
                ProviderFactory.createCaptchaUseCase(),
                ProviderFactory.createGetSmsCodeWithVerifyUseCase(),
                ProviderFactory.createUploadClientIdUseCase());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a countdown that is still running, so it no longer updates the button once the
        // fragment is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
    }

    public void initListeners() {
        bindFocusListeners();
    }

    /**
     * Each input's underline view takes colorPrimary while its input has focus and line_gray
     * otherwise; the null checks skip underline views that are already cleared.
     */
    private void bindFocusListeners() {
        // 焦点监听
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (username_view != null) {
                    if (hasFocus) {
                        username_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        username_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }
            }
        });
        verifycode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (verifycode_view != null) {
                    if (hasFocus) {
                        verifycode_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        verifycode_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }
            }
        });
    }


    /**
     * Passes the username text as typed, with no check here, to sendSmsCode.
     */
    @OnClick(R.id.verifycode_btn)
    void verifycodeClick() {
        ((LoginContract.LoginContractPresenter) getPresenter()).sendSmsCode(username.getText().toString(), 1);
    }

    @OnClick(R.id.back)
    void back() {
        getActivity().finish();
    }

    @OnClick(R.id.submit)
    void denglu() {
        // Records the tap as analytics event 10001 before passing the raw inputs to the
        // presenter's login.
        MobclickAgent.onEvent(getContext(), "10001");
        ((LoginContract.LoginContractPresenter) getPresenter()).login(username.getText().toString(), verifycode.getText().toString());
    }

    @OnClick(R.id.regist_btn)
    void regist() {
        ((LoginActivity)getActivity()).showRegist();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void startCountdown() {
        // Moves focus to the code field first, so the code that was just sent can be typed right
        // away.
        requestInputFocus(verifycode);
        // Counts 60 steps; the button stays disabled from subscription until completion enables it
        // again.
        CountdownUtils.countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable result) {
                        disposable = result;
                        verifycode_btn.setEnabled(false);
                    }
                }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer secondsLeft) {
                // Pads single digits to two places: 7 shows 已发送(07s), and 12 shows 已发送(12s).
                verifycode_btn.setText("已发送(" + (secondsLeft < 10 ? "0" + secondsLeft : "" + secondsLeft) + "s)");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // countdown errors are ignored
            }
        }, new Action() {
            @Override
            public void run() {
                // On completion the button gets its original label back and can be tapped again.
                verifycode_btn.setText("获取验证码");
                verifycode_btn.setEnabled(true);
            }
        });
    }

    @Override
    public void focusUsername() {
        requestInputFocus(username);
    }

    @Override
    public void focusVerifyCode() {
        requestInputFocus(verifycode);
    }

    /**
     * Left empty: this screen takes no action on these presenter callbacks.
     */
    @Override
    public void onPhoneChecked() {

    }

    @Override
    public void onClientIdUploaded() {
        // The client id is uploaded: the login-success receiver in LoginActivity closes the host.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.boyong.recycle.user.login.success"));
    }

    @Override
    public void onLoginSuccess() {
        // Uploads the client id stored under "clientId", or an empty string when none was stored.
        MobclickAgent.onEvent(getContext(), "10001", "success");
        ((LoginContract.LoginContractPresenter) getPresenter()).uploadClientId(SPUtils.getInstance().getString("clientId",""));
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("MAIN_HOME_REFRESH"));
        // The host closes in onClientIdUploaded, so that closing does not dispose the upload.
    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void showCaptchaImage(ImageModel image) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons; the Flyme status bar font is set to black explicitly.
        immersionBar.statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void startCaptchaCountdown() {

    }
}
