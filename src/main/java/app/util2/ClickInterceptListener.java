package app.util2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.dialog.VisitorInterceptDialogFragment;

import login.LoginRouter;

/**
 * A click that a visitor (not logged-in user) may not pass: by the intercept type the visitor is
 * sent to login (LOGIN_INTERCEPT), asked to log in (LOGIN_CONFIRM_INTERCEPT), or warned and let
 * through if he chooses to log in later (WARNING_INTERCEPT). Everyone else gets onValidClick.
 */
public abstract class ClickInterceptListener implements View.OnClickListener {
    /** The visitor account's user id. */
    public static final int VISITOR_USER_ID = 199999999;

    private final VisitorInterceptType interceptType;

    public ClickInterceptListener(VisitorInterceptType interceptType) {
        this.interceptType = interceptType;
    }

    @Override
    public void onClick(View v) {
        if (interceptType == null || interceptType == VisitorInterceptType.NOT_INTERCEPT
            || UserInfoUtil.getInstance().getCurrentUser().getUserId() != VISITOR_USER_ID) {
            onValidClick(v);
            return;
        }
        Activity activity = v != null && v.getContext() instanceof Activity
            ? (Activity) v.getContext() : ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (interceptType == VisitorInterceptType.LOGIN_INTERCEPT
            || !(activity instanceof FragmentActivity)) {
            LoginRouter.openLogin(activity, 0);
            return;
        }
        VisitorInterceptDialogFragment.newInstance(interceptType,
            new VisitorInterceptDialogFragment.VisitorInterceptListener() {
                @Override
                public void onLogin() {
                    LoginRouter.openLogin(activity, 0);
                }

                @Override
                public void onCancel() {
                    onIntercept();
                }

                @Override
                public void onDelayLogin() {
                    onValidClick(v);
                }
            }).show(((FragmentActivity) activity).getSupportFragmentManager(), "VisitorInterceptDialog");
    }

    /** Called when a visitor closes the login prompt without logging in. */
    public void onIntercept() {
    }

    /** The click of a logged-in user, or of a visitor who goes on without logging in. */
    public abstract void onValidClick(View v);
}
