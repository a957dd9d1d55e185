/*
 * Defines the carrier-auth MVP pair. The presenter submits the service password, the second-auth
 * code or an SMS request. It reports back through the view's result and countdown callbacks, or
 * through resetServicePassword or resetVerifyCode when a submit fails so the view can ask again.
 */
package com.ps.recycle.activity.home.gerenrenzheng.yunyingshang;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.SubmitAuthModel;

/**
 * The view interface also extends BaseLoadingView and LoadingView, which supply the loading calls
 * the presenter makes.
 */
public interface YunYingShangContract {

    /**
     *  View接口
     */
  interface YunYingShangContractView extends MvpView,BaseLoadingView,LoadingView{
        // 运营商认证结果
        void onCarrAuthResult(SubmitAuthModel result);

        // 二次认证结果
        void onSecondAuthResult(SubmitAuthModel result);

        // 发送验证码请求成功，开始倒计时
        void onCountdownRequested(String type);

        // 服务密码认证失败，重新输入服务密码
        void resetServicePassword();

        // 验证码认证失败，重新输入验证码
        void resetVerifyCode();
    }
    /**
     *  Presenter接口
     */
interface YunYingShangContractPresenter extends MvpPresenter<YunYingShangContractView> {

        /**
         * 二次认证
         */
        void submitSecondAuth(String verifyCode);

        /**
         * 提交信息(验证服务密码)
         */
        void submitCarrAuth(String servicePassword, String verifyCode);

        /**
         * 发送验证码
         */
        void requestSms(String type);
    }
}
