/*
 * Full-screen weighing overlay that receives results through WeightViewCallback and runs the
 * enter, result and exit animations. A result makes the overlay grow in, and the end of that
 * animation starts the rings and the number growth. Clearing runs an exit: the rings fade at once,
 * and 200 ms later the layout shrinks, fades and turns GONE. The exiting flag ties these steps
 * together: a result arriving mid-exit clears it, so the pending exit steps return and the entry
 * plays again. EventBus gets mode 1 on entry and mode 2 after exit.
 */
package com.fenvatia.haoqing.ui.view.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.ActivityStack;

import animation.AnimationEndListener;
import animation.AnimatorFactory;
import animation.Keyframe;
import animation.PropertyValues;
import animation.ValueAnimatorSet;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomWeightInfoLayoutV3;
import com.fenvatia.haoqing.ui.view.main.imagenumview.ImageNumListener;

import app.util7.ResourceUtils;
import app.util7.WeightViewCallback;

import app.devicecontrol.ScaleCheckLogger;

import org.greenrobot.eventbus.EventBus;

import app.scale.config.ScaleModels;

@SuppressLint("ClickableViewAccessibility")
public class WeighingLayout extends RelativeLayout implements WeightViewCallback {

    public TextView phaseDescText;
    public NewWeightProcessingView processingView;

    public CustomWeightInfoLayoutV3 weightInfoLayout;

    public int state = 0;

    /**
     * Delay applied to the enter animation and also sent with the mode-1 event.
     */
    public int startDelayTime;

    /**
     * True from the start of an exit until it completes or ensureVisible cancels it.
     */
    public boolean exiting;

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

        // 拦截所有触摸事件
        setOnTouchListener((v, event) -> true);

        weightInfoLayout = findViewById(R.id.weight_info_layout);
        processingView = findViewById(R.id.weight_processing_view);
        phaseDescText = findViewById(R.id.scale_phase_desc_text);

        processingView.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定体重信息
     */
    @Override
    public void bindWeight(WeightInfo weightInfo, ImageNumListener listener) {
        weightInfoLayout.bindWeight(weightInfo, listener);
    }

    @Override
    public void setLoading(boolean loading) {
        weightInfoLayout.setLoading(loading);
    }

    @Override
    public void showBmiResult(float weight, String bmiValue, boolean isHeart) {
        ScaleCheckLogger.INSTANCE.logInfo("bleReading result:" + weight);
        // Runs the entry first if the overlay is hidden or leaving, so a result that arrives
        // mid-exit brings it back.
        ensureVisible();
        weightInfoLayout.showBmiResult(weight, "", isHeart);
        phaseDescText.setText(ResourceUtils.getString(isHeart ? R.string.scale_measuring_heart_rate_desc : R.string.scale_weighting_desc));
    }

    @Override
    public void clearView() {
        dismissWeighing(true);
        weightInfoLayout.clearView();
    }

    public void dismissWeighing(boolean isAnim) {
        if (getVisibility() == VISIBLE) {
            // Only a visible overlay is animated or hidden, but the status event below is posted
            // either way.
            if (isAnim) {
                playExitAnimation();
            } else {
                // Without animation, the rings are hidden at once (which cancels the spin) before
                // the layout goes GONE.
                processingView.hideAll();
                setVisibility(View.GONE);
            }

        }
        EventBus.getDefault().post(new ScaleModels.ScaleStatus());
    }

    public final void playEnterAnimation() {

        // Alpha and both scales rise from 0.6 to 1.
        Keyframe[] alphaFrames = {Keyframe.ofFloat(0f, 0.6f), Keyframe.ofFloat(80, 1f)};
        Keyframe[] scaleFrames1 = {Keyframe.ofFloat(0f, 0.6f), Keyframe.ofFloat(200, 1f)};
        Keyframe[] scaleFrames2 = {Keyframe.ofFloat(0f, 0.6f), Keyframe.ofFloat(200, 1f)};

        PropertyValues alphaProperty = PropertyValues.ofKeyframe("alpha", alphaFrames);
        PropertyValues scaleXProperty = PropertyValues.ofKeyframe("scaleX", scaleFrames1);
        PropertyValues scaleYProperty = PropertyValues.ofKeyframe("scaleY", scaleFrames2);


        ValueAnimatorSet animatorSet = AnimatorFactory.ofPropertyValues(WeighingLayout.this, scaleXProperty, scaleYProperty, alphaProperty);

        animatorSet.setDuration(200);
        animatorSet.setStartDelay(startDelayTime);
        animatorSet.start();


        // The number and bottom text start invisible so playResultAnimation can bring them in
        // after the layout has grown.
        weightInfoLayout.weightView.setNumberTextScale(0f);
        weightInfoLayout.weightView.setBottomTextAlpha(0f);

        animatorSet.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(ValueAnimatorSet animator) {
                super.onAnimationEnd(animator);
                WeighingLayout.this.playResultAnimation();
            }
        });

        EventBus.getDefault().post(new ScaleModels.ScaleMode(1, startDelayTime));
    }

    public void playExitAnimation() {
        exiting = true;
        // Rings fade first; the layout's own shrink is posted 200 ms later, when their 200 ms fade
        // ends.
        processingView.fadeOut();

        ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // ensureVisible may have cancelled the exit during the wait, and then the layout
                // is left to the entry animation.
                if (!exiting) {
                    return;
                }

                Keyframe[] alphaFrames = {Keyframe.ofFloat(0, 1f), Keyframe.ofFloat(80, 0.4f)};
                Keyframe[] scaleFrames1 = {Keyframe.ofFloat(0, 1f), Keyframe.ofFloat(200, 0.6f)};
                Keyframe[] scaleFrames2 = {Keyframe.ofFloat(0, 1f), Keyframe.ofFloat(200, 0.6f)};

                PropertyValues alphaProperty = PropertyValues.ofKeyframe("alpha", alphaFrames);
                PropertyValues scaleXProperty = PropertyValues.ofKeyframe("scaleX", scaleFrames1);
                PropertyValues scaleYProperty = PropertyValues.ofKeyframe("scaleY", scaleFrames2);


                ValueAnimatorSet animatorSet = AnimatorFactory.ofPropertyValues(WeighingLayout.this, scaleXProperty, scaleYProperty, alphaProperty);

                animatorSet.setDuration(200);
                animatorSet.start();

                animatorSet.addListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(ValueAnimatorSet animator) {
                        super.onAnimationEnd(animator);
                        // Checked again because an entry can start while the shrink runs; only an
                        // exit that is still live hides the layout and posts mode 2.
                        if (!exiting) {
                            return;
                        }
                        exiting = false;
                        WeighingLayout.this.setVisibility(GONE);
                        EventBus.getDefault().post(new ScaleModels.ScaleMode(2, 0));
                    }
                });

            }
        }, 200);

    }

    public final void playResultAnimation() {
        processingView.start();

        weightInfoLayout.weightView.getAnimationHelper().animateNumberScale(0.4F, 1.0F, 500);
        // The delay of 800 is the 500 of the number growth plus 300.
        weightInfoLayout.weightView.getAnimationHelper().showBottomTextDelayed(0 + 500 + 300);
    }

    public final void ensureVisible() {
        if (getVisibility() == GONE || exiting) {
            exiting = false;
            // Alpha 0 before becoming visible avoids a flash at full opacity during the start
            // delay, before the entry takes alpha from 0.6 to 1.
            setAlpha(0f);
            setVisibility(VISIBLE);
            playEnterAnimation();
        }
    }

    public void setStartDelayTime(int delayTime) {
        startDelayTime = delayTime;
    }
}
