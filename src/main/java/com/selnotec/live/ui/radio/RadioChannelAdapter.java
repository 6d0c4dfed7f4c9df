/*
 * Backs the radio channel grid: onCreateViewHolder inflates one item layout per holder, and bind
 * fills it from the item list held by BaseAdapter. Each bind either loads the item's image URL or
 * clears any pending load and sets the default drawable.
 */
package com.selnotec.live.ui.radio;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.base.GlideApp;
import com.selnotec.live.media.MediaItem;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

/**
 * Shows one channel image per item.
 */
public class RadioChannelAdapter extends BaseAdapter<MediaItem> {
    public RadioChannelAdapter(List<MediaItem> items) {
        super(items);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with the parent's layout params but not attached, leaving the
        // adding to RecyclerView.
        return new RadioChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_channel, parent, false));
    }

    class RadioChannelViewHolder extends BaseViewHolder {
        @BindView(R.id.imgChannel)
        ImageView imgChannel;

        public RadioChannelViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // The position indexes getItems() directly, so it must lie within the current list.
            MediaItem channel = getItems().get(position);
            // With no image URL nothing is loaded and the default image shows, so a recycled
            // holder keeps no previous channel's image.
            if (!TextUtils.isEmpty(channel.getMediaImage())) {
                ImageLoader.loadImageWithSize(itemView.getContext(), channel.getMediaImage(), imgChannel, R.drawable.image_default, R.drawable.image_default);
            } else {
                // Clearing the Glide request stops an earlier load for this recycled holder from
                // landing after the default image is set.
                GlideApp.with(itemView).clear(imgChannel);
                imgChannel.setImageResource(R.drawable.image_default);
            }
        }

    }
}
