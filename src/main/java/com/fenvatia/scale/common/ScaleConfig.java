package com.fenvatia.scale.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * The older report bar chart's sizes (older-version helper, written from its callers BaseBarView
 * and BarViewBackground), in pixels of the device: the chart's height limit, the gap and width of a
 * bar row, the base text size (labels are a fifth of it) and the value a full bar height stands for.
 * Chosen here (the sources give no value): 230 dp, 4 dp, 10 dp, 60 sp and 150.
 */
public class ScaleConfig {

    private final Context context;

    public ScaleConfig(Context context) {
        this.context = context;
    }

    private int px(int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public int getChartWidth() {
        return px(TypedValue.COMPLEX_UNIT_DIP, 230);
    }

    public int getBarPadding() {
        return px(TypedValue.COMPLEX_UNIT_DIP, 4);
    }

    public int getBarGap() {
        return px(TypedValue.COMPLEX_UNIT_DIP, 10);
    }

    /** The space between two bars of the chart's background: the bar gap. */
    public int getBarSpacing() {
        return getBarGap();
    }

    public int getBaseSize() {
        return px(TypedValue.COMPLEX_UNIT_SP, 60);
    }

    public int getHeightUnit() {
        return 150;
    }
}
