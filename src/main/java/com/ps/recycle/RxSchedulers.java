/*
 * Supplies a reusable transformer that runs an Observable's subscription on the shared worker
 * scheduler and delivers its results on the Android main thread.
 */
package com.ps.recycle;

import com.ps.mvp.base.domain.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the upstream work wherever it is placed, so it can follow
                // observeOn; observeOn affects only what comes after it.
                return upstream
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(SchedulerProvider.getInstance().getWorkerScheduler());
            }
        };
    }

}
