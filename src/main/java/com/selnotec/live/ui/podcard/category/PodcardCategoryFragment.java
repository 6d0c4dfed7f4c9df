/*
 * Shows one podcast category as a banner slider, a tab row and a grouped list. initView reads the
 * banners and the category from the arguments built by newInstance and wires the injected adapters
 * and layout manager. It then asks the presenter to load the subcategories, which arrive in
 * showPodcasts. showPodcasts fills the adapter and rebuilds one tab per category, together with
 * sectionOffsets, the list position where each section begins. Selecting a tab scrolls to that
 * offset, and scrolling selects the matching tab. Row, header, footer and banner clicks become
 * MainActivity navigation, and initView relies on bindViews having injected its fields.
 */
package com.selnotec.live.ui.podcard.category;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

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
import com.selnotec.live.podcast.PodcastBanner;
import com.selnotec.live.podcast.PodcastCategory;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.podcard.SliderViewPodcastAdapter;
import com.selnotec.live.ui.podcard.category.subcate.PodcastSubCateFragment;

import java.util.ArrayList;
import java.util.List;

public class PodcardCategoryFragment extends BaseFragment implements TabLayout.OnTabSelectedListener,
        OnGroupItemClickListener, OnItemClickListener, PodcardCategoryView {

    public static final String TAG = PodcardCategoryFragment.class.getCanonicalName();

    SliderViewPodcastAdapter sliderAdapter;
    PodCardCateAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Typed as the implementation because loadPodcasts is declared there; the presenter interface
     * adds no methods.
     */
    PodcardCategoryPresenterImpl<PodcardCategoryView> presenter;
    @BindView(R.id.sliderViewPodcard)
    SliderView sliderViewPodcard;
    @BindView(R.id.tabLayoutPodcast)
    TabLayout tabLayoutPodcast;
    @BindView(R.id.rcPodCard)
    RecyclerView rcPodCard;
    @BindView(R.id.coordinatorPodcast)
    CoordinatorLayout coordinatorPodcast;
    private PodcastCategory category;
    /**
     * Entry i holds the adapter position of category i's header, so tab index and section index
     * match one to one.
     */
    private List<Integer> sectionOffsets;
    private ArrayList<PodcastBanner> banners;

    /**
     * The values are stored in the Bundle so they come back after the fragment is re-created;
     * initView reads them under the same keys.
     */
    public static PodcardCategoryFragment newInstance(ArrayList<PodcastBanner> banners, PodcastCategory category) {
        PodcardCategoryFragment fragment = new PodcardCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ARG_BANNERS", banners);
        args.putParcelable("ARG_PODCAST", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The indexes come from the adapter's callback, so they index the same list the adapter shows.
     */
    @Override
    public void onChildClick(int groupPosition, int position) {
        ((MainActivity) requireActivity()).openPodcastDetail(false, adapter.getItems().get(groupPosition)
                .getItems().get(position));
    }

    /**
     * Turns MainActivity's main layout mode off while this fragment is attached; onDetach turns it
     * back on, and hosts of other types are skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(false);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Puts the chosen section's header at the top with no pixel offset; this needs an offset
        // entry for every tab.
        layoutManager.scrollToPositionWithOffset(sectionOffsets.get(tab.getPosition()), 0);
    }

    @Override
    public void showPodcasts(List<PodcastCategory> podcasts) {
        // A null result leaves the previous list and tabs in place.
        if (podcasts != null) {
            adapter.setItems(podcasts);
            tabLayoutPodcast.removeAllTabs();
            sectionOffsets.clear();
            // Each section spans its podcasts plus a header and a footer row. With categories of 3
            // and 5 podcasts, the offsets come out as 0, 5 and 12.
            for (int i = 0; i < podcasts.size(); i++) {
                // Adapter position where each category's section starts
                sectionOffsets.add(i == 0 ? 0 : sectionOffsets.get(i - 1) + podcasts.get(i - 1).getItems().size() + 2);
                // The offset is added before the tab because adding the first tab to an empty
                // TabLayout selects it, and onTabSelected then reads sectionOffsets.get(0).
                tabLayoutPodcast.addTab(tabLayoutPodcast.newTab()
                        .setText(podcasts.get(i).getCategoryName()));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_podcast;
    }

    @Override
    protected void initView(View view) {
        category = getArguments().getParcelable("ARG_PODCAST");
        banners = getArguments().getParcelableArrayList("ARG_BANNERS");
        if (banners != null) {
            sliderAdapter.setItems(banners);
            sliderViewPodcard.setAutoCycle(true);
            sliderViewPodcard.startAutoCycle();
        }
        // Created before the tab and scroll listeners are registered and before loadPodcasts can
        // reach showPodcasts, all of which read it.
        sectionOffsets = new ArrayList<>();

        sliderViewPodcard.setSliderAdapter(sliderAdapter);
        sliderViewPodcard.setScrollTimeInSec(4);
        rcPodCard.setHasFixedSize(true);
        rcPodCard.setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        // The +2 per section in showPodcasts counts the header and footer rows these two flags
        // turn on.
        adapter.setHeadersEnabled(true);
        adapter.setFootersEnabled(true);
        adapter.setListener(this);
        rcPodCard.setAdapter(adapter);
        // Keep the selected tab in sync with the section scrolled to the top
        rcPodCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The tab changes only when a section header is exactly the first visible row.
                // Selecting it fires onTabSelected, which scrolls to the offset that is already at
                // the top.
                int topSectionPosition = layoutManager.findFirstVisibleItemPosition();
                if (sectionOffsets.contains(topSectionPosition) &&
                        sectionOffsets.indexOf(topSectionPosition) != tabLayoutPodcast.getSelectedTabPosition()) {
                    tabLayoutPodcast.getTabAt(sectionOffsets.indexOf(topSectionPosition)).select();
                }
            }
        });
        tabLayoutPodcast.addOnTabSelectedListener(this);
        sliderAdapter.setListener(this);

        // Runs last because the response reaches showPodcasts, which needs the adapter, tabs and
        // sectionOffsets set up above.
        presenter.loadPodcasts(category.getTypeId(), category.getTypeName());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    protected void bindViews(View view) {
        // With no component, nothing is injected, no views are bound and the presenter is never
        // attached.
        UiInjector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Opens the subcategory screen for the clicked category, pushed under
     * PodcastSubCateFragment.TAG.
     */
    @Override
    public void onGroupClick(int groupPosition) {
        ((MainActivity) requireActivity()).pushFragment(PodcastSubCateFragment.newInstance(adapter
                        .getItems().get(groupPosition)),
                PodcastSubCateFragment.TAG);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(true);
        }
    }

    /**
     * A banner click passes only the banner id, wrapped in a new PodcastItem, to the same detail
     * screen that list rows open.
     */
    @Override
    public void onClick(int position) {
        ((MainActivity) requireActivity()).openPodcastDetail(false, new PodcastItem(sliderAdapter.getItems().get(position).getId()));
    }
}
