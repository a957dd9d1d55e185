/*
 * Gives every screen its shared setup and teardown: layout inflation, view binding, toolbar,
 * status bar, a single loading dialog, toasts, navigation extras, permission requests and reading
 * SMS codes. onCreate builds the screen in a fixed order, and onDestroy undoes it in roughly
 * reverse order. Permission requests go out through checkOrRequest. Their answers return through
 * onRequestPermissionsResult, which picks permissionCallback or fragmentCallback by request code.
 * Login state is read from SPUtils under the key "LOGIN", and both checkLogin and
 * afterPermissionCheck depend on it. autoFillSmsCode keeps at most one SMS receiver alive, and
 * onDestroy unregisters it.
 */
package com.ps.mvp.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.R;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate sets the layout from getLayoutId(), binds the views, makes the
 * toolbar the action bar (unless isToolbarRequired() says no) and then calls initImmersionBar(),
 * so subclasses can use their bound views right after super.onCreate().
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P>
        implements BaseLoadingView, LoadingView {

    /**
     * The two request codes must differ, because onRequestPermissionsResult uses only the code to
     * choose which callback hears the answer.
     */
    private static final int REQUEST_PHONE_STATE = 1001;
    private static final int REQUEST_SHARE = 1002;
    /**
     * Matches a run of 4 to 6 digits with no digit on either side. For "code 123456, valid 5 min"
     * it finds 123456. For "order 12345678" it finds nothing, because every 4–6 digit slice
     * touches another digit.
     */
    private static final Pattern SMS_CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    protected ImmersionBar immersionBar;

    /**
     * Told the outcome of the phone-state request started by gPhoneState().
     */
    protected BaseFragment.PermissionCallback permissionCallback;

    /**
     * Told the outcome of the storage request started by canShare(): onLoadRequested when it
     * was granted, onSkipped when it was refused.
     */
    protected BaseFragment.Callback fragmentCallback;

    /**
     * Set in onCreate and released in onDestroy, so bound views are usable only between the two.
     */
    private Unbinder unbinder;
    /**
     * Created lazily by getLoadingDialog and reused for every show, so one screen never stacks two
     * loading dialogs.
     */
    private ProgressDialog loading;
    /**
     * Non-null only while autoFillSmsCode has a receiver registered; onDestroy and re-registration
     * both unregister it first.
     */
    private BroadcastReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds and before setupToolbar looks up
        // R.id.toolbar, or both would find no views.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (isToolbarRequired()) {
            setupToolbar();
        }
        // immersionBar exists before initImmersionBar runs, so overrides can configure it
        // directly.
        immersionBar = ImmersionBar.with(this);
        initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first matters because a dialog still showing when the activity is destroyed
        // leaks its window.
        hideLoading();
        // Unregistering here keeps the receiver from outliving the screen and writing into an
        // EditText that is gone.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // super runs last so the cleanup above still sees a live activity.
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Status bar setup; subclasses call super first and then configure immersionBar. By default
     * the status bar stays as the theme sets it.
     */
    protected void initImmersionBar() {
    }

    /**
     * True (the default) makes the v7 Toolbar with id toolbar the action bar, so options menus
     * show in it. With a title_content_tv inside the toolbar, the action bar's own title is
     * hidden and ToolbarBuilder writes the title there.
     */
    protected boolean isToolbarRequired() {
        return true;
    }

    private void setupToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        // Only a v7 Toolbar can become the action bar. A missing view or another view type leaves
        // the action bar unchanged.
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
            // Hiding the built-in title stops it from showing next to the custom title TextView
            // that ToolbarBuilder fills.
            if (toolbar.findViewById(R.id.title_content_tv) != null && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public Context getContext() {
        // The activity is its own Context, so presenters can reach resources through the view.
        return this;
    }

    // ---- loading ----

    @Override
    public void showLoading(int messageRes) {
        showLoadingMessage(getString(messageRes));
    }

    /**
     * Shows the one loading dialog of this screen, or changes its text when it is already shown.
     */
    @Override
    public void showLoadingMessage(String message) {
        ProgressDialog dialog = getLoadingDialog();
        dialog.setMessage(message);
        // A dialog already showing only gets its text changed. A finishing activity can no longer
        // show a window, so showing is skipped there.
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Applies to the current and later loading dialogs of this screen; the default is not
     * cancelable.
     */
    @Override
    public void setLoadingCancelable(boolean cancelable) {
        getLoadingDialog().setCancelable(cancelable);
    }

    /**
     * Builds the dialog on first use as non-cancelable, by back key or outside touch, until
     * setLoadingCancelable changes that.
     */
    private ProgressDialog getLoadingDialog() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
            loading.setCanceledOnTouchOutside(false);
        }
        return loading;
    }

    // ---- messages ----

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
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
        // Every openActivity overload puts its value under the single extra key "data", so the
        // opened screen reads it with the getter matching the type.
        startActivity(new Intent(this, activityClass));
    }

    public void openActivity(Class<?> activityClass, String data) {
        startActivity(new Intent(this, activityClass).putExtra("data", data));
    }

    public void openActivity(Class<?> activityClass, Serializable data) {
        startActivity(new Intent(this, activityClass).putExtra("data", data));
    }

    public void openActivity(Class<?> activityClass, int data) {
        startActivity(new Intent(this, activityClass).putExtra("data", data));
    }

    public void openActivity(Class<?> activityClass, boolean data) {
        startActivity(new Intent(this, activityClass).putExtra("data", data));
    }

    /**
     * Opens a web screen; the url goes in the extra "data".
     */
    public void openActivityWithUrl(Class<?> activityClass, String url) {
        // The url travels as a String extra named "data", like any other openActivity value.
        openActivity(activityClass, url);
    }

    /**
     * Moves the focus to the field, puts the cursor at the end and shows the keyboard.
     */
    public void requestInputFocus(EditText editText) {
        // Making the field focusable first lets requestFocus succeed even on a field that was set
        // non-focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the cursor after the existing text so typing appends.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service the field still gets focus, but no keyboard appears.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---- login ----

    /**
     * True when a login is stored. Otherwise the user is told to log in first.
     */
    public boolean checkLogin() {
        // Shows a toast and returns false when no login is stored, so callers can stop their
        // action on false.
        if (isLoginStored()) {
            return true;
        }
        showToast("请先登录");
        return false;
    }

    private boolean isLoginStored() {
        // A missing or empty stored value means no login.
        return !StringUtils.isEmpty(SPUtils.getInstance().getString("LOGIN"));
    }

    /**
     * Called once the start-up permission request is answered: with a stored login the risk token
     * is uploaded now, as it can read more of the device with the permissions granted.
     */
    public void afterPermissionCheck() {
        // Without a stored login nothing is uploaded, since there is no user to link the token to.
        if (isLoginStored()) {
            uploadRiskTokenKey();
        }
    }

    /**
     * Sends the risk-control token of this device; screens that have one override this.
     */
    protected void uploadRiskTokenKey() {
    }

    // ---- permissions ----

    /**
     * True when the phone state may be read. Otherwise asks for it and returns false;
     * permissionCallback then gets the answer.
     */
    public boolean gPhoneState() {
        // The result is asynchronous on denial. The caller must act on the true return now, or on
        // permissionCallback later.
        return checkOrRequest(REQUEST_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * True when sharing may write its image to storage. Otherwise asks for it and returns false;
     * fragmentCallback then gets the answer.
     */
    public boolean canShare() {
        return checkOrRequest(REQUEST_SHARE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns true only if every listed permission is granted. Otherwise all of them are requested
     * together, including ones already granted, and false is returned right away. The answer
     * arrives later in onRequestPermissionsResult under requestCode.
     */
    private boolean checkOrRequest(int requestCode, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starting from length > 0 makes an empty result count as denied, as happens when the
        // request is interrupted. Any single refusal also counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // With no callback set for the matching code, the answer is dropped silently. Unknown
        // codes are ignored.
        if (requestCode == REQUEST_PHONE_STATE && permissionCallback != null) {
            if (granted) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied();
            }
        } else if (requestCode == REQUEST_SHARE && fragmentCallback != null) {
            if (granted) {
                fragmentCallback.onLoadRequested();
            } else {
                fragmentCallback.onSkipped();
            }
        }
    }

    // ---- sms ----

    /**
     * Until the screen is destroyed, the first 4 to 6 digit number of each received SMS is put
     * into the field. SMS arrive only when the app may receive them.
     */
    public void autoFillSmsCode(final EditText editText) {
        // A second call replaces the earlier receiver, so only the latest field gets codes.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // One SMS can come as several parts, so every part is checked in order.
                SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                if (messages == null) {
                    return;
                }
                for (SmsMessage message : messages) {
                    // Null messages or bodies are skipped rather than failing the whole broadcast.
                    String body = message == null ? null : message.getMessageBody();
                    if (body == null) {
                        continue;
                    }
                    Matcher matcher = SMS_CODE.matcher(body);
                    // Only the first match in the first matching part is used. The cursor then
                    // moves to its end, and later parts are ignored.
                    if (matcher.find()) {
                        editText.setText(matcher.group());
                        editText.setSelection(editText.getText().length());
                        return;
                    }
                }
            }
        };
        // Listens only for the system SMS-received broadcast.
        registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    }
}
