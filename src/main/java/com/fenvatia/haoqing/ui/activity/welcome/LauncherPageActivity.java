/*
 * Shows the app's launch splash screen, either a third-party splash ad or the app's own image or
 * video page, and then hands over to the main screen. initData picks the mode from the intent
 * extras. A non-empty ad placement id loads the ad and ignores the page bean. Otherwise the bean
 * drives the image countdown, the muted video, the skip control, and a tap, finger, shake or fling
 * call to action. Every exit goes through jumpToMain, which cancels the countdown on the shared
 * handler, starts the main screen unless the page was reopened from the background, and finishes.
 * All ad callbacks except the load timeout go through handleThirdJumpToMainActivity, so they only
 * leave while the page is resumed.
 */
package com.fenvatia.haoqing.ui.activity.welcome;

import anim.AnimatorHelper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import analytics.PointTracker;
import org.greenrobot.eventbus.EventBus;
import com.fenvatia.haoqing.ui.ActivityStack;
import screen.SystemBarUtils;
import app.share.ShareHolders;
import app.course2.CourseFileUtils;
import fold.FoldUtil;
import gesture.LauncherGestureController;
import app.util7.ActivityTransitions;
import app.util7.SchemeRouter;
import app.util7.StatusBarUtils;
import app.image.AppImageManager;
import app.logging.FileLogger;
import app.locator.AppRouter;
import analytics2.SensorsTracker;
import app.date.DateUtils2;
import app.date.StringUtil;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.AdParamsHelper;
import com.fenvatia.haoqing.ThirdAdLogger;
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageBean;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;
import com.fenvatia.haoqing.ui.view.player.FenvatiaPlayerControl;
import com.fenvatia.scale.R;

import java.util.Map;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class LauncherPageActivity extends FenvatiaBaseActivity implements View.OnClickListener, FenvatiaPlayerControl.PlayCallback, ATSplashAdListener {

    // 开屏广告页
    public static final String TAG_LAUNCHER = "开屏广告页";

    /**
     * Starts the page for a result from a running screen. It forwards that screen's launch Uri and
     * extras so startMainActivity can later pass them on to the main screen. The caller's extras
     * are merged after pageBean and adPlacementId are put, so a same-named key among them replaces
     * those values.
     */
    public static void goActivityForResult(FenvatiaBaseActivity activity, int requestCode, LauncherPageBean pageBean, String adPlacementId) {
        Intent intent = activity.getIntent();
        Intent launcherIntent = new Intent(activity, LauncherPageActivity.class);
        launcherIntent.setData(intent.getData());
        launcherIntent.putExtra("pageBean", pageBean);
        launcherIntent.putExtra("adPlacementId", adPlacementId);

        if (null != intent.getExtras()) {
            launcherIntent.putExtras(intent.getExtras());
        }
        activity.startActivityForResult(launcherIntent, requestCode);
        ActivityTransitions.applyTransition(activity, 10);
    }

    /**
     * Reopens the page as a new task with isFromBacktage set, so jumpToMain only finishes instead
     * of starting the main screen again. No launch Uri or caller extras are forwarded here.
     */
    public static void backtragteToActivity(Activity activity, LauncherPageBean pageBean, String adPlacementId) {
        Intent launcherIntent = new Intent(activity, LauncherPageActivity.class);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcherIntent.putExtra("pageBean", pageBean);
        launcherIntent.putExtra("adPlacementId", adPlacementId);
        launcherIntent.putExtra("isFromBacktage", true);
        activity.startActivity(launcherIntent);
        ActivityTransitions.applyTransition(activity, 10);
    }

    /**
     * Image display time in seconds, used when the bean's show duration is 0.
     */
    private final int defaultDuration = 3; //默认3s
    private PlayerView playerView;  //视频展示控件
    private FrameLayout videoContainer;
    private FenvatiaPlayerControl playerControl = null; //播放控制器
    private TextView skipText; //跳过Text
    private TextView countdownText; //倒计时文本
    private ImageView launcherImage; //启动页面图片链接
    private ConstraintLayout sloganLayout;
    private TextView copyrightText;
    private ImageView copyrightLogo;
    private TextView linkText;
    private ConstraintLayout linkLayout;

    /**
     * Counts down in steps of 1000. The text shows it divided by 1000, and reaching 0 or below
     * leaves the page.
     */
    private int remainingMillis; // 实际的剩余播放时间，单位为毫秒
    // 倒计时文本的延迟
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // 每秒减少一次剩余时间
            remainingMillis -= 1000;

            // 当倒计时达到0时，执行任务
            if (remainingMillis <= 0) {
                jumpToMain();
            } else {
                // 更新显示的倒计时文本
                countdownText.setText((remainingMillis / 1000) + "s");

                // 移除旧的回调并添加新的以每秒执行
                ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);  // 防止重复
                ActivityStack.getInstance().getHandler().postDelayed(countdownRunnable, 1000); // 延迟1秒再次执行
            }
        }
    };

    private CustomLottieView fingerView;
    private View animView;
    private Group fingerGroup;
    private LauncherPageBean pageBean;

    private LauncherGestureController gestureHelper;
    /**
     * Values of pageBean.getBtnType(): 2 shows the pulsing finger with the link button, 3
     * (shakeType) starts shake detection, and 4 (flingType) waits for a fling on the bottom mask.
     * Any other value changes no visibility and is labelled as the plain type in analytics.
     */
    private final int gestureType = 2;
    private LottieAnimPlayer fingerAnim;
    private ObjectAnimator fingerAlphaAnimator;

    private FrameLayout splashAdContainer;
    private String adPlacementId;
    private ATSplashAd splashAd;
    /**
     * Set only when a non-empty placement id arrives; the resume and pause bookkeeping for the ad
     * runs only while it is true.
     */
    private boolean hasAdPlacement;
    private LinearLayout gestureAnimLayout;
    private PAGView gestureAnimView;
    private TextView gestureTitle;
    private final int shakeType = 3;
    private final int flingType = 4;
    private TextView gestureContent;
    private FrameLayout bottomMask;
    /**
     * Read from the isFromBacktage extra; when true, jumpToMain skips starting the main screen.
     */
    private boolean fromBacktrack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetScreenLayoutParams(FoldUtil.isTabletActivity(this));
        StatusBarUtils.setFullScreenTransparent(this, true);
        setContentView(R.layout.activity_launcher_page);
        initView();
        initData();
        // RESULT_OK is set up front, so the caller receives it however the page later finishes.
        setResult(RESULT_OK);
    }

    private void initView() {
        jumpLayout = findViewById(R.id.launcherpage_jump_ll);
        launcherImage = findViewById(R.id.launcherpage_iv);
        countdownText = findViewById(R.id.launcherpage_timecount_tv);
        playerView = findViewById(R.id.playerView);
        videoContainer = findViewById(R.id.fl_video);
        skipText = findViewById(R.id.launcherpage_jump_tv);
        sloganLayout = findViewById(R.id.layout_slogan);
        copyrightText = findViewById(R.id.tv_copyright);
        copyrightLogo = findViewById(R.id.iv_copyright_logo);
        linkText = findViewById(R.id.tv_launcherpage_link);
        fingerView = findViewById(R.id.fingerImg);
        animView = findViewById(R.id.animView);
        linkLayout = findViewById(R.id.linkLayout);
        fingerGroup = findViewById(R.id.group_finger);
        gestureAnimLayout = findViewById(R.id.gestureAnimLayout);
        gestureTitle = findViewById(R.id.gestureTitle);
        gestureContent = findViewById(R.id.gestureContent);
        gestureAnimView = findViewById(R.id.gestureAnimView);
        bottomMask = findViewById(R.id.bottom_mask);
        splashAdContainer = findViewById(R.id.splash_ad_container);

        jumpLayout.setOnClickListener(this);
        linkLayout.setOnClickListener(this);
        copyrightText.setText(String.format(getString(R.string.aboutCorpRight), DateUtils2.getYearNum()));
    }

    /**
     * Whether the skip layout may be revealed. For images it is always true, so fadeInJumpLayout
     * shows jumpLayout even when showSkip hides the text and disables its click.
     */
    private boolean hasSkip;

    private void initData() {
        pageBean = (LauncherPageBean) this.getIntent().getSerializableExtra("pageBean");
        fromBacktrack = this.getIntent().getBooleanExtra("isFromBacktage", false);


        adPlacementId = getIntent().getStringExtra("adPlacementId");
        // A non-empty placement id switches to the third-party ad and hides the own link button.
        // The early return means no gesture controller, countdown, video or exposure report is set
        // up.
        if (StringUtil.hasValue(adPlacementId)) {
            hasAdPlacement = true;
            linkLayout.setVisibility(View.GONE);
            splashAdContainer.setVisibility(View.VISIBLE);
            loadSplashAd(adPlacementId);
            return;
        }
        splashAdContainer.setVisibility(View.GONE);
        if (pageBean == null) {
            return;
        }

        gestureHelper = new LauncherGestureController(this);

        // Registered for every button type, though shake detection is only started for shakeType.
        // It runs the same path as tapping the link button.
        gestureHelper.setShakeCallback(() -> {
            onLinkClick();
            return null;
        });

        // 设置交互模式的view
        if (pageBean.getBtnType() == gestureType) {
            // 设置类型（手势or摇一摇or大滑动）
            setGestureMode(false);
            // The Lottie finger plays while startFingerAnimation pulses animView; both are
            // released in onDestroy.
            fingerAnim = new LottieAnimPlayer(fingerView).playLauncherAdvFinger();
            fingerAnim.showAnimation();
            startFingerAnimation();
        } else if (pageBean.getBtnType() == shakeType) {
            setGestureMode(true);
            gestureHelper.startShakeDetection(); // 开启摇一摇检测
            gestureTitle.setText(R.string.gesture_shake);
            gestureAnimView.setComposition(PAGFile.Load(getAssets(), "pag/gesture/gesture_shake.pag"));
            gestureAnimView.setRepeatCount(0);
            gestureAnimView.play();
        } else if (pageBean.getBtnType() == flingType) {
            setGestureMode(true);
            gestureTitle.setText(R.string.gesture_fling);
            gestureHelper.startFling(bottomMask);
            gestureAnimView.setComposition(PAGFile.Load(getAssets(), "pag/gesture/gesture_fling.pag"));
            gestureAnimView.setRepeatCount(0);
            gestureAnimView.play();
        }

        // 设置交互模式的文字
        if (StringUtil.isNullOrEmpty(pageBean.getBtnText())) {
            linkText.setText(R.string.launch_ad_link_btn_text);
            gestureContent.setText(R.string.launch_ad_link_gesture_text);
        } else {
            linkText.setText(pageBean.getBtnText());
            gestureContent.setText(pageBean.getBtnText());
        }

        // Media type 1 is the image page with a countdown; every other value is treated as video.
        if (pageBean.getMediaType() == 1) {
            // 设置图片展示时间，跳过
            hasSkip = true;
            if (pageBean.getShowSkip() == 1) {
                skipText.setVisibility(View.VISIBLE);
                jumpLayout.setEnabled(true);
            } else {
                skipText.setVisibility(View.GONE);
                jumpLayout.setEnabled(false);
            }

            // A duration of 0 falls back to defaultDuration, giving 3 * 1000 = 3000. Otherwise the
            // seconds are scaled, so 5 becomes 5000.
            if (pageBean.getShowDuration() == 0) {
                remainingMillis = defaultDuration*1000;
            } else {
                remainingMillis = pageBean.getShowDuration() * 1000;
            }
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText((remainingMillis / 1000) + "s");

            // 延迟300ms启动倒计时
            ActivityStack.getInstance().getHandler().postDelayed(delayedCountdownStart, 300);
            launcherImage.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);

            AppImageManager.getInstance().displayImage(pageBean.getResUrl_1080_1920(), launcherImage, -1, R.drawable.sign_default);
        } else {
            // Video pages hide the countdown and leave when playback completes, or through skip or
            // link.
            countdownText.setVisibility(View.GONE);
            // 设置视频跳过
            if (pageBean.getShowSkip() == 1) {
                // 获取是否支持跳过
                jumpLayout.setVisibility(View.VISIBLE);
                hasSkip = true;
            } else {
                hasSkip = false;
                jumpLayout.setVisibility(View.GONE);
            }
            launcherImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
            // pageBean.getPath receives the launcher directory from CourseFileUtils to produce
            // what is played. An empty result means playVideo creates no player.
            playVideo(playerView, pageBean.getPath(CourseFileUtils.getLauncherPath()));
        }
        //需要上报点击的话，这里就也要上报曝光
        if(1 == pageBean.getNeedReportStat()){
            // Paired with uploadClick in onLinkClick; both use stat type 1 and the bean id as a
            // string.
            PointTracker.getInstance().uploadExposure(1,pageBean.getId()+"");
        }
    }

    // 延迟任务，启动倒计时
    private final Runnable delayedCountdownStart = new Runnable() {
        @Override
        public void run() {
            if (jumpLayout != null) {
                fadeInJumpLayout();
                ActivityStack.getInstance().getHandler().postDelayed(countdownRunnable, 1000); // 启动倒计时
            }
        }
    };

    /**
     * 设置显示的交互模式界面(手势/摇一摇/上滑)
     */
    private void setGestureMode(boolean isGesture) {
        // True (shake or fling) shows the PAG hint and the bottom mask used for flinging, and
        // hides the finger group and link button. False does the reverse for the finger mode.
        fingerGroup.setVisibility(isGesture ? View.GONE : View.VISIBLE);
        linkLayout.setVisibility(isGesture ? View.GONE : View.VISIBLE);
        gestureAnimLayout.setVisibility(isGesture ? View.VISIBLE : View.GONE);
        bottomMask.setVisibility(isGesture ? View.VISIBLE : View.GONE);
    }

    /**
     * 跳过
     */
    private ConstraintLayout jumpLayout;

    /**
     * Shared by the link button and the shake callback. It labels the interaction by button type
     * for analytics and reports the click when stats are on. It then leaves through jumpToMain
     * before handing the bean's redirect URL to SchemeRouter, so the redirect is handled after the
     * main screen has been requested and this page is finishing.
     */
    private void onLinkClick() {
        if (pageBean == null) {
            return;
        }
        // Any button type other than 2, 3 or 4 keeps the plain label.
        String type = "普通";
        if (pageBean.getBtnType() == gestureType) {
            type = "手势";
        } else if (pageBean.getBtnType() == shakeType) {
            type = "摇一摇";
        } else if (pageBean.getBtnType() == flingType) {
            type = "向上滑动";
        }
        // 需要上报点击，则上报
        if (1 == pageBean.getNeedReportStat()) {
            PointTracker.getInstance().uploadClick(1, String.valueOf(pageBean.getId()));
        }

        SensorsTracker.getInstance().trackActivityPageClick("开屏页", type,
                "activity", String.valueOf(pageBean.getId()), pageBean.getDescription(), String.valueOf(pageBean.getBtnType()));

        jumpToMain();
        SchemeRouter.handleSchemeUrl(pageBean.getRedirectUrl());
    }

    /**
     * 逐渐透明显示
     */
    private void fadeInJumpLayout() {
        // Fades jumpLayout's alpha from 0 to 1 over 300 ms. Visibility is switched only at
        // animation start, and only when hasSkip is set.
        AnimatorHelper.createAlphaAnimator(jumpLayout, 0, 1, 300, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (hasSkip) {
                    jumpLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    /**
     * 初始化视频播放控件
     */
    private void playVideo(PlayerView playerView, String url) {
        // With an empty path, playerControl stays null, so onPlayComplete never fires for this
        // page.
        if(StringUtil.isNullOrEmpty(url)){
            return;
        }
        // The player is muted, configured with loop count 1 and infinite looping off, and reports
        // back through this activity's PlayCallback methods.
        playerControl = new FenvatiaPlayerControl(this);
        playerControl.setUrls(url)
                .setPlayerView(playerView)
                .setVolume3(0)
                .setLoopCount(1)
                .setLoopInfinitely(false)
                .setCallback(this)
                .prepare(false);
        playerControl.play();
        playerControl.reload(false, url);
    }

    /**
     * Guards only handleThirdJumpToMainActivity against leaving twice; direct jumpToMain calls
     * neither check nor set it.
     */
    public boolean hasJumped = false;

    private void jumpToMain() {
        // A countdown start still pending (leaving within its first 300 ms) would tick on and leave again.
        ActivityStack.getInstance().getHandler().removeCallbacks(delayedCountdownStart);
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);

        // A page reopened from the background only finishes; a normal launch starts the main
        // screen first.
        if (! fromBacktrack) {
            startMainActivity(getIntent());
        }
        // The ShareHolders.Flag event is posted on every exit, before finish.
        EventBus.getDefault().post(new ShareHolders.Flag());
        finish();
    }

    /**
     * Builds the main screen's bundle from the given intent's extras and adds the launch Uri under
     * key_uri. With neither extras nor a Uri, a null bundle is passed. Intent.getExtras returns a
     * copy, so this page's intent is left unchanged. REORDER_TO_FRONT brings an already running
     * main screen forward instead of stacking another one.
     */
    private void startMainActivity(Intent targetIntent) {
        Bundle bundle = targetIntent.getExtras();
        // 将启动 Uri 带入首页参数
        if (null != getIntent().getData()) {
            String uriData = getIntent().getData().toString();
            if (null == bundle) {
                bundle = new Bundle();
            }
            bundle.putString("key_uri", uriData);
        }
        AppRouter.openMainWithFlagsAndBundle(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, bundle);
        ActivityTransitions.applyTransition(this, 10);
    }

    /**
     * On the ad path, the resume state decides when a deferred exit or ad is acted on. A
     * resumeSeen that is already true here means an ad callback asked to leave while the page was
     * not resumed, so the page leaves now. This includes a failure arriving before the first
     * resume. A load that finished while paused is shown now, or the page leaves if the ad is no
     * longer ready.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasAdPlacement) {
            isResumed = true;
            if (resumeSeen) {
                handleThirdJumpToMainActivity();
            }

            resumeSeen = true;

            if (adLoadedPending) {
                adLoadedPending = false;
                if (splashAd.isAdReady()) {
                    ATSplashAd.entryAdScenario(adPlacementId, "");
                    splashAd.show(LauncherPageActivity.this, splashAdContainer);
                } else {
                    handleThirdJumpToMainActivity();
                }
            }
        }
    }

    /**
     * Clearing both flags makes ad exits arriving while paused wait for the next resume, and makes
     * onAdLoaded queue the ad.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!hasAdPlacement) {
            return;
        }
        isResumed = false;
        resumeSeen = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Releases the shared-handler callbacks, the player, the animations and the ad object. Each
     * step is null-checked because the image, video, gesture and ad setups each create only some
     * of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().getHandler().removeCallbacks(delayedCountdownStart);
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
        if (fingerAlphaAnimator != null) {
            fingerAlphaAnimator.cancel();
        }
        if (null != playerControl) {
            playerControl.stop(true);
            playerControl = null;
        }
        if (fingerAnim != null) {
            fingerAnim.hideAndReset();
        }
        if (gestureAnimView != null) {
            gestureAnimView.stop();
        }
        if (splashAdContainer != null) {
            splashAdContainer.removeAllViews();
        }
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
            splashAd = null;
        }
    }

    /**
     * Back is swallowed, so the page leaves only through countdown, skip, link, gesture, video end
     * or ad callbacks.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Called from onCreate before the layout is set; it adds system bar setup on top of the base
     * activity's layout params.
     */
    @Override
    public void resetScreenLayoutParams(boolean isTabletActivity) {
        super.resetScreenLayoutParams(isTabletActivity);
        SystemBarUtils.setSystemBars(this, true, true);
        SystemBarUtils.applyLayout(this);
    }

    /**
     * Skip leaves directly, while the link layout also reports and routes through onLinkClick. The
     * Sensors call then records the click on either view.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.launcherpage_jump_ll) {
            jumpToMain();
        } else if (id == R.id.linkLayout) {
            onLinkClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPlayStart(int index) {
    }

    /**
     * The isFinishing check avoids a second main-screen start when the page is already leaving,
     * for example after a skip.
     */
    @Override
    public void onPlayComplete(int index) {
        if (!isFinishing()) {
            jumpToMain();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
    }

    @Override
    public void onLoadingComplete(Map<String, Long> cacheInfo, int lastFrameTotalRead) {
    }

    /**
     * True between onResume and onPause on the ad path; onAdLoaded shows the ad only while it is
     * true.
     */
    private boolean isResumed;
    /**
     * Set by onResume and cleared by onPause. handleThirdJumpToMainActivity leaves only while it
     * is true; otherwise it sets it so the next onResume leaves.
     */
    private boolean resumeSeen;
    /**
     * Marks an ad that loaded while the page was paused, handled at the next onResume.
     */
    private boolean adLoadedPending;

    /**
     * Creates the splash ad with 2000 passed to the SDK as its fetch timeout. A ready cached ad is
     * shown at once from onCreate. Otherwise the local extra parameters from AdParamsHelper are
     * attached before loading, and the outcome arrives through the ATSplashAdListener callbacks
     * below.
     */
    private void loadSplashAd(String adPlacementId) {
        if (StringUtil.isNullOrEmpty(adPlacementId)) {
            return;
        }

        splashAd = new ATSplashAd(this, adPlacementId, this, 2000);
        if (splashAd.isAdReady()) {
            ATSplashAd.entryAdScenario(adPlacementId, "");
            splashAd.show(LauncherPageActivity.this, splashAdContainer);
        } else {
            AdParamsHelper.prepare(this);
            Map<String, Object> adParams = AdParamsHelper.getLocalExtra();
            splashAd.setLocalExtra(adParams);
            splashAd.loadAd();
        }
    }

    /**
     * 启动动画
     */
    private void startFingerAnimation() {
        // Pulses animView's alpha between 0.2 and 0.8, taking 500 ms each way with reversal, so
        // one full pulse takes 1000 ms. The animator is kept so onDestroy can cancel its infinite
        // repeat.
        if (animView != null && !isFinishing()) {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(animView, "alpha", 0.2f, 0.8f);
            alphaAnimator.setDuration(500);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
            alphaAnimator.setInterpolator(new DecelerateInterpolator());
            alphaAnimator.start();
            fingerAlphaAnimator = alphaAnimator;
        }
    }

    /**
     * Exit path for ad callbacks. When the page is not resumed, it only marks resumeSeen, and the
     * next onResume sees that mark, calls back here and leaves. Example: if the ad is dismissed
     * while the page is paused, the first call marks, and returning to the page leaves it.
     */
    public void handleThirdJumpToMainActivity() {
        if (!resumeSeen) {
            resumeSeen = true;
            return;
        }

        if (!hasJumped) {
            hasJumped = true;
            jumpToMain();
        }
    }

    /**
     * Destroys the splash eye ad when the extra info carries one, then leaves through the
     * resume-gated path.
     */
    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extraInfo) {
        FileLogger.debug(TAG_LAUNCHER, "开屏广告关闭 entity：" + entity + " extraInfo：" + extraInfo);
        if (extraInfo != null && extraInfo.getAtSplashEyeAd() != null) {
            extraInfo.getAtSplashEyeAd().destroy();
        }
        handleThirdJumpToMainActivity();
    }

    /**
     * A load finishing while the page is not resumed is queued in adLoadedPending for onResume.
     * Otherwise the ad is shown if ready, and a not-ready ad leaves through the gated path.
     */
    @Override
    public void onAdLoaded(boolean isTimeout) {
        ThirdAdLogger.INSTANCE.logDebug("开屏广告加载 是否超时：" + isTimeout);
        if (!isResumed) {
            adLoadedPending = true;
            return;
        }

        if (splashAd.isAdReady()) {
            ATSplashAd.entryAdScenario(adPlacementId, "");
            splashAd.show(LauncherPageActivity.this, splashAdContainer);
        } else {
            ThirdAdLogger.INSTANCE.logInfo("开屏广告加载 onAdLoaded: no cache");
            handleThirdJumpToMainActivity();
        }
    }

    /**
     * No fill or a load failure leaves through the gated path.
     */
    @Override
    public void onNoAdError(AdError adError) {
        ThirdAdLogger.INSTANCE.logInfo("开屏广告加载异常 error: " + adError);
        handleThirdJumpToMainActivity();
    }

    /**
     * A timeout calls jumpToMain directly, bypassing both the resume gate and hasJumped.
     */
    @Override
    public void onAdLoadTimeout() {
        ThirdAdLogger.INSTANCE.logInfo("开屏广告加载超时");
        jumpToMain();
    }

    /**
     * Showing and clicking are only logged; leaving waits for onAdDismiss.
     */
    @Override
    public void onAdShow(ATAdInfo entity) {
        FileLogger.debug(TAG_LAUNCHER, "开屏广告展示 atAdInfo：" + entity);
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        FileLogger.debug(TAG_LAUNCHER, "开屏广告点击 entity：" + entity);
    }
}
