/*
 * Shows, hides and toggles the soft keyboard through the system InputMethodManager. The immediate
 * methods act at once. The delayed ones post to the view's message queue to run 100 ms later and
 * re-check the view's context when they run. Each show method makes the view focusable and focused
 * before asking for the keyboard.
 */
package app.date;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 用于显示、隐藏键盘的工具类
 * <br> 对于Activity，有自己的用于隐藏的android:windowSoftInputMode="stateHidden"
 */
public class KeyboardUtil {

    public static void hideKeyboard(Activity activity) {

        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;

        View v;
        // With no focused view, a new View gives getWindowToken a receiver instead of null.
        if ((v = activity.getCurrentFocus()) == null) v = new View(activity);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 延时隐藏输入法框，是异步方法
     *
     * @param target
     */
    public static void hideKeyboardDelayed(final View target) {
        if (target != null) {
            target.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((target != null) &&
                            (target.getContext() != null)) {
                        final InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
                    }
                }
            }, 100);
        }
    }

    /**
     * Show keyboard
     *
     * @param target
     */
    public static void showKeyboard(View target) {
        // Passes SHOW_FORCED; showKeyboardWithFlags takes any other flag, and showKeyboardDelayed
        // uses 0.
        showKeyboardWithFlags(target, InputMethodManager.SHOW_FORCED);
    }

    public static void showKeyboardWithFlags(View target, int flags) {

        InputMethodManager imm = (InputMethodManager)target.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        // showSoftInput applies to the view holding input focus, so focus is set up before the
        // request.
        target.setFocusable(true);
        target.setFocusableInTouchMode(true);
        target.requestFocus();
        imm.showSoftInput(target, flags);
    }

    /**
     * 延时显示输入法。
     * 注意，如果view刚出现就需要弹出输入法，那么需要设置view的params。值为：focusable、focusabletouchmode、requestfocus
     *
     * @param target
     */
    public static void showKeyboardDelayed(final View target) {
        if (target != null) {
            target.setFocusable(true);
            target.setFocusableInTouchMode(true);
            // Focus is taken now, so the view already holds it when the posted show request runs
            // 100 ms later.
            target.requestFocus();

            target.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((target != null) &&
                            (target.getContext() != null)) {
                        InputMethodManager imm = (InputMethodManager)target.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(target, 0);
                    }
                }
            }, 100);
        }
    }

    /**
     * 翻转切换输入法显示。
     *
     * @param showFlags 参数参见InputMethodManager对于source的注释
     * @param hideFlags 参数参见InputMethodManager对于hideFlags的注释
     */
    public static void toggleKeyboard(Context context, int showFlags, int hideFlags) {

        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;

        // Shows the keyboard with showFlags when it is hidden and hides it with hideFlags when it
        // is shown.
        inputMethodManager.toggleSoftInput(showFlags, hideFlags);
    }
}
