// Stand-in for the GrowingIO SDK class com.growingio.android.sdk.agent.VdsAgent. The injected
// tracking hooks record nothing; showToast and showDialog show what they are given (callers rely
// on them in place of show()).
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

public class VdsAgent {

    public static void onClick(Object thisObj, View view) {
    }

    public static void onClick(Object thisObj, DialogInterface dialog, int which) {
    }

    public static void onFocusChange(Object thisObj, View view, boolean hasFocus) {
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void showToast(Toast toast) {
        if (toast != null) {
            toast.show();
        }
    }
}
