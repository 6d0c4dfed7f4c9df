/*
 * Writes dependencies straight into MainActivity's fields, one static setter per field, with no
 * checks and no return value. Each setter overwrites what the field held, so calling one twice
 * keeps only the last value. The activity sees a dependency only after its setter has run, and
 * nothing here fixes the order of the calls.
 */
package com.selnotec.live.ui.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.selnotec.live.ui.home.HomeFragment;
import com.selnotec.live.ui.news.NewsFragment;
import com.selnotec.live.ui.podcard.PodcardFragment;
import com.selnotec.live.ui.profile.ProfileFragment;

public final class MainActivityInjector {
    public static void setLayoutManager(MainActivity mainActivity, LinearLayoutManager layoutManager) {
        mainActivity.layoutManager = layoutManager;
    }

    public static void setCallbackManager(MainActivity mainActivity, com.facebook.CallbackManager callbackManager) {
        mainActivity.callbackManager = callbackManager;
    }

    /**
     * The FirebaseAuth instance goes into the activity's firebaseAuth field, whose name differs
     * from this setter's.
     */
    public static void setAuth(MainActivity mainActivity, FirebaseAuth auth) {
        mainActivity.firebaseAuth = auth;
    }

    public static void setHomeFragment(MainActivity mainActivity, HomeFragment _homeFragment) {
        mainActivity.homeFragment = _homeFragment;
    }

    public static void setMenuAdapter(MainActivity mainActivity, MenuDrawerAdapter menuAdapter) {
        mainActivity.menuAdapter = menuAdapter;
    }

    /**
     * Only stores the reference; this setter does not call attachView, so the presenter has no
     * view until something else attaches one.
     */
    public static void setPresenter(MainActivity mainActivity, MainPresenter<MainView> presenter) {
        mainActivity.presenter = presenter;
    }

    public static void setNewsFragment(MainActivity mainActivity, NewsFragment _newsFragment) {
        mainActivity.newsFragment = _newsFragment;
    }

    public static void setPodcardFragment(MainActivity mainActivity, PodcardFragment _podcardFragment) {
        mainActivity.podcardFragment = _podcardFragment;
    }

    public static void setProfileFragment(MainActivity mainActivity, ProfileFragment _profileFragment) {
        mainActivity.profileFragment = _profileFragment;
    }

    /**
     * Fills lifeNewsFragment, a separate field from newsFragment, so two NewsFragment instances can
     * be held at once.
     */
    public static void setLifeNewsFragment(MainActivity mainActivity, NewsFragment _newsFragment) {
        mainActivity.lifeNewsFragment = _newsFragment;
    }

}
