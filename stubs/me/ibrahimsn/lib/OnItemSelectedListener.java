// Stand-in for NiceBottomBar (me.ibrahimsn.lib, not served here): the listener told which item was
// tapped.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    void onItemSelect(int pos);
}
