/*
 * Immutable, serializable value holder for one float ball: an optional ball view, an optional
 * guide Space, a background drawable resource, and two pairs of horizontal and vertical bias
 * values, one pair for the normal state and one for the selected state. Every field is set once in
 * the constructor and only read through getters afterwards.
 */
package com.fenvatia.haoqing.ui.activity.main.usetarget;

import android.widget.Space;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * 悬浮球内部数值
 */
@StabilityInferred(parameters = 0)
public final class FloatBallBean implements Serializable {
    public static final int $stable = 8;

    @Nullable
    private final FloatBallView itemBallView;
    @Nullable
    private final Space itemBallGuide;
    private final int ballBg;
    private final float normalHorizontalBias;
    private final float normalVerticalBias;
    private final float selectHorizontalBias;
    private final float selectVerticalBias;

    /**
     * The background drawable is the last constructor argument even though its field is declared
     * first; pass the four biases in the order normal horizontal, normal vertical, selected
     * horizontal, selected vertical.
     */
    public FloatBallBean(@Nullable FloatBallView itemBallView, @Nullable Space itemBallGuide, float normalHorizontalBias,
                         float normalVerticalBias, float selectHorizontalBias, float selectVerticalBias,
                         @DrawableRes int ballBg) {
        this.itemBallView = itemBallView;
        this.itemBallGuide = itemBallGuide;
        this.normalHorizontalBias = normalHorizontalBias;
        this.normalVerticalBias = normalVerticalBias;
        this.selectHorizontalBias = selectHorizontalBias;
        this.selectVerticalBias = selectVerticalBias;
        this.ballBg = ballBg;
    }

    public final int getBallBg() {
        return ballBg;
    }

    @Nullable
    public final Space getItemBallGuide() {
        return itemBallGuide;
    }

    @Nullable
    public final FloatBallView getItemBallView() {
        return itemBallView;
    }

    public final float getNormalHorizontalBias() {
        return normalHorizontalBias;
    }

    public final float getNormalVerticalBias() {
        return normalVerticalBias;
    }

    public final float getSelectHorizontalBias() {
        return selectHorizontalBias;
    }

    public final float getSelectVerticalBias() {
        return selectVerticalBias;
    }
}
