package login;

import android.content.Context;

/**
 * Sends a user who is not logged in (a visitor) to login.
 */
public final class LoginJumper {
    private LoginJumper() {
    }

    public static void jumpToLogin(Context context, int fromType) {
        LoginRouter.openLogin(context, fromType);
    }
}
