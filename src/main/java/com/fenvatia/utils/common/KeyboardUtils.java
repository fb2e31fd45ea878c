/*
 * Hides the soft keyboard. The Activity overloads pick a view and pass it to hideSoftInput(View),
 * which asks InputMethodManager to hide input for that view's window token. hide and hideKeyboard
 * make the same call.
 */
package com.fenvatia.utils.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideSoftInput(View view) {
        // A null view is ignored instead of failing on getContext.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries the window's token, so the
            // keyboard can be hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hide(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }
}
