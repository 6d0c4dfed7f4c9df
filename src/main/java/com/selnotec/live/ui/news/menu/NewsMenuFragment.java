/*
 * Shows a parent category as a title and a row of tabs over a ViewPager, one NewsFragment page per
 * tab. Tab 0 is built from the parent's own id with a fixed title, and the children follow in list
 * order. Selecting a page posts its index on the app event bus under KEY_CHANGE_CATE. While
 * attached to a MainActivity, main layout mode is switched off, and onDetach switches it back on.
 */
package com.selnotec.live.ui.news.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.util.rx.Event;

import java.util.ArrayList;
import java.util.List;

public class NewsMenuFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, NewsMenuView {

    public static final String TAG = NewsMenuFragment.class.getCanonicalName();

    @BindView(R.id.tvParent)TextView tvParent;
    @BindView(R.id.tabNewsCate)TabLayout tabNewsCate;
    @BindView(R.id.vpNewsCate)ViewPager vpNewsCate;

    NewsMenuPresenter<NewsMenuView> presenter;

    private NewsMenuPagerAdapter pagerAdapter;
    private CategoryNode categoryMenu;

    public static NewsMenuFragment newInstance(CategoryNode categoryMenu){
        NewsMenuFragment fragment = new NewsMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_MENU", categoryMenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_news;
    }

    @Override
    protected void initView(View view) {
        // The argument is used without a null check; an empty item name leaves tvParent with its
        // layout text.
        categoryMenu = getArguments().getParcelable("ARG_MENU");
        if (!TextUtils.isEmpty(categoryMenu.getItemName())){
            tvParent.setText(categoryMenu.getItemName());
        }
        List<CategoryNode> menuTabs = new ArrayList<>();
        // Example: a parent with three children gives four tabs, the parent at index 0 and the
        // children at 1 to 3.
        menuTabs.add(new CategoryNode(categoryMenu.getCategoryId(), "Tất cả"));

        if (categoryMenu.getChilds() != null){
            menuTabs.addAll(categoryMenu.getChilds());
        }

        pagerAdapter = new NewsMenuPagerAdapter(getChildFragmentManager(), menuTabs);
        // The limit equals the tab count, so every page is kept alive once created; with four tabs
        // the limit is four.
        vpNewsCate.setOffscreenPageLimit(menuTabs.size());
        // Tabs are linked before the adapter is set; TabLayout picks up the pager's adapter when
        // it changes, so titles from getPageTitle still appear.
        tabNewsCate.setupWithViewPager(vpNewsCate);
        vpNewsCate.setAdapter(pagerAdapter);
        vpNewsCate.addOnPageChangeListener(this);
    }

    @Override
    protected void bindViews(View view) {
        UiInjector injector = getComponent();
        if (injector != null){
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity instanceof MainActivity){
            ((MainActivity) requireActivity()).setMainLayoutMode(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Activity activity = getActivity();
        if (activity instanceof MainActivity){
            ((MainActivity) requireActivity()).setMainLayoutMode(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The posted position is the tab index, so 0 means the parent tab and a child at list
        // index i is posted as i + 1.
        MainApp.getInstance().getEventBus()
                .post(new Event("KEY_CHANGE_CATE", position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
