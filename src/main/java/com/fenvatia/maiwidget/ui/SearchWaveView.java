/*
 * Animates concentric rings that grow outward from a point and fade as they expand. Ring state
 * lives in the parallel lists alphas and radii. On each draw, onDraw draws every ring, grows it
 * while running, drops the oldest once it reaches maxRadius, adds new rings and invalidates
 * itself, so it keeps redrawing. The geometry comes from resetWave, which runs when the window
 * gains focus, after layout has given the view a size. After maxWaves rings have been started and
 * all have finished, a cycle ends and a message goes to handler through TaskExecutor; only there
 * does a pending stop() take effect and notify the WaveListener.
 */
package com.fenvatia.maiwidget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;

import app.date.DensityUtils;
import task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class SearchWaveView extends View {

    public interface WaveListener {
        void onWaveEnd();
    }

    public float viewWidth;
    public float viewHeight;
    /**
     * Number of rings started in one cycle before the view waits for them all to finish.
     */
    public final int maxWaves = 3;
    public Paint wavePaint;

    public int waveColor = Color.argb(0xff, 0xff, 0xff, 0xff);
    public int strokeWidth = DensityUtils.dpToPx(getContext(), 1f);
    public float centerX;
    public float centerY;
    /**
     * Stays -1 until resetWave measures the view.
     */
    public float maxRadius = -1F;
    /**
     * Index i in alphas and in radii describes the same ring, with alpha 0 to 255 and radius in
     * pixels, oldest first.
     */
    public List<Integer> alphas = new ArrayList<>();
    public List<Integer> radii = new ArrayList<>();
    /**
     * Rings started in the current cycle; onDraw compares it with maxWaves to detect the cycle
     * boundary.
     */
    public int waveCount;

    public boolean centerAlign = false;
    /**
     * Distance from the bottom edge to the ring center when centerAlign is false.
     */
    public float bottomOffset = DensityUtils.dpToPx(getContext(), 87f);
    public WaveListener waveListener;
    public boolean running = false;
    /**
     * stop() only sets stopping; rings keep growing until handler sees enough finished cycles and
     * clears running. start() clears the flag again.
     */
    public boolean stopping = false;
    /**
     * Message 0 arrives when a cycle has ended; it counts the cycle and posts message 1. On
     * message 1, a pending stop() takes effect only once more than one cycle has ended. count is
     * reset when the stop takes effect.
     */
    public TaskExecutor.TaskCallback handler = new TaskExecutor.TaskCallback() {
        int count = 0;

        @Override
        public void handleMessage(Message msg) {
            // Message 0 re-posts itself as message 1 through TaskExecutor, so the stop check runs
            // in a later callback.
            if (msg.what == 0) {
                count++;
                if (count > 0) {
                    Message message = new Message();
                    message.what = 1;
                    TaskExecutor.getInstance().post(message, this);
                }
            }

            if (msg.what == 1 && stopping) {
                if (count > 1) {
                    running = false;
                    count = 0;
                    if (waveListener != null) {
                        waveListener.onWaveEnd();
                    }
                }
            }

        }

        @Override
        public void preMessage(Message msg) {
        }
    };

    public SearchWaveView(Context context) {
        super(context);
        initPaint(null);
    }

    public SearchWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs);
    }

    public SearchWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(attrs);
    }

    public void addWave() {
        // A new ring starts fully opaque at radius 0.
        alphas.add(0xff);
        radii.add(0);
        waveCount++;
    }

    /**
     * Replaces all rings with one fresh ring and measures the view; maxRadius is half the smaller
     * side, so a 300x200 view gives 100.
     */
    public void resetWave() {
        alphas.clear();
        radii.clear();
        addWave();
        // auto calculate scale
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (viewWidth < viewHeight) {
            maxRadius = viewWidth / 2.0F;
        } else {
            maxRadius = viewHeight / 2.0F;
        }
        centerX = viewWidth / 2.0F;
        if (centerAlign) {
            centerY = viewHeight / 2.0F;
        } else {
            centerY = viewHeight - bottomOffset;
        }
        // Zeroing after addWave means the seed ring does not count toward maxWaves, so a further
        // maxWaves rings are added before the first cycle can end.
        waveCount = 0;
    }

    public final void initPaint(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.SearchWaveView);
            waveColor = typedArray.getColor(R.styleable.SearchWaveView_bindwaveview_color, 0xffffffff);
            wavePaint = new Paint();
            wavePaint.setStyle(Paint.Style.STROKE);
            // The stroke width is the 1dp value from the field initializer, converted to pixels.
            wavePaint.setStrokeWidth(strokeWidth);
            wavePaint.setAntiAlias(true);
            wavePaint.setColor(waveColor);
            typedArray.recycle();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        stopping = false;
    }

    public void stop() {
        stopping = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景透明
        this.setBackgroundColor(Color.TRANSPARENT);
        for (int i = 0; i < alphas.size(); i++) {
            int alpha = alphas.get(i);
            int radius = radii.get(i);
            wavePaint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius, wavePaint);
            // Rings grow and fade only while running; otherwise each ring is redrawn at its
            // current radius and alpha.
            if (running && alpha > 0) {
                if (radius < maxRadius) {
                    // Each frame adds 6 px to the radius, and the alpha follows the remaining
                    // distance: with maxRadius 100, a radius of 60 gives 255*40/100 = 102.
                    radius += 6;// 每帧扩大半径，越靠外越透明
                    alpha = (int) (255.0F * (maxRadius - radius) / maxRadius);
                    alphas.set(i, alpha);
                    radii.set(i, radius);
                }
            }
        }
        if (running) {
            // Only the first ring is checked, since rings are added in order and the oldest is
            // always the largest.
            if (radii.size() > 0 && radii.get(0) >= maxRadius) {
                alphas.remove(0);
                radii.remove(0);
            }
            // A cycle ends once maxWaves rings have been started and every one has been removed; a
            // new cycle starts with one ring, and message 0 reports the end.
            if (waveCount == maxWaves) {
                if (radii.size() == 0) {
                    waveCount = 0;
                    addWave();
                    Message message = new Message();
                    message.what = 0;
                    TaskExecutor.getInstance().post(message, handler);

                }
            } else {
                // The next ring is added once the newest one passes a third of maxRadius: with
                // 100, that is past 33.3 px, after 6 frames of growth (36 px).
                if (radii.size() > 0
                        && radii.get(radii.size() - 1) > maxRadius / 3.0F) {
                    addWave();
                }
            }
        }
        // Self-invalidation keeps the draw loop going even when not running, which is how start()
        // resumes the animation without any other call.
        invalidate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 设备布局之后初始化计算水波大小
        if (hasFocus) {
            resetWave();
        }
    }

    public void setCenterAlign(boolean centerAlign) {
        // Takes effect at the next resetWave, since centerY is only computed there.
        this.centerAlign = centerAlign;
    }

    public void setWaveInterface(WaveListener listener) {
        this.waveListener = listener;
    }

}
