/*
 * Measures how much of a window is hidden by the soft keyboard by comparing a view's bottom with
 * its window's visible display frame. Anything up to status-bar plus navigation-bar height counts
 * as no keyboard. assistWindow uses this to pad the first content child instead of letting the
 * window resize. attachSoftInputListener reports changes of the decor measurement and stores its
 * layout listener as a tag on the content view, so unregisterSoftInputChangedListener can remove
 * it. The decor measurement shares one static baseline across all windows.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fenvatia.lib.application.BaseApplication;

import app.date.KeyboardUtil;

public final class KeyboardUtils {

    /**
     * Holds the last decor reading at or below the bar threshold. Later larger readings subtract
     * it, so a permanently hidden strip is not counted as keyboard. Any caller of
     * getDecorViewInvisibleHeight overwrites it.
     */
    public static int           lastDecorInvisibleHeight = 0;

    public KeyboardUtils() {
        // Always throws, so the class is used only through its static members.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * 获取内容区域被遮挡的高度
     *
     * @param window The window.
     * @return the invisible height of the content view
     */
    public static int getContentInvisibleHeight(Window window) {
        return getContentViewInvisibleHeight(window);
    }


    /**
     * 获取DecorView被遮挡的高度
     *
     * @param window The window.
     * @return the invisible height of the decor view
     */
    public static int getDecorInvisibleHeight(Window window) {
        return getDecorViewInvisibleHeight(window);
    }

    /**
     * Assist the activity to solve the keyboard blocking the input box.
     *
     * @param activity The activity.
     */

    public static void assistActivity(@NonNull final Activity activity) {
        assistWindow(activity.getWindow());
    }

    /**
     * Assist the window to solve the keyboard blocking the input box.
     *
     * @param window The window.
     */
    public static void assistWindow(@NonNull final Window window) {

        int softInputMode = window.getAttributes().softInputMode;
        // Clears the ADJUST_RESIZE bit so the window keeps its size; the padding below compensates
        // instead.
        window.setSoftInputMode(softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final FrameLayout content = window.findViewById(android.R.id.content);
        final View      contentView           = content.getChildAt(0);
        // The original bottom padding is captured once, so each update sets base plus keyboard
        // height rather than adding to the previous padding. The content frame must already have a
        // child, or getChildAt returns null and this line throws.
        final int paddingBottom = contentView.getPaddingBottom();
        // One-element array so the anonymous listener can update the last seen value.
        final int[]     contentInvisibleHeight = {getContentViewInvisibleHeight(window)};
        content.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getContentInvisibleHeight(window);
                boolean invisibleHeightChanged = contentInvisibleHeight[0] != height;
                // Padding changes only when the content measurement changes. The amount added is
                // the decor measurement, which also updates the shared baseline.
                if (invisibleHeightChanged) {
                    contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                            contentView.getPaddingRight(), paddingBottom + getDecorInvisibleHeight(window));
                    contentInvisibleHeight[0] = height;
                }
            }
        });
    }

    /**
     * 获取内容矩阵区域的高度
     *
     * @param window 窗口
     * @return 内容矩阵区域的高度
     */
    public static int getContentViewInvisibleHeight(Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return 0;
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        Log.d("KeyboardUtils", "getContentViewInvisibleHeight: "+(contentView.getBottom() - r.bottom));

        // Example: a 72 px status bar and a 126 px navigation bar give a threshold of 198. A 950
        // px gap returns 950, and a 126 px gap returns 0.
        int h = Math.abs(contentView.getBottom() - r.bottom);

        if(h <= getStatusBarHeight(window.getContext()) + getNavigationBarHeight()) return  0;

        return h;
    }

    public static int getDecorViewInvisibleHeight(@NonNull final Window window) {
        final  View decorView = window.getDecorView();
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: "+(decorView.getBottom() - r.bottom));
        int h = Math.abs(decorView.getBottom() - r.bottom);

        // Example with a 198 px threshold: a first reading of 126 stores 126 and returns 0. With
        // the keyboard open, a reading of 926 then returns 800.
        if(h <= getNavigationBarHeight() + getStatusBarHeight(window.getContext())) {
            lastDecorInvisibleHeight = h;
            return  0;
        } else {
            h = h - lastDecorInvisibleHeight;
        }

        return h;
    }


    public static int getNavigationBarHeight() {
        Resources resources = BaseApplication.mContext.getResources();
        // Looks up the framework dimension by name through the application context, not the
        // window's. It yields 0 when the device defines none.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = 0;
        if (resourceId != 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }


    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // There is no zero-id check here, so a missing resource makes getDimensionPixelSize throw
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        //获取status_bar_height资源的ID
         return resources.getDimensionPixelSize(resourceId);
    }




    /**
     * Return whether soft input method is visible.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
     // Also updates lastDecorInvisibleHeight as a side effect, which can change what later decor
     // readings return.
     return    getDecorViewInvisibleHeight(activity.getWindow()) > 0;
    }

    /**
     * Register soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void registerSoftInputChangedListener(@NonNull final Activity activity,
                                                        @NonNull final OnSoftInputChangedListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }


    public static void attachSoftInputListener(@NonNull final Window window,
                                               @NonNull final OnSoftInputChangedListener listener) {

        int flags = window.getAttributes().flags;

        // FLAG_LAYOUT_NO_LIMITS is removed, if set, before the first measurement, and
        // unregistering does not restore it.
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout content = window.findViewById(android.R.id.content);

        // The initial reading is taken at registration. The callback fires only when a later
        // layout pass yields a different value, so a keyboard already open is not reported until
        // it changes.
        final int[] decorInvisibleHeightPre = {getDecorViewInvisibleHeight(window)};
        OnGlobalLayoutListener onGlobalLayoutListener = new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getDecorInvisibleHeight(window);
                if (decorInvisibleHeightPre[0] != height) {
                    listener.onSoftInputChanged(height);
                    decorInvisibleHeightPre[0] = height;
                }
            }
        };

        content.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Only one listener is kept per content view. Registering again overwrites this tag, so
        // unregister then removes only the newest listener.
        content.setTag(TAG_KEY, onGlobalLayoutListener);
    }

    /**
     * Unregister the soft input changed listener.
     *
     * @param window The window.
     */
    public static void unregisterSoftInputChangedListener(@NonNull final Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object tag = contentView.getTag(TAG_KEY);
        // Does nothing when no listener was stored, and the tag itself is left in place after
        // removal.
        if (tag instanceof OnGlobalLayoutListener) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((OnGlobalLayoutListener) tag);
        }
    }

    public static final int    TAG_KEY = -8;




    public static void initSdkConfig() {
        KeyboardUtil.toggleKeyboard(BaseApplication.mContext, 2, 1);
    }


    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
