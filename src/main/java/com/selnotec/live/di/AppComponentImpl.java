/*
 * Injects presenters, layout managers, adapters and fragments into the app's activities, fragments
 * and login dialog through the UiInjector interface. The Builder needs both an ActivityModule and
 * an AppComponent before build() succeeds, and the constructor runs initialize before any inject
 * call can be made. Five activity presenters (sample, splash, main, back and video radio) sit
 * behind DoubleCheck providers, so each is built once per component and shared by every later
 * injection of that activity. Every fragment and the login dialog instead get a new presenter from
 * a new...ViewModel helper on each inject call, built from the AuthStore that getComponent()
 * returns, checked non-null, and a CompositeDisposable from the ActivityModule. Layout managers
 * and adapters are fetched slot by slot, with a separate module factory call for each setter.
 */
package com.selnotec.live.di;

import com.selnotec.live.data.AuthStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.selnotec.live.di.module.ActivityModule;
import com.selnotec.live.di.module.AuthPresenterFactory;
import com.selnotec.live.di.module.CallbackManagerFactory;
import com.selnotec.live.di.module.CompositeDisposableFactory;
import com.selnotec.live.di.module.EventAdapterFactory;
import com.selnotec.live.di.module.FirebaseAuthFactory;
import com.selnotec.live.di.module.GridLayoutManager2Factory;
import com.selnotec.live.di.module.GridLayoutManager3Factory;
import com.selnotec.live.di.module.HomeFragmentFactory;
import com.selnotec.live.di.module.ItemAnimatorFactory;
import com.selnotec.live.di.module.LifeNewsAdapterFactory;
import com.selnotec.live.di.module.LinearLayoutManager2Factory;
import com.selnotec.live.di.module.HorizontalLayoutManagerFactory;
import com.selnotec.live.di.module.BackPresenterFactory;
import com.selnotec.live.di.module.MainActivityPresenterFactory;
import com.selnotec.live.di.module.MenuDrawerAdapterFactory;
import com.selnotec.live.di.module.NewestPodcastAdapterFactory;
import com.selnotec.live.di.module.NewsFragmentFactory;
import com.selnotec.live.di.module.NewsPostAdapterFactory;
import com.selnotec.live.di.module.NormalPostAdapterFactory;
import com.selnotec.live.di.module.PodCardAdapterFactory;
import com.selnotec.live.di.module.PodCardCateAdapterFactory;
import com.selnotec.live.di.module.PodCardSearchAdapterFactory;
import com.selnotec.live.di.module.PodcardFragmentFactory;
import com.selnotec.live.di.module.PodcastMoreAdapterFactory;
import com.selnotec.live.di.module.PodcastNewsAdapterFactory;
import com.selnotec.live.di.module.PrioritizeNewsAdapterFactory;
import com.selnotec.live.di.module.ProfileFragmentFactory;
import com.selnotec.live.di.module.RadioChannelAdapterFactory;
import com.selnotec.live.di.module.RadioVideoPresenterFactory;
import com.selnotec.live.di.module.SamplePresenterFactory;
import com.selnotec.live.di.module.SliderViewPodcastAdapterFactory;
import com.selnotec.live.di.module.SplashPresenterFactory;
import com.selnotec.live.di.module.SubPodcastAdapterFactory;
import com.selnotec.live.di.module.SuggestCateAdapterFactory;
import com.selnotec.live.di.module.VovMediaAdapterFactory;
import com.selnotec.live.ui.auth.LoginDialog;
import com.selnotec.live.ui.auth.LoginDialogBinder;
import com.selnotec.live.ui.auth.LoginPresenter;
import com.selnotec.live.ui.auth.LoginPresenterContract;
import com.selnotec.live.ui.auth.LoginView;
import com.selnotec.live.ui.fav.FavFragment;
import com.selnotec.live.ui.fav.FavFragmentInjector;
import com.selnotec.live.ui.fav.FavPresenter;
import com.selnotec.live.ui.fav.FavView;
import com.selnotec.live.ui.home.HomeFragment;
import com.selnotec.live.ui.home.HomeFragmentInjector;
import com.selnotec.live.ui.home.HomeView;
import com.selnotec.live.ui.home.HomePresenterImpl;
import com.selnotec.live.ui.main.BackActivity;
import com.selnotec.live.ui.main.BackActivityInjector;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.main.MainActivityInjector;
import com.selnotec.live.ui.main.MainPresenterImplFactory;
import com.selnotec.live.ui.news.NewsFragment;
import com.selnotec.live.ui.news.NewsFragmentInjector;
import com.selnotec.live.ui.news.NewsPresenter;
import com.selnotec.live.ui.news.NewsView;
import com.selnotec.live.ui.news.cate.NewsByCateFragment;
import com.selnotec.live.ui.news.cate.NewsByCateFragmentInjector;
import com.selnotec.live.ui.news.cate.NewsByCatePresenter;
import com.selnotec.live.ui.news.cate.NewsByCateView;
import com.selnotec.live.ui.news.menu.NewsMenuFragment;
import com.selnotec.live.ui.news.menu.NewsMenuFragmentInjector;
import com.selnotec.live.ui.news.menu.NewsMenuPresenter;
import com.selnotec.live.ui.news.menu.NewsMenuView;
import com.selnotec.live.ui.news.search.NewsSearchFragment;
import com.selnotec.live.ui.news.search.NewsSearchFragmentFields;
import com.selnotec.live.ui.news.search.SearchPresenter;
import com.selnotec.live.ui.news.search.SearchView;
import com.selnotec.live.ui.podcard.PodcardFragment;
import com.selnotec.live.ui.podcard.PodcardFragmentBinder;
import com.selnotec.live.ui.podcard.PodcardPresenterImpl;
import com.selnotec.live.ui.podcard.PodcardView;
import com.selnotec.live.ui.podcard.category.PodcardCategoryFragment;
import com.selnotec.live.ui.podcard.category.PodcardCategoryInjector;
import com.selnotec.live.ui.podcard.category.PodcardCategoryPresenterImpl;
import com.selnotec.live.ui.podcard.category.PodcardCategoryView;
import com.selnotec.live.ui.podcard.category.subcate.PodcastSubCateFragment;
import com.selnotec.live.ui.podcard.category.subcate.PodcastSubCateFragmentInjector;
import com.selnotec.live.ui.podcard.category.subcate.PodcastSubCatePresenterImpl;
import com.selnotec.live.ui.podcard.category.subcate.PodcastSubCateView;
import com.selnotec.live.ui.podcard.detail.PodcastDetailFragment;
import com.selnotec.live.ui.podcard.detail.PodcastDetailFragmentInjector;
import com.selnotec.live.ui.podcard.detail.PodcastDetailPresenter;
import com.selnotec.live.ui.podcard.detail.PodcastDetailView;
import com.selnotec.live.ui.podcard.search.SearchPodcastFragment;
import com.selnotec.live.ui.podcard.search.SearchPodcastFragmentSetters;
import com.selnotec.live.ui.podcard.search.SearchPodcastPresenter;
import com.selnotec.live.ui.podcard.search.SearchPodcastView;
import com.selnotec.live.ui.podcard.search.file.PodcastFileFragment;
import com.selnotec.live.ui.podcard.search.file.PodcastFileFragmentSetters;
import com.selnotec.live.ui.podcard.search.file.PodcastFilePresenter;
import com.selnotec.live.ui.podcard.search.file.PodcastFileView;
import com.selnotec.live.ui.podcard.search.podcast.PodcastMoreFragment;
import com.selnotec.live.ui.podcard.search.podcast.PodcastMoreFragmentSetters;
import com.selnotec.live.ui.podcard.search.podcast.PodcastMorePresenter;
import com.selnotec.live.ui.podcard.search.podcast.PodcastMoreView;
import com.selnotec.live.ui.profile.ProfileFragment;
import com.selnotec.live.ui.profile.ProfileFragmentInjector;
import com.selnotec.live.ui.profile.ProfilePresenter;
import com.selnotec.live.ui.profile.ProfileView;
import com.selnotec.live.ui.radio.RadioFragment;
import com.selnotec.live.ui.radio.RadioFragmentInjector;
import com.selnotec.live.ui.radio.RadioPresenter;
import com.selnotec.live.ui.radio.RadioView;
import com.selnotec.live.ui.radio.video.RadioPresenterFactory;
import com.selnotec.live.ui.radio.video.VideoRadioActivity;
import com.selnotec.live.ui.radio.video.VideoRadioActivityInjector;
import com.selnotec.live.ui.recent.RecentChannelFragment;
import com.selnotec.live.ui.recent.RecentFragmentInjector;
import com.selnotec.live.ui.recent.RecentPresenterImpl;
import com.selnotec.live.ui.recent.RecentView;
import com.selnotec.live.ui.sample.SampleActivity;
import com.selnotec.live.ui.sample.SampleActivityInjector;
import com.selnotec.live.ui.splash.SplashActivity;
import com.selnotec.live.ui.splash.SplashActivityInjector;
import com.selnotec.live.ui.webloader.WebLoaderFragment;
import com.selnotec.live.ui.webloader.WebLoaderFragmentInjector;
import com.selnotec.live.ui.webloader.WebLoaderPresenterImpl;
import com.selnotec.live.ui.webloader.WebLoaderView;

/**
 * Each public inject overload below forwards to a private inject... helper. That helper writes
 * members through a static setter class for that screen and returns the same object it received.
 * No helper creates the target object; callers pass in an activity, fragment or dialog that
 * already exists.
 */
public final class AppComponentImpl implements UiInjector {
  /**
   * Supplies the AuthStore to the five presenter-implementation factories. initialize sets it to a
   * ProviderDelegate, so the AppComponent is asked for the store each time get() is called, not
   * once at build time.
   */
  private javax.inject.Provider<com.selnotec.live.data.AuthStore> appProvider;

  /**
   * Provider of the CompositeDisposable, taken from the ActivityModule. It is passed unwrapped to
   * each presenter-implementation factory, so whether two presenters share one CompositeDisposable
   * depends only on CompositeDisposableFactory.
   */
  private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposables;

  /**
   * Read only by the DoubleCheck provider built from it in initialize. No inject helper calls this
   * field directly.
   */
  private javax.inject.Provider<com.selnotec.live.ui.sample.SamplePresenterImpl<com.selnotec.live.ui.sample.SampleView>> sampleViewModelFactory;

  /**
   * Cached provider. Every SampleActivity injected by this component receives the object from its
   * first get().
   */
  private javax.inject.Provider<com.selnotec.live.ui.sample.SamplePresenter<com.selnotec.live.ui.sample.SampleView>> sampleActivityInjector;

  /**
   * Read only when the cached splash provider below is built.
   */
  private javax.inject.Provider<com.selnotec.live.ui.splash.SplashPresenterImpl<com.selnotec.live.ui.splash.SplashView>> splashViewModelFactory;

  private javax.inject.Provider<com.selnotec.live.ui.splash.SplashPresenter<com.selnotec.live.ui.splash.SplashView>> splashActivityInjector;

  /**
   * Read only when the cached main-presenter provider below is built.
   */
  private javax.inject.Provider<com.selnotec.live.ui.main.MainPresenterImpl<com.selnotec.live.ui.main.MainView>> mainViewModelFactory;

  /**
   * Cached provider used by injectMainActivity. Every MainActivity injected by this component gets
   * the same MainPresenter.
   */
  private javax.inject.Provider<com.selnotec.live.ui.main.MainPresenter<com.selnotec.live.ui.main.MainView>> mainActivityInjector;

  /**
   * Read only when the cached back-presenter provider below is built.
   */
  private javax.inject.Provider<com.selnotec.live.ui.main.BackPresenterImpl<com.selnotec.live.ui.main.BackView>> mainBackViewModelFactory;

  private javax.inject.Provider<com.selnotec.live.ui.main.BackPresenter<com.selnotec.live.ui.main.BackView>> backActivityInjector;

  /**
   * Read only when the cached video-radio provider below is built.
   */
  private javax.inject.Provider<com.selnotec.live.ui.radio.video.VideoRadioPresenterImpl<com.selnotec.live.ui.radio.video.VideoRadioView>> videoRadioViewModelFactory;

  private javax.inject.Provider<com.selnotec.live.ui.radio.video.VideoRadioPresenter<com.selnotec.live.ui.radio.video.VideoRadioView>> videoRadioActivityInjector;

  /**
   * The AppComponent passed to the builder. Every fragment and dialog presenter calls its
   * getComponent() at creation time, so a null result there throws during injection, not during
   * build.
   */
  private final com.selnotec.live.di.AppComponent appModule;

  /**
   * The ActivityModule passed to the builder. All layout managers, adapters, fragments, the
   * callback manager, the auth object and the CompositeDisposables given out by the inject helpers
   * come from static factory calls that take this module.
   */
  private final com.selnotec.live.di.module.ActivityModule appComponentModule;

  /**
   * Only Builder.build() calls this, and only after it has checked that both arguments were
   * supplied.
   */
  private AppComponentImpl(ActivityModule appComponentModuleParam,
      AppComponent appModuleParam) {
    this.appModule = appModuleParam;
    this.appComponentModule = appComponentModuleParam;
    // Runs after both fields are assigned, so every provider exists once the constructor returns.
    // An inject call cannot reach a null provider field.
    initialize(appComponentModuleParam, appModuleParam);
  }

  /**
   * Callers set appComponentModule and appModule in any order, then call build(). Each build()
   * makes an independent component with its own cached activity presenters.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the provider graph in dependency order. appProvider and disposables come first because
   * every presenter-implementation factory takes them. Each implementation factory is stored
   * before the DoubleCheck wrapper that consumes it. Moving a line above the line that assigns one
   * of its inputs would pass null into that create call, because the field is read at the moment
   * of the call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule appComponentModuleParam,
      final AppComponent appModuleParam) {
    // The AuthStore is not read here. ProviderDelegate calls getComponent() only when a factory
    // asks for it.
    this.appProvider = new ProviderDelegate(appModuleParam);
    // Not wrapped in DoubleCheck, so each get() goes back to CompositeDisposableFactory.
    this.disposables = CompositeDisposableFactory.create(appComponentModuleParam);
    // Fully qualified because the imported SamplePresenterFactory is the module-package class of
    // the same name, which is used on the next line to wrap this provider.
    this.sampleViewModelFactory = com.selnotec.live.ui.sample.SamplePresenterFactory.create(appProvider, disposables);
    // The factory result is wrapped before it is stored. Every injectSampleActivity call then
    // reads its presenter from this one stored object through get(), not from a new factory call.
    this.sampleActivityInjector = DoubleCheck.provider(SamplePresenterFactory.create(appComponentModuleParam, sampleViewModelFactory));
    // Fully qualified for the same reason as the sample factory. The imported
    // SplashPresenterFactory belongs to the module package and is used on the next line.
    this.splashViewModelFactory = com.selnotec.live.ui.splash.SplashPresenterFactory.create(appProvider, disposables);
    this.splashActivityInjector = DoubleCheck.provider(SplashPresenterFactory.create(appComponentModuleParam, splashViewModelFactory));
    // The main-presenter implementation factory lives in the main UI package.
    // MainActivityPresenterFactory on the next line adapts it to the MainPresenter type stored in
    // mainActivityInjector.
    this.mainViewModelFactory = MainPresenterImplFactory.create(appProvider, disposables);
    this.mainActivityInjector = DoubleCheck.provider(MainActivityPresenterFactory.create(appComponentModuleParam, mainViewModelFactory));
    // BackPresenterFactory in the main UI package builds the back-screen presenter implementation;
    // the module's BackPresenterFactory hands it on as the BackPresenter.
    this.mainBackViewModelFactory = com.selnotec.live.ui.main.BackPresenterFactory.create(appProvider, disposables);
    this.backActivityInjector = DoubleCheck.provider(BackPresenterFactory.create(appComponentModuleParam, mainBackViewModelFactory));
    // This factory is reached through createFactory, not create like the others. Its provider
    // feeds RadioVideoPresenterFactory on the next line.
    this.videoRadioViewModelFactory = RadioPresenterFactory.createFactory(appProvider, disposables);
    this.videoRadioActivityInjector = DoubleCheck.provider(RadioVideoPresenterFactory.create(appComponentModuleParam, videoRadioViewModelFactory));
  }

  /**
   * Each call builds a new LoginPresenter, wraps it through newAuthDialogFactory, and binds the
   * result. Nothing here is cached, so two dialogs never share a presenter through this component.
   */
  private LoginDialog injectLoginDialog(LoginDialog instance) {
    LoginDialogBinder.bindPresenter(instance, newAuthDialogFactory());
    return instance;
  }

  /**
   * The grid layout manager and the suggestion adapter come from the same module factories that
   * also feed PodcastDetailFragment.
   */
  private FavFragment injectFavFragment(FavFragment instance) {
    FavFragmentInjector.setPresenter(instance, newFavViewModel());
    FavFragmentInjector.setLayoutManager(instance, GridLayoutManager2Factory.provideFrom(appComponentModule));
    FavFragmentInjector.setAdapter(instance, SuggestCateAdapterFactory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * Fills six layout-manager slots, nine adapter slots and an item animator. Each setter has its
   * own factory call, so two slots hold the same object only if the module factory returns one.
   * The presenter is a new HomePresenterImpl from newNewsFragmentViewModel.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragmentInjector.setPresenter(instance, newNewsFragmentViewModel());
    HomeFragmentInjector.setLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    HomeFragmentInjector.setSecondaryLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    HomeFragmentInjector.setTertiaryLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    HomeFragmentInjector.setQuaternaryLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    // The quinary and senary slots use HorizontalLayoutManagerFactory. The first four use
    // LinearLayoutManager2Factory.
    HomeFragmentInjector.setQuinaryLayoutManager(instance, HorizontalLayoutManagerFactory.provideHorizontalLayoutManager(appComponentModule));
    HomeFragmentInjector.setSenaryLayoutManager(instance, HorizontalLayoutManagerFactory.provideHorizontalLayoutManager(appComponentModule));
    // Nine adapter slots follow. NewsPostAdapterFactory fills three of them (news-post, secondary,
    // tertiary) and NormalPostAdapterFactory fills two.
    HomeFragmentInjector.setPrioritizeNewsAdapter(instance, PrioritizeNewsAdapterFactory.providePrioritizeNewsAdapter(appComponentModule));
    HomeFragmentInjector.setPodcastNewsAdapter(instance, PodcastNewsAdapterFactory.providePodcastNewsAdapter(appComponentModule));
    HomeFragmentInjector.setLifeNewsAdapter(instance, LifeNewsAdapterFactory.provideLifeNewsAdapter(appComponentModule));
    HomeFragmentInjector.setVovMediaAdapter(instance, VovMediaAdapterFactory.provideFrom(appComponentModule));
    HomeFragmentInjector.setNewsPostAdapter(instance, NewsPostAdapterFactory.provideNewsPostAdapter(appComponentModule));
    HomeFragmentInjector.setSecondaryNewsPostAdapter(instance, NewsPostAdapterFactory.provideNewsPostAdapter(appComponentModule));
    HomeFragmentInjector.setNormalPostAdapter(instance, NormalPostAdapterFactory.provideNormalPostAdapter(appComponentModule));
    HomeFragmentInjector.setSecondaryNormalPostAdapter(instance, NormalPostAdapterFactory.provideNormalPostAdapter(appComponentModule));
    HomeFragmentInjector.setItemAnimator(instance, ItemAnimatorFactory.provideFrom(appComponentModule));
    // The tertiary news-post adapter is set after the item animator. None of these setters reads
    // another slot, so the order among them carries no dependency here.
    HomeFragmentInjector.setTertiaryNewsPostAdapter(instance, NewsPostAdapterFactory.provideNewsPostAdapter(appComponentModule));
    return instance;
  }

  /**
   * Builds the HomePresenterImpl used by HomeFragment. If getComponent() returns null,
   * checkNotNull throws NullPointerException with the given message before any presenter or
   * CompositeDisposable is created.
   */
  private HomePresenterImpl<HomeView> newNewsFragmentViewModel() {
    return new HomePresenterImpl<HomeView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  /**
   * Uses the cached BackPresenter, so injecting a second BackActivity into the same component
   * hands it the presenter the first one got.
   */
  private BackActivity injectBackActivity(BackActivity instance) {
    BackActivityInjector.setPresenter(instance, backActivityInjector.get());
    return instance;
  }

  /**
   * The MainPresenter comes from the cached provider. Each of the five fragment slots, the drawer
   * layout manager, the menu adapter, the callback manager and the auth object is a separate
   * module call per injection.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivityInjector.setPresenter(instance, mainActivityInjector.get());
    MainActivityInjector.setHomeFragment(instance, HomeFragmentFactory.provideHomeFragment(appComponentModule));
    MainActivityInjector.setNewsFragment(instance, NewsFragmentFactory.provideNewsFragment(appComponentModule));
    // The life-news slot uses the same NewsFragmentFactory as the news slot, through a second
    // call.
    MainActivityInjector.setLifeNewsFragment(instance, NewsFragmentFactory.provideNewsFragment(appComponentModule));
    MainActivityInjector.setPodcardFragment(instance, PodcardFragmentFactory.providePodcardFragment(appComponentModule));
    MainActivityInjector.setProfileFragment(instance, ProfileFragmentFactory.provideProfileFragment(appComponentModule));
    MainActivityInjector.setLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    MainActivityInjector.setMenuAdapter(instance, MenuDrawerAdapterFactory.provideMenuDrawerAdapter(appComponentModule));
    MainActivityInjector.setCallbackManager(instance, CallbackManagerFactory.provideFrom(appComponentModule));
    MainActivityInjector.setAuth(instance, FirebaseAuthFactory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * Four layout-manager slots. The first three use LinearLayoutManager2Factory and the fourth uses
   * HorizontalLayoutManagerFactory. Each adapter slot is filled by its own call.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    // NewsPresenter is new on every injection, unlike the activity presenters.
    NewsFragmentInjector.setPresenter(instance, newNewsViewModel());
    NewsFragmentInjector.setMainLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    NewsFragmentInjector.setPrioritizeNewsAdapter(instance, PrioritizeNewsAdapterFactory.providePrioritizeNewsAdapter(appComponentModule));
    NewsFragmentInjector.setSecondLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    NewsFragmentInjector.setThirdLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    NewsFragmentInjector.setFourthLayoutManager(instance, HorizontalLayoutManagerFactory.provideHorizontalLayoutManager(appComponentModule));
    NewsFragmentInjector.setNewsPostAdapter(instance, NewsPostAdapterFactory.provideNewsPostAdapter(appComponentModule));
    NewsFragmentInjector.setSecondNewsPostAdapter(instance, NewsPostAdapterFactory.provideNewsPostAdapter(appComponentModule));
    NewsFragmentInjector.setNormalPostAdapter(instance, NormalPostAdapterFactory.provideNormalPostAdapter(appComponentModule));
    NewsFragmentInjector.setSecondNormalPostAdapter(instance, NormalPostAdapterFactory.provideNormalPostAdapter(appComponentModule));
    // The event adapter is the only slot here that does not come from one of the news adapter
    // factories.
    NewsFragmentInjector.setEventAdapter(instance, EventAdapterFactory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * This screen has one linear layout manager, one news-post adapter and a new NewsByCatePresenter
   * per call.
   */
  private NewsByCateFragment injectNewsByCateFragment(NewsByCateFragment instance) {
    NewsByCateFragmentInjector.injectPresenter(instance, newNewsByCateViewModel());
    NewsByCateFragmentInjector.injectLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    NewsByCateFragmentInjector.injectAdapter(instance, NewsPostAdapterFactory.provideNewsPostAdapter(appComponentModule));
    return instance;
  }

  /**
   * Only the presenter is set. This component gives the menu fragment no layout manager or
   * adapter.
   */
  private NewsMenuFragment injectNewsMenuFragment(NewsMenuFragment instance) {
    NewsMenuFragmentInjector.injectPresenter(instance, newNewsMenuViewModel());
    return instance;
  }

  /**
   * Three linear layout managers pair with three adapters. The prioritize adapter comes from
   * PrioritizeNewsAdapterFactory, and the post and news adapters both come from
   * NewsPostAdapterFactory through separate calls.
   */
  private NewsSearchFragment injectNewsSearchFragment(NewsSearchFragment instance) {
    NewsSearchFragmentFields.setPresenter(instance, newNewsSearchViewModel());
    NewsSearchFragmentFields.setPrioritizeLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    NewsSearchFragmentFields.setPrioritizeAdapter(instance, PrioritizeNewsAdapterFactory.providePrioritizeNewsAdapter(appComponentModule));
    NewsSearchFragmentFields.setSearchLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    NewsSearchFragmentFields.setNewsLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    NewsSearchFragmentFields.setPostAdapter(instance, NewsPostAdapterFactory.provideNewsPostAdapter(appComponentModule));
    NewsSearchFragmentFields.setNewsAdapter(instance, NewsPostAdapterFactory.provideNewsPostAdapter(appComponentModule));
    return instance;
  }

  /**
   * The grid manager here comes from GridLayoutManager2Factory. The radio fragment
   * uses GridLayoutManager3Factory instead.
   */
  private PodcardFragment injectPodcardFragment(PodcardFragment instance) {
    // New PodcardPresenterImpl per injection. The slider adapter factory is shared with
    // PodcardCategoryFragment.
    PodcardFragmentBinder.setPresenter(instance, newPodcardViewModel());
    PodcardFragmentBinder.setLayoutManager(instance, GridLayoutManager2Factory.provideFrom(appComponentModule));
    PodcardFragmentBinder.setAdapter(instance, PodCardAdapterFactory.providePodCardAdapter(appComponentModule));
    PodcardFragmentBinder.setSliderAdapter(instance, SliderViewPodcastAdapterFactory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * Same four slots as PodcardFragment. Only the main adapter differs: it comes from
   * PodCardCateAdapterFactory.
   */
  private PodcardCategoryFragment injectPodcardCategoryFragment(PodcardCategoryFragment instance) {
    PodcardCategoryInjector.setPresenter(instance, newPodcardCategoryViewModel());
    PodcardCategoryInjector.setLayoutManager(instance, GridLayoutManager2Factory.provideFrom(appComponentModule));
    PodcardCategoryInjector.setAdapter(instance, PodCardCateAdapterFactory.providePodCardCateAdapter(appComponentModule));
    PodcardCategoryInjector.setSliderAdapter(instance, SliderViewPodcastAdapterFactory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * Three slots: a new presenter, a grid layout manager, and the sub-category adapter from
   * SubPodcastAdapterFactory.
   */
  private PodcastSubCateFragment injectPodcastSubCateFragment(PodcastSubCateFragment instance) {
    PodcastSubCateFragmentInjector.setPresenter(instance, newPodcastSubCateViewModel());
    PodcastSubCateFragmentInjector.setLayoutManager(instance, GridLayoutManager2Factory.provideFrom(appComponentModule));
    PodcastSubCateFragmentInjector.setAdapter(instance, SubPodcastAdapterFactory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * All five calls use the same inject name and differ only in the argument's static type, so that
   * type alone decides which member gets set. Changing a factory's declared return type could send
   * a value to a different target or stop this from compiling.
   */
  private PodcastDetailFragment injectPodcastDetailFragment(PodcastDetailFragment instance) {
    PodcastDetailFragmentInjector.inject(instance, newPodcastDetailViewModel());
    PodcastDetailFragmentInjector.inject(instance, NewestPodcastAdapterFactory.provideNewestPodcastAdapter(appComponentModule));
    PodcastDetailFragmentInjector.inject(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    // The detail fragment gets both a linear and a grid layout manager, each from its own module
    // call.
    PodcastDetailFragmentInjector.inject(instance, GridLayoutManager2Factory.provideFrom(appComponentModule));
    PodcastDetailFragmentInjector.inject(instance, SuggestCateAdapterFactory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * This has the same newest-adapter and linear-manager pair as PodcastFileFragment, plus a grid
   * manager and the search adapter.
   */
  private SearchPodcastFragment injectSearchPodcastFragment(SearchPodcastFragment instance) {
    SearchPodcastFragmentSetters.setPresenter(instance, newSearchPodcastViewModel());
    SearchPodcastFragmentSetters.setNewestAdapter(instance, NewestPodcastAdapterFactory.provideNewestPodcastAdapter(appComponentModule));
    SearchPodcastFragmentSetters.setLinearLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    SearchPodcastFragmentSetters.setGridLayoutManager(instance, GridLayoutManager2Factory.provideFrom(appComponentModule));
    SearchPodcastFragmentSetters.setSearchAdapter(instance, PodCardSearchAdapterFactory.providePodCardSearchAdapter(appComponentModule));
    return instance;
  }

  /**
   * Only three slots: presenter, newest-podcast adapter and linear layout manager.
   */
  private PodcastFileFragment injectPodcastFileFragment(PodcastFileFragment instance) {
    PodcastFileFragmentSetters.setPresenter(instance, newPodcastFileViewModel());
    PodcastFileFragmentSetters.setNewestAdapter(instance, NewestPodcastAdapterFactory.provideNewestPodcastAdapter(appComponentModule));
    PodcastFileFragmentSetters.setLinearLayoutManager(instance, LinearLayoutManager2Factory.provideLinearLayoutManager2(appComponentModule));
    return instance;
  }

  /**
   * The podcast-more adapter pairs with a grid manager from GridLayoutManager2Factory.
   */
  private PodcastMoreFragment injectPodcastMoreFragment(PodcastMoreFragment instance) {
    PodcastMoreFragmentSetters.setPresenter(instance, newPodcastMoreViewModel());
    PodcastMoreFragmentSetters.setPodcastAdapter(instance, PodcastMoreAdapterFactory.providePodcastMoreAdapter(appComponentModule));
    PodcastMoreFragmentSetters.setGridLayoutManager(instance, GridLayoutManager2Factory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * Only the presenter is set. This component injects nothing else into ProfileFragment.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragmentInjector.injectPresenter(instance, newProfileViewModel());
    return instance;
  }

  /**
   * New RadioPresenter per call. The channel adapter comes from RadioChannelAdapterFactory.
   */
  private RadioFragment injectRadioFragment(RadioFragment instance) {
    RadioFragmentInjector.injectPresenter(instance, newRadioViewModel());
    RadioFragmentInjector.injectLayoutManager(instance, GridLayoutManager3Factory.provideFrom(appComponentModule));
    RadioFragmentInjector.injectAdapter(instance, RadioChannelAdapterFactory.provideFrom(appComponentModule));
    return instance;
  }

  /**
   * Reads the cached provider built last in initialize, so every VideoRadioActivity from this
   * component shares one presenter.
   */
  private VideoRadioActivity injectVideoRadioActivity(VideoRadioActivity instance) {
    VideoRadioActivityInjector.injectPresenter(instance, videoRadioActivityInjector.get());
    return instance;
  }

  /**
   * Only a new RecentPresenterImpl is set.
   */
  private RecentChannelFragment injectRecentChannelFragment(RecentChannelFragment instance) {
    RecentFragmentInjector.injectPresenter(instance, newRecentChannelViewModel());
    return instance;
  }

  /**
   * The first get() on the DoubleCheck provider builds the SamplePresenter, and every later
   * SampleActivity injection reuses it.
   */
  private SampleActivity injectSampleActivity(SampleActivity instance) {
    SampleActivityInjector.injectPresenter(instance, sampleActivityInjector.get());
    return instance;
  }

  /**
   * Same caching as the sample activity: one SplashPresenter per component.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivityInjector.injectPresenter(instance, splashActivityInjector.get());
    return instance;
  }

  /**
   * Only a new WebLoaderPresenterImpl is set.
   */
  private WebLoaderFragment injectWebLoaderFragment(WebLoaderFragment instance) {
    WebLoaderFragmentInjector.injectPresenter(instance, newWebLoaderViewModel());
    return instance;
  }

  /**
   * This and each new...ViewModel helper below build a new presenter per call. Each checks
   * getComponent() for null first and then takes a CompositeDisposable from the module. A null
   * AuthStore throws NullPointerException during fragment injection, not when the component is
   * built.
   */
  private PodcardPresenterImpl<PodcardView> newPodcardViewModel() {
    return new PodcardPresenterImpl<PodcardView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private ProfilePresenter<ProfileView> newProfileViewModel() {
    return new ProfilePresenter<ProfileView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  /**
   * Only newAuthDialogFactory calls this. The dialog receives the LoginPresenter only through
   * AuthPresenterFactory.
   */
  private LoginPresenter<LoginView> newAuthViewModel() {
    return new LoginPresenter<LoginView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  /**
   * Builds the LoginPresenter first, then passes it with the module to AuthPresenterFactory. That
   * factory's result, typed as LoginPresenterContract, is what injectLoginDialog binds.
   */
  private LoginPresenterContract<LoginView> newAuthDialogFactory() {
    return AuthPresenterFactory.provideAuthPresenter(appComponentModule, newAuthViewModel());
  }

  private PodcastDetailPresenter<PodcastDetailView> newPodcastDetailViewModel() {
    return new PodcastDetailPresenter<PodcastDetailView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private RadioPresenter<RadioView> newRadioViewModel() {
    return new RadioPresenter<RadioView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private NewsPresenter<NewsView> newNewsViewModel() {
    return new NewsPresenter<NewsView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private WebLoaderPresenterImpl<WebLoaderView> newWebLoaderViewModel() {
    return new WebLoaderPresenterImpl<WebLoaderView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private NewsByCatePresenter<NewsByCateView> newNewsByCateViewModel() {
    return new NewsByCatePresenter<NewsByCateView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private SearchPresenter<SearchView> newNewsSearchViewModel() {
    return new SearchPresenter<SearchView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private NewsMenuPresenter<NewsMenuView> newNewsMenuViewModel() {
    return new NewsMenuPresenter<NewsMenuView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private FavPresenter<FavView> newFavViewModel() {
    return new FavPresenter<FavView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private PodcardCategoryPresenterImpl<PodcardCategoryView> newPodcardCategoryViewModel() {
    return new PodcardCategoryPresenterImpl<PodcardCategoryView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private PodcastSubCatePresenterImpl<PodcastSubCateView> newPodcastSubCateViewModel() {
    return new PodcastSubCatePresenterImpl<PodcastSubCateView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private SearchPodcastPresenter<SearchPodcastView> newSearchPodcastViewModel() {
    return new SearchPodcastPresenter<SearchPodcastView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private PodcastFilePresenter<PodcastFileView> newPodcastFileViewModel() {
    return new PodcastFilePresenter<PodcastFileView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private PodcastMorePresenter<PodcastMoreView> newPodcastMoreViewModel() {
    return new PodcastMorePresenter<PodcastMoreView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  private RecentPresenterImpl<RecentView> newRecentChannelViewModel() {
    return new RecentPresenterImpl<RecentView>(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideFrom(appComponentModule));
  }

  /**
   * Each overload discards the helper's return value. The caller's object is changed in place, so
   * callers keep their own reference.
   */
  @Override
  public void inject(LoginDialog instance) {
    injectLoginDialog(instance);
  }

  @Override
  public void inject(FavFragment instance) {
    injectFavFragment(instance);
  }

  @Override
  public void inject(HomeFragment instance) {
    injectHomeFragment(instance);
  }

  @Override
  public void inject(BackActivity instance) {
    injectBackActivity(instance);
  }

  @Override
  public void inject(MainActivity instance) {
    injectMainActivity(instance);
  }

  @Override
  public void inject(NewsFragment instance) {
    injectNewsFragment(instance);
  }

  @Override
  public void inject(NewsByCateFragment instance) {
    injectNewsByCateFragment(instance);
  }

  @Override
  public void inject(NewsMenuFragment instance) {
    injectNewsMenuFragment(instance);
  }

  @Override
  public void inject(NewsSearchFragment instance) {
    injectNewsSearchFragment(instance);
  }

  @Override
  public void inject(PodcardFragment instance) {
    injectPodcardFragment(instance);
  }

  @Override
  public void inject(PodcardCategoryFragment instance) {
    injectPodcardCategoryFragment(instance);
  }

  @Override
  public void inject(PodcastSubCateFragment instance) {
    injectPodcastSubCateFragment(instance);
  }

  @Override
  public void inject(PodcastDetailFragment instance) {
    injectPodcastDetailFragment(instance);
  }

  @Override
  public void inject(SearchPodcastFragment instance) {
    injectSearchPodcastFragment(instance);
  }

  @Override
  public void inject(PodcastFileFragment instance) {
    injectPodcastFileFragment(instance);
  }

  @Override
  public void inject(PodcastMoreFragment instance) {
    injectPodcastMoreFragment(instance);
  }

  @Override
  public void inject(ProfileFragment instance) {
    injectProfileFragment(instance);
  }

  @Override
  public void inject(RadioFragment instance) {
    injectRadioFragment(instance);
  }

  @Override
  public void inject(VideoRadioActivity instance) {
    injectVideoRadioActivity(instance);
  }

  @Override
  public void inject(RecentChannelFragment instance) {
    injectRecentChannelFragment(instance);
  }

  @Override
  public void inject(SampleActivity instance) {
    injectSampleActivity(instance);
  }

  @Override
  public void inject(SplashActivity instance) {
    injectSplashActivity(instance);
  }

  @Override
  public void inject(WebLoaderFragment instance) {
    injectWebLoaderFragment(instance);
  }

  /**
   * Holds the two required inputs. The setters reject null at once, and build() rejects any input
   * that was never set, so a half-filled builder fails at build() and not at the first injection.
   */
  public static final class Builder {
    private ActivityModule appComponentModule;

    private AppComponent appModule;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when a setter was never called. Both
     * checks run before the component is constructed.
     */
    public UiInjector build() {
      Preconditions.checkBuilderRequirement(appComponentModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      return new AppComponentImpl(appComponentModule, appModule);
    }

    /**
     * Throws NullPointerException on null. Calling it again replaces the earlier value; it does
     * not add to it.
     */
    public Builder appModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same rule as appModule: null is refused at once, and a later call overwrites the earlier
     * value.
     */
    public Builder appComponentModule(ActivityModule appComponentModule) {
      this.appComponentModule = Preconditions.checkNotNull(appComponentModule);
      return this;
    }
  }

  /**
   * Hands out the AuthStore from the AppComponent each time get() is called. It calls getComponent()
   * afresh on every request and keeps no result of its own.
   */
  private static class ProviderDelegate implements javax.inject.Provider<AuthStore> {
    /**
     * Its own reference to the AppComponent, the same object the outer component keeps in
     * appModule.
     */
    private final AppComponent appModule;

    ProviderDelegate(AppComponent appModule) {
      this.appModule = appModule;
    }

    /**
     * Throws NullPointerException with the component-method message when getComponent() returns
     * null. The check is repeated on every call.
     */
    public AuthStore provideAppObject() {
      return Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AuthStore get() {
      // This is the method the presenter-implementation factories reach through appProvider. It
      // forwards straight to provideAppObject.
      return provideAppObject();
    }
  }
}
