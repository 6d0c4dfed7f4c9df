/*
 * Turns a list of podcast categories into one grouped RecyclerView list: each category gets a
 * header row, its podcast rows and a footer button. BaseExpandableAdapter asks for the counts here
 * and calls the bind hooks with group and child indexes. Each holder reads its data from the
 * shared items list at bind time. Header and footer clicks report the group through onGroupClick
 * on the one listener, and podcast rows report group and child through onChildClick.
 */
package com.selnotec.live.ui.podcard.category;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.adapter.BaseExpandableAdapter;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.base.GlideApp;
import com.selnotec.live.base.adapter.OnGroupItemClickListener;
import com.selnotec.live.podcast.PodcastCategory;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PodCardCateAdapter extends BaseExpandableAdapter {

    /**
     * The adapter's own copy of the categories; it is never reassigned, only cleared and refilled,
     * so getItems hands out this same list every time.
     */
    private List<PodcastCategory> items = new ArrayList<>();
    /**
     * Shared by all three holder types; clicks that happen before setListener is called are
     * dropped.
     */
    private OnGroupItemClickListener listener;

    // View types: -3 group footer, -2 group header, -1 child item
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterPodCardViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_more_podcast, parent, false));
            case TYPE_HEADER:
                return new HeaderPodCardViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_header_podcard, parent, false));
            case TYPE_CHILD:
                return new PodcardViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_podcard, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Counts only the category's podcasts; header and footer rows are not counted here.
        return items.get(groupPosition).getItems().size();
    }

    /**
     * The cast holds because createHolder builds a PodcardViewHolder for TYPE_CHILD.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, int position) {
        ((PodcardViewHolder) holder).bind(groupPosition, childPosition);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder headerHolder, int groupPosition, boolean isCollapsed) {
        ((HeaderPodCardViewHolder) headerHolder).bind(groupPosition);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder footerHolder, int groupPosition) {
        ((FooterPodCardViewHolder) footerHolder).bind(groupPosition);
    }

    /**
     * Copies the given elements into the owned list and redraws every row, so later changes to the
     * caller's list do not reach the adapter.
     */
    public void setItems(List<PodcastCategory> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passes the raw view type to createHolder, which picks the layout and holder class for
        // it.
        return createHolder(viewGroup, i);
    }

    /**
     * Returns the live internal list, which the fragment indexes with the positions it receives in
     * listener callbacks.
     */
    public List<PodcastCategory> getItems() {
        return items;
    }

    public void setListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }


    class HeaderPodCardViewHolder extends BaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public HeaderPodCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onHeaderClick(int groupPosition, View view) {
            if (listener != null) {
                listener.onGroupClick(groupPosition);
            }
        }

        /**
         * Shows the category name; a null or empty name leaves whatever text the title view
         * already holds.
         */
        public void bind(int groupPosition) {
            PodcastCategory category = items.get(groupPosition);
            if (!TextUtils.isEmpty(category.getCategoryName())) {
                tvTitle.setText(category.getCategoryName());
            }
            // The lambda keeps the groupPosition from this bind; binding the recycled row again
            // replaces the listener.
            itemView.setOnClickListener(view -> onHeaderClick(groupPosition, view));
        }
    }

    class FooterPodCardViewHolder extends BaseViewHolder {

        @BindView(R.id.btnViewMore)
        Button btnViewMore;

        public FooterPodCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onViewMoreClick(int groupPosition, View view) {
            if (listener != null) {
                listener.onGroupClick(groupPosition);
            }
        }

        public void bind(int groupPosition) {
            PodcastCategory category = items.get(groupPosition);
            if (!TextUtils.isEmpty(category.getCategoryName())) {
                // For a category named News the button reads "Xem thêm News"; a null or empty name
                // leaves the button's existing text.
                btnViewMore.setText(String.format("Xem thêm %s", category.getCategoryName()));
            }
            // The click is set on the button, not on the whole row, and reports the same group
            // callback as the header.
            btnViewMore.setOnClickListener(view -> onViewMoreClick(groupPosition, view));
        }
    }

    class PodcardViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivNews)
        ImageView ivNews;

        public PodcardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onItemClick(int groupPosition, int childPosition, View view) {
            if (listener != null) {
                listener.onChildClick(groupPosition, childPosition);
            }
        }

        public void bind(int groupPosition, int childPosition) {
            // Indexes group first, then child, so both positions must be in range for the current
            // items.
            PodcastItem item = items.get(groupPosition).getItems().get(childPosition);
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            }
            // With no image URL, any earlier load of a recycled row is dropped and the default
            // drawable shows.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                ImageLoader.loadImageWithSize(itemView.getContext(), item.getImageUrl(), ivNews, R.drawable.image_default, R.drawable.image_default);
            } else {
                GlideApp.with(itemView).clear(ivNews);
                ivNews.setImageResource(R.drawable.image_default);
            }
            // Reports both indexes so the listener can look the podcast up in the same list.
            itemView.setOnClickListener(view -> onItemClick(groupPosition, childPosition, view));
        }
    }

}
