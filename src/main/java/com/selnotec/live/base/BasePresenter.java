/*
 * Base for presenters that run Rx requests for a view. execute subscribes on behalf of a subclass
 * and stores each subscription in the shared CompositeDisposable. detachView cancels them all and
 * drops the view, so getMvpView returns null after detaching.
 */
package com.selnotec.live.base;

import com.selnotec.live.data.AuthStore;
import com.selnotec.live.util.Logger;
import com.selnotec.live.util.rx.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view, the login store and the presenter's subscriptions.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * execute passes onSuccess for each emitted item and onError on failure.
     */
    public interface Callback<T> {
        void onSuccess(T t);

        void onError(Throwable e);
    }

    private final AuthStore authStore;
    private final CompositeDisposable compositeDisposable;
    private V mvpView;

    public BasePresenter(AuthStore authStore, CompositeDisposable compositeDisposable) {
        this.authStore = authStore;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        // Unlike dispose, clear leaves the composite usable, so the presenter can attach again and
        // run new requests.
        compositeDisposable.clear();
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public AuthStore getAuthStore() {
        return authStore;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public void handleError(Throwable throwable) {
        Logger.error(throwable.getMessage());
    }

    /**
     * Runs onStart now, then the request off the main thread; the result, then onEnd, arrive on
     * the main thread.
     */
    public <T> void execute(Observable<T> observable, Runnable onStart, Runnable onEnd, Callback<T> callback) {
        if (onStart != null) {
            onStart.run();
        }
        // doFinally also runs when the subscription is disposed, for example by detachView. In
        // that case onEnd still runs.
        compositeDisposable.add(observable.compose(RxUtils.<T>schedulersTransformer())
                .doFinally(() -> {
                    if (onEnd != null) {
                        onEnd.run();
                    }
                })
                .subscribe(callback::onSuccess, callback::onError));
    }
}
