/*
 * Application class that sets up process-wide services. The static block registers refresh header
 * and footer factories before any instance exists. attachBaseContext installs MultiDex, and
 * onCreate then stores the context, installs monitoring, starts X5 web init, the utility library
 * and networking, and restores the saved user. currentUser is static state shared by isLoggedIn,
 * getCurrentUser and the push alias methods.
 */
package com.ps.recycle;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.github.moduth.blockcanary.BlockCanary;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.data.bean.UserModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class Aapplication extends MultiDexApplication {

    /**
     * Null until onCreate or isLoggedIn loads it from preferences, and the push alias methods need
     * it to be non-null.
     */
    public static UserModel currentUser;
    public static int loginStatus = -1;
    private static Context appContext;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each refresh layout that has no header of its own, giving it the
                // primary colour on white.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    /**
     * Reads the stored login only while currentUser is null. A user, stored or current, counts as
     * logged in only with a userId.
     */
    public static boolean isLoggedIn() {
        if (currentUser == null) {
            currentUser = new Gson().fromJson(SPUtils.getInstance().getString("LOGIN"), UserModel.class);
            // A parsed user that has no userId is still kept in currentUser, so later calls skip
            // the storage read and return false at the last line.
            if (currentUser == null || StringUtils.isEmpty(currentUser.getUserId())) {
                return false;
            } else {
                return true;
            }
        }
        return !StringUtils.isEmpty(currentUser.getUserId());
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static UserModel getCurrentUser() {
        return currentUser;
    }

    /**
     * 帮定应用别名 pushservice
     */
    public static void bindPushAlias() {
        // Throws NullPointerException if currentUser is null, so call this only after a user has
        // been loaded.
        PushManager.getInstance().bindAlias(appContext, currentUser.userId);
    }

    /**
     * 解绑应用别名 pushservice
     */
    public static void unbindPushAlias() {
        PushManager.getInstance().unBindAlias(appContext, currentUser.userId, true);
    }


    private static HttpLoggingInterceptor createHttpLoggingInterceptor() {
        // Messages are discarded, so the interceptor still builds full BODY-level logs but prints
        // nothing.
        HttpLoggingInterceptor.Logger printer = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 日志不输出
            }
        };
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(printer);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Secondary dex files must be loaded here, before onCreate touches any class that may live
        // in them.
        MultiDex.install(this);

    }

    /**
     * 初始化网络框架
     */
    public void initNetwork() {
        OkGo.getInstance().init(this);
        //全局的请求头信息
        HttpHeaders headers = new HttpHeaders();
        //全局的请求参数
        HttpParams params = new HttpParams();
        // Sent with every OkGo request as common parameters.
        params.put("apiVersion", "1.0");
        params.put("devName", "Android");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order added, so the session interceptor sees each request before
        // both loggers do.
        builder.addInterceptor(new SessionInterceptor());
        builder.addInterceptor(new com.lzy.okgo.interceptor.HttpLoggingInterceptor("ResponseHttp"));
        builder.addInterceptor(createHttpLoggingInterceptor());
        // 3 * 60 * 1000 = 180000 ms, which is three minutes, while write and connect below use
        // 60000 ms, which is one minute.
        builder.readTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        // Cookies are kept in SharedPreferences, so sessions survive app restarts.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();

        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);

        //必须调用初始化
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())               //设置OkHttpClient
                .setRetryCount(0)
                .addCommonHeaders(headers)     //全局公共头
                .addCommonParams(params); //全局公共参数
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getAppContext and AppContext work for everything initialised after
        // this point.
        appContext = this;
        AppContext.setContext(appContext);
        // Inside the LeakCanary analyzer process all later setup is skipped, including networking
        // and the user restore.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
        BlockCanary.install(this, new BlockCanaryWrapper()).start();
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5内核初始化完成的回调
                LogUtils.d("appx5内核加载成功", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        // Must come before any SPUtils call, because SPUtils, used just below and in isLoggedIn,
        // depends on this init.
        Utils.init(this);

        initNetwork();
        // Loads the user eagerly, and the result may be null or a user without a userId, which
        // isLoggedIn then treats as logged out.
        currentUser = new Gson().fromJson(SPUtils.getInstance().getString("LOGIN"), UserModel.class);
        // The last argument turns off the crash reporter's debug mode.
        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
