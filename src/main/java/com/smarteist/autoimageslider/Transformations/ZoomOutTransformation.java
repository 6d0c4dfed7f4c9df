/*
 * Shrinks and fades pages as they leave center, with floors of 65% scale and 30% alpha; a page
 * more than one page away, or at a NaN position, is fully transparent.
 */
package com.smarteist.autoimageslider.Transformations;

import android.view.View;

import com.smarteist.autoimageslider.SliderPager;

public class ZoomOutTransformation implements SliderPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || !(position <= 1)) {
            page.setAlpha(0);
        } else {
            // Example: position 0.5 gives scale max(0.65, 0.5) = 0.65 and alpha max(0.3, 0.5) =
            // 0.5.
            page.setScaleX(Math.max(0.65f, 1 - Math.abs((position))));
            page.setScaleY(Math.max(0.65f, 1 - Math.abs(position)));
            page.setAlpha(Math.max(0.3f,1 - Math.abs((position))));
        }

    }
}
