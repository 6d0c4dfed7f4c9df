/*
 * A compound view that inflates ui_action_profile into itself and fills its title and icon from
 * XML attributes. It keeps the layout's own text or image when an attribute is absent or empty.
 */
package com.selnotec.live.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;


public class UiActionProfileCategory extends ConstraintLayout {

    @BindView(R.id.ivAction)
    ImageView ivAction;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private View root;

    public UiActionProfileCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        root = LayoutInflater.from(context).inflate(R.layout.ui_action_profile, this, true);
        // Must follow the inflate, since the generated binding looks up ivAction and tvTitle in
        // the inflated views and throws if either is missing.
        ButterKnife.bind(this, root);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionProfileStyleable);
        try {
            // index 1: title, index 0: action icon
            String title = array.getString(R.styleable.ActionProfileStyleable_actionTitle);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }

            Drawable drawable = array.getDrawable(R.styleable.ActionProfileStyleable_actionIcon);
            if (drawable != null) {
                ivAction.setImageDrawable(drawable);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even when setting the text or
            // image throws.
            array.recycle();
        }
    }
}
