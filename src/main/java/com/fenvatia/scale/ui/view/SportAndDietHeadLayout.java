/*
 * A header view showing a signed value as a counting number, two description texts and a
 * bow-shaped dial. setNum clamps the value to ±5000 and picks the texts and the bow highlight from
 * its sign. It then runs two animators over the same angle range for a time proportional to the
 * change. The timing animator starts the dial animator on its first frame and notifies
 * MarkAnimEndListener on its last frame. currentNum keeps the previous value so that the next call
 * animates from it.
 */
package com.fenvatia.scale.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.sportsdiet.SportDietContenFragment2;
import com.fenvatia.scale.ui.view.main.imagenumview.SportAndDietImageNumView;

public class SportAndDietHeadLayout extends RelativeLayout {
    SportAndDietImageNumView numView;
	TextView topDesView;
    TextView bottomDesView;
	RotateAnimation rotateAnimation;
    SportAndDietBowView bowView;
    private final int maxValue = 5000;
    /**
     * The duration in milliseconds for a change of one full maxValue; larger changes take
     * proportionally longer.
     */
    private final int maxDuration = 3000;
    private int currentNum = 0;
    private ValueAnimator dialAnimator;
    private ValueAnimator timingAnimator;
    private SportDietContenFragment2.MarkAnimEndListener markAnimEndListener;

    public SportAndDietHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // 默认耗热量为0，幅度为0
        resetView();
    }

    private void bindViews() {
        numView = (SportAndDietImageNumView) findViewById(R.id.sport_j);
        topDesView = (TextView) findViewById(R.id.top_des);
        bottomDesView = (TextView) findViewById(R.id.bot_des);
        bowView = (SportAndDietBowView) findViewById(R.id.bow_view);
    }

    private void resetView() {
        currentNum = 0;
        numView.setNum(0);
        numView.setImageNumScale(0.6f);
        numView.invalidate();
        topDesView.setText("");
        bottomDesView.setText(getResources().getString(R.string.sport_down));

    }

    public void setNum(int newNum) {
        int clampedNum = newNum;
        if (clampedNum < -maxValue) {
            clampedNum = -maxValue;
        }
        if (clampedNum > maxValue) {
            clampedNum = maxValue;
        }

        // The previous value is clamped as well, because currentNum stores the unclamped input. A
        // stored 8000 becomes 5000.
        int sourceNum = currentNum >= -maxValue ? currentNum : -maxValue;

        if (sourceNum > maxValue) {
            sourceNum = maxValue;
        }

        // 差值
        float a2b = sourceNum / (float) maxValue;
        float b2a = clampedNum / (float) maxValue;
        // Example: going from 0 to 2500 gives 0.5 and 1500 ms, while going from -5000 to 5000
        // gives 2.0 and 6000 ms.
        float abRange = (Math.abs(clampedNum - sourceNum)  / (float) maxValue);
        // Positive values use text set 2, zero uses set 0 and negative values use set 1 for the
        // bow highlight.
        if (clampedNum > 0) {
            topDesView.setText(getResources().getString(R.string.sport_need_in));
            bottomDesView.setText(getResources().getString(R.string.sport_keep));
            bowView.setTextLight(2);
        } else if (clampedNum == 0) {
            topDesView.setText("");
            bottomDesView.setText(getResources().getString(R.string.sport_down));
            bowView.setTextLight(0);
        } else {
            topDesView.setText(getResources().getString(R.string.sport_need_lose));
            bottomDesView.setText(getResources().getString(R.string.sport_up));
            bowView.setTextLight(1);
        }

        int maxAngle = 90;
        // Earlier animators are cancelled so that two runs do not write to bowView at the same
        // time.
        if (timingAnimator != null) {
            timingAnimator.cancel();
        }
        if (dialAnimator != null) {
            dialAnimator.cancel();
        }

        // toAngle maps the -1..1 fractions to -104..104 degrees. A fraction of 0.5 becomes 52
        // degrees.
        ValueAnimator animator = ValueAnimator.ofFloat(toAngle(a2b, maxAngle), toAngle(b2a, maxAngle))
                .setDuration((int) (abRange * maxDuration));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float v = (float) valueAnimator.getAnimatedValue();
                bowView.setData(v);
            }
        });

        ValueAnimator longAnimator = ValueAnimator.ofFloat(toAngle(a2b, maxAngle), toAngle(b2a, maxAngle))
                .setDuration((int) (abRange * maxDuration));
        longAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        longAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float v = (float) valueAnimator.getAnimatedValue();
                // The dial animator starts on the timing animator's first frame, when its fraction
                // is 0, and the end listener fires when the fraction reaches 1.
                if (valueAnimator.getAnimatedFraction() == 0) {
                    animator.start();
                } else if (valueAnimator.getAnimatedFraction() == 1) {
                    if (markAnimEndListener != null) {
                        markAnimEndListener.onAnimEnd();
                    }
                }
            }
        });
        dialAnimator = animator;
        timingAnimator = longAnimator;
        longAnimator.start();

        currentNum = newNum;

        // The number always counts from 0 rather than from the previous value, and it shows at
        // most 99999, without sign.
        int targetNum = Math.abs(newNum) <= 99999 ? Math.abs(newNum) : 99999;
        numView.animateNumber(0, targetNum, (int) (abRange * maxDuration));
    }

    public void setOnMarkAnimEndLisenter(SportDietContenFragment2.MarkAnimEndListener l) {
        markAnimEndListener = l;
    }

	/**
	 * Replaces the text chosen by setNum only until the next setNum call.
	 */
	public void setTopDesTV(String str) {
        topDesView.setText(str);
	}
	
	public void setButtomDesTV(String str) {
        bottomDesView.setText(str);
	}

    /**
     * Scales by 104 (90 + 14), so a full-range value swings 14 degrees past maxAngle.
     */
    private float toAngle(float percent, int maxAngle) {
        return percent * (maxAngle + 14.0f);
    }

}
