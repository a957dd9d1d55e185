/*
 * Hosts the two bottom tabs and runs the app-wide startup work: a version check that can offer an
 * APK download, a fetch of the login switch into Aapplication.loginStatus, push service setup, and
 * a local refresh receiver. When MAIN_HOME_REFRESH arrives, onResult reloads user info and
 * refreshes the home fragment. On a refresh it also uploads the risk token and location data.
 * Runtime permissions are requested on every resume. The 我的 tab only opens for a logged-in user,
 * otherwise LoginActivity starts. Two Back presses within two seconds end the process.
 */
package com.ps.recycle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.igexin.sdk.PushManager;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.PermissionState;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.mvp.util.PermissionUtils;
import com.ps.mvp.widget.AppDialogHelper;
import com.ps.mvp.widget.NavigateTabBar;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.RxSchedulers;
import com.ps.recycle.activity.home.HomeFragment;
import com.ps.recycle.activity.login.LoginActivity;
import com.ps.recycle.activity.my.MyMainFragment;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.AppUpdateModel;
import com.ps.recycle.data.bean.UserModel;
import com.ps.recycle.data.home.HomeApi;
import com.ps.recycle.data.risk.RiskManageApi;
import com.ps.recycle.data.user.UserApi;
import com.ps.recycle.service.APushService;
import com.ps.recycle.service.PushIntentService;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * OnResultListener2 is implemented through onResult(boolean), which HomeRefreshReceiver also calls
 * directly with true.
 */
public class MainActivity extends BaseActivity implements OnResultListener2 {

    @BindView(R.id.mainTabBar)
    NavigateTabBar mNavigateTabBar;

    /**
     * The permission list comes from the risk library call with four true flags. This same array
     * is requested in onResume and passed to PermissionUtils in onRequestPermissionsResult.
     */
    String[] permissions = com.lorrevik.risk.df.android.a_2.a().a(
            true,
            true,
            true,
            true);

    /**
     * The data extra names the tab to show and is read in onNewIntent. CLEAR_TOP together with
     * SINGLE_TOP brings an existing MainActivity to the front, dropping the activities above it,
     * and delivers the intent there instead of creating a new instance.
     */
    public static Intent createIntent(Context context, String data) {
        return new Intent(context, MainActivity.class).putExtra("data", data)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Holds the time of the last Back press in milliseconds; starting at 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressTime = 0;
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {

        @Override
        public void onResult(int requestCode, String[] permissions, int[] grantResults, String[] requirePerssionList) {
            // The check counts as done whatever was granted, and afterPermissionCheck runs before
            // any denial dialog is built.
            PermissionState.checked = true;
            afterPermissionCheck();
            // Collects every permission whose result is not PERMISSION_GRANTED, each followed by a
            // space; two denied entries P1 and P2 give "P1 P2 ".
            int length = grantResults.length;
            StringBuffer permissionText = new StringBuffer();
            for (int i = 0; i < length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionText.append(permissions[i]).append(" ");
                }
            }
            // The settings dialog appears only when at least one permission was denied; its
            // rationale is 没有, then the denied names, then the explanation text.
            if (permissionText.toString().length() > 0) {
                new AppSettingsDialog.Builder(MainActivity.this).setRationale("没有" + permissionText.append("相应权限，应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限").toString())
                        .setTitle("必需权限")
                        .setPositiveButton("去设置")
                        .setNegativeButton("取消")
                        .build()
                        .show();
            }
        }
    };
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy.
     */
    HomeRefreshReceiver homeRefreshReceiver;

    private void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // A press more than 2000 ms after the previous one only shows the toast and restarts the
        // window. For presses at t=10000 and t=11500 the gap is 1500, so the second press finishes
        // the activity and calls System.exit(0).
        if ((currentTime - lastBackPressTime) > 2000) {
            showToast("再按一次退出程序");
            lastBackPressTime = currentTime;
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Unlike SuccessActivity, no toolbar is attached to the immersion bar here.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public MvpPresenter createPresenter() {
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //检查版本更新
        HomeApi.getInstance(BaseApi.SERVER_URL)
                .checkAppVersion()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<AppUpdateModel>() {
                    @Override
                    public void accept(AppUpdateModel appUpdateModel) throws Exception {
                        double latestVersion = appUpdateModel.getVersion();
                        // the installed version, from the manifest's versionName
                        double installedVersion = Double.parseDouble(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                        // Both versions are compared as doubles, so versionName must parse as a
                        // plain number. For example, installed 1.2 against latest 1.3 shows the
                        // dialog, while an equal or higher installed version shows nothing.
                        if (installedVersion < latestVersion) {
                            AppDialogHelper.showUpdateDialog(MainActivity.this, true, "", "", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The APK link is the server URL plus dist/app.apk, opened
                                    // with ACTION_VIEW so the system picks a handler such as a
                                    // browser.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseApi.SERVER_URL + "dist/app.apk"));
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the version check are dropped, so startup continues without any
                    // dialog.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });

        //初始化登录开关
        if (Aapplication.loginStatus == -1) {
            // The switch is fetched only while loginStatus is still -1; once it is 0 or 1, later
            // MainActivity instances skip the request.
            UserApi.getInstance(BaseApi.SERVER_URL)
                    .accountConfig()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<Object>() {
                           @Override
                           public void accept(Object o) throws JSONException {
                               // The response is read as JSON text, and its sysValue decides the
                               // switch. "Y" sets 1, any other non-empty value sets 0, and an
                               // empty value leaves -1, so the next MainActivity asks again.
                               String data = new JSONObject(o.toString()).getString("sysValue");
                               if (!StringUtils.isEmpty(data)) {
                                   if (data.equals("Y")) {
                                       Aapplication.loginStatus = 1;
                                   } else {
                                       Aapplication.loginStatus = 0;
                                   }
                               }
                           }
                       }, new ErrorConsumer(this) {
                           // Because super is not called, ErrorConsumer's own accept does not run
                           // for failures of this request.
                           @Override
                           public void accept(Throwable throwable) {
                           }
                       }

                    );
        }


        // Both push calls receive the application context, which lives as long as the process
        // rather than this screen.
        PushManager.getInstance().initialize(this.getApplicationContext(), APushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);

        //接收广播
        homeRefreshReceiver = new HomeRefreshReceiver();
        IntentFilter filter = new IntentFilter("MAIN_HOME_REFRESH");
        // Registration lasts until onDestroy, so refresh broadcasts from other screens reach this
        // activity even while it is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(homeRefreshReceiver, filter);

        // The tab bar gets the saved state before any tab is added; onSaveInstanceState writes
        // that state back.
        mNavigateTabBar.onCreate(savedInstanceState);
        // The strings 首页 and 我的 are matched again in onTabSelect, onNewIntent and the fragment
        // lookup in onResult, so changing a tab text means checking those matches.
        mNavigateTabBar.addTab(HomeFragment.class, new NavigateTabBar.TabParam(R.mipmap.navigator_home, R.mipmap.navigator_home_p, "首页"));
        mNavigateTabBar.addTab(MyMainFragment.class, new NavigateTabBar.TabParam(R.mipmap.navigator_my, R.mipmap.navigator_my_p, "我的"));

        mNavigateTabBar.setTabSelectListener(new NavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelect(NavigateTabBar.TabHolder holder) {
                // A tag other than the two known strings falls through the switch, and no fragment
                // is shown.
                switch (holder.tag.toString()) {
                    case "首页":
                        if (mNavigateTabBar != null)
                            mNavigateTabBar.showFragment(holder);
                        break;
                    case "我的":
                        // Without a login the 我的 fragment is not shown; LoginActivity opens
                        // instead.
                        if (Aapplication.isLoggedIn()) {
                            if (mNavigateTabBar != null)
                                mNavigateTabBar.showFragment(holder);
                        } else {
                            openActivity(LoginActivity.class);
                        }
                        break;
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeRefreshReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // super.onKeyDown is skipped for Back, so the default back handling never runs and
        // handleBackPress alone decides whether to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tab comes from the data extra set by createIntent; any value other than the two tab
        // strings selects the home tab at index 0.
        String tab = intent.getStringExtra("data");
        switch (tab) {
            case "首页":
                if (mNavigateTabBar != null)
                    mNavigateTabBar.selectTab("首页", 0);
                break;
            case "我的":
                if (mNavigateTabBar != null)
                    mNavigateTabBar.selectTab("我的", 1);
                break;
            default:
                if (mNavigateTabBar != null)
                    mNavigateTabBar.selectTab("首页", 0);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing for 主界面 starts in onResume and ends here, so the two names must match.
        MobclickAgent.onPageEnd("主界面");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to PermissionUtils together with permissionCallback, which marks the check as
        // done and reports denials.
        PermissionUtils.onRequestPermissionsResult(requestCode, this.permissions, grantResults, this.permissions, this.permissionCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("主界面");
        // Requesting on every resume means that coming back from the app settings screen runs the
        // check again.
        PermissionUtils.requestPermissions(this,
                permissions
                , permissionCallback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the tab bar store its own state in the bundle that onCreate later hands back to it.
        mNavigateTabBar.onSaveInstanceState(outState);
    }

    /**
     * SuccessActivity sends MAIN_HOME_REFRESH; every matching intent leads to onResult(true).
     */
    class HomeRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("MAIN_HOME_REFRESH")) {
                MainActivity.this.onResult(true);
            }
        }
    }

    @Override
    public void onResult(final boolean refresh) {
        // Nothing happens when logged out, so neither user info nor the home fragment is reloaded.
        if (Aapplication.isLoggedIn()) {
            UserApi.getInstance(BaseApi.SERVER_URL)
                    .getUserInfo()
                    .compose(RxSchedulers.<UserModel>applySchedulers())
                    .subscribe(new Consumer<UserModel>() {
                        // accept calls this method. With refresh true, the timer is used only for
                        // its onFinish, which uploads the token once the delay ends, while
                        // RiskManageApi.uploadLbs runs at once with 2.
                        public void onUserInfoLoaded(UserModel data) {
                            LogUtils.d("获取登录信息成功");
                            if (refresh) {
                                // 延时500毫秒后上传风控 token
                                CountDownTimer timer = new CountDownTimer(500, 500) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        uploadRiskTokenKey();
                                    }
                                }.start();
                                RiskManageApi.uploadLbs(MainActivity.this, 2);
                            }
                            // The lookup uses the 首页 tag and returns null if that fragment has not
                            // been created, in which case no refresh happens.
                            HomeFragment homeFragment = (HomeFragment) mNavigateTabBar.getFragmentByTag("首页");
                            if (homeFragment != null) {
                                homeFragment.refreshContent();
                            }
                        }

                        @Override
                        public void accept(UserModel data) {
                            onUserInfoLoaded(data);
                        }
                    }, new ErrorConsumer(Aapplication.getAppContext()) {
                        // The application context is passed instead of this activity; super.accept
                        // keeps ErrorConsumer's standard handling before the failure is logged.
                        @Override
                        public void accept(Throwable throwable) {
                            super.accept(throwable);
                            LogUtils.d("获取登录信息失败");
                        }
                    });
        }
    }

    @Override
    protected void uploadRiskTokenKey() {
        // The risk library may return null, and then nothing is sent. Success responses are
        // ignored, and errors go to ErrorConsumer.
        String token = com.lorrevik.risk.df.android.a_2.a().i();
        RiskManageApi api = new RiskManageApi(BaseApi.SERVER_URL);
        if (token != null) {
            api.uploadTokenKey(token)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                        }
                    }, new ErrorConsumer(MainActivity.this));
        }
    }

}
