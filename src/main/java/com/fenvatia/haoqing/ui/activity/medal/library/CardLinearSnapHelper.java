/*
 * Wraps LinearSnapHelper so that snapping can be switched off at runtime through a public flag.
 */
package com.fenvatia.haoqing.ui.activity.medal.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLinearSnapHelper extends LinearSnapHelper {
    // When set, no snap distance is applied
    public boolean enabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out;
        if (enabled) {
            out = new int[]{0, 0};
        } else {
            // When the flag is false, LinearSnapHelper's own distance is returned, which moves the
            // target view's center to the center of the RecyclerView.
            out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        return out;
    }


}
