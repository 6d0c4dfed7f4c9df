/*
 * Finds RadioFragment's RecyclerView in the inflated layout and stores it in rcRadio, failing if
 * it is missing or not a RecyclerView. unbind clears the field and throws if called a second time.
 */
package com.selnotec.live.ui.radio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class RadioFragment_ViewBinding implements Unbinder {
    private RadioFragment target;

    public RadioFragment_ViewBinding(RadioFragment target, View source) {
        this.target = target;

        target.rcRadio = Utils.findRequiredViewAsType(source, R.id.rcRadio, "field 'rcRadio'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RadioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcRadio = null;
    }
}
