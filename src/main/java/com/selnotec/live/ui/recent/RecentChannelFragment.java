/*
 * Shows a channel's program list for one chosen date and hands a tapped program back to the host
 * activity. The presenter loads channels and programs and calls back showChannels and
 * showPrograms. The fragment keeps the chosen channel id and a Calendar date, and every program
 * request is built from those two, whether it comes from the picker, the date, a refresh or
 * preselection. bindViews must have injected the presenter and bound the views before initView
 * runs, since initView uses both.
 */
package com.selnotec.live.ui.recent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.android.exoplayer2.Player;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.model2.MediaItem;
import com.selnotec.live.model2.TrackInfo;
import com.selnotec.live.ui.widget.Spinner;
import com.selnotec.live.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecentChannelFragment extends BaseFragment implements Player.EventListener, RecentView {

  public static final String TAG = RecentChannelFragment.class.getCanonicalName();
  @BindView(R.id.tvSelectChannel)
  TextView tvSelectChannel;
  @BindView(R.id.tvTimeSelect)
  TextView tvTimeSelect;
  @BindView(R.id.srlRefresh)
  SwipeRefreshLayout srlRefresh;
  @BindView(R.id.rvListRecentChannel)
  RecyclerView rvListRecentChannel;

  RecentPresenterImpl<RecentView> presenter;

  /**
   * Label and id pairs for the channel picker, rebuilt on each showChannels call.
   */
  private List<Spinner.SpinnerItem> pickerItems;
  private RecentProgramAdapter adapter;
  /**
   * The date sent with every program request; it starts as today and changes only in the date
   * callback.
   */
  private Calendar calendar = Calendar.getInstance();
  /**
   * Title of the current media, compared with both the channel id and the channel name to
   * preselect a channel.
   */
  private String selectedChannelName = "";
  private boolean initialized     = false;
  /**
   * Stays empty until a channel is matched or picked, and is sent as it is before that.
   */
  private String  selectedChannelId = "";
  private List<MediaItem> channels;

  public static RecentChannelFragment newInstance() {
    return new RecentChannelFragment();
  }

  private void setUpListeners() {
    srlRefresh.setOnRefreshListener(this::loadPrograms);
    tvSelectChannel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With no channels yet, a load is started instead; its showChannels call opens the picker
        // if an earlier load already set initialized.
        if (channels == null || channels.isEmpty()) {
          presenter.loadChannels();
        } else {
          showChannelPicker();
        }
      }
    });
    tvTimeSelect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showDatePicker((picker, year, month, dayOfMonth, textView) -> this.onDateSet(picker, year, month, dayOfMonth, textView),
            (TextView) view
            , Calendar.getInstance());
      }

      private void onDateSet(DatePicker picker, int year, int month, int dayOfMonth,TextView textView) {
        // Calendar months are zero-based, as are the picker's, so the value passes through
        // unchanged.
        calendar.set(year, month, dayOfMonth);
        tvTimeSelect.setText(CommonUtils.formatDate(calendar));
        // Keeps the current channel and reloads for the new date.
        presenter.loadPrograms(selectedChannelId, CommonUtils.formatDate(calendar));
      }
    });
  }

  private void showChannelPicker() {
    // The picker lists pickerItems, so it needs a prior showChannels call.
    new Spinner.SpinnerBuilder(tvSelectChannel, requireContext()).setItems(pickerItems).show().setSelectionListener(new Spinner.SelectionListener() {
      @Override
      public void onItemSelected(int position, Spinner.SpinnerItem item) {
        // Item values are channel ids, set from getMediaId in showChannels.
        selectedChannelId = item.getValue();
        presenter.loadPrograms(selectedChannelId, CommonUtils.formatDate(calendar));
      }
    });
  }

  private void loadPrograms() {
    presenter.loadPrograms(selectedChannelId, CommonUtils.formatDate(calendar));
  }

  @Override
  public void showChannels(List<MediaItem> items) {
    channels = items;
    pickerItems = new ArrayList<>();
    for (MediaItem item : items) {
      // Every item whose id or name equals the current media title selects itself and triggers a
      // program load. For example, a channel named after the playing title is preselected and its
      // name is shown on the label.
      if (item.getMediaId().equals(selectedChannelName) || item.getMediaName().equals(selectedChannelName)) {
        selectedChannelId = item.getMediaId();
        presenter.loadPrograms(selectedChannelId, CommonUtils.formatDate(calendar));
        tvSelectChannel.setText(item.getMediaName());
      }
      pickerItems.add(new Spinner.SpinnerItem(item.getMediaName(), item.getMediaId()));
    }

    // The first load only preselects the current channel; later loads open the picker
    if (initialized) {
      showChannelPicker();
    } else {
      initialized = true;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recent;
  }

  @Override
  protected void initView(View view) {
    // With no current media, the name stays empty and no channel is preselected.
    try {
      selectedChannelName = MainApp.getInstance().getMediaService().getCurrentItem().getTitle();
    } catch (Exception e) {
      e.printStackTrace();
    }
    presenter.loadChannels();
    setUpListeners();
    // The date label starts at today's date from the calendar field.
    tvTimeSelect.setText(CommonUtils.formatDate(calendar));
    adapter = new RecentProgramAdapter();
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onClick(int position) {
        // Positions index the adapter's live list, which is the list showPrograms set last.
        TrackInfo media =  adapter.getItems().get(position);
        Intent intent = new Intent();
        // Only the title, time and mp3 link carry over into the new media item, with an empty
        // third argument.
        intent.putExtra("EXTRA_MEDIA_DATA",new Gson().toJson(new com.selnotec.live.model.media.MediaItem(media.getTitle(),media.getTime(),"",media.getMp3Url())));

        // The chosen track goes back to the host activity as JSON, and the host
        // then closes.
        requireActivity().setResult(Activity.RESULT_OK,intent);
        requireActivity().finish();
      }
    });
    rvListRecentChannel.setHasFixedSize(true);
    rvListRecentChannel.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
    rvListRecentChannel.setAdapter(adapter);
  }

  //region Mvp implement

  @Override
  public void showPrograms(List<TrackInfo> items) {
    adapter.setItems(items);
    // Also stops the swipe refresh indicator started by a pull.
    srlRefresh.setRefreshing(false);
  }

  //endregion

  @Override
  protected void bindViews(View view) {

    UiInjector injector = getComponent();
    // Without an injector, nothing is injected, bound or attached.
    if (injector != null) {
      injector.inject(this);
      setUnbinder(ButterKnife.bind(this, view));
      presenter.attachView(this);
    }
  }
}
