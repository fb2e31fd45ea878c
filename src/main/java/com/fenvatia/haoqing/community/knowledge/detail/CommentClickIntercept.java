/*
 * Click interceptor for tapping a comment. The detail adapter builds one with
 * LOGIN_CONFIRM_INTERCEPT and calls onClick(null) when a visitor taps a comment. Its onValidClick
 * body is empty, so only ClickInterceptListener's own handling runs.
 */
package com.fenvatia.haoqing.community.knowledge.detail;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

public class CommentClickIntercept extends ClickInterceptListener {

    public final KnowledgeDetailAdpater adapter;

    public CommentClickIntercept(KnowledgeDetailAdpater adapter, VisitorInterceptType visitorInterceptType) {
        super(visitorInterceptType);
        this.adapter = adapter;
    }

    @Override
    public void onValidClick(View view) {
    }
}
