/*
 * Flattens groups into adapter positions without caching. Each count and lookup walks the groups
 * from the first and sums groupSize. getItemViewType, onBindViewHolder and the grid span lookup
 * all go through locate. Expansion state is kept per group index, and expandAll is the default for
 * groups without an entry. Subclasses supply the counts and binders.
 */
package com.selnotec.live.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotec.live.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Sectioned list: each group shows a header, then (while expanded) its children, then an optional
 * footer. View types: TYPE_HEADER (-2), TYPE_CHILD (-1), TYPE_FOOTER (-3). Groups start expanded.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOTER = -3;
    public static final int TYPE_HEADER = -2;
    public static final int TYPE_CHILD = -1;

    private boolean headersEnabled = true;
    private boolean footersEnabled;
    private boolean expandAll = true;
    /**
     * Keys are group indexes, so inserting or removing a group shifts which group an existing
     * entry applies to.
     */
    private final Map<Integer, Boolean> expanded = new HashMap<>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition, boolean isExpanded);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, int position);

    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    public void setHeadersEnabled(boolean headersEnabled) {
        this.headersEnabled = headersEnabled;
    }

    public void setFootersEnabled(boolean footersEnabled) {
        this.footersEnabled = footersEnabled;
    }

    /**
     * Headers and footers take the whole row of the grid; children take one span.
     */
    public void setLayoutManager(GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each call walks the groups through getItemViewType, so its cost grows with the
                // number of groups.
                return getItemViewType(position) == TYPE_CHILD ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    public boolean isGroupExpanded(int groupPosition) {
        Boolean state = expanded.get(groupPosition);
        return state == null ? expandAll : state;
    }

    /**
     * These methods record state without any notify call, so the caller must refresh the list.
     */
    public void expandGroup(int groupPosition) {
        expanded.put(groupPosition, true);
    }

    public void collapseGroup(int groupPosition) {
        expanded.put(groupPosition, false);
    }

    public void setExpandAll(boolean expandAll) {
        // Clearing first drops every per-group entry, so the new default reaches every group.
        expanded.clear();
        this.expandAll = expandAll;
    }

    public void collapseAll() {
        setExpandAll(false);
    }

    private int visibleChildCount(int group) {
        return isGroupExpanded(group) ? getChildCount(group) : 0;
    }

    private int groupSize(int group) {
        // Children and the footer count only while the group is expanded. Example: with headers
        // and footers on and 3 children, an expanded group takes 5 rows and a collapsed group
        // takes 1.
        return (headersEnabled ? 1 : 0) + (isGroupExpanded(group) ? getChildCount(group) + (footersEnabled ? 1 : 0) : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += groupSize(group);
        }
        return count;
    }

    /**
     * Returns {group, index in group} where index -1 is the header, the child count the footer.
     */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int size = groupSize(group);
            if (position < size) {
                // Subtracting the header slot makes the header -1 and the first child 0. Example:
                // with headers on and group sizes 4 and 5, position 6 leaves 2 in group 1, which
                // is index 1, the second child. With headers off, no index is -1.
                return new int[]{group, position - (headersEnabled ? 1 : 0)};
            }
            position -= size;
        }
        // Reached for positions at or past getItemCount. The message shows the remainder left
        // after all groups are subtracted.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            return TYPE_HEADER;
        }
        // An index equal to the visible child count is the footer slot, which exists only while
        // footers are enabled and the group is expanded.
        return at[1] < visibleChildCount(at[0]) ? TYPE_CHILD : TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                onBindHeaderViewHolder(viewHolder, at[0], isGroupExpanded(at[0]));
                break;
            case TYPE_CHILD:
                onBindChildViewHolder(viewHolder, at[0], at[1], position);
                break;
            // Besides headers and children, the only remaining type is the footer.
            default:
                onBindFooterViewHolder(viewHolder, at[0]);
        }
    }
}
