package com.fenvatia.scale.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The older version's list adapter base (written from its caller, the hot group list): when the last row is bound,
 * load more is on and no load is running, the listener is asked for more (and the list marks itself loading until
 * the caller calls setLoading(false)).
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Asked for the next rows when the end of the list shows. */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean loading;

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Subclasses call this as they bind a row. */
    protected void onRowBound(int position) {
        if (position == getItemCount() - 1 && loadMoreEnable && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
