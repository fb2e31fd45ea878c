// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's).
package com.fenvatia.imageselector.tool;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
