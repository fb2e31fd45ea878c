/*
 * Finishes the picker's exit: when the background fade starts it starts the content slide, and
 * when the fade ends it dismisses the popup and clears the owner's popup reference.
 */
package com.fenvatia.maiwidget.ui.wheel;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {

    private final TimeWheelPickerView timePickerView;

    DismissAnimationListener(TimeWheelPickerView timeWheelPickerView) {
        timePickerView = timeWheelPickerView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        timePickerView.contentView.startAnimation(timePickerView.slideAnimation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting moves the dismissal out of the animation callback, and clearing popupWindow
        // makes isShowing report false afterwards.
        timePickerView.bgView.post(() -> {
            if (timePickerView.getPopup() != null) {
                timePickerView.getPopup().dismiss();
                timePickerView.popupWindow = null;
            }
        });

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
