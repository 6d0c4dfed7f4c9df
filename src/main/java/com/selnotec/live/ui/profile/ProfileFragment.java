/*
 * Shows the profile screen in one of two states: signed out with a login button, or signed in with
 * name, avatar and logout control. It also routes taps to the follow, replay, login and logout
 * actions. bindViews injects the presenter, binds the views and attaches this view to the
 * presenter; initView reads the presenter and the bound views, so it relies on bindViews having
 * run. Logout ends in the presenter calling onLogoutSuccess, and login is picked up from a
 * "KEY_DID_LOGIN" bus event; both paths end in updateUserState, the only method that sets the
 * visible state.
 */
package com.selnotec.live.ui.profile;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.ui.fav.FavFragment;
import com.selnotec.live.ui.main.BackActivity;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.widget.UiActionProfileCategory;
import com.selnotec.live.util.ImageLoader;
import com.selnotec.live.util.rx.Event;
import com.selnotec.live.util.rx.EventBus;

public class ProfileFragment extends BaseFragment implements EventBus.OnMessageListener, ProfileView {
    public static final String TAG = ProfileFragment.class.getCanonicalName();
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnLogout)
    UiActionProfileCategory btnLogout;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.civAvatar)
    CircularImageView civAvatar;

    /**
     * Package-private so ProfileFragmentInjector can assign it; updateUserState and the follow and
     * logout handlers call it.
     */
    ProfilePresenter<ProfileView> presenter;
    private io.reactivex.disposables.Disposable busSubscription;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initView(View view) {
        // Sets the initial look before subscribing, so the screen is correct even if no bus event
        // ever arrives.
        updateUserState();
        // Registration happens here and ends with the view in onDestroyView.
        busSubscription = MainApp.getInstance().getEventBus().subscribe(this);
    }

    @Override
    public void onDestroyView() {
        busSubscription.dispose();
        super.onDestroyView();
    }

    @Override
    protected void bindViews(View view) {
        UiInjector component = getComponent();
        // With no component, nothing is injected, bound or attached, so presenter and the view
        // fields stay null.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            // Attached only after injection and binding, so presenter callbacks reach a view whose
            // fields are set.
            presenter.attachView(this);
        }
    }

    @OnClick(R.id.uiActionFollow)
    public void onActionFollowClick(View view) {
        // Logged-in users get the favourites screen pushed onto MainActivity; others get the login
        // dialog. The cast assumes the host activity is MainActivity.
        boolean isLoggedIn = presenter.isLoggedIn();
        if (isLoggedIn) {
            ((MainActivity) getActivity()).pushFragment(FavFragment.newInstance(), FavFragment.TAG);
        } else {
            ((MainActivity) getActivity()).showLoginDialog();
        }
    }

    @OnClick(R.id.btnLogin)
    void onLoginClickListener(View view) {
        ((MainActivity) getActivity()).showLoginDialog();
    }

    @OnClick(R.id.btnLogout)
    void onLogoutClickListener(View view) {
        // Logout begins with the push token; the presenter sends it to the server, and only on
        // success clears local auth and calls onLogoutSuccess.
        presenter.fetchPushToken();
    }

    @OnClick(R.id.uiActionReplay)
    public void onReplayClick(View view) {
        // Started from the host activity, so the result for request 2001 goes to the activity's
        // onActivityResult rather than this fragment's.
        requireActivity().startActivityForResult(BackActivity.createIntent(requireContext(), "TAG_RECENT"), 2001);
    }

    /**
     * Signed in needs both the presenter's check (login flag plus non-empty access token) and a
     * current Firebase user; for example, a stored token with no Firebase user still shows the
     * login button.
     */
    private void updateUserState() {
        boolean isLoggedIn = presenter.isLoggedIn();
        if (isLoggedIn && FirebaseAuth.getInstance().getCurrentUser() != null) {
            btnLogin.setVisibility(View.GONE);
            tvUserName.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);

            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            // A null or empty display name shows as empty text.
            String userName = TextUtils.isEmpty(firebaseUser.getDisplayName()) ? "" : firebaseUser.getDisplayName();
            tvUserName.setText(userName);
            // image_default is passed for both fallback drawables of the avatar load.
            ImageLoader.loadImageWithSize(getContext(), firebaseUser.getPhotoUrl(), civAvatar, R.drawable.image_default, R.drawable.image_default);
        } else {
            btnLogin.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            // Clearing the name and resetting the avatar keeps the previous user's data off screen
            // after logout.
            tvUserName.setText("");
            civAvatar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.image_default, null));
        }
    }

    @Override
    public void onMessageReceived(Event event) {
        // Only "KEY_DID_LOGIN" is handled; other event types are ignored.
        switch (event.getType()) {
            case "KEY_DID_LOGIN":
                updateUserState();
        }
    }

    @Override
    public void onLogoutSuccess() {
        ((MainActivity) getActivity()).signOutAll();
        // Runs after MainActivity.signOutAll, so the redraw happens once that sign-out has been
        // called.
        updateUserState();
    }
}
