/*
 * Shows NewsItem entries as item_news_vov_media rows with a title and an image. onCreateViewHolder
 * forwards to createHolder, and bind sets the title and loads the image URL into ivNews through
 * ImageLoader.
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
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

public class VovMediaAdapter extends BaseAdapter<NewsItem> {

    public VovMediaAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new VovMediaViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_vov_media, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class VovMediaViewHolder extends BaseViewHolder{
        @BindView(R.id.ivNews)
        ImageView ivNews;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public VovMediaViewHolder(View view) {
            super(view);
        }

        /**
         * No click listeners are set here; only the title and image are filled.
         */
        @Override
        public void bind(int position) {
            super.bind(position);
            final NewsItem item = getItems().get(position);
            if(!TextUtils.isEmpty(item.getTitle())){
                tvTitle.setText(item.getTitle());
            }
            // Loading is skipped for a null or empty URL, so ivNews keeps what it showed before;
            // the title follows the same rule.
            if(!TextUtils.isEmpty(item.getImageUrl())){
                ImageLoader.loadImage(itemView.getContext(), item.getImageUrl(), ivNews);
            }
        }
    }
}
