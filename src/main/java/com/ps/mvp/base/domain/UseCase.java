/*
 * Runs one domain request with RxJava. Subclasses build the Observable from the params, and
 * execute subscribes it on the io scheduler and delivers results and errors on the main thread.
 * Every subscription is held in one CompositeDisposable until dispose. requestPath is a setting
 * for subclasses, which read it when building their request.
 */
package com.ps.mvp.base.domain;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * One request of the domain layer. Subclasses build the Observable; execute runs it on the worker
 * scheduler and delivers results and errors on the main thread.
 */
public abstract class UseCase<P extends UseCase.UseCaseParams> {

    /**
     * Marker for the parameter object of a use case.
     */
    public interface UseCaseParams {
    }

    /**
     * Every running subscription; dispose() clears them and the use case stays usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null until setRequestPath is called, so subclasses reading it must handle null.
     */
    private String requestPath;

    protected abstract Observable buildObservable(P params);

    /**
     * Each call starts a new subscription; earlier ones keep running until dispose().
     */
    @SuppressWarnings("unchecked")
    public <T> void execute(Consumer<T> onNext, Consumer<Throwable> onError, P params) {
        // The raw Observable is cast to the caller's T unchecked. A mismatch shows up only as a
        // ClassCastException inside onNext, which then reaches onError.
        Observable<T> observable = buildObservable(params);
        // Callbacks run on the main thread, so they may touch views.
        disposables.add(observable
                .subscribeOn(SchedulerProvider.getInstance().getWorkerScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    /**
     * Cancels every subscription started by execute; their callbacks no longer run.
     */
    public void dispose() {
        // clear, unlike CompositeDisposable.dispose, leaves the container open, so execute keeps
        // working afterwards.
        disposables.clear();
    }

    /**
     * The endpoint path this use case requests, when the caller chooses it (for example
     * "account/login").
     */
    public void setRequestPath(String requestPath) {
        this.requestPath = requestPath;
    }

    protected String getRequestPath() {
        return requestPath;
    }
}
