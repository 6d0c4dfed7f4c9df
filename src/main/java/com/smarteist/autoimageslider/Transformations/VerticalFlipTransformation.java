/*
 * Flips pages around the vertical axis in place. The X translation cancels the pager's sideways
 * slide, and only a page within half a page of center is visible, so the mirrored back side is
 * never shown.
 */
package com.smarteist.autoimageslider.Transformations;

import android.view.View;

import com.smarteist.autoimageslider.SliderPager;

public class VerticalFlipTransformation implements SliderPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(12000);
        page.setVisibility(position < 0.5 && position > -0.5 ? View.VISIBLE : View.INVISIBLE);
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            // Example: position -0.25 gives 180 * 1.75 = 315 degrees; at 0 the rotation reaches
            // 360, which looks the same as no rotation.
            page.setRotationY(180 * (1.0f - Math.abs(position) + 1.0f));
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setRotationY(-180 * (1.0f - Math.abs(position) + 1.0f));
        } else {
            page.setAlpha(0);
        }
    }
}
