// Stand-in for the SoundWave library (com.soundwave.lib).
package com.soundwave.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of bars moving like a sound wave while the view is shown. */
public class SoundWaveView extends View {
    private static final int BARS = 24;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BARS;
        float mid = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            float h = mid * (0.2f + 0.8f * Math.abs((float) Math.sin(phase + i * 0.5f)));
            float x = i * slot + slot / 4;
            canvas.drawRoundRect(x, mid - h, x + slot / 2, mid + h, slot / 4, slot / 4, paint);
        }
        if (isShown()) {
            phase += 0.2f;
            postInvalidateDelayed(50);
        }
    }
}
