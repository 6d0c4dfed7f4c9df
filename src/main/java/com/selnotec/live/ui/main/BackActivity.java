/*
 * Hosts one fragment, chosen by a string tag in the launching Intent. createIntent packs the tag
 * and an optional Bundle, and initViews binds the views, attaches the presenter, reads both extras
 * and adds the matching fragment to frameBack. Back presses, from the system or the toolbar, first
 * let a RadioFragment step back through its channel history before the activity handles them
 * itself.
 */
package com.selnotec.live.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseActivity;
import com.selnotec.live.ui.radio.RadioFragment;
import com.selnotec.live.ui.recent.RecentChannelFragment;
import com.selnotec.live.ui.widget.UiBackToolbar;
import com.selnotec.live.util.FragmentUtils;

public class BackActivity extends BaseActivity implements BackView, UiBackToolbar.BackToolbarListener {
    private String tag;
    private Bundle args;
    @BindView(R.id.uiBackToolbar)
    UiBackToolbar uiBackToolbar;
    BackPresenter<BackView> presenter;

    public static Intent createIntent(Context context, String tag) {
        Intent intent = new Intent(context, BackActivity.class);
        intent.putExtra("ARG_TAG", tag);
        return intent;
    }

    /**
     * The Bundle is handed unchanged to the chosen fragment as its arguments. The one-argument
     * overload leaves it out, so args is null in that case.
     */
    public static Intent createIntent(Context context, String tag, Bundle bundle) {
        Intent intent = new Intent(context, BackActivity.class);
        intent.putExtra("ARG_TAG", tag);
        intent.putExtra("ARG_BUNDLE", bundle);
        return intent;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
        // Binding has to come before the toolbar call below, because uiBackToolbar is assigned
        // only by the binding.
        setUnbinder(ButterKnife.bind(this));
        // presenter has no initializer in this class. BackActivityInjector.setPresenter assigns
        // it, and that must have happened before this line.
        presenter.attachView(this);
        uiBackToolbar.setOnActionToolbarListener(this);
        tag = getIntent().getStringExtra("ARG_TAG");
        args = getIntent().getBundleExtra("ARG_BUNDLE");
        showFragmentForTag();
    }

    // Shows the fragment chosen by the tag extra in frameBack.
    private void showFragmentForTag() {
        androidx.fragment.app.Fragment fragment = null;
        String fragmentTag = null;
        // Only the two tags below show a fragment; any other tag leaves frameBack empty.
        switch (tag) {
            case "RAG_VOV_RADIO":
                fragment = RadioFragment.newInstance();
                fragmentTag = RadioFragment.TAG;
                fragment.setArguments(args);
                break;
            case "TAG_RECENT":
                // The recent-channels screen also gives the toolbar a dark background and a white
                // back icon.
                uiBackToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color011F2A, null));
                uiBackToolbar.setBackButtonImage(R.drawable.ic_back_white);
                fragment = RecentChannelFragment.newInstance();
                fragmentTag = RecentChannelFragment.TAG;
                fragment.setArguments(args);
                break;
        }
        if (fragment != null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.frameBack, false, fragmentTag);
        }
    }


    @Override
    public void onBackPressed() {
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameBack);
        if (fragment != null && fragment instanceof RadioFragment) {
            RadioFragment radioFragment = (RadioFragment) fragment;
            // While the radio fragment has history, back pops one entry and shows those channels
            // instead of leaving. Only an empty history falls through to the default behaviour.
            if (!radioFragment.getHistory().isEmpty()) {
                radioFragment.showChannels(radioFragment.getHistory().pop());
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }
}
