/*
 * Shows one news category as a pull-to-refresh list that grows page by page. The category given to
 * newInstance carries the first items and the paging state; initView shows those items, hands the
 * paging state to the presenter and asks it for the next page. Pages come back through showNews
 * and are appended, and each load's end arrives through stopRefreshing. initView uses the layout
 * manager, adapter and presenter that bindViews injects.
 */
package com.selnotec.live.ui.news.cate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.BaseRecyclerView;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.news.NewsList;
import com.selnotec.live.ui.home.NewsPostAdapter;
import com.selnotec.live.ui.main.MainActivity;

import java.util.List;

public class NewsByCateFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseAdapter.LoadMoreListener, OnItemClickListener, NewsByCateView {

    public static final String TAG = NewsByCateFragment.class.getCanonicalName();

    @BindView(R.id.rcNewsByCate)BaseRecyclerView rcNewsByCate;

    private NewsList newsCategory;

    NewsByCatePresenter<NewsByCateView> presenter;

    LinearLayoutManager layoutManager;

    NewsPostAdapter adapter;

    public static NewsByCateFragment newInstance(NewsList newsCategory){
        NewsByCateFragment fragment = new NewsByCateFragment();
        Bundle bundle = new Bundle();
        // The same key is read back in initView.
        bundle.putParcelable("ARG_ORTHER_NEWS", newsCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_by_cate;
    }

    @Override
    protected void initView(View view) {
        newsCategory = getArguments().getParcelable("ARG_ORTHER_NEWS");
        rcNewsByCate.setHasFixedSize(true);
        rcNewsByCate.setLayoutManager(layoutManager);
        rcNewsByCate.setAdapter(adapter);
        rcNewsByCate.setOnRefreshListener(this);
        // Registers this fragment as the adapter's load-more listener on the inner RecyclerView,
        // so onLoadMore here asks the presenter for the next page.
        adapter.attachToRecyclerView(rcNewsByCate.getRecyclerView(), this);
        adapter.setOnItemClickListener(this);

        if (newsCategory != null){
            // The page state has to be set before loadNews, which does nothing without a state
            // that has a next page.
            presenter.setPageState(newsCategory.getDataPage());
            adapter.setItems(newsCategory.getListItems());
            presenter.loadNews();
        }
    }

    @Override
    protected void bindViews(View view) {
        UiInjector injector = getComponent();
        // With no component nothing is injected, the views stay unbound and the presenter is not
        // attached.
        if (injector != null){
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    private void stopRefreshSpinner(){
        rcNewsByCate.setRefresh(false);
    }

    @Override
    public void onRefresh() {
        // Refresh resets the list to the argument's first items and its paging state, so paging
        // starts over; loadNews skips the call while another request is running.
        if (newsCategory != null){
            adapter.setItems(newsCategory.getListItems());
            presenter.setPageState(newsCategory.getDataPage());
            presenter.loadNews();
            return;
        }
        // Without a category there is nothing to reload, so the spinner is stopped at once.
        rcNewsByCate.setRefresh(false);
    }


    @Override
    public void onLoadMore() {
        presenter.loadNews();
    }

    @Override
    public void onClick(int position) {
        // position indexes the adapter's current list; the cast throws ClassCastException in any
        // host other than MainActivity.
        MainActivity activity = (MainActivity) requireActivity();
        activity.openWebPage(adapter.getItems().get(position));
    }

    @Override
    public void showNews(List<NewsItem> news) {
        adapter.appendItems(news);
    }

    @Override
    public void stopRefreshing() {
        getActivity().runOnUiThread(this::stopRefreshSpinner);
    }

    @Override
    public void onAttach(Context context) {
        // While attached, a MainActivity host leaves main layout mode; onDetach turns it back on.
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
}
