/*
 * Shows a list of title/value items in a PopupWindow as wide as an anchor view and reports the
 * tapped row. SpinnerBuilder holds the anchor and items. Its show() builds the popup, opens it
 * below the anchor, or above it when the anchor sits in the bottom third of the screen, and
 * returns a Spinner whose listener can be set afterwards. A tap goes from the row's click listener
 * through SpinnerAdapter to the builder's selectItem, which writes the title into a TextView
 * anchor, calls the Spinner's listener and dismisses the popup. setItems must run before show(),
 * since show() attaches the adapter that setItems creates.
 */
package com.selnotec.live.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class Spinner {
    /**
     * Read at tap time by SpinnerBuilder.selectItem, so a listener set after show() returns still
     * receives selections; while it is null a tap only updates the anchor and closes the popup.
     */
    private SelectionListener listener;

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    private List<SpinnerItem> items = new ArrayList<>();

    public void setItems(List<SpinnerItem> items) {
        this.items = items;
    }

    /**
     * Binds each SpinnerItem title into a layout_item_spinner row and forwards taps, with the row
     * position, to its own listener, which show() points at selectItem.
     */
    static class SpinnerAdapter extends RecyclerView.Adapter {
        private List<SpinnerItem> items;
        private SelectionListener listener;


        public SpinnerAdapter(List<SpinnerItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        private void onItemClick(int position, View view) {
            if (listener != null) {
                listener.onItemSelected(position, items.get(position));
            }
        }

        public BaseViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
            return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_spinner, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindItemHolder((BaseViewHolder) viewHolder, position);
        }

        public void bindItemHolder(BaseViewHolder viewHolder, int position) {
            ItemHolder itemHolder = ((ItemHolder) viewHolder);
            itemHolder.titleView.setText(items.get(position).getTitle());
            // The lambda captures the position at bind time, so each rebind replaces it; the click
            // listener sits on the title view.
            itemHolder.titleView.setOnClickListener(view -> onItemClick(position, view));
        }

        public void setSelectionListener(SelectionListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return createItemHolder(viewGroup, viewType);
        }

        class ItemHolder extends BaseViewHolder {

            private TextView titleView;

            public ItemHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.txtTitleSpinner);
            }
        }
    }

    public interface SelectionListener {
        void onItemSelected(int position, SpinnerItem item);
    }

    /**
     * Only title is displayed, both in rows and in a TextView anchor; value travels with the
     * selected item for the caller to read.
     */
    public static class SpinnerItem {
        private String title;
        private String value;

        public SpinnerItem(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    public static class SpinnerBuilder {
        private Context context;
        private RecyclerView recycler;
        private LinearLayout body;
        private PopupWindow popup;
        private View anchor;
        private SpinnerAdapter adapter;
        private List<SpinnerItem> items = new ArrayList<>();

        /**
         * Runs on each row tap once show() has wired the adapter; the popup is dismissed last,
         * after the anchor text and the spinner's listener have been updated.
         */
        private void selectItem(Spinner spinner, int position, SpinnerItem item) {
            if (anchor instanceof TextView) {
                ((TextView) anchor).setText(item.title);
            }

            if (spinner.listener != null) {
                spinner.listener.onItemSelected(position, item);
            }

            popup.dismiss();
        }

        public SpinnerBuilder(View anchor, Context context) {
            this.anchor = anchor;
            this.context = context;
        }

        /**
         * Each call builds a fresh adapter over the given list, so the latest call wins.
         */
        public SpinnerBuilder setItems(List<SpinnerItem> items) {
            this.items = items;
            this.adapter = new SpinnerAdapter(this.items);
            return this;
        }

        public Spinner show() {
            popup = new PopupWindow(context);
            final Spinner spinner = new Spinner();
            // Passing a new LinearLayout as root attaches the inflated layout to it, so popupView
            // is that wrapper and the lookups below search its children.
            final View popupView = LayoutInflater.from(context).inflate(R.layout.layout_spinner, new LinearLayout(context));
            this.body = popupView.findViewById(R.id.body);
            recycler = popupView.findViewById(R.id.recyclerViewSpinner);
            int[] location = new int[2];
            int y;
            // For a 1920 px screen the threshold is 1920*2/3 = 1280, so an anchor whose top is at
            // y = 1500 opens upwards and one at y = 1280 opens downwards.
            int screenHeight = ScreenUtils.getScreenHeight(context);
            anchor.getLocationOnScreen(location);
            y = location[1];
            // anchors in the lower third of the screen open the list upwards
            if (y > ((screenHeight * 2) / 3)) {
                this.body.setBackgroundResource(R.drawable.bg_top_radius10);
            } else {
                this.body.setBackgroundResource(R.drawable.bg_bottom_radius_5_white);
            }
            recycler.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recycler.setLayoutManager(layoutManager);

            popup.setContentView(popupView);
            popup.setWidth(anchor.getWidth());
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(null);

            // Measuring before showing gives the content a measured height, which the upward
            // offset needs; an unmeasured view reports 0 and the list would cover the anchor.
            popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (y > ((screenHeight * 2) / 3)) {
                popup.setAnimationStyle(R.style.DropUpSpinner);
                // showAsDropDown starts below the anchor, so shifting up by anchor height plus
                // content height puts the popup's bottom at the anchor's top: a 120 px anchor and
                // 400 px content give an offset of -520.
                popup.showAsDropDown(anchor, 0, -anchor.getHeight() - popup.getContentView().getMeasuredHeight());
            } else {
                popup.setAnimationStyle(R.style.DropDownSpinner);
                popup.showAsDropDown(anchor);
            }
            // The spinner shares the builder's list reference, and the adapter's listener routes
            // taps to selectItem for this spinner.
            spinner.setItems(items);
            adapter.setSelectionListener((position, item) -> selectItem(spinner, position, item));
            return spinner;
        }
    }
}
