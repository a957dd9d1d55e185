/*
 * Turns an HttpException into an ErrorView whose getAction supplies a Runnable for the UI to run.
 * Status 401 maps to TokenErrorAction, which shows a toast and opens LoginActivity. Codes 400 and
 * 404 use resource messages built through buildErrorInfo with an optional follow-up from
 * warmUpErrorMessage. Code 500 uses a server-error string, and any other code uses the exception's
 * own message.
 */
package com.ps.recycle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.exception.HttpException;
import com.ps.mvp.base.lce.ErrorView;
import com.ps.mvp.base.lce.view.ErrorLceView;
import com.ps.recycle.activity.login.LoginActivity;

public class ErrorHandler {

    static ErrorView createErrorView(Context context, HttpException e) {
        ErrorView errorView;
        // For example, 404 gives a MessageErrorAction showing the not_found string text.
        switch (e.code()) {
            case 401:
                errorView = new TokenErrorAction(context);
                break;
            case 400:
                // The text shown comes from the default message passed in, not from the response
                // body.
                KeyValueHolder errorDescription = buildErrorInfo(e, context.getString(R.string.maintain_service));
                errorView = new MessageErrorAction(context, errorDescription.getValue(), warmUpErrorMessage(context, errorDescription));
                break;
            case 404:
                KeyValueHolder errorDescription2 = buildErrorInfo(e, context.getString(R.string.not_found));
                errorView = new MessageErrorAction(context, errorDescription2.getValue(), warmUpErrorMessage(context,errorDescription2));
                break;
            case 500:
                errorView = new MessageErrorAction(context, context.getString(R.string.error_server));
                break;
            default:
                errorView = new MessageErrorAction(context, e.getMessage());
                break;
        }
        return errorView;
    }

    private static KeyValueHolder buildErrorInfo(HttpException e, String defaultMessage) {
        KeyValueHolder keyValueHolder = new KeyValueHolder();
        try {
            // An empty default is replaced by a fixed fallback text, and the key is left unset in
            // this path.
            keyValueHolder.setValue(TextUtils.isEmpty(defaultMessage) ? "未知错误" : defaultMessage);
        } catch (Exception e1) {
            LogUtils.d(e1.getMessage());
            keyValueHolder = new KeyValueHolder();
            keyValueHolder.setValue(TextUtils.isEmpty(defaultMessage) ? e.getMessage() : defaultMessage);
            keyValueHolder.setKey("unknown error");
        }
        return keyValueHolder;
    }

    private static Runnable warmUpErrorMessage(Context context, KeyValueHolder errorDescription) {
        try {
            // Only the default branch exists, so every key gives null, and any exception, such as
            // switching on a null key, is caught and also gives null, so the caller falls back to
            // a toast.
            switch (errorDescription.getKey()) {
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Public so that code outside this class can build a token-expiry action directly.
     */
    public static class TokenErrorAction implements ErrorLceView {

        private Context context;

        public TokenErrorAction(Context context) {
            this.context = context;
        }

        @Override
        public Runnable getAction() {
            return new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getString(R.string.token_error), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Required when context is not an Activity, because starting an activity from
                    // a non-Activity context needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            };
        }
    }

    private static class MessageErrorAction implements ErrorView {
        private Context context;
        private String message;
        private Runnable runnable;

        private MessageErrorAction(Context context, String message) {
            this(context, message, null);
        }

        private MessageErrorAction(Context context, String message, Runnable runnable) {
            this.context = context;
            this.message = message;
            this.runnable = runnable;
        }

        @Override
        public Runnable getAction() {
            return new Runnable() {
                @Override
                public void run() {
                    // A follow-up runnable replaces the toast, so the message is shown only when
                    // no runnable was given.
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                }
            };
        }
    }
}
