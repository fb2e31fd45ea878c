package visitor;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.dialog.VisitorInterceptDialogFragment;

import login.LoginRouter;

/**
 * Click gate for visitor accounts: a signed-in user passes to onVisitorPass; a visitor gets the
 * visitor dialog of the given type instead, whose login button opens the login page.
 */
public abstract class VisitorInterceptListener implements View.OnClickListener {

    /** The user id of the visitor account. */
    public static final int VISITOR_USER_ID = 199999999;

    private final VisitorInterceptType type;

    public VisitorInterceptListener(VisitorInterceptType type) {
        this.type = type;
    }

    public abstract void onVisitorPass(View view);

    @Override
    public void onClick(View view) {
        intercept(view);
    }

    public void intercept(View view) {
        if (type == VisitorInterceptType.NOT_INTERCEPT
                || UserManager.getInstance().getCurrentUser().getUserId() != VISITOR_USER_ID) {
            onVisitorPass(view);
            return;
        }
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (!(top instanceof FragmentActivity) || top.isFinishing()) {
            return;
        }
        VisitorInterceptDialogFragment.newInstance(type, new VisitorInterceptDialogFragment.VisitorInterceptListener() {
            @Override
            public void onLogin() {
                LoginRouter.openLogin(top, 0);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDelayLogin() {
                // a warning only: the visitor goes on
                onVisitorPass(view);
            }
        }).show(((FragmentActivity) top).getSupportFragmentManager(), "VisitorInterceptDialog");
    }
}
