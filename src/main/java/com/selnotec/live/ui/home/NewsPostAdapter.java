/*
 * Shows NewsItem entries as item_news_post rows with an image, category, title, summary and listen
 * label. bind fills the row and shows the listen label only when the item has an audio URL. It
 * also wires two taps: listen asks the current MainActivity to play the item, and category reports
 * the row's position to an optional OnCategoryClickListener set through setCategoryListener.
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
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

public class NewsPostAdapter extends BaseAdapter<NewsItem> {

    /**
     * May stay null, in which case category taps are ignored. A listener set later also applies to
     * rows that are already bound, because each tap reads this field at the moment it happens.
     */
    private OnCategoryClickListener categoryListener;

    public NewsPostAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new NewsPostViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_post, parent, false));
    }

    public void setCategoryListener(OnCategoryClickListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Receives the adapter position that the row had when it was last bound.
     */
    public interface OnCategoryClickListener{
        void onCategoryClick(int position);
    }

    class NewsPostViewHolder extends BaseViewHolder{

        @BindView(R.id.tvCate)
        TextView tvCate;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSummary)
        TextView tvSummary;
        @BindView(R.id.tvListen)
        TextView tvListen;
        @BindView(R.id.ivPost)
        ImageView ivPost;

        public NewsPostViewHolder(View view) {
            super(view);
        }

        private void onCategoryClicked(int pos, View view){
            if(categoryListener != null){
                categoryListener.onCategoryClick(pos);
            }
        }

        /**
         * Requires the current activity to be a MainActivity. It passes the title, category name,
         * image URL and audio URL, in that order, to playMediaItem.
         */
        private void playNews(NewsItem item, View view) {
            MainActivity activity = (MainActivity) MainApp.getInstance().getCurrentActivity();
            activity.playMediaItem(item.getTitle(), item.getCategoryName(), item.getImageUrl(), item.getAudioUrl());
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            final NewsItem item = getItems().get(position);
            if(!TextUtils.isEmpty(item.getTitle())){
                tvTitle.setText(item.getTitle());
            }
            if(!TextUtils.isEmpty(item.getCategoryName())){
                tvCate.setText(item.getCategoryName());
            }
            if(!TextUtils.isEmpty(item.getSummary())){
                tvSummary.setText(item.getSummary());
            }
            if(!TextUtils.isEmpty(item.getImageUrl())){
                ImageLoader.loadImage(itemView.getContext(), item.getImageUrl(), ivPost);
            }

            // GONE rather than INVISIBLE, so a row without audio gives up the label's space. The
            // value is set on every bind because rows are reused.
            tvListen.setVisibility(TextUtils.isEmpty(item.getAudioUrl()) ? View.GONE : View.VISIBLE);

            tvListen.setOnClickListener(view -> playNews(item, view));
            // position is captured when the row is bound: a row bound at 3 reports
            // onCategoryClick(3) until it is bound again.
            tvCate.setOnClickListener(view -> onCategoryClicked(position, view));
        }
    }
}
