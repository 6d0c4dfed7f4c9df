/*
 * Supplies banner images to the auto-cycling slider: one page per banner, with taps reported by
 * position to a single listener. The list passed to the constructor becomes the backing list, and
 * setItems refills it in place, so getItems and the bound pages always read the same list.
 */
package com.selnotec.live.ui.podcard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.selnotec.live.R;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.podcast.PodcastBanner;
import com.selnotec.live.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SliderViewPodcastAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {
    /**
     * Not null after construction, because a null argument is replaced with an empty list.
     */
    private List<PodcastBanner> items;
    private OnItemClickListener listener;

    /**
     * A non-null list is kept by reference, not copied, so outside changes to it also change what
     * the slider shows.
     */
    public SliderViewPodcastAdapter(List<PodcastBanner> banners) {
        if (banners == null)
            items = new ArrayList<>();
        else
            this.items = banners;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PodcastBanner> items) {
        if (this.items == null)
            return;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the root view's layout attributes from the XML are not
        // applied.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_image, null);
        return new SliderViewPodcastViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ((SliderViewPodcastViewHolder) viewHolder).bind(position);
    }

    public List<PodcastBanner> getItems() {
        return items;
    }

    class SliderViewPodcastViewHolder extends ViewHolder {
        @BindView(R.id.ivBanner)
        ImageView ivBanner;

        private void onItemClick(int position, View view) {
            if(listener != null)
                listener.onClick(position);
        }

        public SliderViewPodcastViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            PodcastBanner banner = items.get(position);
            // With an empty image URL, a reused page keeps its previous image.
            if (!TextUtils.isEmpty(banner.getImage()))
                ImageLoader.loadImageWithSize(itemView.getContext(), banner.getImage(), ivBanner, R.drawable.image_default, R.drawable.image_default);
            // The position is captured on each bind; the fragment looks it up in getItems to build
            // the detail request.
            itemView.setOnClickListener(view -> onItemClick(position, view));
        }
    }
}
