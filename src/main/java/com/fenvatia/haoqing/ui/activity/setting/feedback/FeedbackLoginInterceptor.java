/*
 * A click interceptor that keeps the help screen it was created from; its onValidClick does
 * nothing, so any effect of a tap comes from the ClickInterceptListener base.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

public class FeedbackLoginInterceptor extends ClickInterceptListener {
    public final FeedbackAndHelpActivity activity;

    public FeedbackLoginInterceptor(FeedbackAndHelpActivity activity, VisitorInterceptType visitorInterceptType) {
        super(visitorInterceptType);
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {

    }
}
