/*
 * Static shortcuts that read colors, drawables, integers, integer arrays and strings through the
 * application-wide BaseApplication.mContext, so callers need no Context of their own. Only
 * getContextColor takes a context; getColor and getDrawable delegate to getAppColor and
 * getDrawable3, and the string lookups go through StringUtil. Every method except getContextColor
 * needs mContext to be set before it is called.
 */
package app.util7;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.fenvatia.lib.application.BaseApplication;

import app.date.StringUtil;

public class ResourceUtils {
    public static int getAppColor(@ColorRes int argColor) {
        return getContextColor(BaseApplication.mContext, argColor);
    }

    public static int getColor(@ColorRes int argColor) {
        return getAppColor(argColor);
    }

    public static int getContextColor(Context context, @ColorRes int argColor) {
        // Uses the one-argument Resources.getColor, which takes no theme, so the color comes
        // straight from the resources.
        return context.getResources().getColor(argColor);
    }

    public static Drawable getDrawable3(@DrawableRes int id, @Nullable Resources.Theme theme) {
        // A null theme loads the drawable without applying any theme attributes.
        return BaseApplication.mContext.getResources().getDrawable(id, theme);
    }

    public static Drawable getDrawable(@DrawableRes int id, @Nullable Resources.Theme theme) {
        return getDrawable3(id, theme);
    }

    public static int[] getIntArray2(@ArrayRes int id) {
        return BaseApplication.mContext.getResources().getIntArray(id);
    }

    public static int getInteger2(@IntegerRes int id) {
        return BaseApplication.mContext.getResources().getInteger(id);
    }

    public static String getString(@StringRes int id) {
        return StringUtil.getStringRes(id, BaseApplication.mContext);
    }

    public static String getFormattedString(@StringRes int id, Object... formatArgs) {
        return StringUtil.getStringFormat(id, BaseApplication.mContext, formatArgs);
    }

    public static String[] getStringArray2(@ArrayRes int id) {
        return BaseApplication.mContext.getResources().getStringArray(id);
    }
}
