/*
 * Click listener built with a row holder and an intercept type. Its valid-click handler does
 * nothing, so a click's effect comes only from the ClickInterceptListener base.
 */
package com.fenvatia.haoqing.course.view;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

public class LoginInterceptClickListener extends ClickInterceptListener {

    public final CourseQuitFBAcapter.CourseReasonViewHolder holder;

    public LoginInterceptClickListener(CourseQuitFBAcapter.CourseReasonViewHolder holder, VisitorInterceptType interceptType) {
        super(interceptType);
        this.holder = holder;
    }

    @Override
    public void onValidClick(View view) {

    }
}
