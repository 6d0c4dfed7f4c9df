/*
 * Lists the screens the dependency graph can fill, with one inject overload per concrete class.
 * Java picks the overload from the argument's compile-time type, so a caller must pass a listed
 * type or a subclass of one; a value typed as a plain Fragment or Activity matches no overload and
 * does not compile. A new screen needs its own overload here, or it is handled as whichever listed
 * supertype it extends.
 */
package com.selnotec.live.di;

import com.selnotec.live.ui.auth.LoginDialog;
import com.selnotec.live.ui.fav.FavFragment;
import com.selnotec.live.ui.home.HomeFragment;
import com.selnotec.live.ui.main.BackActivity;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.news.NewsFragment;
import com.selnotec.live.ui.news.cate.NewsByCateFragment;
import com.selnotec.live.ui.news.menu.NewsMenuFragment;
import com.selnotec.live.ui.news.search.NewsSearchFragment;
import com.selnotec.live.ui.podcard.PodcardFragment;
import com.selnotec.live.ui.podcard.category.PodcardCategoryFragment;
import com.selnotec.live.ui.podcard.category.subcate.PodcastSubCateFragment;
import com.selnotec.live.ui.podcard.detail.PodcastDetailFragment;
import com.selnotec.live.ui.podcard.search.SearchPodcastFragment;
import com.selnotec.live.ui.podcard.search.file.PodcastFileFragment;
import com.selnotec.live.ui.podcard.search.podcast.PodcastMoreFragment;
import com.selnotec.live.ui.profile.ProfileFragment;
import com.selnotec.live.ui.radio.RadioFragment;
import com.selnotec.live.ui.radio.video.VideoRadioActivity;
import com.selnotec.live.ui.recent.RecentChannelFragment;
import com.selnotec.live.ui.sample.SampleActivity;
import com.selnotec.live.ui.splash.SplashActivity;
import com.selnotec.live.ui.webloader.WebLoaderFragment;

/**
 * The interface holds no state; every method takes the screen object to fill and returns nothing.
 */
public interface UiInjector {
    void inject(LoginDialog loginDialog);

    void inject(FavFragment favFragment);

    void inject(HomeFragment homeFragment);

    void inject(BackActivity backActivity);

    void inject(MainActivity mainActivity);

    void inject(NewsFragment newsFragment);

    void inject(NewsByCateFragment newsByCateFragment);

    void inject(NewsMenuFragment newsMenuFragment);

    void inject(NewsSearchFragment newsSearchFragment);

    void inject(PodcardFragment podcardFragment);

    void inject(PodcardCategoryFragment podcardCategoryFragment);

    void inject(PodcastSubCateFragment podcastSubCateFragment);

    void inject(PodcastDetailFragment podcastDetailFragment);

    void inject(SearchPodcastFragment searchPodcastFragment);

    void inject(PodcastFileFragment podcastFileFragment);

    void inject(PodcastMoreFragment podcastMoreFragment);

    void inject(ProfileFragment profileFragment);

    void inject(RadioFragment radioFragment);

    void inject(VideoRadioActivity videoRadioActivity);

    void inject(RecentChannelFragment recentChannelFragment);

    void inject(SampleActivity sampleActivity);

    void inject(SplashActivity splashActivity);

    /**
     * If two listed types share a hierarchy, Java still picks the most specific overload, so a
     * subclass with its own entry never falls back to its parent's.
     */
    void inject(WebLoaderFragment webLoaderFragment);
}
