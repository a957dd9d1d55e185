/*
 * Hosts the login and registration screens as two fragments in one container and switches between
 * them by tag. Opening it clears the stored "LOGIN" and "SESSION_ID" entries and the current user,
 * then shows login. A local login-success broadcast finishes it, and back from registration
 * returns to login rather than leaving.
 */
package com.ps.recycle.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.recycle.Aapplication;
import com.ps.recycle.R;

public class LoginActivity extends BaseActivity {
    String currentTag;
    /**
     * Fragment tags; createFragment builds a fragment only for these two, and any other tag yields
     * null.
     */
    public static final String TYPES[] = {"LOGIN", "REGIST"};
    LoginReceiver receiver;

    private Fragment createFragment(String tag) {
        BaseFragment f = null;
        switch (tag) {
            case "LOGIN":
                f = new VerifyCodeLoginFragment();
                break;
            case "REGIST":
                f = new VerifyCodeRegistFragment();
                break;
            default:
                break;
        }
        return f;
    }

    /**
     * Returns true when the tag is already current, telling showFragment to skip; otherwise hides
     * the visible current fragment inside the given transaction and returns false.
     */
    private boolean hideOtherFragments(FragmentTransaction transaction, String tag) {
        // 显示的和当前一致
        if (TextUtils.equals(tag, currentTag)) {
            return true;
        } else if (!TextUtils.isEmpty(currentTag)) {
            Fragment current = getSupportFragmentManager().findFragmentByTag(currentTag);
            if (current != null && !current.isHidden()) {
                transaction.hide(current);
            }
        }
        return false;
    }

    @Override
    public MvpPresenter createPresenter() {
        return DomainHolder.EMPTY_PRESENTER;
    }

    /**
     * A fragment still attached under this tag is just shown; otherwise a new one goes in with
     * replace. E.g. from LOGIN, showRegist hides the login fragment, replaces in a register
     * fragment, sets currentTag to REGIST and commits; calling it again commits nothing.
     */
    public void showFragment(String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_right_in,R.anim.anim_left_out,R.anim.anim_left_in,R.anim.anim_right_out);
        if (!hideOtherFragments(transaction, tag)) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
            if (f == null) {
                transaction.replace(R.id.content, createFragment(tag), tag);
            } else {
                transaction.show(f);
            }
            currentTag = tag;
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onBackPressed() {
        // On the login screen back behaves as usual; on any other screen it shows login instead of
        // closing.
        if (currentTag == TYPES[0]) {
            super.onBackPressed();
        } else {
            showLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new LoginReceiver();
        // VerifyCodeLoginFragment sends this action after the client id upload; the receiver then
        // finishes this activity.
        IntentFilter filter = new IntentFilter("com.boyong.recycle.user.login.success");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        SPUtils.getInstance().remove("LOGIN");
        SPUtils.getInstance().remove("SESSION_ID");
        Aapplication.currentUser = null;
        showLogin();
    }

    @Override
    protected void onDestroy() {
        if(receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    public void showLogin() {
        showFragment(TYPES[0]);
    }

    public void showRegist() {
        showFragment(TYPES[1]);
    }
    class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
