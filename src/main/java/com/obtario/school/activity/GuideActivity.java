/*
 * Shows a swipeable run of PAGE_COUNT guide pages, each an ImageView of the same centred drawable
 * that an inline PagerAdapter creates on demand. A page-change listener ties the start button to
 * the pager: the button is shown once the last page is selected and hidden again when the user
 * swipes back. The button's clicks go to GuideActivityClickListener, which is handed this
 * activity.
 */
package com.obtario.school.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;

import butterknife.ButterKnife;

/**
 * 新手引导
 */
public class GuideActivity extends BaseActivity {
    /**
     * Sets both the adapter's page count and the last-page test, so changing it moves where the
     * start button appears; with 3, position 2 is the last page.
     */
    private static final int PAGE_COUNT = 3;

    ViewPager vpGuide;
    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key object, so a view
                // belongs to a key only when they are the same instance.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(GuideActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER);
                page.setImageResource(R.drawable.guide_page);
                // The page must be added to the container here, because destroyItem removes that
                // same view when the pager drops it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                btnStart.setVisibility(position == PAGE_COUNT - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnStart.setOnClickListener(new GuideActivityClickListener(this));
    }
}
