/*
 * Writes a presenter into ProfileFragment's package-private field, which requires sharing its
 * package.
 */
package com.selnotec.live.ui.profile;

public final class ProfileFragmentInjector {
    public static void injectPresenter(ProfileFragment injectee, ProfilePresenter<ProfileView> presenter) {
        injectee.presenter = presenter;
    }
}
