// Stand-in for the SoundWave library (com.soundwave.lib).
package com.soundwave.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** A row of bars moving like a sound wave while the view is shown. */
public class SoundWaveView extends View {
    private static final int BARS = 24;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;
    private Function1<Integer, Float> idleHeightGetter;
    private float power;

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    /** Height in px of bar barIndex while no sound is coming in. */
    public Function1<Integer, Float> getIdleHeightGetter() {
        return idleHeightGetter;
    }

    public void setIdleHeightGetter(Function1<Integer, Float> getter) {
        idleHeightGetter = getter;
        invalidate();
    }

    /** The current input volume (MediaRecorder amplitude, 0..32767); louder input draws taller bars. */
    public void updatePower(int volume) {
        power = Math.max(0f, Math.min(1f, volume / 32767f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BARS;
        float mid = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            float wave = mid * (0.2f + 0.8f * Math.abs((float) Math.sin(phase + i * 0.5f)));
            float idle = idleHeightGetter != null ? idleHeightGetter.invoke(i) / 2f : wave;
            float h = idle + (wave - idle) * power;
            float x = i * slot + slot / 4;
            canvas.drawRoundRect(x, mid - h, x + slot / 2, mid + h, slot / 4, slot / 4, paint);
        }
        if (isShown()) {
            phase += 0.2f;
            postInvalidateDelayed(50);
        }
    }
}
