package com.ps.recycle;

public class RxSchedulers {

    public static <T> io.reactivex.g<T, T> applySchedulers() {
        return new io.reactivex.g<T, T>() {
            @Override
            public io.reactivex.f<T> a(io.reactivex.e<T> upstream) {
                return upstream
                        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .b(com.ps.mvp.base.domain.SchedulerProvider.getInstance().getWorkerScheduler());
            }
        };
    }

}
