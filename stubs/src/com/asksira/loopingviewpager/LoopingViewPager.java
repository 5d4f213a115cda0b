// Stand-in for LoopingViewPager: a ViewPager that, with an infinite LoopingPagerAdapter, jumps from
// the extra page at either end to the real page it repeats.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    /**
     * The attributes are only passed on to ViewPager, so this stub never scrolls by itself, unlike
     * the library's view with autoScroll.
     */
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && getAdapter() instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) getAdapter()).loops()) {
                    int last = getAdapter().getCount() - 1;
                    if (getCurrentItem() == 0) setCurrentItem(last - 1, false);
                    else if (getCurrentItem() == last) setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).loops()) setCurrentItem(1, false);
    }
}
