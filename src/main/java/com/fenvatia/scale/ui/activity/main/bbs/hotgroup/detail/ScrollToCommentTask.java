package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

/**
 * Ends SignDetailFragment's jump to the comments (older-version helper, written from the fragment): the comment count
 * row, already scrolled to the top, moves down below the host's title bar, and the list shows.
 */
class ScrollToCommentTask implements Runnable {

    private final SignDetailFragment fragment;
    private final SignDetailActivity activity;

    ScrollToCommentTask(SignDetailFragment fragment, SignDetailActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (fragment.refreshView == null || fragment.refreshView.getRecyclerView() == null) {
            return;
        }
        fragment.refreshView.getRecyclerView().scrollBy(0, -(int) activity.offset);
        fragment.showContent();
    }
}
