/*
 * Hosts the podcast home screen: an auto-cycling banner slider, a search box, a tab bar of
 * category names and a sectioned list of categories. After injection and view binding,
 * loadDataIfNeeded asks the presenter for the data. onDataLoaded fills both adapters and rebuilds
 * the tabs, storing each section's starting adapter position. Tabs and list stay in step both
 * ways: picking a tab scrolls to its stored position, and scrolling selects the tab whose position
 * is the first visible item. Taps on headers, footers, rows and banners, and search submits,
 * become fragment pushes or detail screens on MainActivity.
 */
package com.selnotec.live.ui.podcard;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.base.adapter.OnGroupItemClickListener;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.podcast.PodcastHome;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.podcard.category.PodcardCategoryFragment;
import com.selnotec.live.ui.podcard.search.SearchPodcastFragment;

import java.util.ArrayList;
import java.util.List;

public class PodcardFragment extends BaseFragment implements PodcardView, TabLayout.OnTabSelectedListener, OnGroupItemClickListener, OnItemClickListener, TextView.OnEditorActionListener{
    public static final String TAG = PodcardFragment.class.getCanonicalName();

    /**
     * These four fields are set from outside through PodcardFragmentBinder during injection, so
     * they stay null if no injector is found.
     */
    PodcardPresenterImpl<PodcardView> presenter;
    PodCardAdapter adapter;
    GridLayoutManager layoutManager;
    SliderViewPodcastAdapter sliderAdapter;
    @BindView(R.id.rcPodCard)
    RecyclerView rcPodCard;
    @BindView(R.id.sliderViewPodcard)
    SliderView sliderViewPodcard;
    @BindView(R.id.tabLayoutPodcast)
    TabLayout tabLayoutPodcast;
    @BindView(R.id.coordinatorPodcast)
    CoordinatorLayout coordinatorPodcast;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    /**
     * Holds the adapter position of each section's header, indexed by tab position; it is filled
     * only in onDataLoaded.
     */
    private List<Integer> tabPositions;
    /**
     * Set only when a response with detail arrives, so loadDataIfNeeded requests again after an
     * error or an empty result.
     */
    private boolean dataLoaded = false;
    private PodcastHome data;
    public static PodcardFragment newInstance() {
        return new PodcardFragment();
    }

    /**
     * Relies on bindViews having injected the presenter first.
     */
    public void loadDataIfNeeded() {
        if (!dataLoaded)
            presenter.loadPodcast();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_podcast;
    }
    @Override
    protected void bindViews(View view) {
        UiInjector injector = getComponent();
        // Injection must come first: the ButterKnife fields and the presenter are set only inside
        // this branch.
        if(injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    protected void initView(View view) {
        // Created here rather than in onDataLoaded, so the scroll listener can query it before any
        // data arrives.
        tabPositions = new ArrayList<>();
        sliderViewPodcard.setSliderAdapter(sliderAdapter);
        // Sets a four-second interval, used once startAutoCycle runs in onDataLoaded.
        sliderViewPodcard.setScrollTimeInSec(4);
        rcPodCard.setHasFixedSize(true);
        rcPodCard.setLayoutManager(layoutManager);
        // Headers and footers must both be enabled to match the position math in onDataLoaded,
        // which counts two extra rows per section.
        adapter.setHeadersEnabled(true);
        adapter.setLayoutManager(layoutManager);
        adapter.setFootersEnabled(true);
        adapter.setListener(this);
        rcPodCard.setAdapter(adapter);
        rcPodCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only exact header positions count, so scrolling inside a section leaves the tab
                // unchanged. Selecting a tab here also fires onTabSelected, which scrolls to that
                // same position.
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                // keep the selected tab in step with the section scrolled into view
                if (tabPositions.contains(firstVisiblePos))
                    if (tabPositions.indexOf(firstVisiblePos) != tabLayoutPodcast.getSelectedTabPosition())
                        tabLayoutPodcast.getTabAt(tabPositions.indexOf(firstVisiblePos)).select();
            }
        });
        tabLayoutPodcast.addOnTabSelectedListener(this);
        sliderAdapter.setListener(this);
        edtSearch.setOnEditorActionListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Offset 0 puts the section header at the top of the list. The tab's index must already
        // have an entry in tabPositions.
        layoutManager.scrollToPositionWithOffset(tabPositions.get(tab.getPosition()), 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }



    /**
     * Opens the category screen with the home banners and the tapped category, so onDataLoaded
     * must already have set data.
     */
    @Override
    public void onGroupClick(int section) {
        ((MainActivity) getBaseActivity()).pushFragment(PodcardCategoryFragment.newInstance(data.getBanner(), adapter.getItems().get(section)), PodcardCategoryFragment.TAG);
    }

    @Override
    public void onChildClick(int section, int relPos) {
        ((MainActivity) getBaseActivity()).openPodcastDetail(false, adapter.getItems().get(section).getItems().get(relPos));
    }

    /**
     * Banner taps open the detail screen with a PodcastItem built from nothing but the banner's
     * id.
     */
    @Override
    public void onClick(int position) {
        ((MainActivity) getBaseActivity()).openPodcastDetail(false, new PodcastItem(sliderAdapter.getItems().get(position).getId()));
    }

    @Override
    public void onDataLoaded(PodcastHome home) {
        dataLoaded = true;
        this.data = home;
        // A null banner list leaves the slider empty and not cycling.
        if (home.getBanner() != null) {
            sliderAdapter.setItems(home.getBanner());
            sliderViewPodcard.setAutoCycle(true);
            sliderViewPodcard.startAutoCycle();
        }
        if (home.getCategories() != null) {
            adapter.setItems(home.getCategories());
            // Old tabs and old positions are cleared together, so their indices keep matching.
            tabLayoutPodcast.removeAllTabs();
            tabPositions.clear();
            // Each section takes its child count plus one header and one footer row. With sections
            // of 3 and 5 items, positions are 0, 5 and 12.
            for (int i = 0; i < home.getCategories().size(); i++) {
                tabPositions.add(i == 0 ? 0 : (tabPositions.get(i - 1) + (home.getCategories().get(i - 1).getItems().size() + 2)));
                // Each position is stored before its tab is added, because adding the first tab
                // selects it and onTabSelected reads tabPositions at once.
                tabLayoutPodcast.addTab(tabLayoutPodcast.newTab().setText(home.getCategories().get(i).getTypeName()));
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Either action id starts a search; any other action returns false so the editor handles
        // it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 10001) {
            if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                hideKeyboard();
                ((MainActivity) getBaseActivity()).pushFragment(SearchPodcastFragment.newInstance(edtSearch.getText().toString()), SearchPodcastFragment.TAG);
                // Cleared after the push, so the box is empty when the user comes back to this
                // screen.
                edtSearch.setText("");
            }
            // The action is consumed even when the text is empty, so nothing visible happens in
            // that case.
            return true;
        }
        return false;
    }
}
