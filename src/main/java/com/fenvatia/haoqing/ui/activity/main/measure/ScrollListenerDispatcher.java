/*
 * Fans one RecyclerView scroll listener out to a list of registered listeners, forwarding each
 * state change and scroll in registration order, and logs when the list can no longer scroll down.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.FileLogger;

import java.util.ArrayList;

public class ScrollListenerDispatcher extends RecyclerView.OnScrollListener {

    public ArrayList<RecyclerView.OnScrollListener> listeners = new ArrayList<>();

    /**
     * A listener already registered is ignored, so each one receives every event only once.
     */
    public void addListener(RecyclerView.OnScrollListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RecyclerView.OnScrollListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        for (RecyclerView.OnScrollListener listener : listeners) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        for (RecyclerView.OnScrollListener listener : listeners) {
            listener.onScrolled(recyclerView, dx, dy);
        }
        // canScrollVertically(1) is false at the bottom edge, so this logs on every scroll event
        // that ends there.
        if (!recyclerView.canScrollVertically(1)) {
            FileLogger.debug("dev_scroll","  滑动到了底部 ");
        }
    }
}
