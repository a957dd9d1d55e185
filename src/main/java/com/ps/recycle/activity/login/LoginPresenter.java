/*
 * Drives the login and registration screens by turning each view request into one use-case call.
 * Each method builds a params object from the input, validates it locally in three cases, and
 * shows a loading indicator in most cases. It then executes the use case with two handlers: a
 * success consumer that hides loading and calls the matching view callback, and an ErrorConsumer
 * that hides loading and defers to its base handling. The view is reached only through getView(),
 * and detachView disposes all eight use cases. Success values are ignored, except the ImageModel
 * that loadCaptchaImage passes on.
 */
package com.ps.recycle.activity.login;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.ImageModel;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends MvpBasePresenter<LoginContract.LoginContractView> implements LoginContract.LoginContractPresenter{
    /**
     * Each use case comes from the constructor and is reused for every call of its method.
     */
    LoginUseCase loginUseCase;
    ActivityListUseCase activityListUseCase;
    GetSmsCodeUseCase sendSmsUseCase;
    RegisterUseCase registerUseCase;
    CheckMobileUseCase checkPhoneUseCase;
    CaptchaUseCase captchaUseCase;
    GetSmsCodeWithVerifyUseCase sendSmsWithCaptchaUseCase;
    UploadClientIdUseCase uploadClientIdUseCase;

    public LoginPresenter(LoginUseCase loginUseCase, ActivityListUseCase activityListUseCase, GetSmsCodeUseCase sendSmsCodeUseCase,
                          RegisterUseCase registerUseCase, CheckMobileUseCase checkMobileUseCase,
                          CaptchaUseCase captchaUseCase, GetSmsCodeWithVerifyUseCase sendSmsWithCaptchaUseCase,
                          UploadClientIdUseCase uploadClientIdUseCase) {
        this.loginUseCase = loginUseCase;
        this.activityListUseCase = activityListUseCase;
        this.sendSmsUseCase = sendSmsCodeUseCase;
        this.registerUseCase = registerUseCase;
        this.checkPhoneUseCase = checkMobileUseCase;
        this.captchaUseCase = captchaUseCase;
        this.sendSmsWithCaptchaUseCase = sendSmsWithCaptchaUseCase;
        this.uploadClientIdUseCase = uploadClientIdUseCase;
    }


    /**
     * Disposes the login, activity list, SMS, register, client-id upload, phone-check, captcha and
     * captcha-SMS use cases after super.detachView().
     */
    @Override
    public void detachView() {
        super.detachView();
        loginUseCase.dispose();
        activityListUseCase.dispose();
        sendSmsUseCase.dispose();
        registerUseCase.dispose();
        uploadClientIdUseCase.dispose();
        checkPhoneUseCase.dispose();
        captchaUseCase.dispose();
        sendSmsWithCaptchaUseCase.dispose();
    }

    @Override
    public void checkPhone(String phone) {
        // Disposes the use case before executing it again, as uploadClientId and loadCaptchaImage
        // also do. The SMS, login and register methods execute without this step.
        checkPhoneUseCase.dispose();
        LoginParams params = new LoginParams();
        params.setPhone(phone);
        // There is no local validation here, so any phone string, even an empty one, goes to the
        // request. The fragment checks for empty input before calling.
        getView().showLoading(R.string.loading);
        checkPhoneUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().hideLoading();
                getView().onPhoneChecked();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                getView().hideLoading();
                super.accept(throwable);
            }
        }, params);

    }

    @Override
    public void uploadClientId(String clientId) {
        // No loading indicator is shown for this request, so neither handler hides one.
        uploadClientIdUseCase.dispose();
        ClientIdParams clientIdParams = new ClientIdParams();
        clientIdParams.setClientId(clientId);
        uploadClientIdUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().onClientIdUploaded();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
            }
        }, clientIdParams);
    }

    @Override
    public void sendSmsCode(String mobile, int smsType) {
        // The request path is set before validation, so it is set even when the method returns
        // early.
        sendSmsUseCase.setRequestPath("captcha/sms/code");
        SmsCodeParams smsCodeParams = new SmsCodeParams();
        smsCodeParams.setPhone(mobile);
        if (!smsCodeParams.validate()) {//检查数据格式是否正确
            // The error string resource held by the params is shown as a toast, and no request is
            // sent.
            getView().showToast(smsCodeParams.getErrorRes());
            return;
        }
        // On success this starts the plain SMS countdown (startCountdown), not the captcha one.
        getView().showLoadingMessage("正在获取验证码。。。");
        sendSmsUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().hideLoading();
                getView().startCountdown();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                // Base handling runs first, then loading is hidden.
                super.accept(throwable);
                getView().hideLoading();
            }
        }, smsCodeParams);
    }

    @Override
    public void login(String mobile, String verifyCode) {
        LoginParams params = new LoginParams();
        params.setPhone(mobile);
        params.setVerifyCode(verifyCode);
        if (!params.validate()) {//检查数据格式是否正确
            // The error resource decides which field gets focus. Phone errors focus the username
            // field and verify-code errors focus the code field. Any other resource only shows the
            // message below.
            switch (params.getErrorRes()) {
                case R.string.error_phone_empty:
                case R.string.error_phone_fail:
                    getView().focusUsername();
                    break;
                case R.string.error_verify_empty:
                case R.string.error_verify_fail:
                    getView().focusVerifyCode();
                    break;
            }
            getView().showMessage(params.getErrorRes());
            return;
        }

        // The path is set only after validation passes. In register and the SMS methods it is set
        // first.
        loginUseCase.setRequestPath("account/login");
        getView().showLoading(R.string.logining);
        loginUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().hideLoading();
                getView().showMessage(R.string.login_success);
                getView().onLoginSuccess();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                getView().hideLoading();
                super.accept(throwable);
            }
        }, params);
    }

    @Override
    public void register(String mobile, String code, String refPhone) {
        registerUseCase.setRequestPath("account/register");
        LoginParams params = new LoginParams();
        params.setPhone(mobile);
        params.setVerifyCode(code);
        // refPhone is the invite code; the registration screen passes "".
        params.setInviteCode(refPhone);
        if (!params.validate()) {//检查数据格式是否正确
            // Uses the same error-to-field mapping as login. An error resource outside these four
            // only shows the message.
            switch (params.getErrorRes()) {
                case R.string.error_phone_empty:
                case R.string.error_phone_fail:
                    getView().focusUsername();
                    break;
                case R.string.error_verify_empty:
                case R.string.error_verify_fail:
                    getView().focusVerifyCode();
                    break;
            }
            getView().showMessage(params.getErrorRes());
            return;
        }
        getView().showLoading(R.string.reging);
        registerUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().hideLoading();
                // The success toast is a literal string, not a resource; onRegisterSuccess then
                // lets the view finish the flow.
                getView().showToast("注册成功");
                getView().onRegisterSuccess();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                getView().hideLoading();
                super.accept(throwable);
            }
        }, params);
    }

    @Override
    public void loadCaptchaImage(String phone) {
        // Disposed before each request, like checkPhone. The fragment calls this from its username
        // watcher on every edit that forms an exact mobile number.
        captchaUseCase.dispose();
        LoginParams params = new LoginParams();
        params.setPhone(phone);
        getView().showLoading(R.string.loading);
        captchaUseCase.execute(new Consumer<ImageModel>() {
            @Override
            public void accept(ImageModel imageModel) {
                getView().hideLoading();
                // The ImageModel is passed unchanged to the view, which decodes its base64 field
                // into the captcha picture.
                getView().showCaptchaImage(imageModel);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                getView().hideLoading();
                super.accept(throwable);
            }
        }, params);
    }

    @Override
    public void sendSmsCodeWithCaptcha(String mobile, String captcha) {
        // Sends the typed captcha as the params' verify code with no local validate() step. The
        // fragment only checks that both fields are non-empty and trims the captcha.
        sendSmsWithCaptchaUseCase.setRequestPath("captcha/sms/code");
        SmsCodeParams smsCodeParams = new SmsCodeParams();
        smsCodeParams.setPhone(mobile);
        smsCodeParams.setVerifyCode(captcha);
        getView().showLoadingMessage("正在获取验证码。。。");
        sendSmsWithCaptchaUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().hideLoading();
                // On success this starts the captcha countdown; when that countdown ends, the
                // fragment requests a fresh captcha image.
                getView().startCaptchaCountdown();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
            }
        }, smsCodeParams);
    }
}
