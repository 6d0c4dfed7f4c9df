/*
 * Lists program rows with time and title, reports taps by position to one listener, and adds extra
 * margin above the first row and below the last. setItems replaces the whole list and redraws
 * every row.
 */
package com.selnotec.live.ui.recent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.model2.TrackInfo;

import java.util.ArrayList;
import java.util.List;

public class RecentProgramAdapter extends RecyclerView.Adapter {

  private OnItemClickListener clickListener;
  /**
   * Starts empty so getItemCount works before any setItems call.
   */
  private List<TrackInfo> items = new ArrayList<>();

  public ProgramViewHolder createProgramHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_program, parent, false);
    return new ProgramViewHolder(itemView);
  }

  /**
   * Returns the live list, not a copy; the fragment reads tapped items from it.
   */
  public List<TrackInfo> getItems() {
    return items;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindProgramHolder((ProgramViewHolder) holder, position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    clickListener = listener;
  }

  public void bindProgramHolder(ProgramViewHolder holder, int position) {
    TrackInfo item = items.get(position);
    // A null entry leaves the row's texts as they were.
    if (item != null) {

      holder.programTime.setText(item.getTime());
      holder.programName.setText(item.getTitle());
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (clickListener != null) {
          // The position is the one captured at bind time; setItems redraws every row, so it
          // matches the current list.
          clickListener.onClick(position);
        }
      }
    });

    // Extra spacing above the first row and below the last one
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
    // Both margins are set on every bind because holders are reused. Position 0 gets a top
    // margin and no bottom one; other rows get no top margin.
    if (position == 0) {
      layoutParams.topMargin = 24;
      layoutParams.bottomMargin = 0;
    } else {
      layoutParams.topMargin = 0;
      // With three items, the rows get top and bottom margins of 24 and 0, then 0 and 8, then 0
      // and 200. A single item gets only the first-row 24. The values are pixels.
      layoutParams.bottomMargin = position == getItemCount() - 1 ? 200 : 8;
    }

    holder.itemView.setLayoutParams(layoutParams);
  }

  public void setItems(List<TrackInfo> items) {
    // Keeps the given list itself.
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createProgramHolder(parent, viewType);
  }

  class ProgramViewHolder extends BaseViewHolder {

    TextView programTime;
    TextView programName;

    public ProgramViewHolder(View itemView) {
      super(itemView);
      // tvProgram holds the time and tvProgramName holds the title.
      programTime = itemView.findViewById(R.id.tvProgram);
      programName = itemView.findViewById(R.id.tvProgramName);
    }
  }
}
