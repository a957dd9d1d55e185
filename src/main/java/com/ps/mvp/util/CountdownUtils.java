/*
 * Builds an Observable that counts down whole seconds to zero and delivers them on the Android
 * main thread.
 */
package com.ps.mvp.util;

import com.ps.mvp.base.domain.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class CountdownUtils {

    public static Observable<Integer> countdown(Integer seconds) {
        final int total;
        // Negative input becomes 0, which emits a single 0.
        if (seconds < 0) {
            total = 0;
        } else {
            total = seconds;
        }

        // interval emits 0 at once, then one tick per second. Mapping to total - tick and taking
        // total + 1 items gives 3, 2, 1, 0 for 3 seconds.
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.getInstance().background())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return total - tick.intValue();
                    }
                })
                .take(total + 1);
    }
}
