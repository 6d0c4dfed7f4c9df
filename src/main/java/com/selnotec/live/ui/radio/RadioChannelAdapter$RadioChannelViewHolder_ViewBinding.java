/*
 * Finds the channel ImageView in an item layout, stores it on the view holder, and clears it again
 * in unbind. A missing or mistyped view makes construction fail. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.selnotec.live.ui.radio;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class RadioChannelAdapter$RadioChannelViewHolder_ViewBinding implements Unbinder {
    private RadioChannelAdapter.RadioChannelViewHolder target;

    public RadioChannelAdapter$RadioChannelViewHolder_ViewBinding(RadioChannelAdapter.RadioChannelViewHolder target,
            View source) {
        this.target = target;

        target.imgChannel = Utils.findRequiredViewAsType(source, R.id.imgChannel, "field 'imgChannel'", ImageView.class);
    }

    @Override
    public void unbind() {
        RadioChannelAdapter.RadioChannelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgChannel = null;
    }
}
