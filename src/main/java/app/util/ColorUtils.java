/*
 * Blends two ARGB colors channel by channel, alpha included.
 */
package app.util;

import android.graphics.Color;

public class ColorUtils {

    public ColorUtils() {
    }

    // 按比例在两个颜色之间插值（含透明度），比例限制在 0~1
    public static int blendColors(int color1, int color2, float ratio) {
        // Ratio is clamped to 0..1, so 0 returns color1 and 1 returns color2.
        if (ratio < 0f) {
            ratio = 0f;
        }
        if (ratio > 1f) {
            ratio = 1f;
        }
        int alphaDiff = Color.alpha(color2) - Color.alpha(color1);
        int redDiff = Color.red(color2) - Color.red(color1);
        int greenDiff = Color.green(color2) - Color.green(color1);
        int blueDiff = Color.blue(color2) - Color.blue(color1);
        // Each channel is its start value plus the difference times ratio, rounded; red from 0 to
        // 255 at 0.5 gives 127.5, which rounds to 128.
        return Color.argb(Math.round(Color.alpha(color1) + alphaDiff * ratio), Math.round(Color.red(color1) + redDiff * ratio),
                Math.round(Color.green(color1) + greenDiff * ratio), Math.round(Color.blue(color1) + blueDiff * ratio));
    }

}
