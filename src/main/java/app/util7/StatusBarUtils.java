/*
 * Stateless helpers for drawing app content under the status bar, coloring the bar or making it
 * transparent, and choosing between dark and light status bar icons. Most paths end in
 * setWindowStatusBarColor, which sets fullscreen layout flags and the bar color, or in
 * setLightStatusBarMode, which replaces the decor view's system UI flags. Height helpers read the
 * platform's status_bar_height and navigation_bar_height dimensions. The many one-line methods at
 * the end only forward to these.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * <p>
 * 具体描述：沉浸状态栏解决方案
 */

public class StatusBarUtils {

    /**
     * Adds the status bar height to the existing top padding, so calling it twice on the same view
     * adds the height twice.
     */
    public static void applyStatusBarPadding(ViewGroup view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Always returns true, so setLayoutFullscreen always applies its flags.
     */
    public static boolean supportsTransparentStatusBar() {
        return true;
    }

    /**
     * In landscape the bar counts as shown when the real screen width differs from the content
     * width; in portrait it counts as shown when the visible frame's bottom edge differs from the
     * real screen height. A Context that is not an Activity always gives false.
     */
    public static boolean hasNavigationBarOnScreen(Context ctx) {
        if (ctx instanceof Activity) {

            Window window = ((Activity) ctx).getWindow();

            Display d = window.getWindowManager().getDefaultDisplay();
            Point realDisplaySize = new Point();
            d.getRealSize(realDisplaySize);

            View decorView = window.getDecorView();
            if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                View contentView = decorView.findViewById(android.R.id.content);
                return realDisplaySize.x != contentView.getWidth();
            }
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            if (rect.bottom != realDisplaySize.y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when the device has a permanent menu key, when no bar is detected, or when the
     * platform dimension is missing.
     */
    public static int getNavigationBarHeight(Context ctx) {
        if (!ViewConfiguration.get(ctx).hasPermanentMenuKey()) {
            final Resources resources = ctx.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (hasNavigationBarOnScreen(ctx)) {
                if (id > 0) {
                    return resources.getDimensionPixelSize(id);
                }
            }
        }
        return 0;
    }

    /**
     * Returns 0 when the platform has no status_bar_height dimension.
     */
    public static int getStatusBarHeight(Context ctx) {
        int result = 0;
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean setActivityStatusBarColor(Activity activity, @ColorInt int statusBarColor) {
        Window window = activity.getWindow();
        return setWindowStatusBarColor(window, statusBarColor);
    }

    /**
     * Layout flags are set before the color; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on and
     * FLAG_TRANSLUCENT_STATUS off for setStatusBarColor to take effect. Returns false only for a
     * null window.
     */
    public static boolean setWindowStatusBarColor(Window window, @ColorInt int statusBarColor) {
        if (window != null) {
            View decorView = window.getDecorView();
            setLayoutFullscreen(decorView);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusBarColor);
            return true;
        }
        return false;
    }

    public static boolean setStatusBarTransparent(Activity activity) {
        return setTransparentStatusBarStyle(activity, false);
    }

    /**
     * Returns false for a null activity or window. In dark mode setSystemUiVisibility replaces the
     * whole flag set with LIGHT_STATUS_BAR alone, so the layout flags set just before are no
     * longer in effect.
     */
    public static boolean setStatusBarColorWithDarkText(Activity activity, @ColorInt int statusBarColor, boolean isStatusBarDarkMode){
        if (activity == null)
            return false;

        Window window = activity.getWindow();
        if (window == null)
            return false;

        setWindowStatusBarColor(window, statusBarColor);

        if (isStatusBarDarkMode)
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        return  true;
    }

    /**
     * resources.getColor looks up the platform's transparent color.
     */
    public static boolean setTransparentStatusBarStyle(Activity activity, boolean isUseDarkText){
        Resources resources = activity.getResources();
        return setStatusBarColorWithDarkText(activity, resources.getColor(android.R.color.transparent),isUseDarkText);
    }

    /**
     * 状态栏透明
     */
    public static void setFullScreenTransparent(Activity activity, boolean isLightText){
        setStatusBarTransparent(activity);
        setLightStatusBarMode(activity, isLightText);
    }

    /**
     * When lightTextMode is true, LIGHT_STATUS_BAR is set, which gives dark icons. When it is
     * false, that flag is left out and the icons turn light. In both cases the flags replace
     * whatever was set before.
     */
    public static void setLightStatusBarMode(Activity activity, boolean lightTextMode){
        View decorView = activity.getWindow().getDecorView();
        if(lightTextMode){
            //界面变为沉浸式，状态栏图标深色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        //清除掉浅色的过渡标识，此时文字变色
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static boolean setStatusBarTransparentColor(Activity activity) {
        Resources resources = activity.getResources();
        return setActivityStatusBarColor(activity, resources.getColor(android.R.color.transparent));
    }

    /**
     * The first call overwrites all flags with LAYOUT_STABLE, and the second ORs in
     * LAYOUT_FULLSCREEN, so any earlier flags on the view are lost.
     */
    public static boolean setLayoutFullscreen(View v) {
        if (supportsTransparentStatusBar()) {
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            v.setSystemUiVisibility(v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return true;
        } else {
            return false;
        }
    }

    /** Transparent status bar over the laid-out content (the other names callers use). */
    public static void StatusBarTransparent(Activity activity) { setStatusBarTransparent(activity); }
    /**
     * Each of these one-argument aliases calls setStatusBarTransparent, so they all end with a
     * transparent bar and dark text off.
     */
    public static void applyImmersive(Activity activity) { setStatusBarTransparent(activity); }
    public static void applyStatusBar(Activity activity) { setStatusBarTransparent(activity); }
    public static void applyStatusBarStyle(Activity activity) { setStatusBarTransparent(activity); }
    public static void initStatusBar(Activity activity) { setStatusBarTransparent(activity); }
    public static void setStatusBar(Activity activity) { setStatusBarTransparent(activity); }
    public static void setStatusBarStyle(Activity activity) { setStatusBarTransparent(activity); }
    public static void setTranslucentStatus(Activity activity) { setStatusBarTransparent(activity); }
    public static void setTransparent(Activity activity) { setStatusBarTransparent(activity); }
    public static void transparent(Activity activity) { setStatusBarTransparent(activity); }
    public static void transparentStatusBar(Activity activity) { setStatusBarTransparent(activity); }
    public static void setStatusBarTranslucent(Activity activity) { setStatusBarTransparent(activity); }

    /**
     * Returns the same value as getStatusBarHeight.
     */
    public static int g(Context ctx) { return getStatusBarHeight(ctx); }

    /** Dark status bar icons and text when darkText is true, light ones otherwise. */
    public static void setDarkMode(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    /**
     * darkText true sets LIGHT_STATUS_BAR through setLightStatusBarMode, and false clears it.
     */
    public static void setDarkStatusBar(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setDarkText(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setStatusBarDarkFont(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setStatusBarDarkMode(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setStatusBarDarkText(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setStatusBarTextDark(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setStatusBarMode(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    /**
     * Overloads the one-argument setStatusBarStyle; this version sets only the icon mode and does
     * not change the bar color.
     */
    public static void setStatusBarStyle(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setLightStatusBar(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setStatusBarLightMode(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }
    public static void setLightMode(Activity activity, boolean darkText) { setLightStatusBarMode(activity, darkText); }

    /** Transparent status bar, with dark text when darkText is true. */
    public static void setTranslucent(Activity activity, boolean darkText) { setFullScreenTransparent(activity, darkText); }
}
