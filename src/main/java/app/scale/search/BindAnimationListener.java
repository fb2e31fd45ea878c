/*
 * Builds the bind-failure panel once the search panel's alpha-out ends, then starts the first of
 * three chained animation steps. It stores the activity, the failure message and the retry click
 * listener. BindHelpEndListener and InnerAnimationEndListener reach these fields through their
 * outer links, and the last step attaches the listener to the retry button.
 */
package app.scale.search;

import android.view.View;
import android.view.animation.Animation;

import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity;

import app.util7.ViewAnimationHelper;

public class BindAnimationListener implements Animation.AnimationListener {

    public final ScaleSearchActivity activity;
    public final String message;
    public final View.OnClickListener listener;

    public BindAnimationListener(ScaleSearchActivity activity1, String message1, View.OnClickListener onClickListener) {
        activity = activity1;
        message = message1;
        listener = onClickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.searchLayout.setVisibility(View.GONE);
        activity.titleLayout.setVisibility(View.VISIBLE);

        activity.showBindHelp(true);
        activity.bindFailLayout.setVisibility(View.VISIBLE);
        // The fail image, scale image and tips start hidden so the chained animations that follow
        // can reveal them.
        activity.bindFailImage.setVisibility(View.GONE);
        activity.bindFailTipsText.setText(message);
        activity.bindFailScaleImage.setVisibility(View.GONE);
        activity.bindFailTipsLayout.setVisibility(View.GONE);

        activity.searchLayout.clearAnimation();
        // The button layout's animation gets no listener; the chain continues only from the scale
        // image's animation on the next line.
        ViewAnimationHelper.slideUpInFade(activity.bindFailButtonLayout, 500, 300, null);
        ViewAnimationHelper.slideUpInFade(activity.bindFailScaleImage, 500, 500, new BindHelpEndListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
