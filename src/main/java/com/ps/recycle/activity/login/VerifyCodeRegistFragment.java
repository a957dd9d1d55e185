/*
 * Runs the phone registration screen. Typing a phone number fetches a captcha image once the text
 * is an exact mobile number, and typing 4 to 6 captcha characters enables the SMS-code button.
 * Submitting first asks the presenter to check the phone; onPhoneChecked then calls register with
 * the phone and SMS code. On success RiskManageApi.uploadLbs is called and the host activity is
 * finished. The shared disposable field holds the countdown started after an SMS request: it keeps
 * the SMS button disabled, is disposed in onDestroy, and on completion clears the captcha and
 * requests a new one.
 */
package com.ps.recycle.activity.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.util.CountdownUtils;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.ImageModel;
import com.ps.recycle.data.bean.OnResultListener;
import com.ps.recycle.data.risk.RiskManageApi;
import com.ps.recycle.web.CommonWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Acts as its own LoginContractView. The host must be a LoginActivity, because back and regist
 * cast to it.
 */
public class VerifyCodeRegistFragment extends BaseFragment<LoginContract.LoginContractView, LoginContract.LoginContractPresenter> implements LoginContract.LoginContractView {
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
    @BindView(R.id.verify_img)
    EditText verifyImg;
    @BindView(R.id.verify_img_btn)
    ImageView verifyImgBtn;
    @BindView(R.id.verify_img_view)
    View verifyImgView;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.regist_btn)
    LinearLayout registBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verifycode_regist;
    }

    /**
     * Returns the fragment's context, which is null when the fragment isn't attached. The
     * presenter passes this value to each ErrorConsumer it builds.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * back and regist both return to the login view through the host activity. The cast throws
     * ClassCastException if the host isn't a LoginActivity.
     */
    @OnClick(R.id.back)
    void back(){
        ((LoginActivity) getActivity()).showLogin();
    }

    @OnClick(R.id.regist_btn)
    void regist(){
        ((LoginActivity) getActivity()).showLogin();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark font and a black Flyme font color, on top of the base
        // setup.
        immersionBar.statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void requestInputFocus(EditText editText) {
        // Makes the field focusable, including in touch mode, before requesting focus, because
        // requestFocus fails on a view that can't take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void showCaptchaImage(ImageModel imageModel) {
        requestInputFocus(verifyImg);
        String encodedImage = imageModel.base64;
        // Keeps only the text after the first comma: "abc,XYZ" gives "XYZ". With no comma, indexOf
        // returns -1, so +1 keeps the whole string.
        encodedImage = encodedImage.substring(encodedImage.indexOf(",")+1);
        // Base64.decode throws IllegalArgumentException on malformed input. BitmapFactory returns
        // null for bytes it can't decode, and setImageBitmap(null) leaves the ImageView empty.
        byte[] imageBytes = Base64.decode(encodedImage, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        verifyImgBtn.setImageBitmap(bitmap);
    }

    //获取验证码
    @OnClick(R.id.verify_img_btn)
    public void getCode(){
        // Only emptiness is checked here. The username watcher checks the format and calls this
        // method itself when the text is an exact mobile number.
        if (StringUtils.isEmpty(username.getText().toString())) {
            showToast("请输入手机号码");
            requestInputFocus(username);
        }else {
            getPresenter().loadCaptchaImage(username.getText().toString());
        }
    }

    //点击登录
    @OnClick(R.id.submit)
    void denglu(){
        // Logs analytics event "10000" on each submit tap, before any check. onRegisterSuccess
        // logs the same id with the "success" label.
        MobclickAgent.onEvent(getContext(), "10000");
        if (StringUtils.isEmpty(username.getText().toString())) {
            showToast("请输入手机号码");
            requestInputFocus(username);
        }  else {
            // Registration doesn't start here: checkPhone's success calls onPhoneChecked, which
            // submits register.
            getPresenter().checkPhone(username.getText().toString());
        }
    }

    //获取短信验证码
    @OnClick(R.id.verifycode_btn)
    void verifycodeClick(){
        // Checks the phone, then the captcha, for emptiness and focuses the first empty field. The
        // captcha is trimmed before sending; the phone is sent as typed.
        if (StringUtils.isEmpty(username.getText().toString())) {
            showToast("请输入手机号码");
            requestInputFocus(username);
        } else if (StringUtils.isEmpty(verifyImg.getText().toString())) {
            showToast("请输入图形验证码");
            requestInputFocus(verifyImg);
        } else {
            getPresenter().sendSmsCodeWithCaptcha(username.getText().toString(), verifyImg.getText().toString().trim());
        }
    }

    //用户协议
    @OnClick(R.id.xieyi)
    void xieyi(){
        openActivity(CommonWebViewActivity.class, "file:///android_asset/agreement.html");
    }

    /**
     * Holds the subscription of whichever countdown started last. The captcha watcher reads it to
     * keep the SMS button disabled while it isn't disposed, and onDestroy disposes it.
     */
    Disposable disposable;
    @Override
    public void startCountdown() {
        requestInputFocus(verifycode);
        CountdownUtils.countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // doOnSubscribe stores the subscription and disables the button before the
                        // first tick arrives.
                        VerifyCodeRegistFragment.this.disposable = disposable;
                        verifycode_btn.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer secondsLeft) {
                        // Pads the value to two digits: 7 shows "已发送(07s)" and 12 shows
                        // "已发送(12s)".
                        verifycode_btn.setText("已发送(" + (secondsLeft < 10 ? "0" + secondsLeft : "" + secondsLeft) + "s)");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // Clearing the captcha fires its watcher, which disables the button
                        // (length 0). getCode then fetches a new captcha, or shows a toast if the
                        // phone is empty. The button text is reset and the button stays disabled
                        // until the captcha watcher enables it again.
                        verifyImg.setText("");
                        getCode();
                        verifycode_btn.setText("获取验证码");
                        verifycode_btn.setEnabled(false);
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

    @Override
    public void onRegisterSuccess() {
        //注册成功，上传位置信息后关闭页面
        MobclickAgent.onEvent(getContext(), "10000", "success");
        // activity is set in onAttach; when it is null nothing is uploaded and the page stays
        // open. Both listener outcomes finish the activity, so a failed upload still closes the
        // page.
        if(activity!=null){
            RiskManageApi.uploadLbs(activity, 1, new OnResultListener<Object>() {
                @Override
                public void onFail(String msg) {
                    activity.finish();
                }

                @Override
                public void onSuccess(Object bean) {
                    activity.finish();
                }
            });
        }
    }

    @Override
    public void onPhoneChecked() {
        // Second step of submit: runs once checkPhone succeeds and registers with the current
        // phone and SMS-code texts.
        getPresenter().register(username.getText().toString(), verifycode.getText().toString(), "");
    }

    @Override
    public void startCaptchaCountdown() {
        // Same countdown as startCountdown, except that completion also focuses the captcha field
        // before fetching a new image.
        requestInputFocus(verifycode);
        CountdownUtils.countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        VerifyCodeRegistFragment.this.disposable = disposable;
                        verifycode_btn.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer secondsLeft) {
                        verifycode_btn.setText("已发送(" + (secondsLeft < 10 ? "0" + secondsLeft : "" + secondsLeft) + "s)");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }, new Action() {
                    @Override
                    public void run() {
                        verifyImg.setText("");
                        requestInputFocus(verifyImg);
                        getCode();
                        verifycode_btn.setText("获取验证码");
                        verifycode_btn.setEnabled(false);
                    }
                });
    }

    @Override
    public void onClientIdUploaded() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public LoginContract.LoginContractPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Passes one ProviderFactory use case per LoginPresenter constructor parameter, in order;
     * createPresenter delegates here.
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

    Activity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the context isn't an Activity. onRegisterSuccess reads this field to
        // upload and finish.
        activity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest countdown is referenced, so this disposes at most one subscription.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
        initListeners();
    }

    private void initListeners() {
        // The SMS button starts disabled; only the captcha watcher below ever enables it.
        verifycode_btn.setEnabled(false);
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The null check covers underline views already cleared by the binding's unbind().
                // Focus paints colorPrimary, and losing focus paints line_gray.
                if (null != username_view) {
                    if (hasFocus) {
                        username_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        username_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }
            }
        });
        verifyImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != verifyImgView) {
                    if (hasFocus) {
                        verifyImgView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        verifyImgView.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }
            }
        });
        verifycode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != verifycode_view) {
                    if (hasFocus) {
                        verifycode_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        verifycode_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }
            }
        });
        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit whose text passes RegexUtils.isMobileExact requests a captcha
                // image for that number.
                if (RegexUtils.isMobileExact(s.toString())) {
                    getCode();
                }
            }
        });
        verifyImg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only 4 to 6 characters enable the SMS button: 3 disables it, 6 enables it, 7
                // disables it again. A running countdown keeps it disabled.
                if (s.length()>=4 && s.length()<=6 && (disposable == null || disposable.isDisposed())) {
                    verifycode_btn.setEnabled(true);
                }else {
                    verifycode_btn.setEnabled(false);
                }
            }
        });
    }
}
