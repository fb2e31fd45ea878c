/*
 * A click interceptor used for the history button that keeps the help screen it came from; with an
 * empty onValidClick, any effect of a tap comes from the ClickInterceptListener base.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

public class HistoryLoginInterceptor extends ClickInterceptListener {
    public final FeedbackAndHelpActivity activity;

    public HistoryLoginInterceptor(FeedbackAndHelpActivity activity, VisitorInterceptType visitorInterceptType) {
        super(visitorInterceptType);
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {

    }
}
