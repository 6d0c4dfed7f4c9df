/*
 * Supplies activity-level objects: presenters bound to their interfaces, RecyclerView layout
 * managers and an item animator, fragments, list adapters, and a few SDK helpers. The activity
 * passed in is the Context for every layout manager. The adapter, layout manager, animator and
 * disposable methods construct a new object with new on each call. provideContext returns the held
 * activity, and the presenter methods return the instance they are given. The factories in this
 * package call these methods through their provideFrom helpers, which reject a null result.
 */
package com.selnotec.live.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.selnotec.live.ui.auth.LoginPresenter;
import com.selnotec.live.ui.auth.LoginPresenterContract;
import com.selnotec.live.ui.auth.LoginView;
import com.selnotec.live.ui.home.HomeFragment;
import com.selnotec.live.ui.home.LifeNewsAdapter;
import com.selnotec.live.ui.home.NewsPostAdapter;
import com.selnotec.live.ui.home.NormalPostAdapter;
import com.selnotec.live.ui.home.PodcastNewsAdapter;
import com.selnotec.live.ui.home.PrioritizeNewsAdapter;
import com.selnotec.live.ui.home.VovMediaAdapter;
import com.selnotec.live.ui.main.BackPresenter;
import com.selnotec.live.ui.main.BackPresenterImpl;
import com.selnotec.live.ui.main.BackView;
import com.selnotec.live.ui.main.MainPresenter;
import com.selnotec.live.ui.main.MainPresenterImpl;
import com.selnotec.live.ui.main.MainView;
import com.selnotec.live.ui.main.MenuDrawerAdapter;
import com.selnotec.live.ui.news.EventAdapter;
import com.selnotec.live.ui.news.NewsFragment;
import com.selnotec.live.ui.podcard.PodCardAdapter;
import com.selnotec.live.ui.podcard.PodcardFragment;
import com.selnotec.live.ui.podcard.SliderViewPodcastAdapter;
import com.selnotec.live.ui.podcard.category.PodCardCateAdapter;
import com.selnotec.live.ui.podcard.category.subcate.SubPodcastAdapter;
import com.selnotec.live.ui.podcard.detail.NewestPodcastAdapter;
import com.selnotec.live.ui.podcard.detail.SuggestCateAdapter;
import com.selnotec.live.ui.podcard.search.PodCardSearchAdapter;
import com.selnotec.live.ui.podcard.search.podcast.PodcastMoreAdapter;
import com.selnotec.live.ui.profile.ProfileFragment;
import com.selnotec.live.ui.radio.RadioChannelAdapter;
import com.selnotec.live.ui.radio.video.VideoRadioPresenter;
import com.selnotec.live.ui.radio.video.VideoRadioPresenterImpl;
import com.selnotec.live.ui.radio.video.VideoRadioView;
import com.selnotec.live.ui.sample.SamplePresenter;
import com.selnotec.live.ui.sample.SamplePresenterImpl;
import com.selnotec.live.ui.sample.SampleView;
import com.selnotec.live.ui.splash.SplashPresenter;
import com.selnotec.live.ui.splash.SplashPresenterImpl;
import com.selnotec.live.ui.splash.SplashView;

public class ActivityModule {

    /**
     * The activity whose Context the layout managers are built with; it is held for as long as the
     * module lives.
     */
    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    FirebaseAuth provideFirebaseAuth() {
        // Returns FirebaseAuth's default instance rather than building a new one.
        return FirebaseAuth.getInstance();
    }

    SubPodcastAdapter provideSubPodcastAdapter() {
        // Constructed with null as the only argument; how that is handled is up to the adapter's
        // own code.
        return new SubPodcastAdapter(null);
    }

    PodcastNewsAdapter providePodcastNewsAdapter() {
        return new PodcastNewsAdapter(null);
    }

    PodcastMoreAdapter providePodcastMoreAdapter() {
        return new PodcastMoreAdapter(null);
    }

    Context provideContext() {
        // The activity itself serves as the Context, so objects built from it are tied to that
        // activity.
        return activity;
    }

    /**
     * Binds the interface to its concrete presenter: the argument is returned unchanged, so code
     * asking for the interface gets exactly the instance supplied for the concrete type.
     */
    LoginPresenterContract<LoginView> provideAuthPresenter(LoginPresenter<LoginView> presenter) {
        return presenter;
    }

    /**
     * Same binding pattern; BackPresenterFactory calls this with the instance from its own
     * presenter provider.
     */
    BackPresenter<BackView> provideBackPresenter(BackPresenterImpl<BackView> presenter) {
        return presenter;
    }

    MainPresenter<MainView> provideMainPresenter(MainPresenterImpl<MainView> presenter) {
        return presenter;
    }

    /**
     * Same binding pattern for the video radio presenter, reached through
     * RadioVideoPresenterFactory.
     */
    VideoRadioPresenter<VideoRadioView> provideRadioVideoPresenter(VideoRadioPresenterImpl<VideoRadioView> presenter) {
        return presenter;
    }

    SamplePresenter<SampleView> provideSamplePresenter(SamplePresenterImpl<SampleView> presenter) {
        return presenter;
    }

    SplashPresenter<SplashView> provideSplashPresenter(SplashPresenterImpl<SplashView> presenter) {
        return presenter;
    }


    /**
     * A fresh container on every call, so two injected objects never share one.
     */
    io.reactivex.disposables.CompositeDisposable provideCompositeDisposable() {
        return new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Declared as SimpleItemAnimator while returning the concrete DefaultItemAnimator.
     */
    androidx.recyclerview.widget.SimpleItemAnimator provideItemAnimator() {
        return new DefaultItemAnimator();
    }


    LinearLayoutManager provideLinearLayoutManager() {
        // Vertical list by default; going through provideContext makes the activity its Context.
        return new LinearLayoutManager(provideContext());
    }

    LinearLayoutManager provideHorizontalLayoutManager() {
        // Horizontal and not reversed: false keeps the first item at the start edge.
        return new LinearLayoutManager(provideContext(), RecyclerView.HORIZONTAL, false);
    }

    GridLayoutManager provideGridLayoutManager2() {
        // Two columns per row; for example, five items lay out as rows of 2, 2 and 1.
        return new GridLayoutManager(provideContext(), 2);
    }

    GridLayoutManager provideGridLayoutManager3() {
        // Three columns per row; for example, seven items lay out as rows of 3, 3 and 1.
        return new GridLayoutManager(provideContext(), 3);
    }

    HomeFragment provideHomeFragment() {
        // Fragments come from their static newInstance methods rather than a constructor.
        return HomeFragment.newInstance();
    }

    NewsFragment provideNewsFragment() {
        return NewsFragment.newInstance();
    }

    PrioritizeNewsAdapter providePrioritizeNewsAdapter() {
        return new PrioritizeNewsAdapter(null);
    }

    LifeNewsAdapter provideLifeNewsAdapter() {
        return new LifeNewsAdapter(null);
    }

    VovMediaAdapter provideVovMediaAdapter() {
        return new VovMediaAdapter(null);
    }

    NewsPostAdapter provideNewsPostAdapter() {
        return new NewsPostAdapter(null);
    }

    NormalPostAdapter provideNormalPostAdapter() {
        return new NormalPostAdapter(null);
    }


    PodcardFragment providePodcardFragment() {
        return PodcardFragment.newInstance();
    }

    PodCardAdapter providePodCardAdapter() {
        // These podcast-card adapters take no constructor argument, unlike the null-argument
        // adapters elsewhere in this module.
        return new PodCardAdapter();
    }

    PodCardSearchAdapter providePodCardSearchAdapter() {
        return new PodCardSearchAdapter();
    }

    PodCardCateAdapter providePodCardCateAdapter() {
        return new PodCardCateAdapter();
    }

    ProfileFragment provideProfileFragment() {
        return ProfileFragment.newInstance();
    }

    NewestPodcastAdapter provideNewestPodcastAdapter() {
        return new NewestPodcastAdapter(null);
    }

    SuggestCateAdapter provideSuggestCateAdapter() {
        return new SuggestCateAdapter(null);
    }

    MenuDrawerAdapter provideMenuDrawerAdapter() {
        return new MenuDrawerAdapter(null);
    }

    RadioChannelAdapter provideRadioChannelAdapter() {
        return new RadioChannelAdapter(null);
    }

    SliderViewPodcastAdapter provideSliderViewPodcastAdapter() {
        return new SliderViewPodcastAdapter(null);
    }

    EventAdapter provideEventAdapter() {
        return new EventAdapter(null);
    }

    com.facebook.CallbackManager provideCallbackManager() {
        // Built through the SDK's own Factory rather than a constructor.
        return com.facebook.CallbackManager.Factory.create();
    }
}
