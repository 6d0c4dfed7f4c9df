/*
 * Shows NewsItem entries as title-only rows inflated from item_prioritize_news_collaps.
 * onCreateViewHolder forwards to createHolder, and bind sets the title from the item at the
 * holder's position.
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
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.model.NewsItem;

import java.util.List;

public class PrioritizeNewsAdapter extends BaseAdapter<NewsItem> {

    public PrioritizeNewsAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the row gets its layout params from parent, but the RecyclerView
        // does the attaching.
        return new PrioritizeNewsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_prioritize_news_collaps, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class PrioritizeNewsViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public PrioritizeNewsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            final NewsItem item = getItems().get(position);
            // TextUtils.isEmpty covers both null and empty titles; in either case tvTitle keeps
            // its previous text.
            if(!TextUtils.isEmpty(item.getTitle())){
                tvTitle.setText(item.getTitle());
            }
        }
    }
}
