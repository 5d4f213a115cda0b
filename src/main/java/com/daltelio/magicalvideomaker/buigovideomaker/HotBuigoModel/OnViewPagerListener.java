package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {
    /** The first page is laid out. */
    void onInitComplete();

    /** A page left the screen; isNext when the list moved on towards later pages. */
    void onPageRelease(boolean isNext, int position);

    /** A scroll settled on a new page; isBottom when it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
