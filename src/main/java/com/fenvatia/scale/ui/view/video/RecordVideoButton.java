/*
 * Draws a round record button whose red centre is a circle when idle and a rounded square while
 * recording, ringed by a grey arc that grows with elapsed time. startRecording resets progress and
 * starts a Timer that ticks every 100 ms on its own thread. Each tick adds 100 to progress and
 * posts a redraw, and at MAX_DURATION (10000, so after 100 ticks) it calls finishRecording. The
 * recording flag is the state onDraw reads; stopRecording and finishRecording both clear it, each
 * with its own listener callback.
 */
package com.fenvatia.scale.ui.view.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.haoqing.MainApplication;
import display.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RecordVideoButton extends View {

    private boolean recording;
    private Timer timer;
    private RecordTimerTask timerTask;

    /**
     * Square inset by half the stroke on every side so the thick ring stays inside the buttonSize
     * box: with 66 dp and a 6 dp stroke it spans 3 to 63 dp.
     */
    private final RectF progressArcBounds;
    private final Paint progressPaint;
    private final Paint recordPaint;

    /**
     * Centred square of side idleDiameter: (66 - 50) / 2 = 8, so it spans 8 to 58 dp.
     */
    private final RectF idleBounds;

    /**
     * Built in initPaints from the arc's centre: 33 ± 14 dp gives a 28 dp square from 19 to 47 dp.
     */
    private RectF progressBounds;

    private Long startTime = 0l;

    public static final int MAX_DURATION = 10000;
    /**
     * Elapsed milliseconds in steps of 100, from 0 up to MAX_DURATION.
     */
    public int progress = 0;
    private RecordStateListener stateListener;

    /**
     * Sizes are turned from dp into pixels once per instance through MainApplication.mContext, so
     * that context must be set before a button is built.
     */
    private final int strokeWidth = DensityUtil.dip2px(MainApplication.mContext, 6.0F);
    private final int idleDiameter = DensityUtil.dip2px(MainApplication.mContext, 50.0F);
    private final int buttonSize = DensityUtil.dip2px(MainApplication.mContext, 66.0F);
    private final int cornerRadius = DensityUtil.dip2px(MainApplication.mContext, 4.0F);
    private final int squareSize = DensityUtil.dip2px(MainApplication.mContext, 28.0F);

    public RecordVideoButton(Context context) {
        super(context);
        progressArcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, buttonSize - strokeWidth / 2, buttonSize - strokeWidth / 2);
        progressPaint = new Paint();
        recordPaint = new Paint();
        idleBounds = new RectF((buttonSize - idleDiameter) / 2, (buttonSize - idleDiameter) / 2,
                (buttonSize - idleDiameter) / 2 + idleDiameter, (buttonSize - idleDiameter) / 2 + idleDiameter);
        // Must run after progressArcBounds is set, since it reads that rectangle's centre.
        initPaints();
    }

    public RecordVideoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressArcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, buttonSize - strokeWidth / 2, buttonSize - strokeWidth / 2);
        progressPaint = new Paint();
        recordPaint = new Paint();
        idleBounds = new RectF((buttonSize - idleDiameter) / 2, (buttonSize - idleDiameter) / 2,
                (buttonSize - idleDiameter) / 2 + idleDiameter, (buttonSize - idleDiameter) / 2 + idleDiameter);
        initPaints();
    }

    private void drawProgress(Canvas canvas) {
        if (!recording) {
            // A zero sweep, so the idle ring shows no progress.
            canvas.drawArc(progressArcBounds,0,0, false, progressPaint);
        } else {
            // The float cast keeps the ratio from being cut to 0 by integer division.
            float basePercent = progress / (float) MAX_DURATION;
            // Starts at -90 degrees, the top, and sweeps clockwise: progress 2500 gives 0.25 and a
            // 90 degree quarter ring.
            canvas.drawArc(progressArcBounds, -90, basePercent * 360, false, progressPaint);
        }
    }

    private void initPaints() {
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#969696"));
        progressPaint.setStyle(Paint.Style.STROKE);

        recordPaint.setAntiAlias(true);
        recordPaint.setColor(Color.parseColor("#FFF53333"));

        float centerX = progressArcBounds.centerX();
        float centerY = progressArcBounds.centerY();
        progressBounds = new RectF(centerX - squareSize / 2, centerY - squareSize / 2, centerX + squareSize / 2, centerY + squareSize / 2);
    }

    private void invalidateView() {
        postInvalidate();
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        this.progress = 0;
        recording = true;
        // Cancelling an earlier timer keeps two tasks from both adding to progress.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new RecordTimerTask();
        // No delay, so the first tick lands at once and progress is 100 before 100 ms pass.
        timer.schedule(timerTask, 0, 100);
        invalidateView();
        if (stateListener != null) {
            stateListener.onRecordStart();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawRecordButton(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Changes only what onDraw shows; it neither starts nor stops the timer and posts no redraw.
     */
    public void setIsRecording(boolean isRecording) {
        this.recording = isRecording;
    }

    public void setStateListener(RecordStateListener stateListener) {
        this.stateListener = stateListener;
    }

    private void drawRecordButton(Canvas canvas) {
        if (!recording) {
            canvas.drawCircle(idleBounds.centerX(), idleBounds.centerY(), idleDiameter / 2, recordPaint);
        } else {
            canvas.drawRoundRect(progressBounds, cornerRadius, cornerRadius, recordPaint);
        }
    }

    public void stopRecording() {
        recording = false;
        // Progress keeps its last value until the next startRecording resets it.
        timer.cancel();
        invalidateView();
        if (stateListener != null) {
            stateListener.onRecordStop();
        }
    }

    /**
     * Called from the timer thread when the limit is reached, so onRecordFinish then runs off the
     * UI thread; unlike stopRecording it posts no redraw itself.
     */
    public void finishRecording() {
        timer.cancel();
        timerTask.cancel();
        recording = false;
        if (stateListener != null) {
            stateListener.onRecordFinish();
        }
    }

    public interface RecordStateListener {
        void onRecordStart();

        void onRecordStop();

        void onRecordFinish();
    }

    // Adds 100 ms per tick and finishes once MAX_DURATION is reached.
    private class RecordTimerTask extends TimerTask {
        @Override
        public void run() {
            progress += 100;
            // postInvalidate is used because this runs on the Timer's thread, not the UI thread.
            invalidateView();
            if (progress >= MAX_DURATION) {
                finishRecording();
            }
        }
    }
}
