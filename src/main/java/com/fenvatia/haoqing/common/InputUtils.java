package com.fenvatia.haoqing.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.util7.KeyboardUtil;

/**
 * Input helpers of the phone fields (login, the new-user address form) and the search boxes.
 * A phone number is shown grouped 3-4-4 ("138 1234 5678"); with the spaces taken out it has 11
 * digits, as the bind-phone screen checks it.
 */
public final class InputUtils {

    private InputUtils() {
    }

    /**
     * The phone text regrouped 3-4-4: spaces are kept only at indexes 3 and 8, and one is put
     * in whenever the text reaches length 4 or 9 without one.
     */
    public static String formatPhoneNumber(String inputText, int start, int before) {
        if (TextUtils.isEmpty(inputText)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < inputText.length(); i++) {
            char c = inputText.charAt(i);
            if (i != 3 && i != 8 && c == ' ') {
                continue;
            }
            builder.append(c);
            if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                builder.insert(builder.length() - 1, ' ');
            }
        }
        return builder.toString();
    }

    /**
     * Regroups the field's text 3-4-4 (called from its text watcher). The caret goes just past the
     * edited character, stepping over a separator that now sits there (forward when typing, back
     * when deleting). An unchanged text is not set again, which ends the watcher's recursion.
     */
    public static void formatPhoneNumber(EditText editText, String inputText, int start, int before) {
        String formatted = formatPhoneNumber(inputText, start, before);
        if (formatted.isEmpty() || formatted.equals(inputText)) {
            return;
        }
        int cursorPosition = start + 1;
        if (start < formatted.length() && formatted.charAt(start) == ' ') {
            if (before == 0) {
                cursorPosition++;
            } else {
                cursorPosition--;
            }
        } else if (before == 1) {
            cursorPosition--;
        }
        editText.setText(formatted);
        editText.setSelection(Math.max(0, Math.min(cursorPosition, formatted.length())));
    }

    /** An 11-digit number once the grouping spaces are taken out. */
    public static boolean isPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        }
        String digits = phone.replace(" ", "");
        return digits.length() == 11 && TextUtils.isDigitsOnly(digits);
    }

    public static void hideKeyboard(View view) {
        KeyboardUtil.hideKeyboard(view);
    }
}
