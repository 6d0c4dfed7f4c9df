/*
 * Profile view contract: the MvpView calls plus a callback for a completed logout.
 */
package com.selnotec.live.ui.profile;

import com.selnotec.live.base.MvpView;

public interface ProfileView extends MvpView {

    void onLogoutSuccess();
}
