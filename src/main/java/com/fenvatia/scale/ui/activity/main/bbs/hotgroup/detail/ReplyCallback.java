package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.view.View;

import com.fenvatia.scale.data.bbs.BbsDataManager;
import com.fenvatia.scale.logic.bean.weightcard.CommentUpdateEvent;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

/**
 * SignDetailFragment's answer to the comment request it sends for a comment of the list (507, as the card comment
 * screen deletes a comment; older-version helper, written from the fragment): once done, the comment leaves the list
 * and the card listeners hear of the card's comment count now.
 */
class ReplyCallback extends HttpCallback<Object> {

    private final SignDetailFragment fragment;

    ReplyCallback(SignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onResponse(Object data, HttpResponse2 response) {
        if (fragment.loadingView == null) {
            return;
        }
        fragment.loadingView.setVisibility(View.GONE);
        if (response == null || response.getResponseCode() != ResponseCode.Succeed || response.getResultCode() != 0
                || fragment.currentReply == null) {
            return;
        }
        fragment.comments.remove(fragment.currentReply);
        int count = fragment.adapter.calcPosition(-1);
        fragment.adapter.setComments(fragment.comments);
        CommentUpdateEvent update = new CommentUpdateEvent();
        update.setObjectId(fragment.currentReply.getObjectId());
        update.setLike(false);
        update.setCommentCount(count);
        BbsDataManager.getInstance().postCommentUpdate(update);
    }
}
