/*
 * Lists event titles in a RecyclerView. createHolder inflates item_event for each row without
 * attaching it to the parent. EventViewHolder binds its TextView through ButterKnife and fills it
 * from the item at the bound position in the adapter's list.
 */
package com.selnotec.live.ui.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.home.EventItem;

import java.util.List;

/**
 * Shows event titles; each bound position holds an EventItem.
 */
public class EventAdapter extends BaseAdapter<EventItem> {
    /**
     * Accepts a raw List, whose items are read back as EventItem in bind.
     */
    public EventAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new EventViewHolder(itemView);
    }

    class EventViewHolder extends BaseViewHolder {
        @BindView(R.id.tvEvent)
        TextView tvEvent;

        public EventViewHolder(View itemView) {
            super(itemView);
            // Views are bound once, when the holder is created, and each later bind call reuses
            // them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            EventItem item = getItems().get(position);
            // An empty title clears the text, so a recycled row keeps no earlier item's title.
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvEvent.setText(item.getTitle());
            } else {
                tvEvent.setText("");
            }
        }
    }
}
