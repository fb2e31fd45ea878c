/*
 * Builds Typeface objects from font files in the app's assets; both methods make the same
 * Typeface.createFromAsset call with the given asset path.
 */
package app.date;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体工具
 *
 */
public class FontUtil {

	/**
	 * 新建字体
	 */
	public static Typeface createTypefaceFromAsset(Context context, String assetsPath) {
		return Typeface.createFromAsset(context.getAssets(), assetsPath);

	}

	/**
	 * 从assets目录下读取字体文件
	 */
	public static Typeface loadTypefaceFromAsset(Context context, String assetsPath) {
		return Typeface.createFromAsset(context.getAssets(), assetsPath);
	}
}
