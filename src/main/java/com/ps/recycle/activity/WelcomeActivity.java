/*
 * Waits out a countdown of 3, then opens GuideActivity or MainActivity and finishes itself,
 * ignoring the back key meanwhile. Alongside the countdown it requests the account config, whose
 * sysValue sets Aapplication.loginStatus, which HomeFragment later reads to pick a tab. For a
 * logged-in user it also requests user info. Navigation does not wait for either request. The
 * countdown subscription is kept in a field so that onDestroy can cancel it.
 */
package com.ps.recycle.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrevik.risk.df.android.h_2;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.mvp.util.CountdownUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.RxSchedulers;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.UserModel;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity implements h_2 {

    /**
     * Countdown subscription, captured in doOnSubscribe; disposing it in onDestroy stops
     * doOnComplete from opening a screen after this activity is gone.
     */
    Disposable disposable;

    @Override
    public MvpPresenter createPresenter() {
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onBackPressed() {
        // 启动页不响应返回键
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String baseUrl = BaseApi.SERVER_URL;
        UserApi.getInstance(baseUrl).accountConfig()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws JSONException {
                        // A missing "sysValue" key makes getString throw JSONException, which
                        // RxJava routes to the error consumer below.
                        JSONObject jsonObject = new JSONObject(o.toString());
                        String sysValue = jsonObject.getString("sysValue");
                        // An empty or missing value leaves loginStatus as it was; "Y" gives 1 and
                        // anything else gives 0.
                        if (!StringUtils.isEmpty(sysValue)) {
                            if (sysValue.equals("Y")) {
                                Aapplication.loginStatus = 1;
                            } else {
                                Aapplication.loginStatus = 0;
                            }
                        }
                    }
                }, new ErrorConsumer(this) {
                    // Super is not called, so ErrorConsumer's own handling is skipped and the
                    // error goes no further.
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.fillInStackTrace();
                    }
                });
        if (Aapplication.isLoggedIn()) {
            UserApi.getInstance(baseUrl).getUserInfo()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<UserModel>() {
                        // Both callbacks are empty, so nothing is done here with the user info or
                        // with a failure.
                        @Override
                        public void accept(UserModel item) {
                        }
                    }, new ErrorConsumer(this) {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        }
        CountdownUtils.countdown(3)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        WelcomeActivity.this.disposable = disposable;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // With no stored value the default is true, so a first launch goes to
                        // GuideActivity.
                        if (SPUtils.getInstance().getBoolean("isShowGuide", true)) {
                            openActivity(GuideActivity.class);
                        } else {
                            openActivity(MainActivity.class);
                        }
                        // Finishing removes this screen from the back stack, so back from the next
                        // screen does not return here.
                        finish();
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After disposing, the field is nulled so a second call skips the block.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
