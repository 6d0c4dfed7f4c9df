/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments in one frame, a side
 * drawer of categories, a bottom-sheet player with mini and large controls, and social sign-in
 * passed on to Firebase. Playback lives in MediaService, reached through MainApp; initViews binds
 * it, and once it connects the categories load and showCategories flattens them into a play list
 * for the service. Screens pushed on top of a tab are tracked in a Stack of fragments, which
 * onBackPressed pops before handing back to the system. Player callbacks drive the controls, and a
 * Timer refreshes the seek bar every 500 ms while playback runs. Sign-in goes from a Facebook or
 * Google token to a Firebase credential, then to a Firebase ID token that the presenter uploads.
 */
package com.selnotec.live.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseActivity;
import com.selnotec.live.base.PlaybackListener;
import com.selnotec.live.base.ServiceCallback;
import com.selnotec.live.model.Album;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.model.Tab;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.model.media.MediaItem;
import com.selnotec.live.podcast.PodcastDetail;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.service.MediaService;
import com.selnotec.live.ui.auth.LoginDialog;
import com.selnotec.live.ui.home.HomeFragment;
import com.selnotec.live.ui.news.NewsFragment;
import com.selnotec.live.ui.news.menu.NewsMenuFragment;
import com.selnotec.live.ui.news.search.NewsSearchFragment;
import com.selnotec.live.ui.podcard.PodcardFragment;
import com.selnotec.live.ui.podcard.detail.PodcastDetailFragment;
import com.selnotec.live.ui.profile.ProfileFragment;
import com.selnotec.live.ui.webloader.WebLoaderFragment;
import com.selnotec.live.ui.widget.UiMainToolbar;
import com.selnotec.live.util.CommonUtils;
import com.selnotec.live.util.FragmentUtils;
import com.selnotec.live.util.ImageLoader;
import com.selnotec.live.util.Logger;
import com.selnotec.live.util.TextViewUtils;
import com.selnotec.live.util.rx.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.ibrahimsn.lib.NiceBottomBar;

/**
 * The activity registers itself as the target for seek bar, playback, service, login, drawer menu,
 * toolbar and bottom bar callbacks, so all of these UI and player events meet in one place.
 */
public class MainActivity extends BaseActivity
        implements SeekBar.OnSeekBarChangeListener,
        PlaybackListener, ServiceCallback, LoginDialog.LoginListener, MenuDrawerAdapter.OnMenuItemClickListener,
        MainView, UiMainToolbar.MainToolbarListener, me.ibrahimsn.lib.OnItemSelectedListener {

    @BindView(R.id.ctlMain)
    ConstraintLayout ctlMain;
    @BindView(R.id.drawerMain)
    DrawerLayout drawerMain;
    @BindView(R.id.miniController)
    ConstraintLayout miniController;
    @BindView(R.id.frameMediaController)
    ConstraintLayout frameMediaController;
    @BindView(R.id.mainController)
    ConstraintLayout mainController;
    @BindView(R.id.sbPlayer)
    SeekBar sbPlayer;
    @BindView(R.id.bottomBar)
    NiceBottomBar bottomBar;
    @BindView(R.id.icPlayMini)
    ImageView icPlayMini;
    @BindView(R.id.icNextMini)
    ImageView icNextMini;
    @BindView(R.id.icPrevMini)
    ImageView icPrevMini;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvTitleMini)
    TextView tvTitleMini;
    @BindView(R.id.progressMedia)
    ProgressBar progressMedia;
    @BindView(R.id.rcMenu)
    RecyclerView rcMenu;
    @BindView(R.id.uiToolbar)
    UiMainToolbar uiToolbar;
    @BindView(R.id.ivPlayLarge)
    ImageView ivPlayLarge;
    @BindView(R.id.progressMediaLarge)
    ProgressBar progressMediaLarge;
    @BindView(R.id.ivPrevLarge)
    ImageView ivPrevLarge;
    @BindView(R.id.ivNextLarge)
    ImageView ivNextLarge;
    @BindView(R.id.tvCurrentTime)
    TextView tvCurrentTime;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvTitleLarge)
    TextView tvTitleLarge;
    @BindView(R.id.tvCateLarge)
    TextView tvCateLarge;
    @BindView(R.id.llDrawerlayout)
    LinearLayout llDrawerlayout;
    @BindView(R.id.imgMediaMini)
    ImageView imgMediaMini;
    @BindView(R.id.rivMediaImage)
    RoundedImageView rivMediaImage;
    @BindView(R.id.ivVOVRadio)
    ImageView ivVOVRadio;
    @BindView(R.id.tvRepeat)
    TextView tvRepeat;

    @Inject
    MainPresenter<MainView> presenter;
    @Inject
    CallbackManager callbackManager;
    @Inject
    FirebaseAuth firebaseAuth;
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    MenuDrawerAdapter menuAdapter;
    @Inject
    HomeFragment homeFragment;
    @Inject
    PodcardFragment podcardFragment;
    @Inject
    NewsFragment newsFragment;
    @Inject
    NewsFragment lifeNewsFragment;
    @Inject
    ProfileFragment profileFragment;

    /**
     * Holds the login dialog that is showing now, so showLoginDialog can dismiss an older one and
     * onLoginSuccess can close it.
     */
    private LoginDialog loginDialog;
    /**
     * Holds the fragments hidden under pushed screens, newest on top. Its size after a push is
     * appended to the new fragment's tag, so a first push from a tab gets a tag ending in "1" and
     * a push above that gets one ending in "2".
     */
    private Stack<Fragment> backStack;
    /**
     * Holds the fragment shown in frameMain. Every navigation method reassigns it from the
     * FragmentUtils return value, so it must stay in step with what the fragment manager shows.
     */
    private Fragment currentFragment;
    /**
     * startProgressTimer replaces this timer without cancelling the old one, so callers cancel it
     * first, as onIsPlayingChanged does.
     */
    private Timer progressTimer;
    /**
     * Holds the target position in milliseconds, computed while the user drags the seek bar. A
     * value of 0 means there is no pending seek.
     */
    long seekPosition;
    private List<Tab> tabItems;
    private BottomSheetBehavior bottomSheetBehavior;
    private GoogleSignInOptions googleSignInOptions;
    private GoogleSignInClient googleSignInClient;
    private Album pendingNotification;
    /**
     * Space in dp kept free under the main content: 110 when the bottom bar shows and 60 when it
     * is hidden. setMainLayoutMode sets it, and SheetCallback reads it again on every sheet state
     * change.
     */
    private int bottomOffset = 110;
    private Intent serviceIntent;
    /**
     * Keeps the raw category tree from the last showCategories call, so the radio screen can be
     * opened with it.
     */
    private ArrayList<com.selnotec.live.media.MediaItem> channels;
    /**
     * Duration of the current item in milliseconds, refreshed by updatePlayerUi. The progress
     * timer and the seek handler both scale against it.
     */
    long mediaDuration = 0L;

    /**
     * Each tick runs on the Timer's own thread, so it posts the update to the main looper before
     * touching any views. Example: position 45,000 ms of a 180,000 ms item gives 0.25, and the bar
     * is set to 25 out of the max of 100 that updatePlayerUi sets.
     */
    private void startProgressTimer() {
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(this::updateProgress);
            }

            private void updateProgress() {
                long position = MainApp.getInstance().getMediaService().getPlayer().getCurrentPosition();
                // While the player reports position 0, the bar and the time label keep their last
                // values.
                if (position > 0) {
                    double progress = CommonUtils.roundTo((double) position / mediaDuration, 2);
                    sbPlayer.setProgress((int) (progress * 100));
                    tvCurrentTime.setText(CommonUtils.formatDuration(position));
                }
            }
        }, 0, 500);
    }

    /**
     * The callback is registered before binding so that onConnected reaches this activity.
     * BIND_AUTO_CREATE starts the service if it is not running, and MainApp owns both the
     * connection and the bound flag.
     */
    private void bindMediaService() {
        MainApp.getInstance().setServiceCallback(this);
        serviceIntent = new Intent(this, MediaService.class);
        bindService(serviceIntent, MainApp.getInstance().getServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    /**
     * The flag check stops unbindService from being called on a connection that is not bound,
     * which the platform rejects with an exception.
     */
    private void unbindMediaService() {
        if (MainApp.getInstance().isServiceBound()) {
            unbindService(MainApp.getInstance().getServiceConnection());
            MainApp.getInstance().setServiceBound(false);
        }
    }

    /**
     * Copies the current item into both the mini and the large controller, and returns at once
     * when the service has no current item.
     */
    private void updatePlayerUi() {
        MediaItem item = MainApp.getInstance().getMediaService().getCurrentItem();
        if (item == null) {
            return;
        }
        // At window index 0 there is nothing before the item, so the previous buttons are hidden.
        // INVISIBLE keeps their layout space, so the other controls do not shift.
        icPrevMini.setVisibility(MainApp.getInstance().getMediaService().getPlayer().getCurrentWindowIndex() == 0 ? View.INVISIBLE : View.VISIBLE);
        ivPrevLarge.setVisibility(MainApp.getInstance().getMediaService().getPlayer().getCurrentWindowIndex() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Empty title, image or category fields leave what the views showed before, rather than
        // blanking them.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitleMini.setText(item.getTitle());
            tvTitleLarge.setText(item.getTitle());
            tvTitleMini.setSelected(true);
        }
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.loadImageWithSize(this, item.getImage(), imgMediaMini, R.drawable.image_default, R.drawable.image_default);
            ImageLoader.loadImageWithSize(this, item.getImage(), rivMediaImage, R.drawable.image_default, R.drawable.image_default);
        }
        if (!TextUtils.isEmpty(item.getCategory())) {
            tvCategory.setText(item.getCategory());
            tvCateLarge.setText(item.getCategory());
        }
        // mediaDuration is overwritten even when the duration is not yet known. The seek bar max
        // and the duration label change only when it is positive.
        mediaDuration = MainApp.getInstance().getMediaService().getPlayer().getDuration();
        if (mediaDuration > 0) {
            sbPlayer.setMax(100);
            tvDuration.setText(CommonUtils.formatDuration(mediaDuration));
        }
    }

    /**
     * These flags clear the existing task, so this activity becomes the only one in a fresh task.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Same as createIntent, but also carries the album under "ARG_NOTIFICATION", which initViews
     * reads back.
     */
    public static Intent createNotificationIntent(Context context, Album item) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ARG_NOTIFICATION", item);
        return intent;
    }

    /**
     * On success it fetches the Firebase ID token from cache (false means no forced refresh) and
     * passes it to the presenter with the login type. Any failure, at either step, shows an error
     * and signs out of the provider that matches the type (3 for Google, any other for Facebook),
     * so the next attempt starts fresh.
     */
    private void handleAuthResult(int type, Task<AuthResult> authResult) {
        if (authResult.isSuccessful()) {
            authResult.getResult().getUser().getIdToken(false)
                    .addOnCompleteListener(this, task -> {
                        if (task.isSuccessful()) {
                            presenter.uploadPushToken(type, task.getResult().getToken());
                        } else {
                            showToastResource(R.string.message_unknow_error);
                            if (type == 3) {
                                googleSignInClient.signOut();
                            } else {
                                LoginManager.getInstance().logOut();
                            }
                        }
                    });
        } else {
            showToastResource(R.string.message_unknow_error);
            Logger.error(authResult.getException().getLocalizedMessage());
            if (type == 3) {
                googleSignInClient.signOut();
            } else {
                LoginManager.getInstance().logOut();
            }
        }
    }

    private void signInWithToken(int type, String token) {
        AuthCredential credential;
        // type 3 is Google sign-in, any other type is Facebook
        if (type == 3) {
            credential = GoogleAuthProvider.getCredential(token, null);
        } else {
            credential = FacebookAuthProvider.getCredential(token);
        }
        // Because the listener is tied to this activity, the Task API drops it when the activity
        // stops, so a late result does not touch a stopped screen.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> handleAuthResult(type, task));
    }

    /**
     * Only a successful token is saved; a failed refresh is ignored and the old saved token stays.
     */
    private void onFirebaseSignIn(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            presenter.saveAccessToken(task.getResult().getToken());
        }
    }

    @Override
    public void onLoginSuccess() { //dismiss login dialog and notify login
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        // Announces the login on MainApp's app-wide event bus under "KEY_DID_LOGIN", with no
        // payload.
        MainApp.getInstance().getEventBus().post(new Event("KEY_DID_LOGIN", null));
    }

    public ImageView getPlayNewsButton() {
        return uiToolbar.getIvPlayNews();
    }

    public void showLoginDialog() {
        // An older dialog is dismissed first, so at most one login dialog is open.
        if (loginDialog != null) loginDialog.dismiss();
        loginDialog = LoginDialog.newInstance(true);
        loginDialog.setListener(this).show(getSupportFragmentManager(),
                LoginDialog.TAG);
    }

    public void loginWithFacebook() {
        // The result comes back through onActivityResult, which passes it to callbackManager,
        // which then calls the callback set up in registerFacebookCallback.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    public void startGoogleSignIn() {
        // Request code 2000 is matched in onActivityResult, which turns the account into a type 3
        // sign-in.
        startActivityForResult(googleSignInClient.getSignInIntent(), 2000);
    }

    /**
     * Runs on every onStart. It forces a server refresh of the ID token (true) only when both the
     * presenter and Firebase consider the user signed in, and saves the result through
     * onFirebaseSignIn.
     */
    public void refreshAuthState() {
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (presenter.isLoggedIn() && currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(this::onFirebaseSignIn);
        }
    }

    /**
     * Signs out of both providers whatever the user used. This does not touch the Firebase
     * session.
     */
    public void signOutAll() {
        LoginManager.getInstance().logOut();
        googleSignInClient.signOut();
    }

    @Override
    public void onFacebookLogin() {
        loginWithFacebook();
    }

    @Override
    public void onGoogleLogin() {
        startGoogleSignIn();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Order matters here. Injection and view binding come first because every later step uses
     * those fields. The Google client must exist before any sign-in or sign-out. The tab list must
     * be filled before showFragmentAt reads position 0.
     */
    @Override
    protected void initViews() {
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        channels = new ArrayList<>();
        backStack = new Stack<>();
        // Binding is asynchronous. Until onConnected arrives, MainApp's media service may not be
        // available, so player work waits for that callback.
        bindMediaService();
        sbPlayer.setOnSeekBarChangeListener(this);
        rcMenu.setHasFixedSize(true);
        rcMenu.setLayoutManager(layoutManager);
        rcMenu.setAdapter(menuAdapter);
        menuAdapter.setOnMenuItemClickListener(this);
        tabItems = new ArrayList<>();
        bottomSheetBehavior = BottomSheetBehavior.from(mainController);

        bottomSheetBehavior.addBottomSheetCallback(new SheetCallback());
        // The sheet starts hidden. onPlayerStateChanged reveals it, collapsed and no longer
        // hideable, once the first playback state arrives.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The order of this list defines the bottom bar positions used by onItemSelect(int): 0 home, 1 news,
        // 2 second news tab, 3 podcast, 4 profile.
        tabItems.add(new Tab(HomeFragment.TAG, homeFragment));
        tabItems.add(new Tab(NewsFragment.TAG, newsFragment));
        tabItems.add(new Tab(NewsFragment.LIFE_TAG, lifeNewsFragment));
        tabItems.add(new Tab(PodcardFragment.TAG, podcardFragment));
        tabItems.add(new Tab(ProfileFragment.TAG, profileFragment));

        // Tab 0 is shown at startup, and the returned fragment becomes the current one.
        currentFragment = FragmentUtils.showFragmentAt(
                getSupportFragmentManager(), tabItems, R.id.frameMain, 0);

        bottomBar.setOnItemSelectedListener(this);
        uiToolbar.setOnActionToolbarListener(this);
        presenter.loadMenu();
        registerFacebookCallback();
        // This is null when the activity was started without the notification extra.
        pendingNotification = getIntent().getParcelableExtra("ARG_NOTIFICATION");
        handleNotification(pendingNotification);

        tvRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2001 makes the picked item come back as JSON and play in
                // onActivityResult.
                startActivityForResult(BackActivity.createIntent(MainActivity.this, "TAG_RECENT"), 2001);
            }
        });
    }

    /**
     * A Facebook login success starts a Firebase sign-in as type 4. A cancel does nothing, and an
     * error shows its message.
     */
    void registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                signInWithToken(4, loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                showToast(error.getMessage());
            }
        });
    }

    /**
     * A share link is taken only when frameMain shows a podcast detail or a web page. If there is
     * no link, or it is empty, nothing is shared. The chooser uses the app name both as title and
     * subject.
     */
    @Override
    public void onShareClick() {    //share
        String link = null;
        if (getSupportFragmentManager().findFragmentById(R.id.frameMain) instanceof PodcastDetailFragment) {
            PodcastDetail detail = ((PodcastDetailFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.frameMain)).getDetail();
            if (detail != null && detail.getDetail() != null) {
                link = detail.getDetail().getShareUrl();
            }
        } else if (getSupportFragmentManager().findFragmentById(R.id.frameMain) instanceof WebLoaderFragment) {
            link = ((WebLoaderFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.frameMain)).getNews().getUrlShare();
        }
        if (!TextUtils.isEmpty(link)) {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.app_name)));
        }
    }

    /**
     * Changes the caller's list by inserting a fixed first entry with id -1 before handing it to
     * the adapter. Collapsing all groups means a reloaded menu always opens closed.
     */
    @Override
    public void showMenu(List<CategoryNode> nodes) {    //show menu
        nodes.add(0, new CategoryNode(-1, "Trang chủ"));
        menuAdapter.setItems(nodes);
        menuAdapter.collapseAll();
    }

    /**
     * Only groups that have children respond. Opening one collapses all the others first, so at
     * most one group is expanded at a time. Groups without children are left alone here.
     */
    @Override
    public void onGroupClick(int groupPosition) {
        if (menuAdapter.getItems().get(groupPosition).getChilds() != null
                && !menuAdapter.getItems().get(groupPosition).getChilds().isEmpty()) {
            if (menuAdapter.isGroupExpanded(groupPosition)) {
                menuAdapter.collapseGroup(groupPosition);
            } else {
                menuAdapter.collapseAll();
                menuAdapter.expandGroup(groupPosition);
            }
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks the tree depth first and appends only the leaves, in order, each labelled with the
     * fixed radio category title. Example: a node A with children B (a leaf) and C, where C has
     * one leaf D, adds B and then D.
     */
    public void collectMediaItems(List<MediaItem> mediaItems, List<com.selnotec.live.media.MediaItem> childInfos) {
        for (com.selnotec.live.media.MediaItem item : childInfos) {
            if (item.getChildInfos() != null && !item.getChildInfos().isEmpty()) {
                collectMediaItems(mediaItems, item.getChildInfos());
            } else {
                MediaItem mediaItem = new MediaItem(item.getMediaName(),
                        getString(R.string.title_cate_radio),
                        item.getMediaImage(),
                        item.getMediaLinkNew());
                mediaItems.add(mediaItem);
            }
        }
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {    //onchild click
        // The drawer is closed before the child's screen is pushed over the current one.
        drawerMain.closeDrawers();
        pushFragment(NewsMenuFragment.newInstance(menuAdapter.getItems().get(groupPosition).getChilds().get(childPosition)),
                NewsMenuFragment.TAG);
    }

    /**
     * Uses the same push step as pushFragment, with the web loader tag and the stack size as the
     * suffix.
     */
    public void openWebPage(NewsItem newsItem) {    //open news detail
        WebLoaderFragment fragment = WebLoaderFragment.newInstance(newsItem);
        backStack.push(currentFragment);
        currentFragment = FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frameMain, currentFragment,
                fragment, WebLoaderFragment.TAG + backStack.size());
    }

    public void openPodcastDetail(boolean fromPlayer, PodcastItem podcastItem) { //open podcast detail
        PodcastDetailFragment fragment = PodcastDetailFragment.newInstance(fromPlayer, podcastItem);
        backStack.push(currentFragment);
        currentFragment = FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frameMain, currentFragment,
                fragment, PodcastDetailFragment.TAG + backStack.size());
    }

    /**
     * The current fragment is saved before it is replaced, so onBackPressed can restore it. The
     * suffix is the stack size after the push, so an empty stack gives the tag followed by "1".
     */
    public void pushFragment(Fragment fragment, String tag) {
        backStack.push(currentFragment);
        currentFragment = FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frameMain, currentFragment,
                fragment, tag + backStack.size());
    }

    public void setPlayNewsVisibility(int visibility) {
        uiToolbar.setPlayNewsVisibility(visibility);
    }

    /**
     * Position 3 (podcasts) switches to the dark theme and every other position to the light one.
     * If swapFragment returns null, no data load runs. The casts below rely on the tab order built
     * in initViews.
     */
    @Override
    public void onItemSelect(int position) {    //swap current fragment on frameMain by position
        applyTheme(position == 3);
        currentFragment = FragmentUtils.swapFragment(getSupportFragmentManager(),
                currentFragment, tabItems.get(position).getFragment());
        if (currentFragment == null) return;
        switch (position) {
            case 1:
                ((NewsFragment) currentFragment).loadNewsForPosition(2);
                break;
            case 2:
                ((NewsFragment) currentFragment).loadNewsForPosition(231);
                break;
            case 3:
                ((PodcardFragment) currentFragment).loadDataIfNeeded();
                break;
            default:
                break;
        }
    }

    /**
     * Every themed view is set for both cases, so a later call with false fully restores the light
     * look.
     */
    public void applyTheme(boolean dark) { //apply the dark theme when true, else the light one
        uiToolbar.setDarkTheme(dark);
        miniController.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                dark ? R.color.color011F2A : android.R.color.white, null));
        icPlayMini.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                dark ? R.drawable.ic_controller_mini_white : R.drawable.ic_controller_mini, null));
        icNextMini.setImageDrawable(TextViewUtils.tintDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_next_mini, null), ResourcesCompat.getColor(getResources(),
                dark ? android.R.color.white : R.color.color484848, null)));
        icPrevMini.setImageDrawable(TextViewUtils.tintDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_next_mini, null), ResourcesCompat.getColor(getResources(),
                dark ? android.R.color.white : R.color.color484848, null)));
        bottomBar.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                dark ? R.color.color011F2A : android.R.color.white, null));
        tvTitleMini.setTextColor(ResourcesCompat.getColor(getResources(),
                dark ? android.R.color.white : android.R.color.black, null));
        tvCategory.setTextColor(ResourcesCompat.getColor(getResources(),
                dark ? android.R.color.white : android.R.color.black, null));
        llDrawerlayout.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                !dark ? android.R.color.white : R.color.color011F2A, null));
        bottomBar.setTextColor(ResourcesCompat.getColor(getResources(),
                !dark ? R.color.unSelectBottomBarColor : android.R.color.white, null));
        menuAdapter.setLightText(dark);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchSubmitted(String query) {   //submit search
        // The search screen is pushed with no category and only the query.
        pushFragment(NewsSearchFragment.newInstance(null, query), NewsSearchFragment.TAG);
    }

    @Override
    public void onMenuToggled(boolean isBack) { //toggle menu drawerlayout
        // When true, the toolbar press goes through the same back handling as the system back
        // button.
        if (isBack) {
            onBackPressed();
        } else
            drawerMain.openDrawer(GravityCompat.START);
    }

    public void setToolbarBackEnabled(boolean isBackEnabled) {
        uiToolbar.setShareMode(isBackEnabled);
    }

    public void setToolbarActionEnabled(boolean enabled) {
        uiToolbar.setSearchVisible(enabled);
    }

    /**
     * The screen counts as top level only when a full-screen mode is asked for and nothing has
     * been pushed. Top level gets the bottom bar, an unlocked drawer and a 110 dp offset. Inner
     * screens get a back toolbar, a drawer locked closed and 60 dp. The peek height and the margin
     * use the same offset, so the collapsed sheet sits right against the content's bottom edge.
     */
    public void setMainLayoutMode(boolean fullScreen) { //show or hide the bottom bar and adjust the bottom offset
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ctlMain.getLayoutParams();
        boolean isTopLevel = fullScreen && backStack.isEmpty();
        bottomOffset = isTopLevel ? 110 : 60;
        if (isTopLevel) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        uiToolbar.setMenuBack(!isTopLevel);
        drawerMain.setDrawerLockMode(isTopLevel ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bottomSheetBehavior.setPeekHeight(TextViewUtils.dpToPx(bottomOffset));
        params.bottomMargin = TextViewUtils.dpToPx(bottomOffset);
        ctlMain.setLayoutParams(params);
    }

    @Override
    public void onDropdownClick(int position) { //trigger bottombar drawerlayout
        // Only positions 0 to 3 are forwarded, so the profile tab at 4 cannot be reached from the
        // drawer and larger positions are ignored.
        if (position < 4) {
            bottomBar.setActiveItem(position);
            onItemSelect(position);
            drawerMain.closeDrawers();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callback manager first, whatever the request code or
        // result code.
        callbackManager.onActivityResult(requestCode, resultCode, data);   //facebook sign in
        // Results that are not OK are dropped here, so a cancelled Google sign-in never reaches
        // case 2000.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2001: // media picked from the recent list
                    if (data != null) {
                        String mediaData = data.getStringExtra("EXTRA_MEDIA_DATA");
                        if (!TextUtils.isEmpty(mediaData)) {
                            // The recent list returns the item as JSON, which Gson turns back into
                            // a MediaItem before it plays.
                            MediaItem item = new Gson().fromJson(mediaData, MediaItem.class);
                            if (item != null) {
                                playMedia(item);
                            }
                        }
                    }
                    break;
                case 2000: // google sign in
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    try {
                        // getResult throws ApiException when sign-in failed. A user cancellation
                        // is passed over silently; other errors show their message.
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        signInWithToken(3, account.getIdToken());
                    } catch (ApiException e) {
                        if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                            showToast(e.getMessage());
                    }
                    break;
            }
        }
    }

    /*****************
     * STACK BACK ACTION
     *****************/

    @Override
    public void onBackPressed() {
        // A pushed screen is undone by hiding the current fragment and showing the one saved under
        // it. Only a return to Home resets the light theme.
        if (!backStack.isEmpty()) {
            currentFragment = FragmentUtils.hideShowFragment(getSupportFragmentManager(),
                    currentFragment, backStack.pop());

            if (currentFragment instanceof HomeFragment) {
                applyTheme(false);
            }
        } else {
            // At the root, if audio is playing, the task moves to the background instead of
            // finishing, so the activity stays alive while playback goes on.
            if (MainApp.getInstance().getMediaService() != null &&
                    MainApp.getInstance().getMediaService().getPlayer() != null
                    && MainApp.getInstance().getMediaService()
                    .getPlayer().isPlaying()) {
                moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops it from posting UI updates to a destroyed activity.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        unbindMediaService();
    }

    @OnClick(R.id.icNextMini)
    public void onNextPlayerClick(View view) {
        MainApp.getInstance().getMediaService().playNext();
    }

    @OnClick(R.id.icPlayMini)
    public void onPlayControllerClick(View view) {
        // Both play buttons are marked selected when playback was running before the toggle. That
        // matches the value onPlayerStateChanged sets afterwards, which marks them selected when
        // not playing.
        icPlayMini.setSelected(MainApp.getInstance().getMediaService().getPlayer().isPlaying());
        ivPlayLarge.setSelected(MainApp.getInstance().getMediaService().getPlayer().isPlaying());
        if (MainApp.getInstance().getMediaService().getPlayer().isPlaying()) {
            MainApp.getInstance().getMediaService().pausePlayback();
        } else {
            MainApp.getInstance().getMediaService().resumePlayback();
        }
    }

    @OnClick(R.id.icPrevMini)
    public void onPrevPlayerClick(View view) {
        MainApp.getInstance().getMediaService().playPrevious();
    }

    /**
     * Categories are loaded only after connecting, because showCategories hands its list straight
     * to the service.
     */
    @Override
    public void onConnected(MediaService service, ComponentName className, IBinder binder) {
        service.setPlaybackListener(this);
        presenter.loadCategories();
    }

    @Override
    public void onDisconnected(ComponentName name) {
        // The progress timer reads the service, which is gone now.
        if (progressTimer != null) {
            progressTimer.cancel();
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count. Example: progress 40 of 100 with a 200,000 ms item gives 0.40, so
        // seekPosition is 80,000 ms and the label shows that time. The actual seek waits for
        // onStopTrackingTouch.
        if (fromUser) {
            double progressSeek = (double) progress / 100;
            progressSeek = CommonUtils.roundTo(progressSeek, 2);
            seekPosition = Double.valueOf(progressSeek * mediaDuration).longValue();
            tvCurrentTime.setText(CommonUtils.formatDuration(seekPosition));
        }
    }

    @Override
    protected void onStart() {
        // The token is refreshed each time the activity becomes visible.
        super.onStart();
        refreshAuthState();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the periodic updates while the user drags, so the timer does not overwrite the
        // thumb or the time label. onIsPlayingChanged starts a new timer when playback resumes,
        // and onStopTrackingTouch does when the thumb is let go without a seek.
        if (progressTimer != null)
            progressTimer.cancel();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // seekPosition of 0 means no drag happened since the last seek, so releasing the thumb
        // without moving it seeks nothing and only restarts the timer if audio plays. A drag all
        // the way back to 0 is also skipped by this check. The position is reset afterwards so a
        // later plain tap does not repeat the seek.
        if (seekPosition != 0) {
            Logger.debug(String.valueOf(seekPosition));
            // The seek runs between a pause and a resume in the service.
            MainApp.getInstance().getMediaService().pausePlayback();
            MainApp.getInstance().getMediaService().getPlayer().seekTo(seekPosition);
            MainApp.getInstance().getMediaService().resumePlayback();
            seekPosition = 0L;
        } else {
            onIsPlayingChanged(MainApp.getInstance().getMediaService().getPlayer().isPlaying());
        }
    }

    @Override
    public void onPlayerStateChanged(boolean isPlaying, int playbackState) {
        // While buffering, the play buttons give way to spinners and the skip buttons are
        // disabled, so no skip can be requested mid-load.
        progressMedia.setVisibility(playbackState == ExoPlayer.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        icPlayMini.setVisibility(playbackState == ExoPlayer.STATE_BUFFERING ? View.INVISIBLE : View.VISIBLE);
        icPlayMini.setSelected(!isPlaying);

        progressMediaLarge.setVisibility(playbackState == ExoPlayer.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        ivPlayLarge.setVisibility(playbackState == ExoPlayer.STATE_BUFFERING ? View.INVISIBLE : View.VISIBLE);
        ivPlayLarge.setSelected(!isPlaying);
        updatePlayerUi();
        icNextMini.setEnabled(playbackState != ExoPlayer.STATE_BUFFERING);
        icPrevMini.setEnabled(playbackState != ExoPlayer.STATE_BUFFERING);
        ivNextLarge.setEnabled(playbackState != ExoPlayer.STATE_BUFFERING);
        ivPrevLarge.setEnabled(playbackState != ExoPlayer.STATE_BUFFERING);
        // The first playback state reveals the player. Making it non-hideable then stops the user
        // from swiping it away.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        showToastResource(R.string.message_unknow_error);
        // The skip buttons are enabled again after an error, so the user can move off a failing
        // item even if buffering had disabled them.
        icNextMini.setEnabled(true);
        icPrevMini.setEnabled(true);
        ivNextLarge.setEnabled(true);
        ivPrevLarge.setEnabled(true);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
        updatePlayerUi();
    }

    /**
     * Any running timer is always cancelled before a new one may start, so this path never leaves
     * two timers running. When playback stops, no timer runs.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (isPlaying) {
            startProgressTimer();
        }
    }

    /**
     * Flattens the tree the same way as collectMediaItems, except that top-level leaves are
     * handled in this loop. If no playable items result, the service is not called at all.
     */
    @Override
    public void showCategories(List<com.selnotec.live.media.MediaItem> items) {
        channels.clear();
        channels.addAll(items);
        List<MediaItem> serviceImages = new ArrayList<>();
        for (com.selnotec.live.media.MediaItem item : items) {
            if (item.getChildInfos() != null && !item.getChildInfos().isEmpty()) {
                collectMediaItems(serviceImages, item.getChildInfos());
            } else {
                MediaItem mediaItem = new MediaItem(item.getMediaName(),
                        getString(R.string.title_cate_radio),
                        item.getMediaImage(),
                        item.getMediaLinkNew());
                serviceImages.add(mediaItem);
            }
        }
        if (serviceImages.isEmpty()) return;

        MainApp.getInstance().getMediaService().play(false, 0, 0, serviceImages);
    }

    @OnClick(R.id.ivVOVRadio)
    public void onVOVRadioClick(View view) {
        // The radio screen receives the raw channel tree kept by showCategories, not the flattened
        // list.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ARG_CHANNEL", channels);
        startActivity(BackActivity.createIntent(this, "RAG_VOV_RADIO", bundle));
    }

    /**
     * Wraps one item in a single-element list and sends it with the same play arguments as
     * playMediaItem.
     */
    public void playMedia(MediaItem item) {
        List<MediaItem> serviceImages = new ArrayList<>();
        serviceImages.add(item);
        if (serviceImages.isEmpty()) return;

        MainApp.getInstance().getMediaService().play(true, 1, 0, serviceImages);
    }

    /**
     * Builds the item from its four fields, then plays it exactly as playMedia does.
     */
    public void playMediaItem(String mediaName, String cateName, String mediaImage, String mediaLink) {
        List<MediaItem> serviceImages = new ArrayList<>();
        serviceImages.add(new MediaItem(mediaName, cateName, mediaImage, mediaLink));
        if (serviceImages.isEmpty()) return;

        MainApp.getInstance().getMediaService().play(true, 1, 0, serviceImages);
    }

    /**
     * Keeps the main content's bottom margin and the two controllers' visibility in step with the
     * sheet's state.
     */
    class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // The margin is reset to bottomOffset on every state change. Only the hidden state
            // overrides it, with 50 dp. Settling and other states keep the visibility as it was
            // but still reapply the margin.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ctlMain.getLayoutParams();
            params.bottomMargin = TextViewUtils.dpToPx(bottomOffset);
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                case BottomSheetBehavior.STATE_COLLAPSED:
                    miniController.setVisibility(View.VISIBLE);
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    miniController.setVisibility(View.GONE);
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                    params.bottomMargin = TextViewUtils.dpToPx(50.0F);
                    break;
            }
            ctlMain.setLayoutParams(params);
        }

        /**
         * slideOffset runs from 0 when collapsed to 1 when expanded. Example: at 0.5 the bottom
         * bar slides down by 25 dp in pixels, and the mini and large controllers cross-fade at
         * half opacity each.
         */
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            Logger.debug(String.valueOf(slideOffset));
            bottomBar.setTranslationY(TextViewUtils.dpToPx(50.0F) * slideOffset);
            miniController.setAlpha(1 - slideOffset);
            frameMediaController.setAlpha(slideOffset);
        }
    }
}
