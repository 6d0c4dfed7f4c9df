/*
 * Connects both sign-in buttons of a LoginDialog to its onViewClicked method, and unbind undoes
 * that. The constructor needs both views to be in the layout, and unbind may run only once.
 */
package com.selnotec.live.ui.auth;

import android.view.View;

import butterknife.Unbinder;

import com.selnotec.live.R;

public class LoginDialog_ViewBinding implements Unbinder {
    private LoginDialog target;

    private View viewLoginFb;

    private View viewLoginGG;

    public LoginDialog_ViewBinding(final LoginDialog target, View source) {
        this.target = target;

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnLoginFb, "method 'onViewClicked'");
        viewLoginFb = view;
        // The debouncing listener ignores a further click that arrives before the first one has
        // been handled, so a double tap fires only one callback.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnLoginGG, "method 'onViewClicked'");
        viewLoginGG = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewLoginFb.setOnClickListener(null);
        viewLoginFb = null;
        viewLoginGG.setOnClickListener(null);
        viewLoginGG = null;
    }
}
