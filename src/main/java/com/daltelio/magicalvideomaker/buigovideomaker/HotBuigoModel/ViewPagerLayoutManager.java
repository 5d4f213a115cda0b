/*
 * Couples a LinearLayoutManager with a PagerSnapHelper. The scroll overrides record the last
 * delta, the child-detach listener turns each detached row into onPageRelease with that direction,
 * onLayoutCompleted reports the first layout once, and an idle scroll state reports a newly
 * snapped page. mPosition is shared by the last two: it starts at NO_POSITION, is set by the first
 * layout with a listener, then changes only when a scroll settles on a different page.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one page at a time and reports the pages to an
 * OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private int mPosition = RecyclerView.NO_POSITION;
    // The last scroll's distance: above 0 when it moved towards later pages.
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (mOnViewPagerListener != null) {
                // A detach with no prior scroll leaves mDrift at 0, which counts as isNext;
                // swiping up in a vertical list gives dy above 0, so the page above detaches with
                // isNext true.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper stops each fling on one page; findSnapView later reads the page it
        // centres.
        mPagerSnapHelper.attachToRecyclerView(view);
        // Removing first keeps a re-attach from registering the listener twice and doubling every
        // onPageRelease.
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // getChildAt(0) is the first laid-out row; the call fires once, because mPosition then
        // stops being NO_POSITION, and a listener set late gets it at the next layout.
        if (mPosition == RecyclerView.NO_POSITION && getChildCount() > 0 && mOnViewPagerListener != null) {
            mPosition = getPosition(getChildAt(0));
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        View page = mPagerSnapHelper.findSnapView(this);
        // Only the idle state counts, so dragging and settling report nothing, and a bounce back
        // to the same page is not reported again.
        if (state == RecyclerView.SCROLL_STATE_IDLE && page != null && getPosition(page) != mPosition && mOnViewPagerListener != null) {
            mPosition = getPosition(page);
            // With 5 items, settling on index 4 gives isBottom true.
            mOnViewPagerListener.onPageSelected(mPosition, mPosition == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before the base scroll runs, so it holds the requested distance, not the consumed
        // one.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
