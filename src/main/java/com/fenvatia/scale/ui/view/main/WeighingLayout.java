/*
 * Layout that shows the live weighing number and the ring animation, driven by WeighingCallback
 * events. The first reading fades and scales the layout in after startDelay, and when that ends
 * the rings and the number animations start; later readings only update the number. A failed
 * reading runs a two-step exit: the rings shrink for 200 ms, then the whole layout fades and
 * scales out and becomes GONE. The exiting flag ties these steps together, so a new reading during
 * the exit cancels the remaining steps and plays the enter animation again.
 */
package com.fenvatia.scale.ui.view.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ResultCallback;
import com.fenvatia.scale.common.WeighingCallback;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.CustomWeightInfoLayoutV3;
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumListener;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnimKeyframe;
import unnamed.AnimPropertyHolder;
import unnamed.AnimatorListenerBase;
import unnamed.BaseAnimator;
import logging.DebugLogger;
import unnamed.EventMessages;
import unnamed.PropertyAnimator;

/**
 * 中间测量UI、
 */
@SuppressLint("ClickableViewAccessibility")
public class WeighingLayout extends RelativeLayout implements WeighingCallback {
    private NewWeightProcessingView processingView;
    private CustomWeightInfoLayoutV3 weightInfoLayout;

    /**
     * Delay before the enter animation, also sent with the enter event.
     */
    private int startDelay;

    private int state = 0;

    /**
     * True from playExitAnimation until the layout is hidden; showIfHidden clears it, which makes
     * the pending exit steps return early.
     */
    private boolean exiting;

    public WeighingLayout(Context context) {
        super(context);
        initViews();
    }

    public WeighingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WeighingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_weighing, this, true);
        // Returning true consumes every touch on this layout, so views behind it get none while it
        // is shown.
        setOnTouchListener((view, motionEvent) -> true);

        weightInfoLayout = (CustomWeightInfoLayoutV3) findViewById(R.id.weight_info_layout);
        processingView = (NewWeightProcessingView) findViewById(R.id.weight_processing_view);
        processingView.setVisibility(VISIBLE);
    }

    /**
     * 如果隐藏的，则播放绽放动画显示
     */
    private void showIfHidden() {
        // The enter animation runs only when coming from GONE or from an unfinished exit. Later
        // readings only update the number. Alpha 0 prevents a flash during startDelay.
        if (getVisibility() == GONE || exiting) {
            exiting = false;
            setAlpha(0f);
            setVisibility(VISIBLE);
            playEnterAnimation();
        }
    }

    /**
     * 绽放动画
     */
    private void playEnterAnimation() {
        AnimKeyframe alphaAlpha = AnimKeyframe.ofValue(0.0f, 0.6f);
        AnimKeyframe alphaMid = AnimKeyframe.ofValue(80, 1.0f);

        AnimKeyframe scaleAlpha = AnimKeyframe.ofValue(0.0f, 0.6f);
        AnimKeyframe scaleMid = AnimKeyframe.ofValue(200, 1.0f);
        PropertyAnimator animator = PropertyAnimator.ofHolders(this, AnimPropertyHolder.ofKeyframes("scaleX", scaleAlpha, scaleMid), AnimPropertyHolder.ofKeyframes("scaleY", scaleAlpha, scaleMid), AnimPropertyHolder.ofKeyframes("alpha", alphaAlpha, alphaMid));
        animator.setDuration(200);
        animator.setStartDelay(startDelay);
        animator.start();

        // The number and bottom text start hidden and are revealed by startProcessingAnimation
        // once the layout's own animation ends.
        weightInfoLayout.weightImageNumView.setNumberTextScale(0);
        weightInfoLayout.weightImageNumView.setBottomTextAlpha(0);

        animator.addListener(new AnimatorListenerBase() {
            @Override
            public void onAnimationEnd(BaseAnimator animation) {
                super.onAnimationEnd(animation);
                startProcessingAnimation();
            }
        });
        // Posted when the enter animation is scheduled, with code 1 and the same delay; the
        // finished exit posts code 2.
        EventBus.getDefault().post(new EventMessages.WeighingAnimEvent(1, startDelay));
    }

    /**
     * 圈圈动画启动和数字动画启动
     */
    private void startProcessingAnimation() {
        processingView.startAnimation();
        weightInfoLayout.weightImageNumView.getAnimationHelper().animateNumberScale(0.4f, 1.0f, 500);
        weightInfoLayout.weightImageNumView.getAnimationHelper().animateBottomText(800);
    }

    /**
     * 测量提示回调
     */
    @Override
    public void onWeighingTip(boolean isSingleMode) {
        weightInfoLayout.setWeightMode(isSingleMode);
    }

    /**
     * 测量回调
     */
    @Override
    public void onWeighing(float result, String flag) {
        DebugLogger.Companion.log("bleReading result:" + result);
        showIfHidden();
        // The flag argument is not passed on; the weight goes to the info layout with an empty
        // string.
        weightInfoLayout.updateWeight(result, "");
    }

    /**
     * 测量过程失败回调
     */
    @Override
    public void onWeighingFail() {
        dismiss(true);
        weightInfoLayout.onWeightReadFail();
    }

    /**
     * 测量成功回调
     */
    @Override
    public void onWeighingSuccess(WeightInfo weightInfo, ImageNumListener imageNumListener) {
        weightInfoLayout.onWeightRead(weightInfo, imageNumListener);
    }

    /**
     * 过程失败时，关闭测量UI和动画
     */
    public void dismiss(boolean anim) {
        // Only a visible layout is closed, but the hide event is posted in every case. Without
        // animation the rings and layout are hidden at once and no code 2 event is sent.
        if (getVisibility() == VISIBLE) {
            if (anim) {
                playExitAnimation();
            } else {
                processingView.hideRings();
                setVisibility(GONE);
            }
        }
        EventBus.getDefault().post(new EventMessages.WeighingHideEvent());
    }

    /**
     * 关闭测量动画
     */
    public void playExitAnimation() {
        // Set first, so a reading that arrives during the exit can cancel it through showIfHidden.
        exiting = true;
        processingView.playExitAnimation(null);
        // The 200 ms wait matches the rings' exit, so the layout shrinks only after the rings are
        // done; it becomes GONE after the wait plus the 200-long animation.
        ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A reading in the meantime cleared exiting and restarted the enter animation, so
                // the layout must not be shrunk.
                if (!exiting) {
                    return;
                }

                AnimKeyframe alphaAlpha = AnimKeyframe.ofValue(0f, 1f);
                AnimKeyframe alphaMid = AnimKeyframe.ofValue(80, 0.4f);

                AnimKeyframe scaleAlpha = AnimKeyframe.ofValue(0f, 1f);
                AnimKeyframe scaleMid = AnimKeyframe.ofValue(200, 0.6f);
                PropertyAnimator animator = PropertyAnimator.ofHolders(WeighingLayout.this, AnimPropertyHolder.ofKeyframes("scaleX", scaleAlpha, scaleMid), AnimPropertyHolder.ofKeyframes("scaleY", scaleAlpha, scaleMid), AnimPropertyHolder.ofKeyframes("alpha", alphaAlpha, alphaMid));
                animator.setDuration(200);
                animator.start();
                animator.addListener(new AnimatorListenerBase() {
                    @Override
                    public void onAnimationEnd(BaseAnimator animation) {
                        super.onAnimationEnd(animation);
                        // Checked again because a reading may arrive during this animation; then
                        // the layout stays visible.
                        if (!exiting) {
                            return;
                        }
                        exiting = false;
                        WeighingLayout.this.setVisibility(GONE);
                        EventBus.getDefault().post(new EventMessages.WeighingAnimEvent(2, 0));
                    }
                });
            }
        }, 200);


    }

    /**
     * 完成测量，圈圈动画
     */
    public void finishWeighing(ResultCallback callback) {
        // Plays only the rings' exit and stops the number animation; the layout stays visible, and
        // the callback gets null after the rings finish.
        processingView.playExitAnimation(callback);
        weightInfoLayout.weightImageNumView.getAnimationHelper().stopAnimation();
    }

    public void setStartDelayTime(int startDelay) {
        // Read by the next enter animation; one already scheduled keeps its delay.
        this.startDelay = startDelay;
    }
}
