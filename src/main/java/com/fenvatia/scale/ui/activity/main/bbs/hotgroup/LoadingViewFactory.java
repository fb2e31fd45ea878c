package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import android.view.View;

import com.fenvatia.scale.ui.view.RotationLoadingView;

import appcontext.AppContextHolder;

/**
 * The older version's loading view maker (written from its caller, the tag activities page, which hides the view
 * when an answer comes and adds it to no layout): a new spinner on the application context.
 */
public final class LoadingViewFactory {

    private LoadingViewFactory() {
    }

    public static View create() {
        return new RotationLoadingView(AppContextHolder.getAppContext());
    }
}
