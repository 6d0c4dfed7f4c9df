/*
 * Ties a FavView-typed presenter to the shared MvpPresenter contract, adding nothing.
 */
package com.selnotec.live.ui.fav;

import com.selnotec.live.base.MvpPresenter;

public interface FavPresenterContract<V extends FavView> extends MvpPresenter<V> {

}
