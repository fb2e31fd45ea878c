package com.fenvatia.scale.common.recycler.callback;

/**
 * A list's request for more of its source (older-version helper, written from the message center's overview, whose
 * adapter asks for the next page of system notices when scrolled to its end).
 */
public interface SourceCallbacks {

    interface SummaryResultListener {
        void onLoadMore();
    }
}
