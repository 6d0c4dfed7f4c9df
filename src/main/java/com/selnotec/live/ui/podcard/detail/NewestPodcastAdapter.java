/*
 * Lists a podcast's episodes, one row per PodcastEpisode, showing the name, author, length,
 * publish date, an expandable description and a share icon. Row taps go through BaseAdapter's item
 * click listener. Share taps go to a separate OnShareClickListener set by the owning screen and
 * receive the row position.
 */
package com.selnotec.live.ui.podcard.detail;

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
import com.selnotec.live.podcast.PodcastEpisode;
import com.selnotec.live.util.TextViewUtils;

import java.util.List;

public class NewestPodcastAdapter extends BaseAdapter<PodcastEpisode> {

    /**
     * Null until setShareListener is called, so share taps before then do nothing.
     */
    private OnShareClickListener shareListener;

    public NewestPodcastAdapter(List items) {
        super(items);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The views of this row are bound by
        // NewestPodcastAdapter$NewestPodcastViewHolder_ViewBinding.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newest_podcast, parent, false);
        return new NewestPodcastViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Replaces any earlier listener; passing null turns share taps off.
     */
    public void setShareListener(OnShareClickListener listener) {
        shareListener = listener;
    }

    class NewestPodcastViewHolder extends BaseViewHolder {

        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCateChannel)
        TextView tvCateChannel;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.ivShare)
        ImageView ivShare;

        public NewestPodcastViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // The constructor takes a raw List, so an item that is not a PodcastEpisode throws here.
            PodcastEpisode podcast = getItems().get(position);
            // An empty field is cleared, so a recycled row keeps no text from an earlier episode.
            if (!TextUtils.isEmpty(podcast.getName())) {
                tvTitle.setText(podcast.getName());
            } else {
                tvTitle.setText("");
            }

            if (!TextUtils.isEmpty(podcast.getAuthor())) {
                tvCateChannel.setText(podcast.getAuthor());
            } else {
                tvCateChannel.setText("");
            }

            if (!TextUtils.isEmpty(podcast.getLength())) {
                tvTime.setText(podcast.getLength());
            } else {
                tvTime.setText("");
            }

            if (!TextUtils.isEmpty(podcast.getPublishedDate())) {
                tvDate.setText(podcast.getPublishedDate());
            } else {
                tvDate.setText("");
            }

            if (!TextUtils.isEmpty(podcast.getContent())) {
                tvDesc.setText(podcast.getContent());
                // Called after setText so it acts on this episode's content, collapsing it to two
                // lines with the given label.
                TextViewUtils.makeExpandable(tvDesc, 2, "Xem thêm", true);
            } else {
                tvDesc.setText("");
            }

            // A new listener is set on every bind and captures this bind's position, so a recycled
            // row reports the episode it now shows.
            ivShare.setOnClickListener(view -> onShareClicked(position, view));
        }

        private void onShareClicked(int position, View view) {
            // Passes only the position; the listener looks the episode up in getItems itself.
            if (shareListener != null) shareListener.onShareClick(position);
        }
    }

    /**
     * Receives the adapter position of the row whose share icon was tapped.
     */
    public interface OnShareClickListener {
        void onShareClick(int position);
    }
}
