/*
 * Gives every fragment the shared view binding, a status bar setup that follows visibility, a
 * loading dialog, toasts, navigation and a contacts permission request. onCreateView inflates and
 * binds. onViewCreated, onHiddenChanged and setUserVisibleHint all lead to applyImmersionBar,
 * which creates immersionBar once and calls initImmersionBar. Bindings are released in
 * onDestroyView, while immersionBar lives until onDestroy, so a recreated view reuses it. Every
 * helper that needs an activity does nothing while the fragment is detached. Contact permission
 * answers come back to this fragment and go to permissionCallback.
 */
package com.ps.mvp.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.Serializable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. onCreateView inflates getLayoutId() and binds the views, so subclasses
 * use them from onViewCreated on. The status bar is set up through initImmersionBar() when the
 * view is created (isImmersionBarEnabled()) and, for lazy fragments (isLazyLoad()), whenever the
 * fragment is shown to the user.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements BaseLoadingView, LoadingView {

    /**
     * Told whether a deferred load should run now or was skipped.
     */
    public interface Callback {
        void onLoadRequested();

        void onSkipped();
    }

    /**
     * Told the answer to a permission request.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Sent through the fragment's own requestPermissions, so the answer returns to this fragment's
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CONTACTS = 1003;

    protected ImmersionBar immersionBar;

    /**
     * Told the outcome of the contacts request started by checkPermission().
     */
    protected PermissionCallback permissionCallback;

    private Unbinder unbinder;
    private ProgressDialog loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the container attach the view itself while its layout params still
        // apply.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configures the status bar when it is always enabled, or when a lazy fragment is already
        // visible, including its parent. A hidden lazy fragment waits for onHiddenChanged or
        // setUserVisibleHint instead.
        if (isImmersionBarEnabled() || (isLazyLoad() && isShownToUser())) {
            applyImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Also needs a view, since this can fire before the view exists. The first setup then
        // happens in onViewCreated.
        if (!hidden && isLazyLoad() && getView() != null) {
            applyImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before onCreateView. Without a view the setup is left to
        // onViewCreated, which checks visibility again.
        if (isVisibleToUser && isLazyLoad() && getView() != null) {
            applyImmersionBar();
        }
    }

    private boolean isShownToUser() {
        // A fragment inside a hidden parent counts as not shown, even if its own flags say
        // visible.
        return !isHidden() && getUserVisibleHint()
                && (getParentFragment() == null || !getParentFragment().isHidden());
    }

    private void applyImmersionBar() {
        // Created once and reused on every later show, so repeated visibility changes do not make
        // new instances.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the view goes keeps the dialog from leaking its window.
        hideLoading();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared because the fragment can outlive its view and bind a new one in a later
            // onCreateView.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView because applyImmersionBar reuses it
        // across view recreations.
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }

    protected abstract int getLayoutId();

    /**
     * Status bar setup; subclasses call super first and then configure immersionBar. By default
     * the status bar is left as it is.
     */
    protected void initImmersionBar() {
    }

    /**
     * True sets the status bar up as soon as the view is created.
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * True (the default) sets the status bar up each time the fragment is shown to the user, so
     * a fragment shown again in place of another one gets its own status bar back. Fragments
     * embedded in another screen return false and leave the status bar to it.
     */
    protected boolean isLazyLoad() {
        return true;
    }

    // ---- loading ----

    @Override
    public void showLoading(int messageRes) {
        showLoadingMessage(getString(messageRes));
    }

    @Override
    public void showLoadingMessage(String message) {
        ProgressDialog dialog = getLoadingDialog();
        // Detached fragments have no dialog, so the call quietly does nothing.
        if (dialog == null) {
            return;
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void setLoadingCancelable(boolean cancelable) {
        ProgressDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * Null while the fragment has no activity.
     */
    private ProgressDialog getLoadingDialog() {
        // Built on the hosting activity the first time an activity is present. After that the same
        // dialog is kept, even across detach.
        if (loading == null && getActivity() != null) {
            loading = new ProgressDialog(getActivity());
            loading.setCancelable(false);
            loading.setCanceledOnTouchOutside(false);
        }
        return loading;
    }

    // ---- messages ----

    @Override
    public void showToast(String message) {
        // Toasts need a context, so a detached fragment shows nothing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    /**
     * Like showToast, but stays longer on screen.
     */
    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }

    @Override
    public void showError(int messageRes) {
        showMessage(getString(messageRes));
    }

    // ---- navigation ----

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }

    public void openActivity(Class<?> activityClass, String data) {
        startActivity(new Intent(getActivity(), activityClass).putExtra("data", data));
    }

    public void openActivity(Class<?> activityClass, Serializable data) {
        startActivity(new Intent(getActivity(), activityClass).putExtra("data", data));
    }

    public void openActivity(Class<?> activityClass, int data) {
        startActivity(new Intent(getActivity(), activityClass).putExtra("data", data));
    }

    public void openActivity(Class<?> activityClass, boolean data) {
        startActivity(new Intent(getActivity(), activityClass).putExtra("data", data));
    }

    /**
     * Opens a web screen; the url goes in the extra "data".
     */
    public void openActivityWithUrl(Class<?> activityClass, String url) {
        openActivity(activityClass, url);
    }

    /**
     * Moves the focus to the field, puts the cursor at the end and shows the keyboard.
     */
    public void requestInputFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        // Uses the field's own context, so this works even when the fragment is detached.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---- permissions ----

    /**
     * True when the contacts may be read. Otherwise asks for them and returns false;
     * permissionCallback then gets the answer.
     */
    public boolean checkPermission() {
        // Returns true at once when contacts can be read. Otherwise it asks and returns false, and
        // the caller must wait for permissionCallback.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS && permissionCallback != null) {
            // Only the first result is checked because only READ_CONTACTS is requested. An empty
            // result, as from an interrupted request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied();
            }
        }
    }
}
