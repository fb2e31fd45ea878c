/*
 * Launch screen that decides where a starting user goes. onCreate registers with EventBus and
 * finishes at once when it is a duplicate launcher start outside the task root. Otherwise it shows
 * NotAdaptedActivity or NotAdaptedOsActivity after one second when DisplayUtils rejects the
 * device, or else calls handleLaunch with the current intent. handleLaunch counts the open and
 * branches on the current user id: visitor routing, SDK setup plus a launcher-page load through
 * adHelper, or login. When the page load finishes, onLoadLauncherPageComplete opens either the
 * main page or LauncherPageActivity.
 */
package com.fenvatia.scale.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import app.login.AccountSync2;
import app.login.LauncherPageControl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.AdParamsHelper;
import com.fenvatia.haoqing.account.login.elogin.ELoginHelper;
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageBean;
import com.fenvatia.haoqing.online.OnlineParameterManager;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.flip.guide.FlipFoldGuideActivity;
import com.fenvatia.haoqing.ui.activity.welcome.LauncherPageActivity;
import com.fenvatia.haoqing.ui.activity.welcome.NotAdaptedActivity;
import com.fenvatia.haoqing.ui.activity.welcome.NotAdaptedOsActivity;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;

import app.account.session.GateProvider;
import app.account.session.LoginSession;
import app.date.StringUtil;
import app.locator.AppRouter;
import app.locator.RunStepCallback;
import app.locator.TServicesKt;
import app.logging.FileLogger;
import login.LoginRouter;
import app.mall.MallManager;
import app.registry.ServiceRegistry;
import app.share.ShareHolders;
import com.fenvatia.haoqing.ui.ActivityStack;
import screen.SystemBarUtils;
import app.storage.UserDataFacade;
import app.util7.ActivityTransitions;
import app.util7.DisplayUtils;
import app.util7.StatusBarUtils;
import utils.UserSession;
import analytics2.SensorsAnalytics;
import analytics2.ToggleState;
import app.crash.CrashReporter;
import check.ThirdPartySdkInit;
import fold.FoldUtil;
import dagger.hilt.android.AndroidEntryPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import device.AndroidUtils;

@Route(path = "/appmodule/activity/welcome")
@AndroidEntryPoint
public class WelcomeActivity extends Hilt_WelcomeActivity implements LauncherPageControl.LauncherPageListener {
    public static final String TAG = "WelcomeActivity";
    /**
     * Request code used when LauncherPageActivity is started for a result.
     */
    public static final int AD_PAGE_REQUESTCODE = 101;

    /**
     * Built with this activity. checkAdvertisement starts its load, and onDestroy calls
     * releaseListener.
     */
    public LauncherPageControl adHelper = new LauncherPageControl(this);

    /**
     * Returns the activity's current intent, which onNewIntent replaces.
     */
    public static Intent getIntentFrom(WelcomeActivity welcomeActivity) {
        return welcomeActivity.getIntent();
    }

    /**
     * Forwards the given intent's extras to the main page. When the activity's own intent carries
     * a data URI, its string form is added under key_uri, and a bundle is created if there were no
     * extras. The data is read from getIntent(), and both callers pass getIntent(), so the two
     * agree. The activity finishes after routing.
     */
    private void goMain(Intent intent)
    {
        FileLogger.debug(TAG, "goMain......");
        Bundle bundle = intent.getExtras();
        if (getIntent().getData() != null) {
            String uriString = getIntent().getData().toString();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("key_uri", uriString);
        }

        AppRouter.openMainWithBundle(this, bundle);
        finish();
    }

    /**
     * After delayMillis on the ActivityStack handler, a closed flip device goes to
     * FlipFoldGuideActivity and any other device to login. This activity then finishes. Exceptions
     * inside the delayed task are caught.
     */
    public final void navigateAfterDelay(int delayMillis) {
        ActivityStack.getInstance().postDelayed(() -> {
            try {
                if (FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                    FlipFoldGuideActivity.start(this);
                } else {
                    LoginRouter.openLogin(this, 1);
                }
                finish();
                ActivityTransitions.applyTransition(this, 3);
            } catch (Exception exception) {
            }
        }, delayMillis);
    }

    /**
     * Registers analytics super properties with false and an empty channel. After 500 ms it calls
     * AppRouter.openUserVisitor with REORDER_TO_FRONT, which brings an existing instance forward
     * instead of creating a new one, and finishes.
     */
    public final void goMainAfterDelay() {
        SensorsAnalytics.registerSuperProperties2("App", false, true, "");
        ActivityStack.getInstance().postDelayed(() -> {
            AppRouter.openUserVisitor(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            finish();
        }, 500);
    }

    public final void goNormalStartup() {
        FileLogger.error(TAG, " WelcomeActivity 常规启动！");
        Intent intent = getIntentFrom(this);
        handleLaunch(intent);
    }

    /**
     * The stored open count is incremented before any branch, so every launch that reaches here is
     * counted. Routing: user id 199999999 with visitor mode on goes to goMainAfterDelay. A
     * positive id runs the setup below and then checkAdvertisement, whose callback carries on
     * navigation. Zero or negative ids go to navigateAfterDelay(500). 199999999 without visitor
     * mode is positive, so it takes the setup branch.
     */
    public final void handleLaunch(Intent intent) {
        int openAppNum = UserDataFacade.getOpenAppNum();
        UserDataFacade.setOpenAppNum(openAppNum + 1);
        int userId = UserSession.getInstance().getCurrentUser().getUserId();
        short appMode = UserSession.getInstance().getCurrentUser().getExitDevice();

        // When isPrivacyConsent() is false, the default login-session gate is switched off before
        // routing.
        if (!UserDataFacade.isPrivacyConsent()) {
            GateProvider.gateOf(LoginSession.Companion).setCollectionAuth(false);
        }

        FileLogger.error(TAG, String.valueOf(userId));
        if (userId == 199999999 && ServiceRegistry.getInstance().getVisitorPreferences().isVisitorMode()) {
            goMainAfterDelay();
        } else if (userId > 0) {
            // The setup calls from here down run only for a positive user id.
            OnlineParameterManager onlineParameterManager = new OnlineParameterManager();
            onlineParameterManager.fetchOnlineParameters();

            new AccountService(this).fetchPublicKey();
            FileLogger.error(TAG, "WelcomeActivity getRandomKey！");
            AdParamsHelper.init(this);

            ELoginHelper.initSdk(getApplicationContext());

            ThirdPartySdkInit.initShareSdks(getApplicationContext());

            SensorsAnalytics.initSensors(this);
            ToggleState.getInstance().setEnabled(false);
            CrashReporter.initCrashReport(getApplicationContext());
            CrashReporter.setUserId(userId);

            String channel = AndroidUtils.getChannel(getApplicationContext());
            // The third argument is true only when the user's getExitDevice() value is 1.
            SensorsAnalytics.registerSuperProperties2(
                    "App", true, appMode == 1, channel);
            SensorsAnalytics
                    .setBirthday(UserSession.getInstance().getCurrentUser().getBirthday());
            FileLogger.error(TAG, "WelcomeActivity SensorsUtil！");
            initSensorsAnalytics();
            FileLogger.error(TAG, "WelcomeActivity checkHasAD！");
            // The load runs asynchronously, and the remaining setup below runs right after the
            // request without waiting for its result.
            checkAdvertisement();

            TServicesKt.getTService(RunStepCallback.INSTANCE).init(BaseApplication.mContext);
        } else {
            FileLogger.debug(TAG, "goNormalLogin!");
            navigateAfterDelay(500);
        }
    }

    public final void initSensorsAnalytics() {
        MallManager.getInstance().init(getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        resetScreenLayoutParams(FoldUtil.isFlipDevice());
        // When another activity already roots this task and the start is a plain MAIN plus
        // LAUNCHER entry, this extra instance finishes at once and leaves the existing task in
        // front.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        FileLogger.debug(TAG, " WelcomeActivity onCreate ");
        ActivityStack.initialize();
        setContentView(R.layout.welcomeactivity);

        StatusBarUtils.setFullScreenTransparent(this, true);

        try {
            // Both rejection paths route after a 1000 ms delay and finish this activity. Only when
            // both checks pass does normal startup run, immediately.
            if (!DisplayUtils.isWideScreen()) {
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(WelcomeActivity.this, NotAdaptedActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            } else if (!DisplayUtils.isApiLevelSupported()) {
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(WelcomeActivity.this, NotAdaptedOsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            } else {
                FileLogger.error(TAG, " WelcomeActivity 常规启动 ");
                goNormalStartup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Unregisters from EventBus, matching the guarded registration in onCreate, then releases
     * adHelper's listener after the base teardown.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
        if (adHelper != null) {
            adHelper.releaseListener();
        }
    }

    /**
     * Any posted ShareHolders.Flag event closes this activity, whatever it contains.
     */
    @Subscribe
    public void onLauncherPagerActivityFinishEvent(ShareHolders.Flag event) {
        finish();
    }

    @Override
    public void onLoadLauncherPageComplete(LauncherPageBean launcherPage, String picPath) {
        FileLogger.error(TAG, "onLoadLauncherPageComplete");
        ActivityStack.getInstance().postDelayed(() -> {

            try {
                if (!AccountSync2.isLoggedIn()) {
                    AccountSync2.logout2();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (FoldUtil.isFlipDeviceClosed(this)) {
                goMain(getIntent());
            } else if (launcherPage == null && !StringUtil.hasValue(picPath)) {
                FileLogger.error(TAG, "onLoadLauncherPageComplete  goMain");
                goMain(getIntent());
            } else {
                FileLogger.error(TAG, "onLoadLauncherPageComplete  LauncherPageActivity");
                LauncherPageActivity.goActivityForResult(this, AD_PAGE_REQUESTCODE, launcherPage, picPath);
                if (launcherPage != null) {
                    ServiceRegistry.getInstance().getLaunche().setLevel(launcherPage.getId());
                } else {
                    ServiceRegistry.getInstance().getLaunche().reset();
                }
            }
        }, 500);

    }

    /**
     * Replacing the stored intent lets later getIntent() calls, including getIntentFrom and
     * goMain's data check, see the newest launch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Runs the base layout reset and then reapplies the system bar settings. onCreate calls it
     * with FoldUtil.isFlipDevice().
     */
    @Override
    public void resetScreenLayoutParams(boolean isFlip) {
        super.resetScreenLayoutParams(isFlip);
        SystemBarUtils.setSystemBars(this, true, true);
        SystemBarUtils.applyLayout(this);
    }

    public final void checkAdvertisement() {
        FileLogger.error(TAG, "WelcomeActivity checkHasAD 11！");
        adHelper.loadLauncherPage(this);
    }
}
