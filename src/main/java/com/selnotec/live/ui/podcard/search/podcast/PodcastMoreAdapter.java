/*
 * RecyclerView adapter that shows podcast items as a title and an image, using BaseAdapter's
 * shared item list. The holder casts each item to PodcastItem when it binds. If the item has an
 * image URL, the image is loaded through ImageLoader with the default drawable as placeholder and
 * error image. Otherwise a default image is set.
 */
package com.selnotec.live.ui.podcard.search.podcast;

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
import com.selnotec.live.base.GlideApp;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

public class PodcastMoreAdapter extends BaseAdapter {


    /**
     * The list is raw, so its element types are not checked until bind casts each item.
     */
    public PodcastMoreAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // With attachToParent set to false, RecyclerView adds the inflated view to the parent
        // itself.
        return new PodcastMoreViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_podcard, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes RecyclerView's holder creation through createHolder, so every view type gets a
        // PodcastMoreViewHolder.
        return createHolder(parent, viewType);
    }

    class PodcastMoreViewHolder extends BaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivNews)
        ImageView ivNews;

        public PodcastMoreViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Every item must be a PodcastItem, or this cast throws a ClassCastException.
            PodcastItem item = (PodcastItem) getItems().get(position);
            // An empty title or image URL clears the text or shows the default image, so a recycled
            // view keeps nothing of the previous item.
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            } else {
                tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                ImageLoader.loadImageWithSize(itemView.getContext(), item.getImageUrl(), ivNews, R.drawable.image_default, R.drawable.image_default);
            } else {
                // Clearing the Glide request first stops an image loading for an earlier item from
                // landing in this recycled view after the default is set.
                GlideApp.with(itemView).clear(ivNews);
                ivNews.setImageResource(R.drawable.image_default);
            }
        }
    }
}
