/*
 * Welcome overlay view that picks the first screen after start-up and hides itself once it has
 * routed. routeNext polls AppStateHelper every second until init has finished and the app is
 * ready, then passes the intent to routeByIntent. Users without a positive id go to login for a
 * third-party intent, after its info is saved to SessionStore, and to the guide otherwise; other
 * users go to the main screen. Hiding works through welcomeLayout, which is set only in
 * onFinishInflate, so routing must follow inflation.
 */
package com.fenvatia.scale.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvatia.scale.common.AppStateHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.thirdparty.ThirdPartyHelper;
import com.fenvatia.scale.service.DataSyncManager;
import com.fenvatia.scale.storage.SessionStore;
import com.fenvatia.scale.ui.activity.LoginActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.register.GuideJumpActivity;
import com.fenvatia.scale.ui.base.DelayedTaskRunner;

public class CustomWelcomeLayout extends RelativeLayout {

	RelativeLayout welcomeLayout;
	Context context;


	public CustomWelcomeLayout(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CustomWelcomeLayout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CustomWelcomeLayout(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Points at this view itself; before inflation finishes it is null and hideLayout would
		// throw.
		welcomeLayout = CustomWelcomeLayout.this;
	}
	

    /**
     * Both waits retry after 1000 ms using activity.getIntent() rather than the getIntent
     * argument. A sync starts on every call, retries included, so routing after two retries starts
     * three syncs.
     */
    private void routeNext(final Activity activity, final Intent getIntent) {
        // 未就绪时延迟 1 秒重试
        if (!AppStateHelper.isInitFinished()) {
            DelayedTaskRunner.getInstance().postDelayed(new Runnable() {
                public void run() {
                    routeNext(activity, activity.getIntent());
                }
            }, 1000L);
        } else if (!AppStateHelper.isReady()) {
            DelayedTaskRunner.getInstance().postDelayed(new Runnable() {
                public void run() {
                    routeNext(activity, activity.getIntent());
                }
            }, 1000L);
        } else {
            routeByIntent(getIntent);
        }

        DataSyncManager dataSyncManager = new DataSyncManager(context);
		dataSyncManager.sync();
    }
    
	public void hideLayout() {
		welcomeLayout.setVisibility(View.GONE);
	}
    
    private void routeByIntent(Intent getIntent) {
        UserManager userManager = UserManager.getInstance();
        int userId = userManager.getUserId();
        if ((userId == 0) || (userId <= 0)) {
            if (ThirdPartyHelper.isThirdPartyIntent(getIntent)) {

                SessionStore.setThirdPartyLogin(context, true);
                SessionStore.saveThirdPartyInfo(context, ThirdPartyHelper.getThirdPartyInfo(getIntent));
                goToLogin();
            } else {
                goToGuide();
            }

        } else {
            goToMain(getIntent);
        }
    }
    
    private void goToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        // If LoginActivity is already running, only the overlay is hidden and no second instance
        // is started.
        if (AppStateHelper.isActivityRunning(context, intent)) {
        	hideLayout();
        } else {
            context.startActivity(intent);
        	hideLayout();
        }
    }

    private void goToMain(Intent getIntent) {
        Intent intent1 = new Intent(context, NewMainActivity.class);
        // For a third-party intent the session info is saved but the main screen is not started
        // here, and the overlay is hidden only if that screen is already running. Other intents
        // start it and hide the overlay.
        if (ThirdPartyHelper.isThirdPartyIntent(getIntent)) {
            SessionStore.setThirdPartyLogin(context, true);
            SessionStore.saveThirdPartyInfo(context, ThirdPartyHelper.getThirdPartyInfo(getIntent));
            if (AppStateHelper.isActivityRunning(context, intent1)) {
            	hideLayout();
            }
        } else {
        	context.startActivity(intent1);
        	hideLayout();
        }
    }

    private void goToGuide() {
        Intent intent = new Intent(context, GuideJumpActivity.class);
        context.startActivity(intent);
        hideLayout();
    }
}
