/*
 * A click listener whose only effect is the interception type passed in; CourseDetailActivity
 * builds one with the login-confirm type when a visitor taps start on a type 5 or 6 course,
 * calling onClick with a null view.
 */
package com.fenvatia.haoqing.course.detail;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

public class LoginInterceptClick extends ClickInterceptListener {

    public final CourseDetailActivity activity;

    public LoginInterceptClick(CourseDetailActivity activity, VisitorInterceptType courseTrainingRecordPermissionChecker) {
        super(courseTrainingRecordPermissionChecker);
        this.activity = activity;
    }

    // Only the visitor interception is wanted; nothing runs after it.
    @Override
    public void onValidClick(View view) {
    }

}
