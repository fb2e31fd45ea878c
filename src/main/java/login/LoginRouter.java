package login;

import android.content.Context;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.account.login.elogin.ELoginHelper;

/**
 * Opens the login screen: the one-tap carrier login when it is switched on and a SIM is present,
 * otherwise the password/SMS login. fromType tells the screen where the user came from.
 */
public final class LoginRouter {
    private LoginRouter() {
    }

    public static void openLogin(Context context, int fromType) {
        if (ELoginHelper.isEloginEnabled(context)) {
            ELoginHelper.getInstance().startLoginWithPreLogin(context, fromType);
        } else {
            LoginMvvmActivity.Companion.start(context, fromType);
        }
    }
}
