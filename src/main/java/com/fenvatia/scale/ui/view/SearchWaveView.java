/*
 * Animates rings that expand from one centre point and fade as they grow. onDraw both paints and
 * advances the state: the alphas and radii lists hold one entry per ring, and a new ring starts
 * once the newest passes a third of maxRadius, while fewer than maxWaveCount have been added.
 * resetWaves, run when the window gains focus, sets the geometry, and start lets rings grow. stop
 * takes effect through messageHandler when a cycle ends, and messageHandler then calls the
 * WaveInterface listener.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchWaveView extends View {
    private Paint wavePaint;
    private float centerX;
    private float centerY;
    private int waveCount;
    private final int maxWaveCount = 3;
    private int waveColor = Color.argb(255, 255, 255, 255);
    private int strokeWidth = DensityUtil.dip2px(getContext(), 1);
    private float maxRadius = -1;
    private boolean centerAlign = false;
    private float bottomOffset = DensityUtil.dip2px(getContext(), 87);
    private float viewWidth;
    private float viewHeight;
    private boolean running = false;
    private boolean stopRequested = false;
    /**
     * Parallel to radii: index i of each list describes the same ring, oldest first.
     */
    private List<Integer> alphas = new ArrayList<Integer>();
    private List<Integer> radii = new ArrayList<Integer>();
    private WaveInterface waveListener;

    public SearchWaveView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public SearchWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public SearchWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.SearchWaveView);
            waveColor = a.getColor(R.styleable.SearchWaveView_bindwaveview_color, 0xffffffff);
            a.recycle();
        }
        wavePaint = new Paint();
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(strokeWidth);
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(waveColor);
    }

    public void addWave() {
        alphas.add(255);// 画笔透明值
        radii.add(0);
        waveCount++;
    }

    public void resetWaves() {
        alphas.clear();
        radii.clear();
        addWave();
        viewWidth = getWidth();
        viewHeight = getHeight();
        // maxRadius is half the smaller side, and centerY is either the middle or bottomOffset
        // above the bottom; for a 300×600 px view, maxRadius and centerX are both 150.
        if (viewWidth >= viewHeight) {
            maxRadius = (viewHeight / 2);
        } else {
            maxRadius = (viewWidth / 2);
        }

        centerX = (viewWidth / 2);
        if (centerAlign) {
            centerY = (viewHeight / 2);
        } else {
            centerY = (viewHeight - bottomOffset);
        }

        // Zeroed after addWave, so the seeded ring does not count toward maxWaveCount.
        waveCount = 0;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        stopRequested = false;
    }

    /**
     * Only records the request; running stays true until messageHandler sees it at the end of a
     * cycle.
     */
    public void stop() {
        stopRequested = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        setBackgroundColor(0x00000000);
        for (int i = 0; i < alphas.size(); i++) {
            final int alpha = alphas.get(i);
            final int radius = radii.get(i);
            wavePaint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius, wavePaint);
            if (running && alpha > 0 && radius < maxRadius) {
                radii.set(i, radius + 6);
                // Grows 6 px per frame and fades linearly with radius: with maxRadius 150, a ring
                // at 0 moves to 6 with alpha 255*144/150, cast to 244.
                alphas.set(i, (int) (255 * (maxRadius - (radius + 6)) / maxRadius));
            }
        }
        // While running, drops at most one ring per frame, the oldest, once it reaches maxRadius.
        if (running && radii.size() > 0 && radii.get(0) >= maxRadius) {
            alphas.remove(0);
            radii.remove(0);
        }

        // 如果运行并且获取波的数量达到最大波的数量，并且没有波了。添加波
        if (running && waveCount == maxWaveCount) {
            // The restart waits until every ring is gone, then seeds one ring and hands a message
            // of what 0 to ActivityStack with messageHandler as its callback.
            if (radii.size() == 0) {
                waveCount = 0;
                addWave();

                Message message = new Message();
                message.what = 0;
                ActivityStack.getInstance().sendMessage(message, messageHandler);
            }
        } else if (running && radii.size() > 0) {
            if (radii.get(radii.size() - 1) > (maxRadius / 3)) {
                addWave();
            }
        }
        // Requests the next frame unconditionally, which is what drives the animation.
        invalidate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            resetWaves();
        }
    }

    public void setCenterAlign(boolean centerAlign) {
        this.centerAlign = centerAlign;
    }

    ActivityStack.HandlerCallback messageHandler = new ActivityStack.HandlerCallback() {

        private int pulseCount = 0;

        @Override
        public void preMessage(Message msg) {

        }

        @Override
        public void handleMessage(Message msg) {
            // Each finished cycle raises pulseCount and is followed by a message of what 1, which
            // checks for a pending stop.
            if (msg.what == 0) {
                pulseCount++;
                if (pulseCount > 0) {
                    Message message = new Message();
                    message.what = 1;
                    ActivityStack.getInstance().sendMessage(message, this);
                }
            } else if (msg.what == 1) {
                // Stopping needs at least two finished cycles; it halts ring growth and resets the
                // count before telling the listener.
                if (stopRequested && pulseCount > 1) {
                    running = false;
                    pulseCount = 0;

                    if (waveListener != null) {
                        waveListener.onWaveFinished();
                    }
                }
            }

        }
    };

    public void setWaveInterface(WaveInterface waveListener) {
        this.waveListener = waveListener;
    }

    public interface WaveInterface {
        void onWaveFinished();
    }
}
