package com.selnotec.live.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder that binds its annotated views on creation.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder, so annotated fields are set before any bind call.
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position) {
    }
}
