/*
 * Shows one news article in a WebView inside MainActivity. newInstance stores the NewsItem in the
 * fragment arguments. bindViews injects the presenter, binds the views and attaches the fragment,
 * and initView reads the item back, sets up the WebView and MainActivity's play button, and asks
 * the presenter for the article by id. The presenter answers through showNews, which loads the
 * article URL. After each page finishes, WebPageClient runs scripts that hide page elements. A
 * play click turns the item into a one-entry media list for the app's media service, and onAttach
 * and onDetach switch MainActivity's layout in and out of detail mode.
 */
package com.selnotec.live.ui.webloader;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.model.media.MediaItem;
import com.selnotec.live.home.ShareLinks;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WebLoaderFragment extends BaseFragment implements WebLoaderView {

    public static final String TAG = WebLoaderFragment.class.getCanonicalName();
    /**
     * Assigned from outside the class, as WebLoaderFragmentInjector.injectPresenter does; it stays
     * null until then.
     */
    WebLoaderPresenterImpl<WebLoaderView> presenter;

    /**
     * Assigned by WebLoaderFragment_ViewBinding, which also wires ivPlay clicks to onPlayClick.
     */
    @BindView(R.id.webLoader)
    WebView webLoader;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    /**
     * Null until the presenter has delivered the article detail.
     */
    private ShareLinks newsDetail;
    private static final String ARG_NEWS = "ARG_NEWS";
    /**
     * Read from the arguments in initView; onPlayClick and loadNews both depend on it.
     */
    private NewsItem news;

    /**
     * Storing the item in the arguments, not a field, lets it outlive the fragment being
     * recreated; initView reads it back under the same ARG_NEWS key.
     */
    public static WebLoaderFragment newInstance(NewsItem news) {
        WebLoaderFragment fragment = new WebLoaderFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NEWS, news);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Switches MainActivity into detail mode with a back button; onDetach() restores the main layout.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(false);
            ((MainActivity) requireActivity()).setToolbarBackEnabled(true);
        }
    }

    @Override
    public void showNews(ShareLinks news) {
        // Kept so getNews can return the loaded detail later.
        newsDetail = news;
        // TextUtils.isEmpty treats null as empty, so a detail with no URL leaves the WebView as it
        // was.
        if (!TextUtils.isEmpty(news.getUrl())) {
            webLoader.loadUrl(news.getUrl());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webloader;
    }

    @Override
    protected void initView(View view) {

        // When the stored item is null, the play button setup and the article request are both
        // skipped.
        news = getArguments().getParcelable(ARG_NEWS);
        webLoader.getSettings().setJavaScriptEnabled(true);
        // Any set WebViewClient keeps followed links inside this WebView; this one also runs the
        // hide scripts after each page.
        webLoader.setWebViewClient(new WebPageClient());

        // The play-news button is hidden when the news has no audio URL and shown otherwise.
        if (news != null) {

            ((MainActivity) requireActivity()).setPlayNewsVisibility(
                    TextUtils.isEmpty(news.getAudioUrl()) ? View.GONE : View.VISIBLE
                    );

            ((MainActivity) requireActivity()).getPlayNewsButton().setOnClickListener(this::handlePlayClick);

            // Requests the article by id; a successful reply with a detail comes back through
            // showNews.
            presenter.loadNews(news.getId());
        }
    }


    /**
     * Adapts onPlayClick to the click-listener shape, so MainActivity's play button and ivPlay
     * start the same playback.
     */
    private void handlePlayClick(View view) {
        onPlayClick();
    }


    public ShareLinks getNews() {
        return newsDetail;
    }

    /**
     * When getComponent returns null, injection, view binding and attachView are all skipped, so
     * the views and presenter stay unset.
     */
    @Override
    protected void bindViews(View view) {
        UiInjector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes onAttach and also hides the play button that initView may have shown.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(true);
            ((MainActivity) requireActivity()).setToolbarBackEnabled(false);
            ((MainActivity) requireActivity()).setPlayNewsVisibility(View.GONE);
        }
    }

    /**
     * Builds playback from the argument item, not the loaded detail, so news must be non-null when
     * this runs.
     */
    @OnClick(R.id.ivPlay)
    public void onPlayClick() {
        List<MediaItem> list = new ArrayList<>();
        // One MediaItem is made from the item's title, description, image URL and audio URL.
        list.add(new MediaItem(news.getTitle(),
                news.getDescription(),
                news.getImageUrl(),
                news.getAudioUrl()));

        if (list.isEmpty()) {
            return;
        }
        MainApp.getInstance().getMediaService().play(true, 1, 0, list);
    }

    class WebPageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including pages reached through links, so the same
            // header, audio, breadcrumb and footer elements and the element with id boxLive are
            // hidden on each.
            view.loadUrl(CommonUtils.buildHideByClassScript("c-header"));
            view.loadUrl(CommonUtils.buildHideByClassScript("m-p-audio"));
            view.loadUrl(CommonUtils.buildHideByClassScript("btn btn-outline-secondary btn-sm audio-file"));
            view.loadUrl(CommonUtils.buildHideByClassScript("breadcrumb"));
            view.loadUrl(CommonUtils.buildHideByClassScript("l-footer"));
            view.loadUrl(CommonUtils.buildHideByIdScript("boxLive"));
        }
    }
}
