/*
 * A toolbar with a back icon that reports taps through BackToolbarListener, with setters for the
 * icon image and the inner view's background color.
 */
package com.selnotec.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotec.live.R;

public class UiBackToolbar extends ConstraintLayout {

    public interface BackToolbarListener {
        void onBack();
    }

    private View root;
    private View parentView;
    private ImageView backButton;
    private BackToolbarListener actionListener;

    public UiBackToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        root = LayoutInflater.from(context).inflate(R.layout.ui_back_toolbar, this, true);
        // The views are found with findViewById; ButterKnife.bind only wires the ivBack click to
        // onBackClick.
        ButterKnife.bind(this, root);
        parentView = root.findViewById(R.id.parent);
        backButton = root.findViewById(R.id.ivBack);
    }

    /**
     * The generated binding attaches this to ivBack; a tap with no listener set does nothing.
     */
    @OnClick
    public void onBackClick() {
        if (actionListener != null) {
            actionListener.onBack();
        }
    }

    public void setBackButtonImage(int image) {
        backButton.setImageResource(image);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (parentView != null) {
            parentView.setBackgroundColor(color);
        }
    }

    public void setOnActionToolbarListener(BackToolbarListener listener) {
        actionListener = listener;
    }
}
