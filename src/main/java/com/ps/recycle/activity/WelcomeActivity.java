package com.ps.recycle.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.h;
import com.lorrevik.risk.df.android.h_2;
import com.hannesdorfmann.mosby3.mvp.d;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.mvp.util.CountdownUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.RxSchedulers;
import com.ps.recycle.data.bean.UserModel;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.disposables.b;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity implements h_2 {

    b disposable;

    @Override
    public d b() {
        return DomainHolder.INSTANCE;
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
        String baseUrl = "http://203.0.113.10:9091/";
        UserApi.getInstance(baseUrl).accountConfig()
                .a(RxSchedulers.applySchedulers())
                .a(new io.reactivex.a.d<Object>() {
                    @Override
                    public void accept(Object o) throws JSONException {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        String sysValue = jsonObject.getString("sysValue");
                        if (!h.a(sysValue)) {
                            if (sysValue.equals("Y")) {
                                Aapplication.loginStatus = 1;
                            } else {
                                Aapplication.loginStatus = 0;
                            }
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.fillInStackTrace();
                    }
                });
        if (Aapplication.isLoggedIn()) {
            UserApi.getInstance(baseUrl).getUserInfo()
                    .a(RxSchedulers.applySchedulers())
                    .a(new io.reactivex.a.d<UserModel>() {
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
                .a(new io.reactivex.a.d<b>() {
                    @Override
                    public void accept(b disposable) {
                        WelcomeActivity.this.disposable = disposable;
                    }
                })
                .a(new io.reactivex.a.a_2() {
                    @Override
                    public void a() {
                        if (g.a().b("isShowGuide", true)) {
                            openActivity(GuideActivity.class);
                        } else {
                            openActivity(MainActivity.class);
                        }
                        finish();
                    }
                })
                .d();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
