/*
 * Pairs the view and presenter interfaces of the login and registration screens. In
 * LoginPresenter, each presenter method ends on success in one view callback: checkPhone in
 * onPhoneChecked, sendSmsCode in startCountdown, sendSmsCodeWithCaptcha in startCaptchaCountdown,
 * loadCaptchaImage in showCaptchaImage, and so on. The view also supplies the loading, message and
 * focus methods used when validation or a request fails.
 */
package com.ps.recycle.activity.login;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.ImageModel;

public interface LoginContract {
    interface LoginContractView extends MvpView, BaseLoadingView, LoadingView {
        void onLoginSuccess();
        void onRegisterSuccess();
        void onPhoneChecked();
        void onClientIdUploaded();
        void startCountdown();
        void startCaptchaCountdown();
        void focusUsername();
        void focusVerifyCode();
        void showCaptchaImage(ImageModel image);
    }

    interface LoginContractPresenter extends MvpPresenter<LoginContractView> {
        void checkPhone(String phone);
        void uploadClientId(String clientId);
        void sendSmsCode(String phone, int type);
        void sendSmsCodeWithCaptcha(String phone, String captcha);
        void register(String phone, String verifyCode, String refPhone);
        void login(String phone, String verifyCode);
        void loadCaptchaImage(String phone);
    }
}
