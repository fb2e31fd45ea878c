// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's): the zoom of a picked cell's picture.
package com.fenvatia.imageselector.tool;

import android.view.View;

public final class SelectAnimator {
    /** Scale of a picked cell's picture (a value chosen here). */
    private static final float SELECTED_SCALE = 1.12f;
    private static final long DURATION = 450;

    private SelectAnimator() {
    }

    public static void animateSelect(View view, boolean zoom) {
        if (zoom) {
            view.animate().scaleX(SELECTED_SCALE).scaleY(SELECTED_SCALE).setDuration(DURATION).start();
        }
    }

    public static void animateDeselect(View view, boolean zoom) {
        if (zoom) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
        }
    }
}
