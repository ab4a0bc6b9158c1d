/*
 * ViewPager whose intercept step catches IllegalArgumentException from the base class and answers
 * false, so the touch event goes on to the child view instead of crashing the screen.
 */
package com.obtario.school.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的ViewPager：缩放手势偶尔抛出的 IllegalArgumentException 不再让页面崩溃
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false leaves the event with the child, for example an image view in the middle of a
            // pinch zoom.
            return false;
        }
    }
}
