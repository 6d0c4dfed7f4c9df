// Stand-in for the autoimageslider library (com.smarteist.autoimageslider, not served here):
// SliderView shows the pages of its SliderViewAdapter one at a time in a SliderPager that fills it
// (so give it a fixed height in the layout). When auto-cycle is on, startAutoCycle moves to the
// next page every setScrollTimeInSec seconds, wrapping from the last page to the first.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

public class SliderView extends FrameLayout {
    private final SliderPager sliderPager;
    private boolean autoCycle;
    private boolean cycling;
    private int scrollTimeInSec = 2;

    private final Runnable cycleStep = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = sliderPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                sliderPager.setCurrentItem((sliderPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderPager = new SliderPager(context);
        addView(sliderPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        sliderPager.setAdapter(adapter);
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeInSec = time;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            cycling = false;
            removeCallbacks(cycleStep);
        }
    }

    public void startAutoCycle() {
        removeCallbacks(cycleStep);
        cycling = autoCycle;
        if (cycling) {
            postDelayed(cycleStep, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            removeCallbacks(cycleStep);
            postDelayed(cycleStep, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycleStep);
        super.onDetachedFromWindow();
    }
}
