package com.fenvatia.haoqing.health.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drink page's bubble-and-wave progress view, as the health layouts name it. Drawing and
 * setProgress come from the view of the same name in com.fenvatia.scale.ui.activity.health.view.
 */
public class BubbleWaveLoadingView extends com.fenvatia.scale.ui.activity.health.view.BubbleWaveLoadingView {
    public BubbleWaveLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
