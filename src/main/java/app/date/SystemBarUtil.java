/*
 * Measures system bars from framework dimension resources and changes status bar color and system
 * UI flags on a window. Navigation-bar offsets combine a global setting, whose key is chosen by
 * device brand, with the visibility of the window's navigation-bar background view. The color and
 * transparency methods funnel into applyWindowStatusBarColor, which first replaces the decor
 * view's system UI visibility through setLayoutFullscreen. Any flag meant to last, such as light
 * status bar icons, must therefore be added after that call.
 */
package app.date;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * <p>系统状态栏处理工具</p>
 */
public class SystemBarUtil {

    /**
     * Adds the status bar height to the view's top padding.
     */
    public static void addStatusBarPadding(ViewGroup view) {
        // Adds to the current top padding rather than setting it, so calling this twice on one
        // view adds the height twice.
        int paddingL = view.getPaddingLeft();
        int paddingT = view.getPaddingTop();
        int paddingR = view.getPaddingRight();
        int paddingB = view.getPaddingBottom();
        int statusHeight = getStatusBarHeight(view.getContext());
        view.setPadding(paddingL, paddingT + statusHeight, paddingR, paddingB);
    }


    /**
     * Always true, so setLayoutFullscreen always applies its flags and returns true.
     */
    public static boolean isSdkSupported() {
        return true;
    }

    /**
     * 导航栏是否显示，显示则返回其高度，否则返回0
     * @param activity 当前Activity
     * @return 显示高度或0
     */
    public static int getNavigationBarOffset(Activity activity) {
        return hasNavigationBar(activity) ? getNavigationBarHeight(activity) : 0;
    }

    /**
     * Picks the global settings key by Build.BRAND, compared without case. An empty or unlisted
     * brand falls back to navigationbar_is_min, and two listed brands share navigation_gesture_on.
     */
    public static String getNavBarSettingKey() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) return "navigationbar_is_min";
        if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }

    /**
     * 是底部导航栏显示时的高度
     * 显示情况下
     *
     * @param context context
     * @return 像素
     */
    public static int getNavigationBarHeight(Context context) {
        // Reads the framework navigation_bar_height dimension, which is reported even when the bar
        // is hidden. getIdentifier returns 0 when the resource is missing, and the height then
        // stays 0.
        int navigationBarHeight = 0;
        Resources topResources = context.getResources();
        int id = topResources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            navigationBarHeight = topResources.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    /**
     * 如果导航可见，则获取偏移值
     *
     * @return 当前底部如果有导航栏则返回其大小，否则返回0
     */
    public static int getNavBarOffsetIfVisible(Context context) {
        // The setting is checked first; context is then cast to Activity, so a non-Activity
        // context throws ClassCastException unless the setting hides the bar.
        if (isNavBarHiddenBySetting(context)) {
            return 0;
        } else {
            return getNavigationBarOffset((Activity) context);
        }
    }

    /**
     * 获取系统状态栏的高度
     *
     * @return 状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Returns 0 when the framework has no status_bar_height dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 当前WMS App底部是否存在NavigationBar
     */
    public static boolean hasNavigationBar(Activity activity) {
        // When the framework's navigation-bar background view is not in this activity's window,
        // the bar counts as not shown and the offset becomes 0.
        View decorView = activity.findViewById(android.R.id.navigationBarBackground);
        if (decorView == null) {
            return false;// 全面屏处理
        }
        int visibility = decorView.getVisibility();
        return !(visibility == View.GONE || visibility == View.INVISIBLE);
    }


    public static boolean isNavBarHiddenBySetting(Context context) {
        // A missing setting reads as 0, so the bar is treated as shown; any nonzero value means
        // hidden.
        int hasNavBar = Settings.Global.getInt(context.getContentResolver(), getNavBarSettingKey(), 0);
        if (hasNavBar == 0)
            return false;//显示navBar
        else
            return true;
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity 目标activity
     * @param color    color int
     */
    public static boolean setStatusBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        return applyWindowStatusBarColor(window, color);
    }

    /**
     * apply status bar color to a specify window
     *
     * @param window the specify window
     * @param color  status bar color
     * @return result
     */
    public static boolean applyWindowStatusBarColor(Window window, @ColorInt int color) {
        // The order matters. setLayoutFullscreen replaces the decor view's visibility flags, and
        // setStatusBarColor takes effect only with DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // TRANSLUCENT_STATUS cleared.
        if (window == null) return false;
        setLayoutFullscreen(window.getDecorView());
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        return true;
    }


    public static boolean setStatusBarTransparent(Activity activity) {
        return setStatusBarTransparentWithMode(activity, false);
    }

    /**
     * @param mode     if mode is true, app status bar will change to light mode
     */
    public static boolean setStatusBarColorWithMode(Activity activity, @ColorInt int color, boolean mode) {
        if (activity == null) return false;
        Window win = activity.getWindow();
        if (win == null) return false;
        // The light flag is set after the color because applying the color resets the visibility
        // flags. It is added to the existing flags so LAYOUT_FULLSCREEN is kept.
        applyWindowStatusBarColor(win, color);
        // With mode false no flag is added, and the reset inside applyWindowStatusBarColor leaves
        // the light flag cleared.
        if (mode) {
            //light mode
            win.getDecorView().setSystemUiVisibility(win.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return true;
    }

    public static boolean setStatusBarTransparentWithMode(Activity activity, boolean lightMode) {
        // A transparent color with layout fullscreen lets content draw behind the status bar;
        // lightMode then adds the light status bar flag for dark icons.
        return setStatusBarColorWithMode(activity, activity.getResources().getColor(android.R.color.transparent), lightMode);
    }

    public static void setStatusBarTransparentLight(Activity activity, boolean lightMode) {
        // setStatusBarLightMode then replaces all visibility flags, so with lightMode true the
        // LAYOUT_STABLE flag set by setStatusBarTransparent is dropped; LAYOUT_FULLSCREEN is kept
        // in both cases.
        setStatusBarTransparent(activity);
        setStatusBarLightMode(activity, lightMode);
    }

    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        //设置状态栏字体黑色， 只在6.0以上生效
        View decorView = activity.getWindow().getDecorView();
        // Both branches replace the whole visibility value instead of adding to it, so other flags
        // set earlier on the decor view are cleared.
        if (lightMode) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static boolean setStatusBarTransparentColor(Activity activity) {
        // Like setStatusBarTransparent with light mode off: the flag reset inside
        // applyWindowStatusBarColor clears any light flag.
        return setStatusBarColor(activity, activity.getResources().getColor(android.R.color.transparent));
    }


    public static boolean setLayoutFullscreen(View decorView) {
        if (isSdkSupported()) {
            // Overwrites the flags already on the decor view, including LIGHT_STATUS_BAR, which is
            // why callers apply light mode after this call.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // This keeps the LAYOUT_STABLE flag set on the previous line.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return true;
        } else return false;
    }
}
