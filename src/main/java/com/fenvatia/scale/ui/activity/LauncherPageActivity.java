/*
 * Shows a cached launch image full-screen, counts its display time down in whole seconds, then
 * starts NewMainActivity with the data and extras this activity was launched with. Both timers run
 * on the handler shared through ActivityStack. 300 ms after creation, showJumpRunnable fades in
 * the skip control and schedules countdownRunnable, which then reposts itself each second.
 * Reaching zero, tapping skip, pressing back, or returning from any page opened from here with
 * LAUNCHER_WEB_REQUESTCODE all lead to the main screen. Tapping the image routes the cached
 * redirect by page type to an installed app through a URI scheme, to WebActivity, or to
 * YouzanManager.
 */
package com.fenvatia.scale.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.cache.LauncherPageCache;
import com.fenvatia.scale.app.youzan.YouzanManager;
import com.fenvatia.scale.common.ActivityJumpHelper;
import com.fenvatia.scale.common.AppInstallChecker;
import com.fenvatia.scale.common.anim.ValueAnimHelper;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.LauncherPageBean;
import com.fenvatia.scale.logic.stat.event.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;

import timber.log.Timber;

/**
 * @Description 启动页面 Activity
 */
public class LauncherPageActivity extends FenvatiaBaseActivity implements View.OnClickListener {
    /**
     * Request code for every page opened from here. onActivityResult treats any return carrying it
     * as the signal to leave for the main screen.
     */
    public static final int LAUNCHER_WEB_REQUESTCODE = 102;

    /**
     * Short-link hosts. A redirect containing either one goes to the explicit browser activity set
     * in onClick, but only when AppInstallChecker.isTaobaoInstalled() holds.
     */
    private static final String TB_SHORT_URL = "http://c.tb.cn";
    private static final String B1YT_SHORT_URL = "http://c.b1yt.com";

    private static final String TMALL_DETAIL_URL = "https://detail.m.tmall.com";
    /**
     * The item id, taken after the last '=' of the redirect, is placed between this prefix and
     * TMALL_SCHEME_SUFFIX to build the app URI.
     */
    private static final String TMALL_SCHEME_PREFIX = "tmall://tmallclient/?{action:”item:id=";
    private static final String TMALL_SCHEME_SUFFIX = "”}";

    private static final String JD_M_ITEM_URL = "https://item.m.jd.com";
    private static final String JD_ITEM_URL = "https://item.jd.com";
    /**
     * Percent-encoded JSON with the skuId value left open. JD_APP_SCHEME_SUFFIX closes that value
     * and the object around it.
     */
    private static final String JD_APP_SCHEME_PREFIX = "openapp.jdmobile://virtual?params=" +
            "%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId" +
            "%22:%22";
    private static final String JD_APP_SCHEME_SUFFIX = "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
    /**
     * Null when LauncherPageCache holds no page. In that case image taps do nothing and
     * countdownMillis stays 0.
     */
    private LauncherPageBean launcherPageBean;

    private LinearLayout jumpLayout;
    private ImageView launcherImageView;
    private TextView timeCountView;
    /**
     * Remaining display time in milliseconds, taken from getShowDuration. It is shown as whole
     * seconds by integer division.
     */
    private int countdownMillis;
    /**
     * Each tick subtracts 1000 ms and, at or below zero, leaves for main instead of rescheduling.
     * With 3000 ms the label reads 3, ticks at about 1.3 s and 2.3 s show 2 and 1, and the tick at
     * 3.3 s leaves.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownMillis -= 1000;
            if (countdownMillis <= 0) {
                closeActivity();
                jumpToMain(getIntent());
                return;
            }
            timeCountView.setText(countdownMillis/1000 + "");
            // Removing before reposting keeps at most one tick pending, so a second start cannot
            // make the countdown run twice as fast.
            ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(countdownRunnable, 1000);
        }
    };

    /**
     * Posted from onCreate with a 300 ms delay. It fades in the skip control, then schedules the
     * first countdown tick one second later.
     */
    private Runnable showJumpRunnable = new Runnable() {
        @Override
        public void run() {
            if (jumpLayout != null) {
                showJumpLayout();
                ActivityStack.getInstance().getHandler().postDelayed(countdownRunnable, 1000);
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
        initData();
        // Set up front so a caller of goActivityForResult gets RESULT_OK however this activity
        // ends.
        setResult(Activity.RESULT_OK);
        ActivityStack.getInstance().getHandler().postDelayed(showJumpRunnable, 300);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. Both runnables are removed so the countdown
        // cannot start the main screen a second time.
        super.onBackPressed();
        ActivityStack.getInstance().getHandler().removeCallbacks(showJumpRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
        jumpToMain(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler comes from ActivityStack and outlives this activity, so pending runnables
        // must be removed here or they would still run jumpToMain after destruction.
        ActivityStack.getInstance().getHandler().removeCallbacks(showJumpRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
    }

    /**
     * Without a cached page countdownMillis stays 0 and the label shows 0. The first tick at about
     * 1.3 s then drops it to -1000 and leaves at once.
     */
    private void initData() {
        launcherPageBean = LauncherPageCache.getLauncherPage();
        if (launcherPageBean != null) {
            AppImageManager.getInstance().displayImage(launcherPageBean.getImgUrl_1080_1920(), launcherImageView, -1, R.drawable.sign_default);
            countdownMillis = launcherPageBean.getShowDuration();
        }
        timeCountView.setText(countdownMillis / 1000 + "");
    }

    private void initViews() {
        jumpLayout = (LinearLayout) findViewById(R.id.launcherpage_jump_ll);
        launcherImageView = (ImageView) findViewById(R.id.launcherpage_iv);
        timeCountView = (TextView) findViewById(R.id.launcherpage_timecount_tv);
        jumpLayout.setOnClickListener(this);
        launcherImageView.setOnClickListener(this);
    }


    /**
     * Fades alpha from 0 to 1 over 300 ms. The control becomes VISIBLE only when the animation
     * starts.
     */
    private void showJumpLayout() {
        ValueAnimHelper.animateAlpha(jumpLayout,0,1.0f,300,new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                jumpLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).start();
    }

    /**
     * finish() does not cancel posted handler work, so both runnables are removed here as well.
     */
    private void closeActivity(){
        finish();
        ActivityStack.getInstance().getHandler().removeCallbacks(showJumpRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
    }

    /**
     * Extras come from the given intent but the data always comes from getIntent(). Every caller
     * passes getIntent(), so both come from the same source. REORDER_TO_FRONT brings an existing
     * main activity forward rather than stacking a new one.
     */
    private void jumpToMain(Intent intent) {
        Intent mainIntent = new Intent(LauncherPageActivity.this, NewMainActivity.class);
        if (intent.getExtras() != null) {
            mainIntent.putExtras(intent.getExtras());
        }
        mainIntent.setData(getIntent().getData());
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(mainIntent);
        ActivityJumpHelper.exitAnimation(this, 10);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.launcherpage_jump_ll:
                closeActivity();
                jumpToMain(getIntent());
                EventTracker.track("c_startpage_clickpass");
                break;
            case R.id.launcherpage_iv:
                // With no cached page the tap is ignored and the countdown keeps running.
                if (launcherPageBean == null) {
                    return;
                }
                EventTracker.track("c_startpage_clickurl");
                // Types 1, 4 and 5 stop both runnables before opening a page, so leaving then
                // waits for onActivityResult. Any other type only records the click, and the
                // countdown continues.
                switch (launcherPageBean.getType()) {
                    case 1:
                        ActivityStack.getInstance().getHandler().removeCallbacks(showJumpRunnable);
                        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
                        String redirectUrl = launcherPageBean.getRedirectUrl();
                        if (redirectUrl != null) {
                            boolean isAppOpen = false;
                            if (redirectUrl.contains(TMALL_DETAIL_URL)) {// 天猫
                                if (AppInstallChecker.isTmallInstalled()) {
                                    // Keeps everything after the last '=', so the id must be the
                                    // final query value. For example "...item.htm?id=123" gives
                                    // "123".
                                    redirectUrl = redirectUrl.substring(redirectUrl.lastIndexOf("=") + 1,
                                            redirectUrl.length());
                                    Uri uri = Uri.parse(TMALL_SCHEME_PREFIX + redirectUrl + TMALL_SCHEME_SUFFIX);
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setData(uri);
                                    startActivityForResult(intent, LAUNCHER_WEB_REQUESTCODE);
                                    isAppOpen = true;
                                }
                            } else if (redirectUrl.contains(JD_M_ITEM_URL) || redirectUrl.contains(JD_ITEM_URL)) {// 京东
                                if (AppInstallChecker.isJdInstalled()) {
                                    // The id must sit between the last '/' and a trailing ".html".
                                    redirectUrl = redirectUrl.substring(redirectUrl.lastIndexOf("/") + 1,
                                            redirectUrl.lastIndexOf(".html"));
                                    Uri uri = Uri.parse(JD_APP_SCHEME_PREFIX + redirectUrl + JD_APP_SCHEME_SUFFIX);
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setData(uri);
                                    startActivityForResult(intent, LAUNCHER_WEB_REQUESTCODE);
                                    isAppOpen = true;
                                }
                            } else {// 淘宝
                                // Only short links are sent to the app. Any other URL falls
                                // through to WebActivity.
                                if (redirectUrl.contains(TB_SHORT_URL) || redirectUrl.contains(B1YT_SHORT_URL)) {
                                    if (AppInstallChecker.isTaobaoInstalled()) {
                                        Intent intent = new Intent();
                                        intent.setAction("Android.intent.action.VIEW");
                                        intent.setData(Uri.parse(redirectUrl));
                                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                                        isAppOpen = true;
                                        try {
                                            startActivityForResult(intent, LAUNCHER_WEB_REQUESTCODE);
                                        } catch (Exception e) {
                                            Timber.e(e);
                                        }
                                    }
                                }
                            }
                            // Covers every case where no app route was taken, including a
                            // recognised store URL whose app is not installed. The page opens in
                            // WebActivity under the "webUrl" extra.
                            if (!isAppOpen) {
                                Intent userIntent = new Intent(this, WebActivity.class);
                                userIntent.putExtra("webUrl", redirectUrl);
                                startActivityForResult(userIntent, LAUNCHER_WEB_REQUESTCODE);
                            }
                        }
                        break;
                    case 4:
                        ActivityStack.getInstance().getHandler().removeCallbacks(showJumpRunnable);
                        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
                        // Type 4 always passes goods type 3 to openGoods.
                        YouzanManager.getInstance().openGoods(this, launcherPageBean.getRedirectUrl(), 3, LAUNCHER_WEB_REQUESTCODE);
                        break;

                    case 5:
                        ActivityStack.getInstance().getHandler().removeCallbacks(showJumpRunnable);
                        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
                        // Maps the goods type from getGoodsType: 1 becomes 3, 2 becomes 11, and
                        // any other value becomes -1.
                        int baseType = YouzanManager.getGoodsType(launcherPageBean.getRedirectUrl());
                        int youzanType = -1;
                        if (baseType == 1) {
                            youzanType = 3;
                        } else if (baseType == 2) {
                            youzanType = 11;
                        } else {
                            youzanType = -1;
                        }
                        YouzanManager.getInstance().openGoods(this, launcherPageBean.getRedirectUrl(), youzanType, LAUNCHER_WEB_REQUESTCODE);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with this request code, whatever its resultCode, finishes this activity and
        // opens the main screen.
        if (requestCode == LAUNCHER_WEB_REQUESTCODE) {
            closeActivity();
            jumpToMain(getIntent());
        }
    }

    /**
     * Forwards the caller's intent data and extras, which jumpToMain later passes on to
     * NewMainActivity.
     */
    public static void goActivityForResult(FenvatiaBaseActivity activity, int requestCode) {
        Intent srcIntent = activity.getIntent();
        Intent intent = new Intent(activity, LauncherPageActivity.class);
        intent.setData(srcIntent.getData());
        if (srcIntent.getExtras() != null) {
            intent.putExtras(srcIntent.getExtras());
        }
        activity.startActivityForResult(intent, requestCode);
    }

}
