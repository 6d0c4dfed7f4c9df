// Stand-in for NiceBottomBar (me.ibrahimsn.lib, not served here): a horizontal bar whose items are
// the child views declared inside it in the layout (TextViews with a label), in order. Tapping
// another item makes it active and reports its index to the OnItemSelectedListener; tapping the
// active item reports nothing. The active item is selected, bold, drawn in the theme's accent
// colour and underlined; the others take the colour given to setTextColor. setActiveItem marks an
// item without reporting it.
package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NiceBottomBar extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener onItemSelectedListener;
    private int activeItem;
    private int textColor = Color.GRAY;
    private int textColorActive;

    public NiceBottomBar(Context context) {
        this(context, null);
    }

    public NiceBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        textColorActive = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF1565C0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> onItemTapped(index));
        }
        refreshItems();
    }

    private void onItemTapped(int index) {
        if (index == activeItem) {
            return;
        }
        setActiveItem(index);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelect(index);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setActiveItem(int pos) {
        activeItem = pos;
        refreshItems();
    }

    public void setTextColor(int color) {
        textColor = color;
        refreshItems();
    }

    private void refreshItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            boolean active = i == activeItem;
            item.setSelected(active);
            if (item instanceof TextView) {
                ((TextView) item).setTextColor(active ? textColorActive : textColor);
                ((TextView) item).setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (activeItem < 0 || activeItem >= getChildCount()) {
            return;
        }
        View item = getChildAt(activeItem);
        float height = 3 * getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(textColorActive);
        canvas.drawRect(item.getLeft(), getHeight() - height, item.getRight(), getHeight(), indicatorPaint);
    }
}
