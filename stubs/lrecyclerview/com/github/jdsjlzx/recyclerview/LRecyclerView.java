// Stand-in for the LRecyclerView library (com.github.jdsjlzx).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

/** A RecyclerView with pull-to-refresh and load-more switches. */
public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public void refresh() {
        if (!refreshing && refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    public void refreshComplete(int pageSize) {
        refreshing = false;
    }
}
