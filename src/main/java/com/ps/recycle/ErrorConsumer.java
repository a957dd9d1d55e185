/*
 * An RxJava error callback: each Throwable is turned into an ErrorView by ErrorMapper, and that
 * view's action runs at once. With no context nothing happens, and a null action is skipped.
 */
package com.ps.recycle;

import android.content.Context;

import com.ps.mvp.base.lce.ErrorView;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {

    Context context;

    public ErrorConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable throwable) {
        if (context == null) {
            return;
        }
        ErrorView errorView = ErrorMapper.mapToErrorView(throwable, context);
        if (errorView.getAction() != null) {
            errorView.getAction().run();
        }
    }
}
