package com.selnotec.live.base.adapter;

public interface OnGroupItemClickListener {
    void onGroupClick(int groupPosition);

    /**
     * Group and child arrive as separate indexes, not as one adapter position.
     */
    void onChildClick(int groupPosition, int childPosition);
}
