/*
 * Shows a fixed status screen with a back-arrow toolbar and a single submit button. When the
 * screen is created and a user is logged in, it requests the user's info from UserApi and only
 * logs whether the request worked. The subscription is kept in a field so onDestroy can dispose
 * it. Pressing submit opens MainActivity with the "首页" label and closes this screen. The presenter
 * comes from ProviderFactory, but this activity never calls it.
 */
package com.ps.recycle.activity.home.shenhezhong;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.RxSchedulers;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.UserModel;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShenHeZhongActivity extends BaseActivity implements ShenHeZhongContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shen_he_zhong;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The bound toolbar is passed as the immersion bar's title bar before init applies the
        // settings.
        immersionBar.titleBar(this.toolbar)
                .init();
    }

    /**
     * Stays null when no user is logged in, because the request is only made in that case;
     * onDestroy checks for null for this reason.
     */
    Disposable userInfoDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is drawn in white, and the back icon finishes the activity, the same as the
        // system back key.
        ToolbarBuilder.with(this)
                .setTitle("审核中")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShenHeZhongActivity.this.finish();
                    }
                });
        // Only logged-in users trigger the fetch. The result is not stored; both outcomes just
        // pass a fixed message to LogUtils.d.
        if (Aapplication.isLoggedIn()) {
            userInfoDisposable = new UserApi(BaseApi.SERVER_URL).getUserInfo()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            new Consumer<UserModel>() {
                                @Override
                                public void accept(UserModel user) {
                                    LogUtils.d("获取登录信息成功");
                                }
                            },
                            new ErrorConsumer(this) {
                                @Override
                                public void accept(Throwable throwable) {
                                    super.accept(throwable);
                                    LogUtils.d("获取登录信息失败");
                                }
                            }
                    );
        }
    }

    /**
     * Called through createPresenter; the presenter gets a ShenHeZhongUseCase built by
     * ProviderFactory.
     */
    public ShenHeZhongContract.Presenter newPresenter() {
        return new ShenHeZhongPresenter(
                ProviderFactory.createShenHeZhongUseCase()
        );
    }

    @OnClick(R.id.submit)
    void submit() {
        // finish() runs after startActivity, so pressing back on MainActivity does not return
        // here.
        startActivity(MainActivity.createIntent(this, "首页"));
        finish();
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
