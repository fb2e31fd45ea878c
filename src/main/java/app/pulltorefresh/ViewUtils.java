package app.pulltorefresh;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewUtils {
    /**
     * Runs the given Runnable on the next Animation Frame.
     */
    public static void postOnAnimation(View view, Runnable runnable) {
        JellyBeanViewImpl.postOnAnimation(view, runnable);
    }

    /**
     * Calls {@link View#setBackground(Drawable)} on the given View.
     *
     * @param view The View to set the background on.
     * @param background The Drawable to set as the background.
     */
    public static void setBackground(View view, Drawable background) {
        JellyBeanViewImpl.setBackground(view, background);
    }

    /**
     * TargetApi only silences lint and adds no runtime version check. These calls need API 16 to
     * exist.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static class JellyBeanViewImpl {
        public static void postOnAnimation(View view, Runnable runnable) {
            view.postOnAnimation(runnable);
        }

        public static void setBackground(View view, Drawable background) {
            view.setBackground(background);
        }
    }

    public static void setLayerType(View view, int layerType) {
        HoneycombViewImpl.setLayerType(view, layerType);
    }

    /**
     * setLayerType needs API 11. A null Paint is accepted and means default layer paint.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class HoneycombViewImpl {
        public static void setLayerType(View view, int layerType) {
            view.setLayerType(layerType, null);
        }
    }
}
