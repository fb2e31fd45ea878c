/*
 * Builds a square video-card overlay from a full-size background image plus a spinning loading
 * icon, a centred play icon, a top-right video badge, a bottom-left mute icon and a one-time mute
 * tip button, all stacked in this RelativeLayout. Callers drive it through setChildViewVisibility.
 * The ChildViewVisibilityType they pass decides which children show, whether the loading spin
 * runs, and whether the background reloads or fades out. The background URL, the mute source and
 * the show-mute flag must be set beforehand, because those states read them. The delayed hide of
 * the tip button is a shared runnable: the play state posts it and the unmute state removes it.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.log.AppLog;
import com.fenvatia.scale.helper.BodyDataHelper;
import display.DensityUtil;
import com.fenvatia.scale.lib.util.ScreenUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.CardListSource;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class CustomSignVideoPhotoView extends RelativeLayout {

    /**
     * Each constant names one display state handled by setChildViewVisibility. The two STOP values
     * differ only in whether the video badge or the play icon is shown afterwards.
     */
    public enum ChildViewVisibilityType {
        WIFI_STATUS_LOADING,
        NO_WIFI_STATUS_VIDEO_FLAG,
        NO_WIFI_STATUS_PLAYER,
        VIDEO_PLAYER_PLAY,
        VIDEO_PLAYER_STOP_FROM_CARDFLOWADAPTER,
        VIDEO_PLAYER_STOP_FROM_SIGNDETAILADAPTER,
        VIDEO_FLAG_MUTE,
        VIDEO_FLAG_UNMUTE
    }

    private Context context = null;
    private ImageDraweeView bgImageView = null;
    private ImageView loadingImage = null;
    private ImageView playerImage = null;
    private ImageView videoBigImage = null;
    private ImageView muteImage = null;
    /**
     * When false, the play, mute and unmute states leave muteImage's visibility and icon
     * untouched.
     */
    private boolean isShowMuteFlag = true;
    private VideoPlayerView videoPlayerView = null;
    private int index = 0;
    private ObjectAnimator rotateAnimator = null;
    private CardsDetailBean cardDetail = null;
    private Button muteButton = null;

    public final static int TYPE_CARD_FLOW = 0;
    public final static int TYPE_SIGN_DETAIL = 1;
    private int type = CustomSignVideoPhotoView.TYPE_CARD_FLOW;
    private String extra = null;
    /**
     * Only the two NO_WIFI states load this into the background, and only when it is non-null.
     */
    private String bgImageUrl = null;
    /**
     * Queried for isMuted during the play state when isShowMuteFlag is true, so it must be set
     * before that state is requested.
     */
    CardListSource<CardsDetailBean> flagMuteViewBean = null;

    /**
     * Maps the source's mute state onto the mute icon by calling setChildViewVisibility again with
     * MUTE or UNMUTE. The UNMUTE branch also cancels the pending tip hide and hides the tip
     * button.
     */
    private void updateMuteViewVisibility() {
        if (flagMuteViewBean.isMuted()) {
            setChildViewVisibility(ChildViewVisibilityType.VIDEO_FLAG_MUTE);
        } else {
            setChildViewVisibility(ChildViewVisibilityType.VIDEO_FLAG_UNMUTE);
        }
    }

    /**
     * Posted 3000 ms after the tip button first appears on play. It hides the button and records
     * the tip as shown, so later plays keep it hidden. The UNMUTE state removes it from the
     * handler.
     */
    public Runnable hideButtonRunnable = new Runnable() {

        @Override
        public void run() {
            if (muteButton != null) {
                muteButton.setVisibility(INVISIBLE);
            }
            BodyDataHelper.setMuteTipShown();
        }
    };

    /**
     * Stops the loading spin if it was ever created. Before the first startLoadingAnimation it
     * does nothing.
     */
    private void cancelRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
    }

    /**
     * Children are built right away, so every child view field is non-null once construction
     * returns.
     */
    public CustomSignVideoPhotoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomSignVideoPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private AlphaAnimation fadeOutAnimation = null;

    /**
     * Any earlier fade-out is cancelled and replaced, so only one runs at a time. fillAfter keeps
     * the view at alpha 0 once the run ends, which is why the stop and NO_WIFI states call
     * clearAnimation on the background. A null view or a negative duration does nothing.
     */
    private void fadeOut(View view, int duration, Animation.AnimationListener listener) {
        if (view == null || duration < 0) {
            return;
        }
        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
        }
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(duration);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(listener);
        view.startAnimation(fadeOutAnimation);
    }

    private AlphaAnimation fadeInAnimation = null;

    /**
     * Mirrors fadeOut without a listener, with the same single-animation replacement and
     * fill-after behaviour.
     */
    private void fadeIn(View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
        }
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setFillAfter(true);
        view.startAnimation(fadeInAnimation);
    }

    /**
     * Children are added in drawing order, so the background goes first and sits beneath every
     * icon and the button.
     */
    private void initView() {
        AppLog.d("", "vvvv:CustomSignVideoPhotoView 1111：initview ......");
        bgImageView = new ImageDraweeView(context);
        bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        AppImageManager.getInstance().loadImage("", bgImageView, R.drawable.sign_default, R.drawable.sign_default);
        LayoutParams layout = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(bgImageView, layout);
        // Must run after bgImageView exists, because the overridden setLayoutParams copies the
        // size onto it. Width is used for both sides, so on a 1080-pixel-wide screen the view and
        // its background both become 1080 by 1080.
        this.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(context),
                ScreenUtil.getScreenWidth(context)));

        loadingImage = new ImageView(context);
        loadingImage.setImageResource(R.drawable.loading_video);
        LayoutParams loadingLayout = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives a 66 dp wide icon centred over the background. Its height stays WRAP_CONTENT.
        loadingLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.width = DensityUtil.dip2px(context, 66f);
        loadingLayout.width = DensityUtil.dip2px(context, 66f);
        loadingImage.setLayoutParams(loadingLayout);
        addView(loadingImage, loadingLayout);

        playerImage = new ImageView(context);
        playerImage.setImageResource(R.drawable.player_video);

        LayoutParams playerLayout = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playerLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerLayout.width = DensityUtil.dip2px(context, 66f);
        playerLayout.width = DensityUtil.dip2px(context, 66f);
        playerImage.setLayoutParams(playerLayout);
        addView(playerImage, playerLayout);
        // The play icon starts hidden, while the loading icon, badge and mute icon start visible
        // until a state is applied.
        playerImage.setVisibility(GONE);

        videoBigImage = new ImageView(context);
        videoBigImage.setImageResource(R.drawable.video_big);

        LayoutParams playerBigLayout = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 26 by 19 dp badge pinned top-right, with 10 dp top and right margins.
        playerBigLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        playerBigLayout.width = DensityUtil.dip2px(context, 26f);
        playerBigLayout.height = DensityUtil.dip2px(context, 19f);
        playerBigLayout.setMargins(0, DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 10f), 0);
        videoBigImage.setLayoutParams(playerBigLayout);
        addView(videoBigImage, playerBigLayout);

        muteImage = new ImageView(context);
        muteImage.setImageResource(R.drawable.video_mute);

        LayoutParams muteBigLayout = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 27 dp square pinned bottom-left, 14 dp in from both edges.
        muteBigLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        muteBigLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        muteBigLayout.width = DensityUtil.dip2px(context, 27f);
        muteBigLayout.height = DensityUtil.dip2px(context, 27f);
        muteBigLayout.setMargins(DensityUtil.dip2px(context, 14f), 0, 0, DensityUtil.dip2px(context, 14f));
        muteImage.setLayoutParams(muteBigLayout);
        addView(muteImage, muteBigLayout);

        muteButton = new Button(context);
        muteButton.setBackgroundResource(R.drawable.video_open_bg);
        muteButton.setText(context.getString(R.string.video_mute_str));
        muteButton.setTextColor(context.getResources().getColor(R.color.white));
        muteButton.setTextSize(12);
        muteButton.setGravity(Gravity.CENTER);
        LayoutParams muteButtonLayout = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 150 by 34 dp tip button, centred horizontally and placed 11 dp above the bottom.
        muteButtonLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        muteButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        muteButtonLayout.width = DensityUtil.dip2px(context, 150f);
        muteButtonLayout.height = DensityUtil.dip2px(context, 34f);
        muteButtonLayout.setMargins(0, 0, 0, DensityUtil.dip2px(context, 11f));
        muteButton.setLayoutParams(muteButtonLayout);
        addView(muteButton, muteButtonLayout);

        // Once the tip has been recorded as shown, the button starts hidden, and the play state
        // will not show it again.
        if (BodyDataHelper.isMuteTipShown()) {
            muteButton.setVisibility(GONE);
        }
    }

    /**
     * The animator is created once and reused, and each call restarts it. It spins loadingImage a
     * full turn every 1200 ms until cancelRotateAnimation ends it.
     */
    public void startLoadingAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0, 360);
            rotateAnimator.setDuration(1200);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.INFINITE);
        }
        rotateAnimator.start();
    }

    public ImageDraweeView getBgImageView() {
        return bgImageView;
    }

    public void setBgImageUrl(String url) {
        bgImageUrl = url;
    }

    /**
     * Applies one display state. Each case sets only the children it names, and any child it omits
     * keeps its earlier visibility, so call order matters. For example, the STOP cases leave
     * muteImage and muteButton as the play state left them.
     */
    public void setChildViewVisibility(ChildViewVisibilityType type) {
        switch (type) {
            case WIFI_STATUS_LOADING:
                loadingImage.setVisibility(VISIBLE);
                videoBigImage.setVisibility(INVISIBLE);
                playerImage.setVisibility(INVISIBLE);
                bgImageView.setVisibility(VISIBLE);
                muteImage.setVisibility(INVISIBLE);
                muteButton.setVisibility(INVISIBLE);
                startLoadingAnimation();
                break;
            case NO_WIFI_STATUS_VIDEO_FLAG:
                loadingImage.setVisibility(INVISIBLE);
                videoBigImage.setVisibility(VISIBLE);
                playerImage.setVisibility(INVISIBLE);
                muteImage.setVisibility(INVISIBLE);
                muteButton.setVisibility(INVISIBLE);
                // Resets alpha and drops the filled-after fade from an earlier play, so the
                // background shows again.
                bgImageView.setAlpha(1f);
                bgImageView.clearAnimation();
                bgImageView.setVisibility(VISIBLE);
                if (bgImageUrl != null) {
                    AppImageManager.getInstance().loadImage(bgImageUrl, bgImageView, R.drawable.sign_default,
                            R.drawable.sign_default);
                }
                cancelRotateAnimation();
                break;
            case NO_WIFI_STATUS_PLAYER:
                loadingImage.setVisibility(INVISIBLE);
                videoBigImage.setVisibility(INVISIBLE);
                playerImage.setVisibility(VISIBLE);
                bgImageView.setAlpha(1f);
                bgImageView.clearAnimation();
                bgImageView.setVisibility(VISIBLE);
                muteImage.setVisibility(INVISIBLE);
                muteButton.setVisibility(INVISIBLE);
                if (bgImageUrl != null) {
                    AppImageManager.getInstance().loadImage(bgImageUrl, bgImageView, R.drawable.sign_default,
                            R.drawable.sign_default);
                }
                cancelRotateAnimation();
                break;
            case VIDEO_PLAYER_PLAY:
                loadingImage.setVisibility(INVISIBLE);
                playerImage.setVisibility(INVISIBLE);
                videoBigImage.setVisibility(INVISIBLE);
                if (isShowMuteFlag) {
                    updateMuteViewVisibility();
                }

                // The tip shows only while the flag is unset. Marking it shown at once means
                // another play inside the 3 s window will not show it again.
                if (!BodyDataHelper.isMuteTipShown()) {
                    muteButton.setVisibility(VISIBLE);
                    BodyDataHelper.setMuteTipShown();
                    ActivityStack.getInstance().getHandler().postDelayed(hideButtonRunnable, 3000);
                } else {
                    muteButton.setVisibility(INVISIBLE);
                }
                cancelRotateAnimation();
                // The background fades out over 400 ms and is set INVISIBLE when the fade ends.
                fadeOut(bgImageView, 400, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bgImageView.setVisibility(INVISIBLE);
                    }
                });
                break;
            case VIDEO_FLAG_MUTE:
                if (isShowMuteFlag) {
                    muteImage.setVisibility(VISIBLE);
                    muteImage.setImageResource(R.drawable.video_mute);
                }
                break;
            case VIDEO_FLAG_UNMUTE:
                if (isShowMuteFlag) {
                    muteImage.setVisibility(VISIBLE);
                    muteImage.setImageResource(R.drawable.video_unmute);
                }

                // Cancels the delayed hide and hides the tip button at once, so it does not stay
                // up for the rest of the 3 s.
                ActivityStack.getInstance().getHandler().removeCallbacks(hideButtonRunnable);
                if (muteButton != null) {
                    muteButton.setVisibility(INVISIBLE);
                }

                break;
            case VIDEO_PLAYER_STOP_FROM_CARDFLOWADAPTER:
                // clearAnimation removes the filled-after fade so the background reappears. Unlike
                // the NO_WIFI states, alpha is not reset here.
                bgImageView.clearAnimation();
                bgImageView.setVisibility(VISIBLE);
                loadingImage.setVisibility(INVISIBLE);
                videoBigImage.setVisibility(VISIBLE);
                playerImage.setVisibility(INVISIBLE);
                cancelRotateAnimation();
                break;
            case VIDEO_PLAYER_STOP_FROM_SIGNDETAILADAPTER:
                bgImageView.clearAnimation();
                bgImageView.setVisibility(VISIBLE);
                playerImage.setVisibility(VISIBLE);
                loadingImage.setVisibility(INVISIBLE);
                videoBigImage.setVisibility(INVISIBLE);
                cancelRotateAnimation();
                break;
            default:
                break;
        }
    }

    public void setFlagMuteViewBean(CardListSource<CardsDetailBean> flagMuteViewBean) {
        this.flagMuteViewBean = flagMuteViewBean;
    }

    public void setIsShowMuteFlag(boolean isShowMuteFlag) {
        this.isShowMuteFlag = isShowMuteFlag;
    }

    /**
     * Copies the new width and height onto the background so it keeps matching this view. params
     * must be non-null, since its fields are read.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        LayoutParams layout = new LayoutParams(params.width, params.height);
        bgImageView.setLayoutParams(layout);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoPlayerView(VideoPlayerView videoPlayerView) {
        this.videoPlayerView = videoPlayerView;
    }

}
