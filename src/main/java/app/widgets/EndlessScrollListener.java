package app.widgets;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when the last visible item comes within visibleThreshold items of the end. The
 * loading flag keeps it from firing again until the item count grows.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
// before loading more.
    public int visibleThreshold = 5;
    // The current offset index of data you have loaded
    public int currentPage = 0;
    // The total number of items in the dataset after the last load
    public int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    public boolean loading = true;
    // Sets the starting page index
    public int startingPageIndex = 0;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Constructor for LinearLayoutManager
     * @param layoutManager
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager){
        this.layoutManager = layoutManager;
    }
    /**
     * Constructor for GridLayoutManager
     * @param layoutManager
     */
    public EndlessScrollListener(GridLayoutManager layoutManager){
        this.layoutManager = layoutManager;
        // The threshold counts items, not rows, so it is scaled by span count: 5 × 3 spans = 15.
        // setVisibleThreshold later replaces this without scaling.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }
    /**
     * Constructor for StaggeredGridLayoutManager
     * @param layoutManager
     */
    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager){
        this.layoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }
    /**
     * A staggered grid reports one last position per span, so the largest is used. An empty array
     * gives 0.
     */
    public int getLastVisiblePosition(int[] lastVisibleItemPositions) {
        //获取最大的
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }
    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }
    @Override
    public void onScrolled(RecyclerView view,int dx, int dy) {
        // Stays 0 for any other LayoutManager type, so only the item count drives loading.
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisiblePosition(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
         // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) { this.loading = true; }
        }

        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount,view);
            loading = true;
        }
    }
    /**
     * Call when the list is replaced so page numbers and counts start over.
     */
    public void resetState() {
        currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }
    /**
     * Called when the list reaches the minimum load-more threshold.
     * <p/>
     * <p>It is called on the main thread, so any long-running operations should be performed
     * on a worker thread.
     * @param page     The current page that can be appended
     * @param totalItemsCount The current total count of item
     */
    public abstract void onLoadMore( int page, int totalItemsCount ,RecyclerView view);
}
