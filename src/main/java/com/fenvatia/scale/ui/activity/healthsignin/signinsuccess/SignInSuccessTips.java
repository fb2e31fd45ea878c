package com.fenvatia.scale.ui.activity.healthsignin.signinsuccess;

import android.content.Context;
import android.widget.Toast;

import com.fenvatia.scale.R;

/**
 * The note a published check-in leaves (the class stands nowhere in the sources; written from its
 * caller, the check-in page): the growth the server credited, by its text (else its value), or the
 * plain check-in success text.
 */
public final class SignInSuccessTips {

    private SignInSuccessTips() {
    }

    public static void show(Context context, int growthValue, String text) {
        if (context == null) {
            return;
        }
        String tips = text != null && !text.isEmpty() ? text
                : growthValue > 0 ? "+" + growthValue : context.getString(R.string.health_sign_in_punch_success_toast_tips);
        Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
    }
}
