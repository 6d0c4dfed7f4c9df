/*
 * Shows podcast categories as sections in a RecyclerView: a header row with the category name, one
 * row per podcast item, and a footer button. getGroupCount and getChildCount take their counts
 * from the items list. Each holder reads its data straight from items using the section and row
 * indices it is bound with. Header and footer taps report the section, and row taps report the
 * section and row, to the one listener set through setListener. Every bind indexes into items, so
 * setItems must have supplied the categories first.
 */
package com.selnotec.live.ui.podcard;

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
import com.selnotec.live.base.adapter.OnGroupItemClickListener;
import com.selnotec.live.podcast.PodcastCategory;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PodCardAdapter extends BaseExpandableAdapter {
    /**
     * Optional; while it is null, header, footer and row taps are ignored.
     */
    private OnGroupItemClickListener listener;
    /**
     * The adapter owns this list: setItems replaces its contents in place, and getItems hands out
     * this same list.
     */
    private List<PodcastCategory> items = new ArrayList<>();

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // section header
            case TYPE_HEADER:
                return new HeaderPodCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_podcard, parent, false));
            // child row
            case TYPE_CHILD:
                return new PodcardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_podcard, parent, false));
            // section footer
            case TYPE_FOOTER:
                return new FooterPodCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_more_podcast, parent, false));
            default:
                return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int section, int relPos, int absPos) {
        ((PodcardViewHolder) holder).bind(section, relPos);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int section) {
        ((FooterPodCardViewHolder) holder).bind(section);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int section, boolean expanded) {
        ((HeaderPodCardViewHolder) holder).bind(section);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildCount(int i) {
        // A category's child count is the size of its item list, so i must be a valid section
        // index.
        return items.get(i).getItems().size();
    }

    /**
     * The elements are copied into the adapter's own list rather than keeping the caller's list,
     * so later changes to the argument do not reach the adapter; the full notify rebinds every
     * row.
     */
    public void setItems(List<PodcastCategory> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, which the fragment indexes by section and row to open a category or
     * an item.
     */
    public List<PodcastCategory> getItems() {
        return items;
    }

    class HeaderPodCardViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        /**
         * Routes a header tap to onGroupClick, the same callback the footer button uses.
         */
        private void onHeaderClick(int section, View view) {
            if(listener != null)
                listener.onGroupClick(section);
        }
        public HeaderPodCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int section) {
            PodcastCategory category = items.get(section);
            // With an empty name, a recycled view keeps the title it showed before.
            if(!TextUtils.isEmpty(category.getTypeName()))
                tvTitle.setText(category.getTypeName());
            // The lambda captures the section at bind time, so the listener is set again on each
            // bind to match the row's current section.
            itemView.setOnClickListener(view -> onHeaderClick(section, view));
        }
    }

    class FooterPodCardViewHolder extends BaseViewHolder {
        @BindView(R.id.btnViewMore)
        Button btnViewMore;

        private void onButtonClick(int section, View view) {
            if(listener != null)
                listener.onGroupClick(section);
        }
        public FooterPodCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int section) {
            PodcastCategory category = items.get(section);
            if(!TextUtils.isEmpty(category.getTypeName()))
                btnViewMore.setText(String.format("Xem th\u00eam %s", category.getTypeName()));
            // Only the button reacts to taps, not the whole footer row.
            btnViewMore.setOnClickListener(view -> onButtonClick(section, view));
        }
    }

    class PodcardViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivNews)
        ImageView ivNews;

        /**
         * Reports the row index within the section, not the adapter position.
         */
        private void onItemClick(int section, int row, View view) {
            if(listener != null)
                listener.onChildClick(section, row);
        }
        public PodcardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every child of a category must be a PodcastItem; anything else throws
         * ClassCastException. Empty title or image URL keeps whatever a recycled view showed
         * before.
         */
        public void bind(int section, int row) {
            PodcastItem item = items.get(section).getItems().get(row);
            if(!TextUtils.isEmpty(item.getTitle()))
                tvTitle.setText(item.getTitle());
            if(!TextUtils.isEmpty(item.getImageUrl()))
                ImageLoader.loadImageWithSize(itemView.getContext(), item.getImageUrl(), ivNews, R.drawable.image_default, R.drawable.image_default);
            itemView.setOnClickListener(view -> onItemClick(section, row, view));
        }
    }
}
