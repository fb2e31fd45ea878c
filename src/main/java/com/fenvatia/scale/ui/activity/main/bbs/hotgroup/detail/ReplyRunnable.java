package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.common.event.CommentEvents;

/**
 * Scrolls the comment answered (the event's source, its row) to just above the comment box (older-version helper,
 * written from SignDetailActivity and NewSignDetailActivity, which run it once the box is open).
 */
public class ReplyRunnable implements Runnable {

    private final Object source;
    private final RecyclerView list;
    private final View commentBox;

    public ReplyRunnable(Object source, RecyclerView list, View commentBox) {
        this.source = source;
        this.list = list;
        this.commentBox = commentBox;
    }

    ReplyRunnable(SignDetailActivity activity, CommentEvents.ReplyEvent event) {
        this(event.source, activity.pullRefreshView.getRecyclerView(), activity.commentEtLl);
    }

    @Override
    public void run() {
        if (!(source instanceof View) || list == null || commentBox == null) {
            return;
        }
        View row = (View) source;
        int[] rowLocation = new int[2];
        row.getLocationOnScreen(rowLocation);
        int[] boxLocation = new int[2];
        commentBox.getLocationOnScreen(boxLocation);
        list.smoothScrollBy(0, rowLocation[1] + row.getHeight() - boxLocation[1]);
    }
}
