/*
 * Hosts the home screen: a scrolling text marquee, a banner, a message button and one of three tab
 * fragments in R.id.content. On every onStart, refreshContent picks the tab from the login state,
 * the cached user's status, its order state and Aapplication.loginStatus. showTab swaps child
 * fragments through a single transaction, and currentTag records which one is showing. The marquee
 * starts with fixed lines until HomePresenter's order list replaces them through showOrders.
 * Whenever this fragment resumes or is unhidden it calls onResult(false) on a MainActivity host.
 */
package com.ps.recycle.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.home.banner.BaseBannerLayout;
import com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouFragment;
import com.ps.recycle.activity.home.lijipinggu.LiJiPingGuFragment;
import com.ps.recycle.activity.home.lijishuhui.LiJiShuHuiFragment;
import com.ps.recycle.activity.home.message.MessageActivity;
import com.ps.recycle.activity.login.LoginActivity;
import com.ps.recycle.data.bean.HomeOrder;
import com.ps.recycle.data.bean.UserModel;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.xiaoxi)
    TextView xiaoxi;
    @BindView(R.id.bannerLayout)
    BaseBannerLayout bannerLayout;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    // tag 已是当前显示的 fragment 时返回 true，否则隐藏当前显示的 fragment
    private boolean hideOtherFragments(FragmentTransaction ft, String tag) {
        boolean alreadyShown = false;
        if (TextUtils.equals(tag, currentTag)) {
            alreadyShown = true;
        } else {
            if (!TextUtils.isEmpty(currentTag)) {
                Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag(currentTag);
                if (fragmentByTag != null && !fragmentByTag.isHidden()) {
                    ft.hide(fragmentByTag);
                }
            }
        }
        return alreadyShown;
    }

    /**
     * Tag of the last tab committed by showTab; null until the first call and changed only when a
     * transaction is committed.
     */
    String currentTag;

    private Fragment createFragment(String tag) {
        BaseFragment frg = null;
        // Only these three tags map to a fragment; any other tag leaves frg null.
        switch (tag) {
            case "HOME":
                frg = new LiJiPingGuFragment();
                break;
            case "LIJIHUISHOU":
                frg = new LiJiHuiShouFragment();
                break;
            case "LIJISHUHUI":
                frg = new LiJiShuHuiFragment();
                break;
        }
        return frg;
    }

    public Fragment showTab(String tag) {
        // a tab committed by a refresh just before is added first, so it is found by its tag below
        getChildFragmentManager().executePendingTransactions();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        // When tag is already current, nothing is committed and the fragment found by tag is
        // returned unchanged.
        if (!hideOtherFragments(ft, tag)) {
            if (fragment == null) {
                fragment = createFragment(tag);
                // replace removes whatever is in R.id.content, including the fragment hidden just
                // above, before adding the new one under tag. Example: with "HOME" current,
                // showTab("LIJIHUISHOU") removes the HOME fragment, so a later showTab("HOME")
                // creates a fresh LiJiPingGuFragment.
                ft.replace(R.id.content, fragment, tag);
            } else {
                ft.show(fragment);
            }
            currentTag = tag;
            // Unlike commit, this does not throw if the host's state was already saved; the change
            // may then be lost on restore.
            ft.commitAllowingStateLoss();
        }
        // The caller gets the fragment for tag, which refreshContent casts to the class
        // createFragment maps that tag to.
        return fragment;
    }

    private void initMarqueeView() {
        List<String> info = new ArrayList<>();
        info.add("手机尾号150****6572的用户刚才回收了一部手机");
        info.add("手机尾号150****1234的用户刚才回收了一部手机");
        info.add("手机尾号150****5678的用户刚才回收了一部手机");
        info.add("手机尾号150****9101的用户刚才回收了一部手机");
        info.add("手机尾号150****9102的用户刚才回收了一部手机");
        info.add("手机尾号150****9103的用户刚才回收了一部手机");
        marqueeView.startWithList(info);
        // This second call sets the enter and exit animations for the lines.
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                CharSequence text = textView.getText();
                // Tapping a line shows its text as a message.
                showMessage(String.valueOf(text));
            }
        });
    }

    @Override
    public void showOrders(List<HomeOrder> items) {
        // One marquee line per order, in list order, taken from each order's memo; these replace
        // the fixed lines from initMarqueeView.
        List<String> info = new ArrayList<>();
        for (HomeOrder item : items) {
            info.add(item.getMemo());
        }
        marqueeView.startWithList(info);
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMarqueeView();
        ((HomeContract.Presenter) getPresenter()).loadOrders();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, or null once detached; HomePresenter builds its ErrorConsumer
        // from this.
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public HomeContract.Presenter buildPresenter() {
        return new HomePresenter(ProviderFactory.createPlaceholderUseCase(), ProviderFactory.createHomeUseCase());
    }

    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
        bannerLayout.startBanner();
        // Runs on every start, so the tab is chosen again when returning from other screens such
        // as login.
        refreshContent();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
        bannerLayout.stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Only a MainActivity host is notified; for any other host this does nothing.
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).onResult(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A show after hide does not call onResume, so the MainActivity notification is repeated
        // here.
        if (!hidden) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MainActivity) {
                ((MainActivity) activity).onResult(false);
            }
        }
    }

    /**
     * Example: a logged-in user with status "5" and loginStatus 1 gets LIJIHUISHOU without a
     * reload. With loginStatus 0 and an order in review, redemption or awaiting repayment, the
     * user gets LIJISHUHUI and its submit state is refreshed. Otherwise, if isLiJiHuiShou holds,
     * the user gets LIJIHUISHOU reloaded. When none of these hold, the tab is left as is. Any
     * other status shows HOME and refreshes it, and a logged-out user gets HOME with no refresh.
     */
    public void refreshContent() {
        if (Aapplication.isLoggedIn()) {
            UserModel user = Aapplication.getCurrentUser();
            if (user.msgUnreadCount > 0) {
            }
            if (user.status.equals("5")) {
                if (Aapplication.loginStatus > 0) {
                    showTab("LIJIHUISHOU");
                } else if (user.isDingDanShenHeZhong() || user.isDingDanShuHuiZhong() || user.isDingDanDaiHuanKuan()) {
                    LiJiShuHuiFragment frag = (LiJiShuHuiFragment) showTab("LIJISHUHUI");
                    frag.refreshSubmitState();
                } else if (user.isLiJiHuiShou()) {
                    LiJiHuiShouFragment frag = (LiJiHuiShouFragment) showTab("LIJIHUISHOU");
                    frag.reloadIfLoaded();
                }
            } else {
                LiJiPingGuFragment frag = (LiJiPingGuFragment) showTab("HOME");
                frag.refreshIfInitialized();
            }
        } else {
            showTab("HOME");
        }
    }

    @OnClick(R.id.xiaoxi)
    void xiaoxi() {
        // A logged-out user is sent to LoginActivity instead of the message list.
        if (Aapplication.isLoggedIn()) {
            openActivity(MessageActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }

    }
}
