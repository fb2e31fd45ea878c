package com.fenvatia.haoqing.health.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.fenvatia.haoqing.ai.view.AssistantChatDrinkView;

/**
 * Water level of the drink pages (drink home, home habit card, train dashboard): the wave view of
 * the assistant chat with the same waterview_* attributes, plus the calls the drink pages make.
 * The amount drunk and the goal are kept here; the level drawn follows them.
 */
public class WaterView extends AssistantChatDrinkView {
    private int amount;
    private int goal;
    private ValueAnimator waveAnimator;

    public WaterView(Context context) {
        super(context);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows this amount of this goal at once. */
    public void setProgress(int amount, int goal) {
        this.amount = Math.max(amount, 0);
        this.goal = goal;
        update(this.amount, goal);
    }

    public void setCount(int amount, int goal) {
        setProgress(amount, goal);
    }

    /** Raises the water by this much and lets the wave run once. */
    public void addWater(int delta) {
        setProgress(amount + delta, goal);
        playWave();
    }

    public void addCount(int delta) {
        addWater(delta);
    }

    /** Lowers the water by this much and lets the wave run once. */
    public void reduceWater(int delta) {
        setProgress(amount - delta, goal);
        playWave();
    }

    /** Moves the wave across once (one full phase turn in a second). */
    public void playWave() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        waveAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        waveAnimator.setDuration(1000);
        waveAnimator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
    }
}
