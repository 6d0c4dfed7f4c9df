/*
 * Shows NewsItem entries as title-only rows inflated from item_news_collaps. onCreateViewHolder
 * forwards to createHolder, and each NormalPostViewHolder sets its title from the item at the
 * bound position.
 */
package com.selnotec.live.ui.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.model.NewsItem;

import java.util.List;

public class NormalPostAdapter extends BaseAdapter<NewsItem> {

    public NormalPostAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new NormalPostViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_collaps, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Sets no click listeners; rows only display text.
     */
    class NormalPostViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public NormalPostViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            final NewsItem item = getItems().get(position);
            // A null or empty title skips setText, so a reused row keeps the title it showed
            // before.
            if(!TextUtils.isEmpty(item.getTitle())){
                tvTitle.setText(item.getTitle());
            }
        }
    }
}
