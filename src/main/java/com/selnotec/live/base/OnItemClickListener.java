/*
 * Reports a click on a list row, given as its position.
 */
package com.selnotec.live.base;

public interface OnItemClickListener {
    void onClick(int position);
}
