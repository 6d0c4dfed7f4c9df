/*
 * Adapter for the category grid: each row is inflated from one layout and shows a podcast's title
 * and image, while the items, the click listener and the load-more hook come from BaseAdapter.
 */
package com.selnotec.live.ui.podcard.category.subcate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.GlideApp;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

public class SubPodcastAdapter extends BaseAdapter {

    /**
     * Takes a raw List, so nothing checks that its entries are PodcastItem; bind casts each one.
     */
    public SubPodcastAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView can add the row itself and
        // the parent's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_podcard, parent, false);
        return new SubPodcastViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder, so every view type gets the same row holder.
        return createHolder(parent, viewType);
    }

    class SubPodcastViewHolder extends BaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivNews)
        ImageView ivNews;

        public SubPodcastViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // The cast throws ClassCastException if an entry is not a PodcastItem.
            PodcastItem podcast = (PodcastItem) getItems().get(position);
            // An empty title clears the text, so a recycled holder shows no previous item's title.
            if (!TextUtils.isEmpty(podcast.getTitle())) {
                tvTitle.setText(podcast.getTitle());
            } else {
                tvTitle.setText("");
            }

            // With no image URL any earlier load is dropped and the default drawable shows; it is
            // also the placeholder and error image while a URL loads.
            if (!TextUtils.isEmpty(podcast.getImageUrl())) {
                ImageLoader.loadImageWithSize(itemView.getContext(), podcast.getImageUrl(), ivNews, R.drawable.image_default, R.drawable.image_default);
            } else {
                GlideApp.with(itemView).clear(ivNews);
                ivNews.setImageResource(R.drawable.image_default);
            }

        }
    }
}
