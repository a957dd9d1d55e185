/*
 * Shows one result panel, chosen by the int data extra, with a matching toolbar title. Pressing
 * submit either returns to the main screen or just closes. For types 0 and 1, submit brings
 * MainActivity forward on the home tab and broadcasts MAIN_HOME_REFRESH so it reloads user data.
 * Between onResume and onStop, an XINXISHENHETONGGUOBROADCAST broadcast turns submit into a 继续认证
 * button that opens YunYingShangActivity. A user info request starts on create when logged in and
 * is disposed on destroy.
 */
package com.ps.recycle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.RxSchedulers;
import com.ps.recycle.activity.home.gerenrenzheng.yunyingshang.YunYingShangActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.UserModel;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.huishouchenggong)
    LinearLayout huishouchenggong;
    @BindView(R.id.shuhuichenggong)
    LinearLayout shuhuichenggong;
    @BindView(R.id.bangkachenggong)
    LinearLayout bangkachenggong;
    @BindView(R.id.tijiaochenggong)
    LinearLayout tijiaochenggong;
    @BindView(R.id.shenqingtixianchenggong)
    LinearLayout shenqingtixianchenggong;
    /**
     * Created in onCreate, registered in onResume and unregistered in onStop, so it only listens
     * between those calls.
     */
    VerifyPassReceiver verifyPassReceiver;
    IntentFilter verifyPassFilter;

    /**
     * A missing extra defaults to 0, the 回收成功 layout. Values other than 0, 1 and 4 change no
     * visibility and set no toolbar title.
     */
    int resultType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    /**
     * Kept so that onDestroy can dispose the request; it stays null when the user is not logged
     * in.
     */
    Disposable userInfoDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultType = getIntent().getIntExtra("data", 0);


        // The loaded user data is only logged and does not change what this screen shows.
        if (Aapplication.isLoggedIn()) {
            userInfoDisposable = UserApi.getInstance(BaseApi.SERVER_URL)
                    .getUserInfo()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<UserModel>() {
                        public void onUserInfoLoaded(UserModel data) {
                            LogUtils.d("获取登录信息成功");

                        }

                        @Override
                        public void accept(UserModel data) {
                            onUserInfoLoaded(data);
                        }
                    }, new ErrorConsumer(SuccessActivity.this) {
                        @Override
                        public void accept(Throwable throwable) {
                            super.accept(throwable);
                            LogUtils.d("获取登录信息失败");
                        }
                    });
        }

        // Each case makes exactly one panel visible and hides the rest; bangkachenggong and
        // tijiaochenggong stay hidden in every case.
        switch (resultType) {
            case 0:
                huishouchenggong.setVisibility(View.VISIBLE);
                shuhuichenggong.setVisibility(View.GONE);
                bangkachenggong.setVisibility(View.GONE);
                tijiaochenggong.setVisibility(View.GONE);
                shenqingtixianchenggong.setVisibility(View.GONE);
                submit.setVisibility(View.VISIBLE);
                // The back icon only finishes this screen, without the home refresh that submit
                // sends.
                ToolbarBuilder.with(this)
                        .setTitle("回收成功")
                        .setTitleColor(AppContext.getColor2(R.color.white))
                        .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                break;
            case 1:
                huishouchenggong.setVisibility(View.GONE);
                shuhuichenggong.setVisibility(View.VISIBLE);
                bangkachenggong.setVisibility(View.GONE);
                tijiaochenggong.setVisibility(View.GONE);
                shenqingtixianchenggong.setVisibility(View.GONE);
                submit.setVisibility(View.VISIBLE);

                ToolbarBuilder.with(this)
                        .setTitle("赎回成功")
                        .setTitleColor(AppContext.getColor2(R.color.white))
                        .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                break;
            case 4:
                huishouchenggong.setVisibility(View.GONE);
                shuhuichenggong.setVisibility(View.GONE);
                bangkachenggong.setVisibility(View.GONE);
                tijiaochenggong.setVisibility(View.GONE);
                shenqingtixianchenggong.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                ToolbarBuilder.with(this)
                        .setTitle("申请成功")
                        .setTitleColor(AppContext.getColor2(R.color.white))
                        .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                break;
        }
        verifyPassReceiver = new VerifyPassReceiver();
        // Only the filter is built here; registration waits for onResume.
        verifyPassFilter = new IntentFilter("XINXISHENHETONGGUOBROADCAST");
    }

    @OnClick(R.id.submit)
    void submit() {
        // For types 0 and 1, MainActivity's onNewIntent selects 首页 and the broadcast makes its
        // onResult reload with refresh true. For type 4 or any other value, nothing happens before
        // finish.
        switch (resultType) {
            case 0:
                startActivity(MainActivity.createIntent(this, "首页"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("MAIN_HOME_REFRESH"));
                break;
            case 1:
                startActivity(MainActivity.createIntent(this, "首页"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("MAIN_HOME_REFRESH"));
                break;
        }
        // finish runs for every type, after any navigation has started.
        finish();
    }

    class VerifyPassReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The bound submit() handler is replaced, so from then on a click opens
            // YunYingShangActivity instead of returning to the main screen.
            submit.setVisibility(View.VISIBLE);
            submit.setText("继续认证");
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(YunYingShangActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(verifyPassReceiver, verifyPassFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in onStop pairs with the registration in onResume, so broadcasts sent
        // while the screen is stopped are not received.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(verifyPassReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The user request ends with the screen.
        if (userInfoDisposable != null) {
            userInfoDisposable.dispose();
        }
    }
}
