package com.fenvatia.scale.service;

import android.content.Context;

import com.fenvatia.scale.logic.bean.circle.CircleBean;
import com.fenvatia.scale.logic.bean.circle.CommentBean;
import com.fenvatia.scale.logic.bean.circle.GoodBean;
import com.scale.yunmaihttpsdk.HttpCallback;

import java.util.List;

/**
 * The friend circle post service (older version, written from the post detail screen and the
 * feed): the feed's pages, a post, a comment, a like, deleting a comment. The sources give these
 * requests no action id and no URL, so each reports its failure through the callback it was given
 * (as MessageService does).
 */
public class ReportSyncer {

    public ReportSyncer(Context context) {
    }

    /** The friend circle's posts after lastId (null: the newest page). */
    public void loadCircles(String lastId, HttpCallback<List<CircleBean>> callback) {
        MessageService.unavailable(callback);
    }

    public void getMessageDetail(HttpCallback<CircleBean> callback, String messageId) {
        MessageService.unavailable(callback);
    }

    public void sendComment(String content, String circleId, String replyToUserId, String replyToUserName,
                            String userName, List<CommentBean> comments, HttpCallback<CommentBean> callback) {
        MessageService.unavailable(callback);
    }

    public void sendGood(String circleId, List<GoodBean> goods, HttpCallback<List<GoodBean>> callback) {
        MessageService.unavailable(callback);
    }

    public void deleteComment(String commentId, String circleId, HttpCallback<String> callback) {
        MessageService.unavailable(callback);
    }
}
