// Stand-in for the autoimageslider library (com.smarteist.autoimageslider, not served here):
// SliderPager, the pager inside SliderView, built on the served androidx ViewPager. Its
// PageTransformer is a ViewPager.PageTransformer, so transformers can be set on it directly.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SliderPager extends ViewPager {
    public SliderPager(Context context) {
        super(context);
    }

    public SliderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PageTransformer extends ViewPager.PageTransformer {
    }
}
