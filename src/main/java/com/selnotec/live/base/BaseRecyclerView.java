/*
 * Compound view that builds, in code, a SwipeRefreshLayout wrapping a RecyclerView inside this
 * RelativeLayout, and exposes the RecyclerView's adapter, layout manager, fixed-size and
 * decoration setup as pass-throughs. It listens to the pull gesture itself and relays it to
 * whichever listener was set last.
 */
package com.selnotec.live.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selnotec.live.R;

public class BaseRecyclerView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Optional; when null, a pull shows the spinner but notifies nobody.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private RecyclerView recyclerView;

    /**
     * The only constructor takes an AttributeSet, matching inflation from XML; initViews does not
     * read the attributes.
     */
    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // The inner views take no XML attributes, so the id on this tag stays this view's own and
        // their saved states do not overwrite each other.
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // ResourcesCompat.getColor with a null theme reads the plain colour resource for the
        // spinner.
        swipeRefreshLayout.setColorSchemeColors(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = new RecyclerView(context);

        swipeRefreshLayout.addView(recyclerView);

        addView(swipeRefreshLayout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration item) {
        recyclerView.addItemDecoration(item);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * After a pull the spinner keeps running until this is called with false.
     */
    public void setRefresh(boolean isRefresh) {
        swipeRefreshLayout.setRefreshing(isRefresh);
    }
}
