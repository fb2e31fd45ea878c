/*
 * Drives the hide sequence of a WeightPrecisionPicker. When the background fade starts, it starts
 * the picker's slide-out on the content view. When the fade ends, it dismisses the popup and sets
 * the picker's popup to null.
 */
package ui.picker;

import android.view.animation.Animation;

public class WeightPrecisionAnimationListener implements Animation.AnimationListener {

    private final WeightPrecisionPicker picker;
    public WeightPrecisionAnimationListener(WeightPrecisionPicker picker) {
        this.picker = picker;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        picker.getContentView().startAnimation(picker.getTranslateAnimation());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        picker.getBgView().post(new Runnable() {
            @Override
            public void run() {
                // The null check makes a second hide harmless, because the first run has already
                // cleared the popup.
                if (picker.getPopup() != null) {
                    picker.getPopup().dismiss();
                    picker.setPopup(null);
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
