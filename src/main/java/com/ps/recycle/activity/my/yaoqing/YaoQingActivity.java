/*
 * Invite screen showing the user's invite code, totals and an invite list, with actions to share
 * the code and to request a withdrawal. The presenter's loadData runs on every onResume and fills
 * the screen through showInvite, which also caches the UserInvite for the click handlers. Share
 * and withdraw do nothing until that cache is set. The fragment callback set in onCreate loads
 * only while no invite has been cached yet.
 */
package com.ps.recycle.activity.my.yaoqing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.base.ItemActionListener;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.widget.SpaceItemDecoration;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.my.tixian.TiXianActivity;
import com.ps.recycle.adapter.InviteListAdapter;
import com.ps.recycle.data.bean.UserInvite;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class YaoQingActivity extends BaseActivity implements YaoQingContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.leijijiangjin)
    TextView leijijiangjin;
    @BindView(R.id.wodeyaoqingma)
    TextView wodeyaoqingma;
    @BindView(R.id.kelingjiangjin)
    TextView kelingjiangjin;

    @BindView(R.id.fenxiang)
    Button fenxiang;

    @BindView(R.id.shenqingtixian)
    Button shenqingtixian;

    InviteListAdapter adapter;


    /**
     * Last result from showInvite; null until the first successful load, and both click handlers
     * check it before use.
     */
    UserInvite userInvite;

    /**
     * Keeps the loading state in step with sharing: onStart shows a loading message, and cancel,
     * error and result each hide it, the last two with a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideLoading();
            showToast("分享失败" + t.getMessage());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideLoading();
            showToast("分享成功");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoadingMessage("正在分享。。。");

        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showInvite(UserInvite userInvite) {
        this.userInvite = userInvite;
        wodeyaoqingma.setText(userInvite.getUser().getInviteCode());
        leijijiangjin.setText(userInvite.getTotal());
        // The withdrawable amount is shown as received; it is parsed only in shenqingtixian.
        kelingjiangjin.setText(userInvite.getAmt());
        // The adapter receives the full invite list on each load and redraws every row.
        adapter.setData(userInvite.getInvite());
        adapter.notifyDataSetChanged();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.fenxiang)
    void fenxiang() {
        // canShare is checked before the cached invite; if either check fails, the click does
        // nothing.
        if (!canShare()) {
            return;
        }
        if (userInvite != null) {
            // The share text carries the invite code, only the two listed share targets are
            // offered, and shareListener reports the outcome.
            new ShareAction(this).withText("注册时填写我的邀请码：" + userInvite.getUser().getInviteCode())
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yao_qing;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .init();
    }

    @OnClick(R.id.huodongguize)
    void huodongguize() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this)
                .setTitle("邀请有礼")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Makes the toolbar focusable and gives it the initial focus, so focus does not start on a
        // view lower in the page.
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        toolbar.requestFocus();
        adapter = new InviteListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        recyclerView.setAdapter(adapter);
        // Spacing between rows is 10dp converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, ScreenUtils.dip2px(this, 10.0F)));
        adapter.setOnItemActionListener(new ItemActionListener<UserInvite.InviteBean>() {
            @Override
            public void onItemClick(UserInvite.InviteBean inviteBean, int position, int action, View v) {

            }
        });
        // fragmentCallback is a base-class field; its load request fetches only when nothing is
        // cached, while onResume fetches every time.
        fragmentCallback = new BaseFragment.Callback() {
            @Override
            public void onLoadRequested() {
                ensureInviteLoaded();
            }

            @Override
            public void onSkipped() {

            }
        };
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, the first one included, so after returning to this screen the
        // amounts come from the latest fetch.
        super.onResume();
        ((YaoQingContract.Presenter) getPresenter()).loadData();
    }

    public YaoQingContract.Presenter newPresenter() {
        return new YaoQingPresenter(ProviderFactory.createUserInviteUseCase());
    }

    /**
     * Loads only if no invite has been cached; once a load has succeeded, calls here start no new
     * fetch.
     */
    void ensureInviteLoaded() {
        if (userInvite == null) {
            ((YaoQingContract.Presenter) getPresenter()).loadData();
        }
    }


    @OnClick(R.id.shenqingtixian)
    void shenqingtixian() {
        if (userInvite != null) {
            // Example: an amount of "25.5" passes and opens the withdrawal screen with that same
            // string, while "19.99" shows the minimum-amount toast; a value that is not a number
            // makes Float.parseFloat throw NumberFormatException.
            if (Float.parseFloat(userInvite.getAmt()) >= 20f) {
                openActivity(TiXianActivity.class, userInvite.getAmt());
            } else {
                showToast("满20元才可提现");
            }
        }
    }
}
