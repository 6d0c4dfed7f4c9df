/*
 * Contract for the main screen presenter: load the menu and categories, log in with the push
 * token, store the access token and report login state.
 */
package com.selnotec.live.ui.main;

import com.selnotec.live.base.MvpPresenter;

public interface MainPresenter<V extends MainView> extends MvpPresenter<V> {

    void loadMenu();

    void uploadPushToken(int newSocial, String accessToken);

    void saveAccessToken(String accessToken);

    void loadCategories();

    boolean isLoggedIn();
}
