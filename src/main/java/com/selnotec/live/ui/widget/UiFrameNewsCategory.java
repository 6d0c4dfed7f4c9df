/*
 * A titled section that inflates frame_news_post into itself and sets the title from the
 * categoryTitle attribute when present and non-empty. It shows a caller-supplied adapter in a
 * vertical RecyclerView.
 */
package com.selnotec.live.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;

import com.selnotec.live.base.BaseAdapter;

public class UiFrameNewsCategory extends ConstraintLayout {

    @BindView(R.id.rcNewsPost)
    RecyclerView rcNewsPost;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private View root;
    LinearLayoutManager layoutManager;

    public UiFrameNewsCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        root = LayoutInflater.from(context).inflate(R.layout.frame_news_post, this, true);
        // Bind must follow the inflate so rcNewsPost and tvTitle exist for the generated binding.
        ButterKnife.bind(this, root);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CategoryStyleable);
        try {
            // index 0: title
            String title = array.getString(R.styleable.CategoryStyleable_categoryTitle);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        } finally {
            array.recycle();
        }
    }

    /**
     * Each call installs a new LinearLayoutManager; fixed size tells the RecyclerView that adapter
     * changes never alter its own size, so item changes need not relayout it.
     */
    public void setAdapter(BaseAdapter adapter) {
        layoutManager = new LinearLayoutManager(getContext());
        rcNewsPost.setHasFixedSize(true);
        rcNewsPost.setLayoutManager(layoutManager);
        rcNewsPost.setAdapter(adapter);
    }
}
