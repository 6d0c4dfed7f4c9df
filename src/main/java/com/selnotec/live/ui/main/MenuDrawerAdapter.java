/*
 * Shows a two-level drawer menu of CategoryNode groups and their children, using the group and
 * child positions supplied by BaseExpandableAdapter. Groups come from items and children from each
 * group's getChilds. A header row shows a title and, when its group has children, a dropdown icon
 * whose selected state follows the group's expanded state. Row clicks go to an optional
 * OnMenuItemClickListener, and lightText switches rows between white and black text.
 */
package com.selnotec.live.ui.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.adapter.BaseExpandableAdapter;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.category.CategoryNode;

import java.util.ArrayList;
import java.util.List;

public class MenuDrawerAdapter extends BaseExpandableAdapter {

    /**
     * The list is held, not copied: the constructor keeps the caller's list and setItems refills
     * that same object, so the caller's list changes too.
     */
    private List<CategoryNode> items;
    private OnMenuItemClickListener listener;
    private boolean lightText = false;

    public MenuDrawerAdapter(List<CategoryNode> items) {
        // A null argument becomes an empty list, so the size and refill calls below never see
        // null.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }


    @Override
    public int getChildCount(int groupPosition) {
        // A group whose children list is null counts as having zero children, the same as an empty
        // list.
        return items.get(groupPosition).getChilds() == null ? 0 : items.get(groupPosition).getChilds().size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_navigation, parent, false));
            case TYPE_CHILD:
                return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_navigation, parent, false));
        }
        // Any view type other than TYPE_HEADER or TYPE_CHILD returns null.
        return null;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, int position) {
        // Assumes the holder came from the TYPE_CHILD branch of createHolder; any other holder
        // here throws ClassCastException.
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        menuViewHolder.bind(groupPosition, childPosition);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition, boolean isExpanded) {
        HeaderMenuViewHolder menuViewHolder = (HeaderMenuViewHolder) holder;
        menuViewHolder.bind(groupPosition);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CategoryNode> items) {
        // Because clear runs first, the argument must not be the list that getItems returns, or it
        // would already be empty when addAll reads it.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setLightText(boolean lightText) {
        // No refresh runs here; rows already on screen keep their old colours until they are bound
        // again.
        this.lightText = lightText;
    }

    public List<CategoryNode> getItems() {
        return items;
    }

    public interface OnMenuItemClickListener {

        void onDropdownClick(int groupPosition);

        void onGroupClick(int groupPosition);

        void onChildClick(int groupPosition, int childPosition);
    }

    class HeaderMenuViewHolder extends BaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.icdropDown)
        ImageView icdropDown;

        public HeaderMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Notifies the listener first, then reads the expanded state again, so the arrow and title
         * show whatever state the listener left the group in. With no listener set, nothing
         * changes.
         */
        private void onDropdownClick(int groupPosition, View view) {
            if (listener != null) {
                listener.onGroupClick(groupPosition);
                icdropDown.setSelected(isGroupExpanded(groupPosition));
                tvTitle.setSelected(isGroupExpanded(groupPosition));
            }
        }

        /**
         * A click anywhere else on the header row reaches the listener's onDropdownClick with the
         * same group position.
         */
        private void onHeaderClick(int groupPosition, View view) {
            if (listener != null) {
                listener.onDropdownClick(groupPosition);
            }
        }


        public void bind(int groupPosition) {
            CategoryNode nodeModel = items.get(groupPosition);
            tvTitle.setTextColor(ResourcesCompat.getColor(itemView.getResources(), lightText ? android.R.color.white : android.R.color.black, null));
            icdropDown.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), lightText ? R.drawable.ic_dropdown_menu_dark : R.drawable.ic_dropdown_menu, null));
            // An empty name clears the text, which may belong to a recycled row.
            if (!TextUtils.isEmpty(nodeModel.getItemName())) {
                tvTitle.setText(nodeModel.getItemName());
            } else {
                tvTitle.setText("");
            }
            // The dropdown icon appears only for groups that have at least one child.
            icdropDown.setVisibility(nodeModel.getChilds() != null && !nodeModel.getChilds().isEmpty() ? View.VISIBLE : View.GONE);
            icdropDown.setSelected(isGroupExpanded(groupPosition));
            tvTitle.setSelected(isGroupExpanded(groupPosition));
            // Listeners are set on every bind because a recycled row would otherwise keep the
            // group position of the row it showed before.
            icdropDown.setOnClickListener(view -> onDropdownClick(groupPosition, view));
            itemView.setOnClickListener(view -> onHeaderClick(groupPosition, view));
        }
    }

    class MenuViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(int groupPosition, int childPosition, View view) {
            if (listener != null) {
                listener.onChildClick(groupPosition, childPosition);
            }
        }

        public void bind(int parentPosition, int childPosition) {
            CategoryNode parentNode = items.get(parentPosition);
            // getChilds is not null-checked here. This relies on child rows existing only for
            // groups where getChildCount found a non-null list.
            CategoryNode nodeModel = parentNode.getChilds().get(childPosition);
            tvTitle.setTextColor(ResourcesCompat.getColor(itemView.getResources(), lightText ? android.R.color.white : android.R.color.black, null));
            if (!TextUtils.isEmpty(nodeModel.getItemName())) {
                tvTitle.setText(nodeModel.getItemName());
            } else {
                tvTitle.setText("");
            }
            // The listener is set again on each bind, so a recycled row reports its current group
            // and child positions.
            itemView.setOnClickListener(view -> onItemClick(parentPosition, childPosition, view));
        }
    }
}
