/*
 * Presenter lifecycle: attachView gives it a view, and detachView releases it.
 */
package com.selnotec.live.base;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    void detachView();
}
