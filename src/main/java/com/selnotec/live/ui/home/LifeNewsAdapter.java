/*
 * Shows NewsItem entries as rows built from item_news_life. onCreateViewHolder hands off to
 * createHolder, which inflates the row and wraps it in a LifeNewsViewHolder, and bind fills that
 * row from the item at its position. Tapping the category label opens a NewsMenuFragment for that
 * item's category in the current MainActivity.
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

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.news.menu.NewsMenuFragment;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

public class LifeNewsAdapter extends BaseAdapter<NewsItem> {

    public LifeNewsAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the row takes its layout params from parent, but
        // attaching the row is left to the RecyclerView.
        return new LifeNewsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_life, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class LifeNewsViewHolder extends BaseViewHolder {

        @BindView(R.id.ivLifeNews)
        ImageView ivLifeNews;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCate)
        TextView tvCate;

        public LifeNewsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            final NewsItem item = getItems().get(position);
            // TextUtils.isEmpty is true for both null and "", so a missing image URL, title or
            // category skips its view and leaves that view's current content in place.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                ImageLoader.loadImage(itemView.getContext(), item.getImageUrl(), ivLifeNews);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getCategoryName())) {
                tvCate.setText(item.getCategoryName());
            }
            // The listener is replaced on every bind so that it captures this row's item. A tap
            // requires the current activity to be a MainActivity, because the cast fails
            // otherwise. It pushes a NewsMenuFragment built from a CategoryNode of the item's
            // category id and name, under NewsMenuFragment.TAG.
            tvCate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity mainActivity = (MainActivity) MainApp.getInstance().getCurrentActivity();
                    mainActivity.pushFragment(NewsMenuFragment.newInstance(new CategoryNode(item.getCategoryId(), item.getCategoryName())), NewsMenuFragment.TAG);
                }
            });
        }
    }
}
