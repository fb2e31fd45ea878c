/*
 * Measures the soft keyboard and navigation bar from window and display geometry, tests whether a
 * touch falls outside a view, and shows, hides or toggles the input method. getKeyboardHeight
 * depends on getNavigationBarHeight to take the bar out of the gap below the visible frame. The
 * other methods stand alone and act through the system input method service.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * 获取底部虚拟导航栏高度
     *
     * @param context
     */
    public static int getNavigationBarHeight(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // getRealMetrics overwrites the same metrics object, so usableHeight must be read first.
        // The gap is the bar height, e.g. 2400 real minus 2280 usable gives 120, and it is 0 when
        // the real height is not larger.
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        return 0;
    }

    /**
     * @param context
     * @return int
     * <p>
     * 获取键盘高度
     * 需要通过DecorView
     */
    public static int getKeyboardHeight(Activity context) {
        Rect r = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取DecorView中显示内容的最下端
        int visibleBottom = r.bottom;
        int height = context.getWindow().getDecorView().getRootView().getHeight();
        // Root height minus the visible bottom is everything hidden below the content, and
        // removing the bar leaves the keyboard, e.g. 2400 - 1500 - 120 = 780. With no keyboard
        // showing, the result is about 0 or negative.
        return height - visibleBottom - getNavigationBarHeight(context);
    }

    /**
     * @param etContent void
     *                  <p>
     *                  强制隐藏输入法
     */
    public static void hideKeyboard(View etContent) {
        InputMethodManager imm = (InputMethodManager) etContent
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the manager reports itself active. Flags 0 put no condition on the hide.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etContent.getApplicationWindowToken(), 0);
        }
    }

    /**
     * @return boolean
     * <p>
     * 判断用户是否点击按钮以外的区域
     */
    public static boolean isTouchOutside(View targetView, MotionEvent event) {
        if (targetView != null) {
            int[] location = {0, 0};
            targetView.getLocationInWindow(location);
            int left = location[0], top = location[1],
                    right = left + targetView.getWidth(),
                    bottom = top + targetView.getHeight();
            // The bounds are strict, so a touch exactly on an edge counts as outside. The view's
            // window location is compared with the event's own getX/getY values, and a null view
            // never counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * @param ct
     * @param targetView
     * @return boolean
     * <p>
     * 切换键盘的状态
     */
    public static boolean toggleKeyboard(Context ct, View targetView) {
        //获取InputMethodManager，系统会根据开发者的操作，来决定是否显示或隐藏屏幕的软键盘
        InputMethodManager imm = (InputMethodManager) ct.getSystemService(Context.INPUT_METHOD_SERVICE);
        //第二个参数可设置为0
        if (imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0)) {
            imm.showSoftInput(targetView, 0);
            return true;
        }
        return false;
    }

    public static void showKeyboard(View targetView) {
        targetView.setFocusable(true);
        targetView.setFocusableInTouchMode(true);
        targetView.requestFocus();
        targetView.findFocus();
        // The view is made focusable, focused and clicked before the input method is asked to show
        // and then toggled.
        targetView.performClick();
        InputMethodManager inputManager = (InputMethodManager) targetView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(targetView, 2);
        inputManager.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
