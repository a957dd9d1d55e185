package com.ps.recycle;

public class RxSchedulers {

    public static <T> io.reactivex.ObservableTransformer<T, T> applySchedulers() {
        return new io.reactivex.ObservableTransformer<T, T>() {
            @Override
            public io.reactivex.ObservableSource<T> apply(io.reactivex.Observable<T> upstream) {
                return upstream
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(com.ps.mvp.base.domain.SchedulerProvider.getInstance().getWorkerScheduler());
            }
        };
    }

}
