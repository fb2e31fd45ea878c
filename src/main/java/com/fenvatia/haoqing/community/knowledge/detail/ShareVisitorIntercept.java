/*
 * Wraps a VisitorInterceptType in a ClickInterceptListener subclass that also holds the knowledge
 * detail activity; its onValidClick override is empty, so the intercept type and the parent class
 * decide behaviour.
 */
package com.fenvatia.haoqing.community.knowledge.detail;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

/**
 * 描述：点击事件游客拦截
 */
public class ShareVisitorIntercept extends ClickInterceptListener {

    private final KnowledgeDetailActivity activity;

    public ShareVisitorIntercept(KnowledgeDetailActivity activity, VisitorInterceptType interceptType) {
        super(interceptType);
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {
    }
}
