/*
 * Shows a flat list of podcast items as rows with a title and an image, using one layout for every
 * row. Rows are inflated from item_news_podcard and filled by position from the base adapter's
 * item list.
 */
package com.selnotec.live.ui.podcard.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.base.GlideApp;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

public class SuggestCateAdapter extends BaseAdapter<PodcastItem> {

  public SuggestCateAdapter(List<PodcastItem> items) {
    super(items);
  }

  class SuggestCateViewHolder extends BaseViewHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivNews)
    ImageView ivNews;

    public SuggestCateViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bind(int position) {
      // The base bind runs first, then the item at the same position is read from getItems(), so
      // the position must lie within that list.
      super.bind(position);
      PodcastItem item = getItems().get(position);
      // An empty title or image URL clears the text or shows the default image, so a recycled row
      // keeps nothing it showed before.
      if (!TextUtils.isEmpty(item.getTitle()))
        tvTitle.setText(item.getTitle());
      else
        tvTitle.setText("");
      // A non-empty URL is handed to ImageLoader, with the default drawable passed in both
      // drawable slots.
      if (!TextUtils.isEmpty(item.getImageUrl()))
        ImageLoader.loadImageWithSize(itemView.getContext(),
            item.getImageUrl(), ivNews, R.drawable.image_default,
            R.drawable.image_default);
      else {
        // Clearing the Glide request first stops a load still pending for this row's previous item
        // from overwriting the default image.
        GlideApp.with(itemView).clear(ivNews);
        ivNews.setImageResource(R.drawable.image_default);
      }
    }
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // viewType is ignored because every row looks the same. attachToRoot is false so the
    // RecyclerView adds the row itself.
    return new SuggestCateViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_news_podcard, parent, false));
  }
}
