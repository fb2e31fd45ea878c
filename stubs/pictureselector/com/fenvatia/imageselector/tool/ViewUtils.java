// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's).
package com.fenvatia.imageselector.tool;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Turns the (already swapped) arrow half a turn into place: clockwise when it now points up. */
    public static void rotate(View view, boolean up) {
        view.setRotation(up ? -180f : 180f);
        view.animate().rotation(0f).setDuration(200).start();
    }
}
