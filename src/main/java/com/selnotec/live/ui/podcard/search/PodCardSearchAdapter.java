/*
 * Shows search results grouped by podcast category in an expandable list: each group has a header
 * row with the category name, one row per podcast item, and a footer button. The base adapter asks
 * for group and child counts and calls the three bind hooks, which forward positions to the
 * matching holder. Each holder then reads from the shared categories list. Header and footer taps
 * report onGroupClick and item taps report onChildClick to the listener from setClickListener. The
 * caller maps those positions back through getCategories.
 */
package com.selnotec.live.ui.podcard.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.base.GlideApp;
import com.selnotec.live.base.adapter.BaseExpandableAdapter;
import com.selnotec.live.base.adapter.OnGroupItemClickListener;
import com.selnotec.live.podcast.PodcastCategory;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PodCardSearchAdapter extends BaseExpandableAdapter {

  /**
   * Adapter-owned list. setCategories replaces its contents rather than the reference, so the list
   * returned by getCategories stays the same object across updates.
   */
  private List<PodcastCategory> categories = new ArrayList<>();
  /**
   * May stay null; every click handler checks it and ignores the tap when it is unset.
   */
  private OnGroupItemClickListener listener;

  class HeaderPodCardViewHolder extends BaseViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public HeaderPodCardViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    private void onHeaderClick(int groupPosition, View view) {
      if (listener != null)
        listener.onGroupClick(groupPosition);
    }

    /**
     * Empty type names clear the text so a recycled header shows nothing stale. The click listener
     * captures groupPosition at bind time, so a tap reports the position from the last bind.
     */
    public void bind(int groupPosition) {
      PodcastCategory category = categories.get(groupPosition);
      if (!TextUtils.isEmpty(category.getTypeName()))
        tvTitle.setText(category.getTypeName());
      else
        tvTitle.setText("");

      itemView
          .setOnClickListener(view -> onHeaderClick(groupPosition, view));
    }
  }

  class PodcardViewHolder extends BaseViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivNews)
    ImageView ivNews;

    public PodcardViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    private void onItemClick(int groupPosition, int childPosition, View view) {
      if (listener != null)
        listener.onChildClick(groupPosition, childPosition);
    }

    /**
     * The child index is the position inside that category's item list, not the adapter position,
     * which the bind hook receives but does not pass on. For example, group 1 and child 0 read the
     * first item of the second category.
     */
    public void bind(int groupPosition, int childPosition) {
      PodcastItem item = categories.get(groupPosition).getItems().get(childPosition);
      if (!TextUtils.isEmpty(item.getTitle()))
        tvTitle.setText(item.getTitle());
      else
        tvTitle.setText("");
      if (!TextUtils.isEmpty(item.getImageUrl()))
        ImageLoader.loadImageWithSize(itemView.getContext(),
            item.getImageUrl(), ivNews,
            R.drawable.image_default, R.drawable.image_default);
      else {
        // Clearing the Glide request first stops a pending load for this row's previous item from
        // overwriting the default image.
        GlideApp.with(itemView).clear(ivNews);
        ivNews.setImageResource(R.drawable.image_default);
      }

      itemView.setOnClickListener(view -> onItemClick(groupPosition, childPosition, view));
    }
  }

  class FooterPodCardViewHolder extends BaseViewHolder {

    @BindView(R.id.btnViewMore)
    Button btnViewMore;

    public FooterPodCardViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    private void onViewMoreClick(int groupPosition, View view) {
      if (listener != null)
        listener.onGroupClick(groupPosition);
    }

    /**
     * The label is set only when the type name is non-empty. The click listener is replaced on
     * every bind so it reports the current group position.
     */
    public void bind(int groupPosition) {
      PodcastCategory category = categories.get(groupPosition);
      if (!TextUtils.isEmpty(category.getTypeName()))
        btnViewMore
            .setText(String.format("Xem th\u00eam %s", category.getTypeName()));
      btnViewMore
          .setOnClickListener(view -> onViewMoreClick(groupPosition, view));
    }
  }

  @Override
  public int getGroupCount() {
    return categories.size();
  }

  @Override
  public int getChildCount(int groupPosition) {
    // Reads the category's item list directly, so that list must be non-null; its size is the
    // number of child rows for this group.
    return categories.get(groupPosition).getItems().size();
  }

  /**
   * The casts in these hooks rely on onCreateViewHolder pairing each view type with its holder
   * class.
   */
  @Override
  public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    ((FooterPodCardViewHolder) holder).bind(groupPosition);
  }

  @Override
  public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition, boolean isExpanded) {
    ((HeaderPodCardViewHolder) holder).bind(groupPosition);
  }

  @Override
  public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition,
      int position) {
    ((PodcardViewHolder) holder).bind(groupPosition, childPosition);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // TYPE_CHILD, TYPE_HEADER and TYPE_FOOTER come from the base adapter, and child rows reuse the
    // item_news_podcard layout. Any other view type reaches the return null below.
    switch (viewType) {
      case TYPE_CHILD:
        return new PodcardViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_podcard, parent, false));
      case TYPE_HEADER:
        return new HeaderPodCardViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_podcard, parent, false));
      case TYPE_FOOTER:
        return new FooterPodCardViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_more_podcast, parent, false));
    }
    return null;
  }

  public void setClickListener(OnGroupItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Copies the given items into the owned list, so later changes to the caller's list do not reach
   * the adapter, then redraws every row. A null argument throws at addAll.
   */
  public void setCategories(List<PodcastCategory> items) {
    categories.clear();
    categories.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Returns the live internal list; the search fragment uses it to turn click positions back into
   * categories and items.
   */
  public List<PodcastCategory> getCategories() {
    return categories;
  }
}
