/*
 * Carries out the closing of a MainScaleRenameWindow. When the background fade starts, it starts
 * the window's content slide; when the fade ends, it dismisses the popup and sets the window's
 * popupWindow field to null.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.view.animation.Animation;

public class RenameAnimationListener implements Animation.AnimationListener {
    public final MainScaleRenameWindow window;

    public RenameAnimationListener(MainScaleRenameWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        window.contentLayout.startAnimation(window.translateAnimation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs on a later pass of bgLayout's message queue; the null check means a second end
        // event does nothing.
        window.bgLayout.post(() -> {
            if (window.popupWindow != null) {
                window.popupWindow.dismiss();
                window.popupWindow = null;
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
