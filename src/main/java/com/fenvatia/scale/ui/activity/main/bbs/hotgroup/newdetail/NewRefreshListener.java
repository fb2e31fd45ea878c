package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail.RefreshListener;

/** NewSignDetailActivity's pull: the next page of comments (RefreshListener). */
class NewRefreshListener extends RefreshListener {

    NewRefreshListener(NewSignDetailActivity activity) {
        super(activity::loadComments);
    }
}
