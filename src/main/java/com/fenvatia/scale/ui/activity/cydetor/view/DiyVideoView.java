/*
 * VideoView whose measured size the caller can pin. Once setVideoSize has received two positive
 * values, those exact pixel sizes are used; otherwise the view is a square as wide as the width
 * spec.
 */
package com.fenvatia.scale.ui.activity.cydetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class DiyVideoView extends VideoView {
    public DiyVideoView(Context context) {
        super(context);
    }
    public DiyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int videoWidth, videoHeight;

    public void setVideoSize(int w, int h) {
        videoWidth = w;
        videoHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super still runs first so VideoView's own measuring happens, but its result is replaced
        // by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = width;

        if (videoWidth > 0 && videoHeight > 0) {

            width = videoWidth;
            height = videoHeight;

        }

        setMeasuredDimension(width, height);
    }
}
