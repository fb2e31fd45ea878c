package com.fenvatia.haoqing.community.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Replaces the default change cross-fade with a short sideways shake of the new item.
 */
public class CommentChangeAnim extends DefaultItemAnimator {

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder,
                                 RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        AnimatorSet animSet = new AnimatorSet();
        // Moves 20 px right, back, 20 px left, then back, over 300 ms. The old holder is not
        // animated: it is let go at once, the new one when the shake ends.
        ObjectAnimator inAlpha = ObjectAnimator.ofFloat(newHolder.itemView, "translationX", 20, 0, -20, 0);
        inAlpha.setDuration(300);
        animSet.play(inAlpha);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchChangeFinished(newHolder, false);
            }
        });
        if (oldHolder != newHolder) {
            dispatchChangeFinished(oldHolder, true);
        }
        animSet.start();
        return true;
    }


}
