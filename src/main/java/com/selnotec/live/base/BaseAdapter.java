/*
 * Generic RecyclerView adapter over a list of T that subclasses extend by overriding createHolder,
 * with binding delegated to each BaseViewHolder by position. A LoadMoreScroller registered as a
 * scroll listener calls back into onLoadMore, which forwards to the caller's listener, and
 * setItems clears the scroller's loading flag so another page can be requested.
 */
package com.selnotec.live.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LoadMoreScroller.Callback {
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private LoadMoreListener loadMoreListener;
    private List<T> items;
    private LoadMoreScroller scrollHelper;

    /**
     * A null list becomes an empty ArrayList; otherwise the caller's list is kept as is, not
     * copied, so both sides see later changes.
     */
    public BaseAdapter(List<T> list) {
        items = list == null ? new ArrayList<>() : list;
        scrollHelper = new LoadMoreScroller(this);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Subclasses override this to create their holders; the base returns null.
     */
    public BaseViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    public void attachToRecyclerView(RecyclerView mRecyclerView, LoadMoreListener listener) {
        recyclerView = mRecyclerView;
        loadMoreListener = listener;
        mRecyclerView.addOnScrollListener(scrollHelper);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return createHolder(viewGroup, type);
    }

    /**
     * The click handler captures the position given at this bind, and the cast requires each
     * holder from createHolder to be a BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        ((BaseViewHolder) holder).bind(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The scroller's loading flag is reset before the contents are replaced.
     */
    public void setItems(List<T> itemList) {
        setLoading(false);
        if (items != null && items != itemList) {
            items.clear();
            // Copies into the existing list, keeping the same instance getItems() returned. Given
            // that very list, nothing is cleared or copied.
            items.addAll(itemList);
        } else {
            items = itemList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Notifies only the new range: with 10 items and 5 appended, it reports 5 insertions starting
     * at position 10. Unlike setItems it leaves the loading flag as is, so callers reset it with
     * setLoading(false).
     */
    public void appendItems(List<T> itemList) {
        int index = items.size();
        items.addAll(itemList);
        notifyItemRangeInserted(index, itemList.size());
    }

    public void setLoading(boolean loading) {
        scrollHelper.setLoading(loading);
    }

    private void onItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(position);
        }
    }

    @Override
    public void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
