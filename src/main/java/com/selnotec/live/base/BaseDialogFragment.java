/*
 * Base for dialog fragments: onCreateDialog builds a title-less, transparent, full-width dialog,
 * and onViewCreated hands the view to the subclass's initView. The host BaseActivity cached in
 * onAttach and cleared in onDetach receives forwarded toast, loading and injector calls, which do
 * nothing while detached. show replaces any fragment holding the same tag inside one back-stack
 * transaction.
 */
package com.selnotec.live.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import com.selnotec.live.di.UiInjector;

public abstract class BaseDialogFragment extends DialogFragment implements MvpView {
    private Unbinder unbinder;
    private BaseActivity activity;


    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Caches the host only when it is a BaseActivity and passes the fragment's tag to setTitle;
     * because getTag() returns a String, the BaseActivity.setTitle(String) overload is the one
     * called.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.setTitle(getTag());
        }
    }

    @Override
    public void showToast(String message) {
        if (activity != null) {
            activity.showToast(message);
        }
    }

    @Override
    public void showToastResource(@StringRes int id) {
        if (activity != null) {
            activity.showToastResource(id);
        }
    }

    protected abstract void initView(View view);

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    /**
     * Returns null while detached or when the host is not a BaseActivity.
     */
    public UiInjector getComponent() {
        if (activity != null) {
            return activity.getComponent();
        }
        return null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Removing the fragment found under this tag and adding the new one in the same transaction
     * swaps them in one step; addToBackStack(null) lets Back reverse the whole transaction.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prevFragment = manager.findFragmentByTag(tag);
        if (prevFragment != null) {
            transaction.remove(prevFragment);
        }
        transaction.addToBackStack(null);
        show(transaction, tag);
    }

    /**
     * The transparent window background and the MATCH_PARENT width, set after setContentView, let
     * the content span the screen width with its own background while the height wraps the
     * content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void showLoading() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }
}
