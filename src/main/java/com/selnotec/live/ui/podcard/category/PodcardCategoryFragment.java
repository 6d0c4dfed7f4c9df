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

/**
 * Category screen with a banner slider, one tab per subcategory, and a grouped list that scrolls
 * in step with the tabs.
 */
public class PodcardCategoryFragment extends BaseFragment implements TabLayout.b_2,
        OnGroupItemClickListener, OnItemClickListener, PodcardCategoryView {

    public static final String TAG = PodcardCategoryFragment.class.getCanonicalName();

    SliderViewPodcastAdapter sliderAdapter;
    PodCardCateAdapter adapter;
    GridLayoutManager layoutManager;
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
     * Adapter position of each section header, indexed by tab position.
     */
    private List<Integer> sectionOffsets;
    private ArrayList<PodcastBanner> banners;

    public static PodcardCategoryFragment newInstance(ArrayList<PodcastBanner> banners, PodcastCategory category) {
        PodcardCategoryFragment fragment = new PodcardCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ARG_BANNERS", banners);
        args.putParcelable("ARG_PODCAST", category);
        fragment.g(args);
        return fragment;
    }

    @Override
    public void onChildClick(int groupPosition, int position) {
        ((MainActivity) s()).openPodcastDetail(false, adapter.getItems().get(groupPosition)
                .getItems().get(position));
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if (r() instanceof MainActivity) {
            ((MainActivity) s()).setMainLayoutMode(false);
        }
    }

    @Override
    public void a(TabLayout.f tab) {
        // Scrolls the tapped tab's section header to the top with no offset.
        layoutManager.b(sectionOffsets.get(tab.c()), 0);
    }

    @Override
    public void showPodcasts(List<PodcastCategory> podcasts) {
        if (podcasts != null) {
            adapter.setItems(podcasts);
            // Clears the old tabs before adding new ones so the tab index keeps matching the
            // sectionOffsets index.
            tabLayoutPodcast.c();
            sectionOffsets.clear();
            for (int i = 0; i < podcasts.size(); i++) {
                // Adapter position where each category's section starts
                sectionOffsets.add(i == 0 ? 0 : sectionOffsets.get(i - 1) + podcasts.get(i - 1).getItems().size() + 1);
                tabLayoutPodcast.a(tabLayoutPodcast.a()
                        .a(podcasts.get(i).getCategoryName()));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_podcast;
    }

    @Override
    protected void initView(View view) {
        // Throws later at loadPodcasts if the arguments hold no category.
        category = m().getParcelable("ARG_PODCAST");
        banners = m().getParcelableArrayList("ARG_BANNERS");
        if (banners != null) {
            sliderAdapter.setItems(banners);
            sliderViewPodcard.setAutoCycle(true);
            sliderViewPodcard.b();
        }
        // Must exist before the scroll listener or showPodcasts reads it.
        sectionOffsets = new ArrayList<>();

        sliderViewPodcard.setSliderAdapter(sliderAdapter);
        sliderViewPodcard.setScrollTimeInSec(4);
        rcPodCard.setHasFixedSize(true);
        rcPodCard.setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        adapter.setShowEmptyHeaders(true);
        adapter.setShowFooters(true);
        adapter.setListener(this);
        rcPodCard.setAdapter(adapter);
        // Keep the selected tab in sync with the section scrolled to the top
        rcPodCard.a(new RecyclerView.n() {
            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);
                int topSectionPosition = layoutManager.n();
                // Only reacts when a section header is exactly the first visible item, and skips
                // reselecting a tab that is already selected.
                if (sectionOffsets.contains(topSectionPosition) &&
                        sectionOffsets.indexOf(topSectionPosition) != tabLayoutPodcast.getSelectedTabPosition()) {
                    tabLayoutPodcast.a(sectionOffsets.indexOf(topSectionPosition)).e();
                }
            }
        });
        tabLayoutPodcast.a(this);
        sliderAdapter.setListener(this);

        presenter.loadPodcasts(category.getTypeId(), category.getTypeName());
    }

    @Override
    public void b(TabLayout.f tab) {

    }

    @Override
    protected void bindViews(View view) {
        // When no injector is available, nothing is injected or bound and initView would meet null
        // fields.
        UiInjector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.onAttach(this);
        }
    }

    @Override
    public void c(TabLayout.f tab) {

    }

    @Override
    public void onGroupClick(int groupPosition) {
        ((MainActivity) s()).pushFragment(PodcastSubCateFragment.newInstance(adapter
                        .getItems().get(groupPosition)),
                PodcastSubCateFragment.TAG);
    }

    @Override
    public void g() {
        super.g();
        if (r() instanceof MainActivity) {
            ((MainActivity) s()).setMainLayoutMode(true);
        }
    }

    @Override
    public void onClick(int position) {
        ((MainActivity) s()).openPodcastDetail(false, new PodcastItem(sliderAdapter.getItems().get(position).getId()));
    }
}
