/*
 * Supplies BackActivity's presenter by writing it straight into the activity's package-visible
 * field.
 */
package com.selnotec.live.ui.main;

public final class BackActivityInjector {
    public static void setPresenter(BackActivity target, BackPresenter<BackView> v) {
        target.presenter = v;
    }

}
