/*
 * Replaces RecyclerView's change animation with a short horizontal shake of the new item view:
 * 20px right, back, 20px left and back, over 300 ms.
 */
package com.fenvatia.haoqing.community.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class ShakeItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(newHolder.itemView, "translationX", 20, 0, -20, 0);
        animator.setDuration(300);
        set.play(animator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchChangeFinished(newHolder, false);
            }
        });
        // The old holder is reported finished at once when it differs from the new one; the new
        // holder is reported when the shake ends.
        if (oldHolder != newHolder) {
            dispatchChangeFinished(oldHolder, true);
        }
        set.start();
        return true;
    }
}
