/*
 * Shows a launch advertisement described by a LauncherPageBean, either as an image with a seconds
 * countdown or as a video, and then hands off to the main screen. initData reads the bean and the
 * background flag from the intent. It picks an interaction mode from the bean's icon type (finger
 * hint, shake or upward fling) and reports an exposure event. On the image path, showSkipTask is
 * posted on the shared ActivityStack handler; it fades in the skip control and starts
 * countdownTask. On the video path, onPlayComplete ends the page. Countdown end, skip, link click,
 * gesture, video end and a returning web result all exit through finishLauncher, which clears both
 * pending tasks and opens the main screen unless the page came from the background.
 */
package com.fenvatia.scale.ui.activity.welcome;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityTransitionUtil;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.JumpRouter;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.LauncherPageBean;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.cydetor.player.VideoPlayer;
import com.fenvatia.scale.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.welcome.gesture.LauncherPageGestureFactory;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import java.util.Map;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import unnamed.AnimatorUtils;
import unnamed.AnalyticsTracker;

/**
 * 开机页面
 */
public class LauncherPageActivity extends FenvatiaBaseActivity implements View.OnClickListener, VideoPlayer.PlayerListener{

    /**
     * Request code checked in onActivityResult; when a screen started with it returns a result,
     * the launcher page finishes.
     */
    public static final int LAUNCHER_WEB_REQUESTCODE = 102;

    /**
     * Fallback display time used when the bean's show duration is 0; 3 seconds gives
     * countdownMillis = 3000.
     */
    private final int skipSeconds = 3; //默认展示时间（秒）

    private FrameLayout videoContainer;
    private ConstraintLayout sloganLayout;
    private PlayerView playerView;
    private VideoPlayer videoHelper = null;
    private LauncherPageBean pageBean;
    /**
     * Read from the "isFromBacktage" extra. When true, finishLauncher and onBackPressed only close
     * this page and do not start NewMainActivity.
     */
    private boolean fromBacktage;//是否从后台切前台 , true 不需要finish掉后直接进入首页

    private FrameLayout bottomMask;
    private TextView countdownText, skipText;
    private TextView copyrightText;
    private ImageView copyrightLogo;
    private TextView linkText;

    private ConstraintLayout linkLayout;
    private Group fingerGroup;
    private View animView;
    private CustomLottieView fingerLottieView;//手指LOTTIE

    private LinearLayout gestureAnimLayout;
    private LauncherPageGestureFactory gestureFactory;
    private PAGView gestureAnimView;
    private TextView gestureTitleView;
    private TextView gestureContentView;

    private LottieAnimHelper lottieController; //广告手势动画-文字点击
    private ObjectAnimator fingerAnimator;
    private LinearLayout jumpLayout;
    private ImageView launcherImage;  // 开机页面
    /**
     * Remaining image display time in milliseconds. Each countdownTask run lowers it by 1000 and
     * shows it as whole seconds.
     */
    private int countdownMillis; //倒计时时间
    /**
     * fadeInSkipButton makes jumpLayout visible only when this is true. The image path always sets
     * it to true; the video path sets it from shouldSkip.
     */
    boolean skipVisible;

    /**
     * btnIconType values compared in initData. Any other value skips mode setup there and is
     * reported with the ordinary-button label in onLinkClicked.
     */
    private final int typeHand = 2;
    private final int typeShake = 3;
    private final int typeFling = 4;


    // go To launcher裸资源界面 并返回数据
    public static void goActivityForResult(FenvatiaBaseActivity activity, int requestCode, LauncherPageBean pageBean) {
        // Copies the caller's own intent data and extras so startMainActivity can later pass them
        // on. Because putExtras runs after putExtra, a "pageBean" key in the caller's extras would
        // replace the bean passed here.
        Intent mIntent = activity.getIntent();
        Intent intent = new Intent(activity, LauncherPageActivity.class);
        intent.setData(mIntent.getData());
        intent.putExtra("pageBean", pageBean);
        if (mIntent.getExtras() != null) {
            intent.putExtras(mIntent.getExtras());
        }
        activity.startActivityForResult(intent, requestCode);
        ActivityTransitionUtil.applyTransition(activity, 10);
    }

    public static void backtragteToActivity(Activity activity, LauncherPageBean pageBean) {
        // Used on return from the background: it sets isFromBacktage so the page closes itself
        // without starting the main screen, and carries no data or extras from the caller.
        Intent intent = new Intent(activity, LauncherPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pageBean", pageBean);
        intent.putExtra("isFromBacktage", true);
        activity.startActivity(intent);

        ActivityTransitionUtil.applyTransition(activity, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and fullscreen flag are set before super.onCreate and setContentView,
        // because requestWindowFeature must be called before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_page);

        // initView must run first, since initData writes into the views it looks up.
        initView();
        initData();
        // The result is set to RESULT_OK at creation, whatever later ends the page.
        setResult(Activity.RESULT_OK);
    }

    private void initData() {
        pageBean = (LauncherPageBean) getIntent().getSerializableExtra("pageBean");
        fromBacktage = getIntent().getBooleanExtra("isFromBacktage", false);

        // With no bean, no mode, countdown or video is set up, so no timer or playback will close
        // the page.
        if (pageBean == null){
            return;
        }

        gestureFactory = new LauncherPageGestureFactory(this);
        // Completed shake or fling gestures go through the same onLinkClicked path as tapping the
        // link button.
        gestureFactory.setFinalJumpEvent(() -> {
            onLinkClicked();
            return null;
        });

        if (pageBean.getBtnIconType() == typeHand) { // 手势
            // Hand mode keeps the finger group and link button visible, loops the finger Lottie
            // and pulses animView's alpha.
            showGestureMode(false);

            lottieController = new LottieAnimHelper(fingerLottieView).loop();
            lottieController.play();

            startFingerAnimation();

        } else if (pageBean.getBtnIconType() == typeShake) {   //摇一摇
            // Shake and fling modes hide the link button and finger group and show the PAG gesture
            // animation with its title.
            showGestureMode(true);
            gestureFactory.attachShakeManager();
            gestureTitleView.setText(R.string.gesture_shake);
            gestureAnimView.setComposition(PAGFile.Load(getAssets(), "pag/gesture/gesture_shake.pag"));
            gestureAnimView.setRepeatCount(0);
            gestureAnimView.play();

        } else if (pageBean.getBtnIconType() == typeFling) {    //向上滑动
            showGestureMode(true);
            gestureTitleView.setText(R.string.gesture_fling);
            // Fling is detected on bottomMask, which showGestureMode(true) has just made visible.
            gestureFactory.attachFlingManager(bottomMask);

            gestureAnimView.setComposition(PAGFile.Load(getAssets(), "pag/gesture/gesture_fling.pag"));
            gestureAnimView.setRepeatCount(0);
            gestureAnimView.play();
        }

        // Empty button text falls back to default strings for both the link label and the gesture
        // caption.
        if (StringUtils.isEmpty(pageBean.getBtnText())) {
            linkText.setText(R.string.launch_ad_link_btn_text);
            gestureContentView.setText(R.string.launch_ad_link_gesture_text);
        } else {
            linkText.setText(pageBean.getBtnText());
            gestureContentView.setText(pageBean.getBtnText());
        }

        // rawType 1 selects the image path; every other value is played as video.
        if (pageBean.getRawType() == 1) {   // 图片

            trackEvent("a_startPage_img_show_new");

            skipVisible = true;
            // jumpLayout is made visible later by fadeInSkipButton. When skipping is off it is
            // still shown but disabled, so taps on it are ignored and only the countdown ends the
            // page.
            if (pageBean.getShouldSkip() == 1) {
                skipText.setVisibility(View.VISIBLE);
                jumpLayout.setEnabled(true);
            } else {
                skipText.setVisibility(View.GONE);
                jumpLayout.setEnabled(false);
            }

            // Example: showDuration 5 gives 5000 ms and the label "5s"; 0 falls back to 3000 ms
            // and "3s".
            if (pageBean.getShowDuration() == 0) {
                countdownMillis = skipSeconds * 1000;
            } else {
                countdownMillis = pageBean.getShowDuration() * 1000;
            }

            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(countdownMillis / 1000 + "s");

            // After 300 ms showSkipTask fades in the skip control and schedules the first tick one
            // second later. An image therefore stays about showDuration seconds plus 300 ms.
            ActivityStack.getInstance().getHandler().postDelayed(showSkipTask, 300);

            launcherImage.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            AppImageManager.getInstance().loadImage(pageBean.getRawUrl_1080_1920(), launcherImage, -1, R.drawable.sign_default);
        } else {    // 视频

            trackEvent("a_startPage_video_show_new");

            // Video has no countdown; the page ends on playback completion, skip or link click.
            countdownText.setVisibility(View.GONE);
            if (pageBean.getShouldSkip() == 1) {
                jumpLayout.setVisibility(View.VISIBLE);
                skipVisible = true;
            } else {
                jumpLayout.setVisibility(View.GONE);
                skipVisible = false;
            }

            launcherImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
            // With an empty path playVideo returns without creating a player, so onPlayComplete
            // never fires.
            playVideo(playerView, pageBean.getPath());
        }

        /**
         * 上传用户行为
         */
        SensorsTracker.getInstance().trackActivityExposure(
                "activity"
                , pageBean.getId() + ""
                , pageBean.getDescription()
                , "开屏页"
                , pageBean.getRedirectUrl()
                , pageBean.getBtnIconType() + ""
        );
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
        fingerLottieView = findViewById(R.id.fingerImg);

        animView = findViewById(R.id.animView);
        linkLayout = findViewById(R.id.linkLayout);
        fingerGroup = findViewById(R.id.group_finger);
        gestureAnimLayout = findViewById(R.id.gestureAnimLayout);
        gestureTitleView = findViewById(R.id.gestureTitle);
        gestureContentView = findViewById(R.id.gestureContent);
        gestureAnimView = findViewById(R.id.gestureAnimView);
        bottomMask = findViewById(R.id.bottom_mask);

        jumpLayout.setOnClickListener(this);
        linkLayout.setOnClickListener(this);

        int year = DateUtils2.getCurrentYear();
        copyrightText.setText(String.format(getString(R.string.aboutCorpRight), year));

        ViewGroup.LayoutParams params = sloganLayout.getLayoutParams();
        // The cast requires sloganLayout's parent to be a RelativeLayout. Height scales 348 out of
        // a 1920 px reference; a 2400 px screen gives 2400 * 348 / 1920 = 435 px. Multiplying
        // before dividing keeps integer truncation to the last step.
        RelativeLayout.LayoutParams sloganLayoutlp = (RelativeLayout.LayoutParams) params;
        sloganLayoutlp.height = DensityUtil2.getScreenHeight() * 348 / 1920;
        sloganLayout.setLayoutParams(sloganLayoutlp);
    }


    // 跳过开机页面
    private void finishLauncher() {

        // Both tasks are removed first, so a queued countdown tick cannot run finishLauncher a
        // second time.
        ActivityStack.getInstance().getHandler().removeCallbacks(showSkipTask);
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownTask);

        if (!fromBacktage) {
            startMainActivity(getIntent());
        }
        finish();
    }

    private void startMainActivity(Intent intent) {
        // Forwards all incoming extras and the intent data. REORDER_TO_FRONT brings an existing
        // NewMainActivity in the task forward instead of stacking a new one.
        Intent mainIntent = new Intent(LauncherPageActivity.this, NewMainActivity.class);
        if (intent.getExtras() != null) {
            mainIntent.putExtras(intent.getExtras());
        }
        mainIntent.setData(getIntent().getData());
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(mainIntent);

        ActivityTransitionUtil.applyTransition(LauncherPageActivity.this, 10);
    }

    // 点击跳转
    private void onLinkClicked() {
        // Guards gesture callbacks and link taps when no bean was loaded.
        if(pageBean == null){
            return;
        }

        trackEvent(pageBean.getRawType() == 1 ? "a_startPage_img_click_new"
                                            : "a_startPage_video_click_new");

        String btnIconType = "";
        // Maps the same values as typeHand, typeShake and typeFling to the label sent with the
        // click event; anything else is labelled as the ordinary button.
        switch (pageBean.getBtnIconType()) {
            case 2:
                btnIconType = "手势";
                break;
            case 3:
                btnIconType = "摇一摇";
                break;
            case 4:
                btnIconType = "向上滑动";
                break;
            default:
                btnIconType = "普通";
                break;
        }
        SensorsTracker.getInstance().trackActivityClick(
                "开屏页"
                , btnIconType
                , "activity"
                , pageBean.getId() + ""
                , pageBean.getDescription()
                , pageBean.getBtnIconType() + ""
        );
        // finishLauncher runs before JumpRouter.jump, so the main-screen intent, when sent, is
        // started before the ad's target.
        finishLauncher();
        JumpRouter.jump(this, pageBean.getJumpType(),
                pageBean.getRedirectUrl(),
                pageBean.getDetailJson());
    }

    /**
     * 播放视频
     *
     * @param view
     * @param source
     */
    private void playVideo(PlayerView view, String source) {
        // No source means no player is created.
        if (StringUtils.isEmpty(source)) {
            return;
        }
        videoHelper = new VideoPlayer(this);
        // Plays once from the beginning with sound, with this activity as listener so
        // onPlayComplete can close the page.
        videoHelper.setUrl(source).setPlayerView(view)
                .setStartProgress(0.0F)
                .setLoopCount(1)
                .setMute(false)
                .setListener(this)
                .setLockFullScreen(false);
        videoHelper.initPlayer();
        videoHelper.play(false,source);
    }


    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPlayStart(int playerID) {
    }

    @Override
    public void onLoadingComplete(Map<String, Long> info, int playerID) {
    }

    /**
     * The isFinishing check stops a completion arriving after skip or link from starting the main
     * screen again.
     */
    @Override
    public void onPlayComplete(int playerID) {
        if(!isFinishing()){
            finishLauncher();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCHER_WEB_REQUESTCODE) {
            Log.d("owen123", "onActivityResult  LAUNCHER_WEB_REQUESTCODE ");
            finishLauncher();
        }
    }

    @Override
    public void onBackPressed() {
        // Back cancels both pending tasks and opens the main screen like finishLauncher, but
        // relies on the superclass to close this page.
        super.onBackPressed();

        ActivityStack.getInstance().getHandler().removeCallbacks(showSkipTask);
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownTask);

        if (!fromBacktage) {
            startMainActivity(getIntent());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Skip logs an image or video skip event according to rawType.
        switch (v.getId()) {
            case R.id.launcherpage_jump_ll:
                trackEvent(pageBean.getRawType() == 1 ? "a_startPage_img_skip_new"
                                                    : "a_startPage_video_skip_new");
                finishLauncher();
                break;

            case R.id.linkLayout:
                onLinkClicked();
                break;

            default:
                break;
        }
        // The click is reported to the analytics SDK after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Example starting at 3000: the first run shows "2s", the second "1s", and the third reaches 0
     * and calls finishLauncher. Removing before reposting keeps at most one tick queued.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownMillis -= 1000;
            if (countdownMillis <= 0) {
                finishLauncher();
            } else {
                countdownText.setText(countdownMillis / 1000 + "s");
                ActivityStack.getInstance().getHandler().removeCallbacks(countdownTask);
                ActivityStack.getInstance().getHandler().postDelayed(countdownTask, 1000);
            }
        }
    };

    private final Runnable showSkipTask = new Runnable() {
        @Override
        public void run() {
            // Only when jumpLayout exists is the skip control shown and the countdown started.
            if (jumpLayout != null) {
                fadeInSkipButton();
                ActivityStack.getInstance().getHandler().postDelayed(countdownTask, 1000);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The handler belongs to ActivityStack and outlives this activity, so pending tasks must
        // be removed here or they would run against a destroyed page.
        ActivityStack.getInstance().getHandler().removeCallbacks(showSkipTask);
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownTask);

        if (fingerAnimator != null) {
            fingerAnimator.cancel();
            fingerAnimator = null;
        }

        // Releases the player; the reference is then nulled so the player is not released twice.
        if (videoHelper != null) {
            videoHelper.release(true);
            videoHelper = null;
        }

        if(lottieController != null){
            lottieController.release();
        }

        if(gestureAnimView != null){
            gestureAnimView.stop();
        }
    }


    private void trackEvent(String event) {
        // The event label is the description joined directly to the id; for example "Spring" and
        // 12 give "Spring12". pageBean must be non-null.
        AnalyticsTracker.onEvent(event, pageBean.getDescription() + pageBean.getId());
    }

    /**
     * true means shake or fling mode, with the gesture animation and bottom mask; false means hand
     * mode, with the finger group and link button.
     */
    private void showGestureMode(boolean show) {
        fingerGroup.setVisibility(show ? View.GONE : View.VISIBLE);
        linkLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        gestureAnimLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        bottomMask.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void fadeInSkipButton() {
        // 300 ms fade from transparent to opaque. Visibility is switched on at animation start
        // only when skipVisible is set.
        AnimatorUtils.createAlphaAnimator(jumpLayout , 0.0F, 1.0F, 300, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (skipVisible) {
                    jumpLayout.setVisibility(View.VISIBLE);
                }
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
     * Pulses animView between 0.2 and 0.8 alpha every 500 ms, reversing direction and repeating
     * indefinitely. The animator is stored so onDestroy can cancel it.
     */
    private void startFingerAnimation(){
        if(animView == null || isFinishing()){
            return;
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animView, "alpha", 0.2F, 0.8F);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
        fingerAnimator = objectAnimator;
    }

}
