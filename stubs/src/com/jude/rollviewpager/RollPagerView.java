// Stand-in for the unserved RollViewPager library: a ViewPager banner that moves to the next page
// (wrapping round) every play delay. Only the members this app calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fills the frame with a ViewPager and, while attached with an adapter and a positive delay, steps
 * it one page forward each delay, wrapping to the first.
 */
public class RollPagerView extends FrameLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int playDelay = 3000;
    private boolean attached;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Time between two pages, in milliseconds. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedule();
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (attached && playDelay > 0 && pager.getAdapter() != null) {
            handler.postDelayed(next, playDelay);
        }
    }
}
