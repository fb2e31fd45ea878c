package com.fenvatia.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame drawn over the crop view's picture (ucrop_view, UcropViewBinding). As ImageCrop keeps
 * the whole picture there is no crop frame to draw.
 */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
