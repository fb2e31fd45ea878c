/*
 * Wraps ClickInterceptListener with a VisitorInterceptType and keeps the home activity that
 * created it; PersonalHomeActivity fires it directly with a null view.
 */
package com.fenvatia.haoqing.community.ui;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

public class LoginInterceptListener extends ClickInterceptListener {
    public final PersonalHomeActivity activity;
    public LoginInterceptListener(PersonalHomeActivity anchor, VisitorInterceptType type) {
        super(type);
        this.activity = anchor;
    }
    @Override
    public void onValidClick(View v) {
    }
}
