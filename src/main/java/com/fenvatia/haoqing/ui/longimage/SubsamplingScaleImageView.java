package com.fenvatia.haoqing.ui.longimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The long-image view the image browser's layouts name: the served subsampling-scale-image-view,
 * which tiles very tall images instead of decoding them whole.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
