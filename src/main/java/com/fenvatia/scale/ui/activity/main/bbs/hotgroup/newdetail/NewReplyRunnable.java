package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import com.fenvatia.scale.common.event.CommentEvents;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail.ReplyRunnable;

/** NewSignDetailActivity's scroll of the comment answered above the comment box (ReplyRunnable). */
class NewReplyRunnable extends ReplyRunnable {

    NewReplyRunnable(NewSignDetailActivity activity, CommentEvents.ReplyEvent event) {
        super(event.source, activity.pullRefreshView.getRecyclerView(), activity.commentEtLl);
    }
}
