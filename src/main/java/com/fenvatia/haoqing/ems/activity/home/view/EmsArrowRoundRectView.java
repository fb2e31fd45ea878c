/*
 * Variant of ArrowRoundRectView that keeps its behaviour and constructors and only overrides
 * getViewWidthscale to return a fixed 10.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class EmsArrowRoundRectView extends ArrowRoundRectView {
    public EmsArrowRoundRectView(Context context) {
        super(context);
    }

    @Override
    public int getViewWidthscale() {
        return 10;
    }

    public EmsArrowRoundRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmsArrowRoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
