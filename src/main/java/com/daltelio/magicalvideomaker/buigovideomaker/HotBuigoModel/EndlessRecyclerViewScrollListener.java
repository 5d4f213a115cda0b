/*
 * Fires at most once per item count: after onLoadMore, the next call needs the list to grow past
 * loadedCount, so if loading adds nothing it never fires again. It needs a LinearLayoutManager or
 * a subclass such as GridLayoutManager, because any other manager fails the cast.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once each time the last item of a LinearLayoutManager list scrolls into view.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private int loadedCount = 0;

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int totalItemsCount = layoutManager.getItemCount();
        // With 20 items and index 19 visible, loadedCount becomes 20 and onLoadMore(20) runs;
        // further scrolling does nothing until the count exceeds 20.
        if (totalItemsCount > loadedCount && layoutManager.findLastVisibleItemPosition() == totalItemsCount - 1) {
            loadedCount = totalItemsCount;
            onLoadMore(totalItemsCount, view);
        }
    }

    public abstract void onLoadMore(int totalItemsCount, RecyclerView view);
}
