/*
 * Draws a circular water-level gauge: two filled sine waves sit at a height proportional to an
 * amount against a goal, clipped to a circle. onMeasure stores width and height, and onSizeChanged
 * drops the surface to the bottom and recomputes scale. update, posted to the UI thread, sets the
 * drawn count and surface offset and then invalidates. onDraw rebuilds both wave paths on every
 * frame from the shared amplitude, sinCycle, phase and offsetY.
 */
package com.fenvatia.haoqing.ai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import app.util7.ResourceUtils;

import timber.log.Timber;

public class AssistantChatDrinkView extends View {


    /**
     * Set in onMeasure rather than taken from onSizeChanged's arguments, and read by both path
     * builders and the clip circle.
     */
    private int width, height;

    private final Path firstWavePath = new Path();
    private final Path secondWavePath = new Path();

    private final Path clipPath = new Path();
    private final Paint firstPaint;
    private final Paint secondPaint;


    /**
     * calc wave shape
     **/
    //first wave color
    private int firstColor = ResourceUtils.getColor(R.color.color_6D9397);

    //second wave color
    private int secondColor = ResourceUtils.getColor(R.color.color_6D9397_40);

    //amplitude
    private int amplitude = 10;

    private float offsetIncrement = 0.3f;

    // cycle
    private float sinCycle = 0.025f;

    private float upVelocity = 1.5f;

    private int sleepTime = 10;

    private final PaintFlagsDrawFilter drawFilter;


    private int goalAmount = 0;
    /**
     * Level actually drawn; update keeps it between 10% and 92% of the goal.
     */
    private int currentCount = 0;


    /**
     * Raw amount clamped to [0, goalAmount]; drawing uses currentCount instead.
     */
    private int currentAmount = 0;

    public AssistantChatDrinkView(Context context) {
        this(context, null);
    }

    public AssistantChatDrinkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssistantChatDrinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AssistantChatDrinkView);
        firstColor = typedArray.getColor(R.styleable.AssistantChatDrinkView_waterview_paint_color_first, firstColor);
        secondColor = typedArray.getColor(R.styleable.AssistantChatDrinkView_waterview_paint_color_second, secondColor);

        amplitude = typedArray.getInt(R.styleable.AssistantChatDrinkView_waterview_amplitude, amplitude);
        offsetIncrement = typedArray.getFloat(R.styleable.AssistantChatDrinkView_waterview_offset_increment_value, offsetIncrement);

        sinCycle = typedArray.getFloat(R.styleable.AssistantChatDrinkView_waterview_sin_cycle, sinCycle);
        upVelocity = typedArray.getFloat(R.styleable.AssistantChatDrinkView_waterview_up_velocity, upVelocity);
        sleepTime = typedArray.getInt(R.styleable.AssistantChatDrinkView_waterview_sleep_time, sleepTime);

        typedArray.recycle();

        firstPaint = new Paint();
        firstPaint.setColor(firstColor);
        firstPaint.setAntiAlias(true);
        firstPaint.setDither(true);
        firstPaint.setFilterBitmap(true);


        secondPaint = new Paint();
        secondPaint.setColor(secondColor);
        secondPaint.setAntiAlias(true);
        secondPaint.setDither(true);
        secondPaint.setFilterBitmap(true);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }


    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel; 64dp at density 2.75
        // gives 176.5, so 176 px.
        return (int) (dp * density + 0.5f);
    }

    private void clampCurrentAmount() {
        if (currentAmount > goalAmount) currentAmount = goalAmount; // 不能超过最大值
        if (currentAmount < 0) currentAmount = 0; // 不能小于 0
    }

    /**
     * Pixels per unit of amount (height / goalAmount), recomputed in updateScale whenever the size
     * or the goal changes.
     */
    private float scale = 0;

    protected float phase = 0;  // 动画的初始相位
    /**
     * Y of the wave midline: equal to height means empty, and smaller values raise the water.
     */
    float offsetY = 0;


    private Path buildFirstWavePath() {
        firstWavePath.reset();
        firstWavePath.moveTo(0, height); // 从底部开始
        // One lineTo per pixel column, so width + 1 samples run between the two bottom corners and
        // close into a filled shape.
        for (float x = 0; x <= width; x += 1) {
            // The +35 here and -50 in the second wave shift the two curves apart so they do not
            // coincide.
            float y = (float) (amplitude * Math.sin(sinCycle * x + phase + 35)) + offsetY;
            firstWavePath.lineTo(x, y);
        }
        firstWavePath.lineTo(width, height); // 回到底部
        firstWavePath.lineTo(0, height); // 关闭路径
        firstWavePath.close();
        return firstWavePath;
    }


    public void update(int currentAmount, int currentGoalAmount) {
        post(() -> {
            Timber.e("[update] currentAmount=" + currentAmount + " currentGoalAmount=" + currentGoalAmount);
            // Negative amounts are ignored and leave the previous level on screen.
            if (currentAmount < 0) return;
            // With a goal of 2000, an amount of 150 is below 200 and becomes 200, 1900 is above
            // 1840 and becomes 1840, and 1000 is kept.
            if (currentAmount < 0.1 * currentGoalAmount) {
                this.currentCount = (int) (0.1 * currentGoalAmount);
            } else if (currentAmount > 0.92 * currentGoalAmount) {
                this.currentCount = (int) (0.92 * currentGoalAmount);
            } else {
                this.currentCount = currentAmount;
            }

            // goalAmount must be set before clamping and scaling, because both read it.
            goalAmount = currentGoalAmount;
            this.currentAmount = currentAmount;
            clampCurrentAmount();
            updateScale();

            // With height 200 and goal 2000, scale is 0.1, so a count of 1000 gives a 100 px
            // target and a surface 100 px from the top.
            offsetY = height - getTargetHeight();
            invalidate();
        });
    }

    private Path buildSecondWavePath() {
        secondWavePath.reset();
        secondWavePath.moveTo(0, height); // 从底部开始
        for (float x = 0; x <= width; x += 1) {
            float y = (float) (amplitude * Math.sin(sinCycle * x + phase - 50)) + offsetY;
            secondWavePath.lineTo(x, y);
        }
        secondWavePath.lineTo(width, height); // 回到底部
        secondWavePath.lineTo(0, height); // 关闭路径
        secondWavePath.close();
        return secondWavePath;
    }

    // 计算当前容量对应的高度
    private float getTargetHeight() {
        return currentCount * scale;
    }

    // 更新 height（包括 scale 计算）
    private void updateScale() {
        scale = 1.0f * height / goalAmount;
    }


    /**
     * Drops the surface to the bottom edge and zeroes both counts; goalAmount and scale are kept.
     */
    public void resetLevel() {
        offsetY = height;
        phase = 0;
        currentCount = 0;
        this.currentAmount = 0;
        invalidate();
    }

    public int getCurrentCount() {
        return currentCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Turns on antialiasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(drawFilter);

        clipPath.reset();
        // The circle's diameter is the width and it is centred in the view; all later drawing is
        // clipped to it.
        clipPath.addCircle(width / 2f, height / 2f, width / 2f, Path.Direction.CW);


        canvas.clipPath(clipPath);


        firstPaint.setColor(ResourceUtils.getColor(R.color.white10));
        canvas.drawColor(ResourceUtils.getColor(R.color.white10));
        firstPaint.setColor(firstColor);
        canvas.save();

        // The second wave is drawn first so that the first wave paints over it.
        canvas.drawPath(buildSecondWavePath(), secondPaint);
        canvas.drawPath(buildFirstWavePath(), firstPaint);

        canvas.restore();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取宽度的 MeasureSpec
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Without an exact spec, each axis falls back to 64dp.
        if (widthMode == MeasureSpec.EXACTLY) {
            // 如果是明确指定宽度（fill_parent 或 dp 值）
            width = widthSize;
        } else {
            // 如果是 wrap_content，设置一个默认宽度（64dp）
            width = dpToPx(getContext(), 64);
        }

        // 获取高度的 MeasureSpec
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            // 如果是明确指定高度（dp 值或 match_parent）
            height = heightSize;
        } else {
            // 如果是 wrap_content，设置一个默认高度（64dp）
            height = dpToPx(getContext(), 64);
        }
        Timber.e("onMeasure, mWidth=" + width + " mHeight=" + height);

        // 设置最终测量结果
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Starts empty at the new size; scale uses the height field, so it depends on onMeasure
        // having run first.
        offsetY = height;
        updateScale();
    }


}
