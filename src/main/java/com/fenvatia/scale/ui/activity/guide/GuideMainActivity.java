/*
 * Shows the first-run guide screen, where a custom roll view pages through four inflated pages
 * with one dot per page, and a login button starts either the one-tap login flow or the regular
 * login screen. onCreate builds the pages first, then the dots, then the roll view, because the
 * roll view is built with the dot list. Third-party and analytics SDKs start at once only when
 * privacy consent is stored and the alert slot for the stored repeat mode is not active. Otherwise
 * a consent dialog that cannot be cancelled starts them when the user agrees. Back presses go
 * through a two-press exit whose state is a static flag that a timer resets.
 */
package com.fenvatia.scale.ui.activity.guide;

import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import display.DensityUtil;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.service.AccountService;
import app.storage.AlertFacade;
import app.storage.UserDataFacade;
import check.ThirdPartySdkInit;
import analytics2.SensorsAnalytics;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.account.login.elogin.ELoginHelper;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.dialog.AuthDialogFragment;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.CustomRollView;
import com.fenvatia.haoqing.ui.activity.main.measure.view.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GuideMainActivity extends FenvatiaBaseActivity implements View.OnClickListener {


    /**
     * Static, so every instance of this screen shares one double-press state; the first back press
     * sets it and a timer clears it 2000 ms later.
     */
    private static Boolean isExit = false;

    private CustomBlockLayout loginButton;

    private CustomRollView rollView;
    private String tag = "GuideMainActivity";

    private List<View> dotViews; // 切换图片的点；
    private List<View> pageViews; // 滑动的View集合

    private LinearLayout dotsLayout;
    private LinearLayout rollviewLayout;

    /**
     * Starts the share SDKs, asks for the account public key and starts both analytics trackers;
     * it is reached only from onCreate when consent already holds, or from the dialog's agree
     * callback.
     */
    private void initThirdParty() {
        ThirdPartySdkInit.initShareSdks(getApplicationContext());
        new AccountService(this).fetchPublicKey();
        AnalyticsTracker.init(getApplicationContext());
        SensorsAnalytics.initSensors(getApplicationContext());
    }


    /**
     * 初始化组件
     */
    private void initViews() {
        loginButton = (CustomBlockLayout) findViewById(R.id.guide_main_login);

        dotsLayout = (LinearLayout) findViewById(R.id.dots_layout);
        rollviewLayout = (LinearLayout) findViewById(R.id.rollview_layout);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The order of pageViews sets the page order, and its size sets how many dots initDots
        // creates.
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.guide_main_viewpager_1, null));
        pageViews.add(inflater.inflate(R.layout.guide_main_viewpager_2, null));
        pageViews.add(inflater.inflate(R.layout.guide_main_viewpager_3, null));
        pageViews.add(inflater.inflate(R.layout.guide_main_viewpager_4, null));
        loginButton.setPressAlpha((float) 0.5);
    }

    private void goLogin() {
        // Both login paths receive the same value 1.
        if (ELoginHelper.isEloginEnabled(this)) {
            ELoginHelper.getInstance().startLoginWithPreLogin(this, 1);
        } else {
            LoginMvvmActivity.Companion.start(this, 1);
        }
    }

    /**
     * Creates one 7 dp square dot per page with 4.5 dp on each side, so each dot takes 16 dp of
     * width. The first dot uses the selected drawable and the rest use the normal one. Clearing
     * the layout first stops a repeated call from stacking extra dots, and rebuilding dotViews
     * keeps it index-aligned with pageViews.
     */
    private void initDots() {
        dotsLayout.removeAllViews();
        dotViews = new ArrayList<View>();
        for (int i = 0; i < pageViews.size(); i++) {
            View v = new View(this);
            if (i == 0) {
                v.setBackgroundResource(R.drawable.dot_login_p);
            } else {
                v.setBackgroundResource(R.drawable.dot_login_n);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(7.0f),
                    DensityUtil.dpToPx(7.0f));
            params.setMargins(DensityUtil.dpToPx(4.5f), 0, DensityUtil.dpToPx(4.5f), 0);
            dotsLayout.addView(v, params);
            dotViews.add(v);
        }
    }

    private void setClickListeners() {
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back never just closes this screen; it always goes through the double-press exit.
        exitApp();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any click pauses auto scroll before it is handled, so the pages do not move while login
        // opens; onResume starts it again.
        rollView.pauseAutoScroll();

        switch (v.getId()) {
            case R.id.guide_main_login:
                goLogin();
                AnalyticsTracker.onEvent("c_login");
                AnalyticsTracker.onEvent("c_useapp_click");
                break;
        }
        // Reports every click to the analytics auto-track helper after the switch, whatever the
        // view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_main);
        StatusBarUtil.setStatusBarMode(this, true);
        initViews();
        // Must follow initViews, because the dot count comes from pageViews.
        initDots();

        rollviewLayout.removeAllViews();

        // The roll view is given dotViews here, so initDots must already have run.
        rollView = new CustomRollView(this, dotViews);
        rollView.setmViews(pageViews);
        // Each page change then animates over 1000 ms.
        setScrollDuration(rollView, 1000);
        rollviewLayout.addView(rollView);

        setClickListeners();
        // The same repeat mode decides whether consent is still needed and is passed on to the
        // dialog.
        int authType = AlertFacade.getAlertRepeatMode();
        if (UserDataFacade.isPrivacyConsent() && !AlertFacade.isAlertSlotActive(authType)) {
            initThirdParty();
        } else {
            // When the activity is already finishing, no dialog is shown, and the return also
            // skips the c_useapp_show event below.
            if (isFinishing()) {
                return;
            }
            showAuthDialog(authType);
        }
        AnalyticsTracker.onEvent("c_useapp_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rollView != null) {
            // Pausing before starting means a return to this screen, including after onClick
            // paused it, always restarts auto scroll from a stopped state.
            rollView.pauseAutoScroll();
            rollView.startAutoScroll();
        }

    }

    /**
     * The dialog is shown before its params and callback are set. Because it is not cancelable,
     * back and outside taps do not close it. onDismiss does nothing, so only onAgree starts the
     * SDKs.
     */
    private void showAuthDialog(int authType) {
        AuthDialogFragment dialog = new AuthDialogFragment();
        dialog.show(getSupportFragmentManager(), "AuthDialogFragment");
        dialog.setCancelable(false);
        dialog.setDialogParams(authType, new AuthDialogFragment.AuthDialogCallback() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onAgree() {
                initThirdParty();
            }
        });
    }

    // 轮播图滚动控制
    private void setScrollDuration(ViewPager rollview, int duration) {
        try {
            // Replaces the pager's field "j" with a FixedSpeedScroller on a 1.5 decelerate curve.
            // If the field is missing, the pager keeps its default scrolling and only a stack
            // trace is printed.
            Field field = ViewPager.class.getDeclaredField("j");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(rollview.getContext(), new DecelerateInterpolator(1.5f));
            field.set(rollview, scroller);
            scroller.setScrollDuration(duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first press it sets the flag, shows a hint and schedules the reset 2000 ms later on
     * the Timer's own thread. A second press inside that window finishes every activity on the
     * stack, clears click state and kills the process. For example, presses at 0 s and 1.5 s exit,
     * but presses at 0 s and 2.5 s only show the hint twice.
     */
    private void exitApp() {
        if (!isExit) {
            isExit = true;
            showToast(getString(R.string.guideJumpExit));
            new Timer().schedule(new TimerTask() { // 开启一个TimerTask准备执行（通过Timer）
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);// 这里的2000表示两秒后执行run方法里的内容
        } else {
            ActivityStack.getInstance().finishAll();
            ClickUtils.clearClickState();
            Process.killProcess(Process.myPid());
        }
    }

}
