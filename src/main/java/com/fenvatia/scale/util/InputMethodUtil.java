package com.fenvatia.scale.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

/**
 * The older version's soft keyboard helper (written from the friend circle post detail): register
 * lets the screen resize above the keyboard; show and hide ask the input method for a view.
 */
public final class InputMethodUtil {

    private InputMethodUtil() {
    }

    public static void register(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Shows the keyboard for input, then after delayMs scrolls so that anchor's bottom stays above it. */
    public static void showSoftInputAndScroll(View input, final ScrollView scrollView, final View anchor, long delayMs) {
        showSoftInput(input);
        scrollView.postDelayed(() -> {
            int[] anchorPos = new int[2];
            int[] inputPos = new int[2];
            anchor.getLocationInWindow(anchorPos);
            input.getLocationInWindow(inputPos);
            int overlap = anchorPos[1] + anchor.getHeight() - inputPos[1];
            if (overlap > 0) {
                scrollView.smoothScrollBy(0, overlap);
            }
        }, delayMs);
    }

    public static void hideSoftInput(View view) {
        manager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager manager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
