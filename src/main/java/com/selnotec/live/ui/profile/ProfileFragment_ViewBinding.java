/*
 * Looks up ProfileFragment's views in an inflated layout, stores them in its fields and wires
 * click listeners to its handler methods; unbind undoes all of it. A required view that is missing
 * or of the wrong type makes construction fail in Utils. The four clickable views are also kept
 * here so unbind can detach their listeners. DebouncingOnClickListener drops rapid repeat clicks
 * before doClick forwards to the fragment.
 */
package com.selnotec.live.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.selnotec.live.R;
import com.selnotec.live.ui.widget.UiActionProfileCategory;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private ProfileFragment target;

    private View viewLogin;

    private View viewLogout;

    private View viewFollow;

    private View viewReplay;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method; it is used in the error raised when
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLoginClickListener'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClickListener(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onLogoutClickListener'");
        target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", UiActionProfileCategory.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogoutClickListener(v);
            }
        });
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'civAvatar'", CircularImageView.class);
        // uiActionFollow and uiActionReplay only get click listeners; no fragment field holds
        // them.
        view = Utils.findRequiredView(source, R.id.uiActionFollow, "method 'onActionFollowClick'");
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionFollowClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.uiActionReplay, "method 'onReplayClick'");
        viewReplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReplayClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.tvUserName = null;
        target.btnLogout = null;
        target.civAvatar = null;

        // Removing the listeners drops the views' references to the fragment held by the anonymous
        // listener classes.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewReplay.setOnClickListener(null);
        viewReplay = null;
    }
}
