/*
 * Lazily loads two typefaces from the app's assets folder and keeps them in static fields. Every
 * caller shares one instance per weight for the life of the process.
 */
package app.util7;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import app.date.FontUtil;

/**
 * 字体缓存类。
 * 提供常规字体和粗体的加载，并对其进行缓存。
 */
public class FontCache {

    public static final String FONT_DIR = "fonts";
    /**
     * 常规字体路径。
     */
    public static final String REGULAR_FONT_PATH = FONT_DIR + File.separator + "HQNUMBER_9.OTF";
    /**
     * 粗体字体路径。
     */
    public static final String BOLD_FONT_PATH = FONT_DIR + File.separator + "HQNUMBER_BOLD_6.OTF";

    /**
     * 常规字体对象。
     */
    public static Typeface regularTypeface;
    /**
     * 粗体字体对象。
     */
    public static Typeface boldTypeface;

    /**
     * 获取常规字体。
     * 如果常规字体尚未创建，
     * 会从资产文件夹中加载字体。
     *
     * @param context 上下文。
     * @return 创建的常规字体对象。
     */
    public static Typeface getRegularTypeface(Context context) {
        // A null context returns null and leaves the cache alone. Any non-null context, even a
        // short-lived one, is used only for the first load.
        if (context == null) {
            return null;
        }

        // 检查是否已创建字体。
        if (regularTypeface == null) {
            // If loading yields null, the field stays null and the next call tries again; the bold
            // getter follows the same rule.
            regularTypeface = FontUtil.createTypefaceFromAsset(context, REGULAR_FONT_PATH);
        }

        return regularTypeface;
    }

    /**
     * 获取粗体字体。
     * 如果尚未创建，则从资产中加载。
     *
     * @param context 上下文。
     * @return 创建的字体对象。
     */
    public static Typeface getBoldTypeface(Context context) {
        if (context == null) {
            return null;
        }
        // 如果尚未创建，则从资产中加载。
        if (boldTypeface == null) {
            boldTypeface = FontUtil.createTypefaceFromAsset(context, BOLD_FONT_PATH);
        }

        return boldTypeface;
    }

}
