/*
 * Packs, unpacks and blends 32-bit ARGB colours. blendColors splits each colour into four 0..1
 * channels and runs red, green and blue through srgbToLinear. It interpolates in that linear space
 * and maps the result back with linearToSrgb before repacking. Alpha is interpolated directly,
 * with no curve. The two converters are the standard sRGB decode and encode curves.
 */
package animation2;

/**
 * 颜色插值工具。
 */

public class ColorUtils {

    /**
     * 在线性颜色空间中从 startColor 插值到 endColor。
     */
    public static int blendColors(float fraction, int startColor, int endColor) {
        // Identical inputs skip all conversion, so any fraction returns the colour unchanged.
        if (startColor == endColor) {
            return startColor;
        }
        // The mask after the shift discards sign bits, so each channel stays in 0..255 even when
        // alpha makes the int negative.
        float startA = ((startColor >> 24) & 0xff) / 255f;
        float startR = ((startColor >> 16) & 0xff) / 255f;
        float startG = ((startColor >> 8) & 0xff) / 255f;
        float startB = (startColor & 0xff) / 255f;

        float endA = ((endColor >> 24) & 0xff) / 255f;
        float endR = ((endColor >> 16) & 0xff) / 255f;
        float endG = ((endColor >> 8) & 0xff) / 255f;
        float endB = (endColor & 0xff) / 255f;

        startR = srgbToLinear(startR);
        startG = srgbToLinear(startG);
        startB = srgbToLinear(startB);

        endR = srgbToLinear(endR);
        endG = srgbToLinear(endG);
        endB = srgbToLinear(endB);

        // 在线性空间中插值
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // r, g, b 是线性 rgb，gamma 校正为 srgb。
        r = linearToSrgb(r);
        g = linearToSrgb(g);
        b = linearToSrgb(b);

        // No channel is clamped, so results stay within 0..255 only for fraction in 0..1. Example:
        // black to opaque white at 0.5 gives linear 0.5, which encodes to about 0.7354, or 188
        // (0xBC), rather than 128.
        return Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }


    /**
     * Values at or below 0.04045 use the straight segment; above it, the 2.4 power curve applies.
     */
    public static float srgbToLinear(float c) {
        if (c <= 0.04045f) {
            return c / 12.92f;
        } else {
            return (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
        }
    }

    public static float linearToSrgb(float c) {
        if (c <= 0.0031308f) {
            return c * 12.92f;
        } else {
            return (float) (1.055f * Math.pow(c, 1.f / 2.4f) - 0.055f);
        }
    }
}
