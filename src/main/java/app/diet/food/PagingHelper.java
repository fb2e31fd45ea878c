package app.diet.food;

/**
 * Page counter of a paged search: getPage() hands out the next page to request (1 after reset)
 * and moves on; hasMore() tells whether the last page came back with results.
 */
public class PagingHelper {

    private int nextPage = 1;
    private boolean hasMore = true;

    /** Back to the first page, for a new query. */
    public void reset() {
        nextPage = 1;
        hasMore = true;
    }

    /** The page to request now; the following call returns the page after it. */
    public int getPage() {
        return nextPage++;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
