/*
 * Scales each ViewPager page and sets its alpha from its distance to the center. The position is
 * clamped to [-1, 1] and mapped linearly from MIN_SCALE at the edges to MAX_SCALE at the center.
 */
package com.obtario.school.activity.mybaby;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

	public static final float MIN_SCALE = 0.5f;
	public static final float MAX_SCALE = 1.2f;

	@Override
	public void transformPage(View page, float position) {
		if (position < -1) {
			position = -1;
		} else if (position > 1) {
			position = 1;
		}
		// 0 at the edges of the range, 1 for the centered page
		float scale = (position < 0 ? 1 + position : 1 - position);
		// For example, position -0.5 gives scale 0.5, so value = 0.5 + 0.5 * 0.7 = 0.85.
		float value = MIN_SCALE + scale * (MAX_SCALE - MIN_SCALE);
		page.setScaleX(value);
		page.setScaleY(value);
		page.setAlpha(value);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			page.getParent().requestLayout();
		}
	}
}
