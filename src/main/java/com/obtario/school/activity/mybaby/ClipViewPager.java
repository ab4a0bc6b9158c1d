/*
 * A ViewPager that adds only the two standard constructors, so it can be created in code or from
 * layout XML; paging behavior is inherited unchanged.
 */
package com.obtario.school.activity.mybaby;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 孩子头像的ViewPager：比父布局窄且不裁剪子View，左右两侧露出相邻孩子的头像（配合 ScalePageTransformer）
 */
public class ClipViewPager extends ViewPager {

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
