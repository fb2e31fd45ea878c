/*
 * Screen-size, device and URL-routing helpers, all static. The size methods query the default
 * display of BaseApplication.mContext through WindowManager on every call, so nothing is cached
 * and each result reflects the display's current metrics. measureView runs a measure pass on a
 * view that may not be attached yet. The three openWeb* methods share one routing rule: a URL
 * accepted by isYouzanUrl goes to MallManager, and any other URL goes to the in-app web screen.
 */
package app.util7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.ui.activity.WebActivity;

import display.DensityUtil;
import util.SpUtil;
import app.mall.MallManager;
import app.routing.WebViewNavigator;
import device.AndroidUtils;
import app.util2.NetworkUtil;

/**
 * Screen helpers that read BaseApplication.mContext; while it is null they return 0, false or an
 * empty Point.
 */
public class DisplayUtils {
    public static final int WIDE_SCREEN_MIN_WIDTH = 480;
    /**
     * isApiLevelSupported compares AndroidUtils.getSdkVersion() with this value, so level 18 and
     * above count as supported.
     */
    public static final int MIN_SDK_VERSION = 18;

    @Deprecated
    public static int dpToPx(float f) {
        return DensityUtil.dp2px(f);
    }

    public static int getScreenHeight() {
        Context context = BaseApplication.mContext;
        if (context == null) {
            return 0;
        }
        // getMetrics fills a fresh DisplayMetrics on each call, and heightPixels follows the
        // current orientation, so height and width swap when the device rotates.
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static Point getScreenSize() {
        return getScreenSize(BaseApplication.mContext);
    }

    /**
     * Unlike the other size methods, this one takes any Context; for null it returns a Point left
     * at (0, 0) instead of throwing.
     */
    public static Point getScreenSize(Context context) {
        Point point = new Point();
        if (context != null) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        }
        return point;
    }

    public static int getScreenWidth() {
        Context context = BaseApplication.mContext;
        if (context == null) {
            return 0;
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Only forwards to NetworkUtil.init; nothing in this class keeps the context.
     */
    public static void init(Context context) {
        NetworkUtil.init(context);
    }

    @SuppressLint("DefaultLocale")
    public static boolean isMeizuMxSeries() {
        // BRAND must contain the checked brand string after lower-casing; then "mx3" or "mx4" in
        // any of BOARD, DEVICE or PRODUCT gives true, e.g. a PRODUCT of "abc_mx4" matches.
        // Lower-casing uses the default locale, which the SuppressLint annotation accepts.
        if (Build.BRAND.toLowerCase().contains("meizu")) {
            return Build.BOARD.toLowerCase().contains("mx3") || Build.DEVICE.toLowerCase().contains("mx3") || Build.PRODUCT.toLowerCase().contains("mx3") || Build.BOARD.toLowerCase().contains("mx4") || Build.DEVICE.toLowerCase().contains("mx4") || Build.PRODUCT.toLowerCase().contains("mx4");
        }
        return false;
    }

    public static boolean hasNavigationBar(Context context) {
        return NetworkUtil.hasNavigationBar(context);
    }

    public static boolean isWideScreen() {
        Context context = BaseApplication.mContext;
        if (context == null) {
            return false;
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Compares raw pixels, not dp, against WIDE_SCREEN_MIN_WIDTH; a 720 px wide display gives
        // true.
        return displayMetrics.widthPixels >= WIDE_SCREEN_MIN_WIDTH;
    }

    public static boolean isApiLevelSupported() {
        try {
            return AndroidUtils.getSdkVersion() >= MIN_SDK_VERSION;
        } catch (Exception unused) {
            // Assume supported when the version cannot be read
            return true;
        }
    }

    /**
     * Plain substring match, so the domain counts anywhere in the string, including inside a query
     * parameter; null gives false.
     */
    public static boolean isYouzanUrl(String url) {
        return (url == null || !url.contains("youzan.com")) ? false : true;
    }

    /**
     * Measures a view that may have no parent: missing LayoutParams become MATCH_PARENT width by
     * WRAP_CONTENT height, and the result is {measuredWidth, measuredHeight}.
     */
    public static int[] measureView(View view) {
        int heightSpec;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // With both parent values at 0 the parent spec is UNSPECIFIED of size 0, so a fixed width
        // such as 200 becomes EXACTLY 200, while MATCH_PARENT or WRAP_CONTENT leaves the width
        // UNSPECIFIED and the view picks its own.
        int childMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int height = layoutParams.height;
        // 1073741824 is MeasureSpec.EXACTLY and is used only for a positive fixed height; 0,
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) all measure the height UNSPECIFIED.
        if (height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        view.measure(childMeasureSpec, heightSpec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    @Deprecated
    public static int spToPx(float f) {
        return SpUtil.spToPx(f);
    }

    /**
     * This is the result-returning variant: URLs accepted by isYouzanUrl go to
     * MallManager.openPageFromActivity and all others go to WebViewNavigator.openMainForResult,
     * both with the same fromType and requestCode.
     */
    public static void openWebPage(Activity activity, String url, int fromType, int requestCode) {
        if (isYouzanUrl(url)) {
            MallManager.getInstance().openPageFromActivity(activity, url, fromType, requestCode);
        } else {
            WebViewNavigator.openMainForResult(activity, url, fromType, requestCode);
        }
    }

    /**
     * Same routing without a request code; the web branch launches WebActivity directly from any
     * Context.
     */
    public static void openWeb(Context context, String url, int fromType) {
        if (isYouzanUrl(url)) {
            MallManager.getInstance().openPage(context, url, fromType);
        } else {
            WebActivity.toActivity(context, url, fromType);
        }
    }

    /**
     * Only the web activity receives fromActivityType; mall URLs drop it.
     */
    public static void openWebWithFlag(Context context, String url, int fromType, boolean fromActivityType) {
        if (isYouzanUrl(url)) {
            MallManager.getInstance().openPage(context, url, fromType);
        } else {
            WebActivity.toActivity(context, url, fromType, fromActivityType);
        }
    }
}
