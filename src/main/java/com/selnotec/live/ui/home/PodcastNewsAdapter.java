/*
 * Shows PodcastItem entries, rather than NewsItem, as item_news_podcast rows with a title and an
 * image. onCreateViewHolder forwards to createHolder, and each holder fills its row from the item
 * at its position.
 */
package com.selnotec.live.ui.home;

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
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

public class PodcastNewsAdapter extends BaseAdapter<PodcastItem> {

    /**
     * The list is passed to BaseAdapter as a raw List, so its element type is not checked here.
     */
    public PodcastNewsAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new PodcastNewsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_podcast, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class PodcastNewsViewHolder extends BaseViewHolder {

        @BindView(R.id.ivPodcast)
        ImageView ivPodcast;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public PodcastNewsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            final PodcastItem item = getItems().get(position);
            if(!TextUtils.isEmpty(item.getTitle())){
                tvTitle.setText(item.getTitle());
            }
            // This row loads its image through loadImageWithSize, with R.drawable.image_default
            // for both drawable arguments. A null or empty URL skips loading and leaves ivPodcast
            // as it was.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                ImageLoader.loadImageWithSize(itemView.getContext(), item.getImageUrl(), ivPodcast, R.drawable.image_default, R.drawable.image_default);
            }
        }
    }
}
