/*
 * Pages a RecyclerView list during downward scrolls. onScrolled calls the callback when the last
 * item is visible, then holds back further calls using the loading flag and the item count seen at
 * that call.
 */
package com.selnotec.live.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the last item shows while scrolling down. After asking it waits
 * until the list grows or setLoading(false) is called.
 */
public class LoadMoreScroller extends RecyclerView.OnScrollListener {

    public interface Callback {
        void onLoadMore();
    }

    private final Callback callback;
    private boolean loading;
    private int countAtLoad;

    public LoadMoreScroller(Callback callback) {
        this.callback = callback;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // GridLayoutManager extends LinearLayoutManager, so grids pass this check as well.
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = layoutManager.getItemCount();
        // Example: a request made at 20 items ends once the count exceeds 20.
        if (loading && count > countAtLoad) {
            loading = false;
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            loading = true;
            countAtLoad = count;
            callback.onLoadMore();
        }
    }
}
