/*
 * Turns a Throwable into an ErrorView whose action reports the error, with the view chosen by the
 * throwable's type. The private ErrorView classes below each hold a message or a context and build
 * a Runnable that shows a toast. Callers such as ErrorConsumer get the view back and run
 * getAction() themselves, so nothing is shown until they do.
 */
package com.ps.recycle;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.exception.HttpException;
import com.ps.mvp.base.domain.CommonFailMsgException;
import com.ps.mvp.base.domain.NoLoginException;
import com.ps.mvp.base.lce.ErrorView;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class ErrorMapper {
    /**
     * Types are checked in order and the first match wins. A NullPointerException is not mapped;
     * it is rethrown as a new one carrying only the message, so it escapes to whoever called this.
     */
    public static ErrorView mapToErrorView(Throwable throwable, Context context) {
        ErrorView errorView;
        if (throwable instanceof HttpException) {
            errorView = ErrorHandler.createErrorView(context, (HttpException) throwable);
        } else if (throwable instanceof TimeoutException ||
                throwable instanceof SocketException ||
                throwable instanceof SocketTimeoutException) {
            // Timeout and socket failures all share one fixed connection-failure toast.
            errorView = new ConnectFailAction(context);
        } else if (throwable instanceof NoLoginException) {
            errorView = new ErrorHandler.TokenErrorAction(context);
        } else if (throwable instanceof NullPointerException) {
            throw new NullPointerException(throwable.getMessage());
        } else if (throwable instanceof CommonFailMsgException) {
            errorView = new ServerMessageAction(((CommonFailMsgException) throwable).getMsg());
        } else {
            // Anything unmatched, e.g. an IllegalStateException("x"), becomes a long toast of its
            // own message.
            errorView = new ToastMessageAction(context, throwable.getMessage());
        }
        return errorView;
    }

    private static class ServerMessageAction implements ErrorView {
        String message;

        public ServerMessageAction(String message) {
            this.message = message;
        }

        @Override
        public Runnable getAction() {
            return new Runnable() {
                @Override
                public void run() {
                    // An empty or null server message shows nothing, so this action can be a
                    // silent no-op.
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.showShort(message);
                    }
                }
            };
        }
    }

    private static class ToastMessageAction implements ErrorView {

        private String message;
        private Context context;

        private ToastMessageAction(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public Runnable getAction() {
            return new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            };
        }
    }

    private static class ConnectFailAction implements ErrorView {

        private Context context;

        private ConnectFailAction(Context context) {
            this.context = context;
        }

        @Override
        public Runnable getAction() {
            return new Runnable() {
                @Override
                public void run() {
                    // The text is read from the string resource when the action runs, so the
                    // context must still be usable at that point.
                    Toast.makeText(context, context.getString(R.string.connect_fail_toast), Toast.LENGTH_LONG).show();
                }
            };
        }
    }
}
