/*
 * Same scheme as the vertical flip but rotating around the horizontal axis, with a very large
 * camera distance so the rotation shows almost no perspective.
 */
package com.smarteist.autoimageslider.Transformations;

import android.view.View;

import com.smarteist.autoimageslider.SliderPager;

public class VerticalShutTransformation implements SliderPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(1000000000);
        page.setVisibility(position < 0.5 && position > -0.5 ? View.VISIBLE : View.INVISIBLE);
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setRotationX(180 * (1.0f - Math.abs(position) + 1.0f));
        } else if (position <= 1) {
            page.setAlpha(1);
            // Example: position 0.4 gives -180 * 1.6 = -288 degrees; from 0.5 on the page is
            // already hidden.
            page.setRotationX(-180 * (1.0f - Math.abs(position) + 1.0f));
        } else {
            page.setAlpha(0);
        }
    }
}
