/*
 * Draws a circular water gauge: a translucent fill disc, an optional ring border, a wave band
 * clipped to the inner disc, and a set of rising bubbles, in that order. The wave is a
 * pre-rendered square bitmap holding one period of two phase-shifted sine fills, used as a
 * repeating BitmapShader. drawWave places the shader with a matrix built from waveShiftRatio
 * (horizontal scroll) and waterLevelRatio (vertical level); both have setters that invalidate, so
 * ObjectAnimator can drive them by property name. size is the shared side length: it comes from
 * layout_width at construction, then from the measured width minus padding, and the bitmap is
 * rebuilt whenever its width no longer matches. Bubbles live in one list that spawnBubble adds to
 * and updateBubbles moves and prunes.
 */
package com.fenvatia.scale.ui.activity.health.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BubbleWaveLoadingView extends View {
    /**
     * Side length in pixels used when layout_width is not a positive pixel value, for example
     * wrap_content or match_parent.
     */
    private static final int DEFAULT_SIZE = 300;
    private static final float HALF = 0.5f;
    private static final float UNIT = 1.0f;
    /**
     * Used both as the wave amplitude fraction of size and as the cap and divisor for
     * waveFrequency, so a waveFrequency of 0.1 draws the bitmap at its own height.
     */
    private static final float WAVE_FREQUENCY_SCALE = 0.1f;
    private int bubbleColor;
    private Paint bubblePaint;
    private float bubbleSpeed;
    private int bubbleLineColor;
    private int borderColor;
    private Paint borderPaint;
    private float borderWidth;
    private List<Bubble> bubbles;
    private int circleColor;
    private ObjectAnimator waveAnimator;
    private AnimatorSet animatorSet;
    private float maxBubbleRadius;
    /**
     * Compared directly with bubbles.size(), so at the default of 30 no bubble is spawned once 30
     * are live.
     */
    private float maxBubbleCount;
    private float minBubbleRadius;
    private int size;
    private float waveFrequency;
    private Paint wavePaint;
    /**
     * Treated as a percentage by setProgress and shouldRemoveBubble; nothing here clamps it to
     * 0..100.
     */
    private int progress;
    private Context context;
    private Paint fillPaint;
    private int waveColor;
    /**
     * Half the bitmap height; the centre line of the sine and the pivot for the vertical scale in
     * drawWave.
     */
    private double waveBaseY;
    private Bitmap waveBitmap;
    private BitmapShader waveShader;
    /**
     * Fraction of the height covered by water; 0.5 leaves the wave at its drawn centre, larger
     * values lift it.
     */
    private float waterLevelRatio;
    /**
     * Horizontal offset as a fraction of size; because the bitmap holds exactly one period, 0 and
     * 1 give the same picture.
     */
    private float waveShiftRatio;
    private Matrix shaderMatrix;

    /**
     * Coordinates are view pixels; each update subtracts riseSpeed from y and adds velocityX to x.
     */
    private class Bubble {
        int radius;
        float riseSpeed;
        float velocityX;
        float x;
        float y;
    }

    // Draws one sine period as a back layer and a quarter-width shifted front layer,
    // then uses the bitmap as a horizontally repeating shader.
    private void createWaveShader() {
        // The shader is rebuilt only when the size differs from the width of the current bitmap.
        if (this.size <= 0 || (this.waveBitmap != null && this.waveBitmap.getWidth() == this.size)) {
            return;
        }
        double sizeValue = this.size;
        Double.isNaN(sizeValue);
        // One full sine period across the bitmap: for size 300 the step is about 0.0209 rad, and
        // column 75 gives sin(π/2) = 1.
        double angularStep = 6.283185307179586d / sizeValue;
        int width = this.size;
        // Amplitude is 10% of the side; for 300 px that is 30 px, so the wave spans y 120..180
        // around a base of 150.
        float amplitude = width * WAVE_FREQUENCY_SCALE;
        this.waveBaseY = width * HALF;
        float widthValue = width;
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(2.0f);
        paint.setAntiAlias(true);
        // width + 1 samples let the last column, at x = width, close the period so the repeated
        // tiles join.
        float[] waveY = new float[width + 1];
        int columns = width + 1;
        paint.setColor(this.bubbleLineColor);
        for (int column = 0; column < columns; column++) {
            double columnValue = column;
            Double.isNaN(columnValue);
            double amplitudeValue = amplitude;
            double sin = Math.sin(columnValue * angularStep);
            Double.isNaN(amplitudeValue);
            waveY[column] = (float) (this.waveBaseY + (amplitudeValue * sin));
            float lineX = column;
            // Each column is a vertical line from the wave down past the bottom edge, filling
            // everything under the curve in bubbleLineColor as the back layer.
            canvas.drawLine(lineX, waveY[column], lineX, columns, paint);
        }
        paint.setColor(this.waveColor);
        // A quarter-width shift is a quarter period: for 300 px it is 75 columns, and indices wrap
        // modulo 301, so column 250 reads waveY[24].
        int phaseShift = (int) (widthValue / 4.0f);
        for (int column = 0; column < columns; column++) {
            float lineX = column;
            canvas.drawLine(lineX, waveY[(column + phaseShift) % columns], lineX, columns, paint);
        }
        // REPEAT lets the horizontal translate scroll without seams; CLAMP repeats the edge rows
        // vertically, so the empty top row fills space above and the wave-coloured bottom row
        // fills space below when the level shifts.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        this.waveShader = bitmapShader;
        this.waveBitmap = bitmap;
        this.wavePaint.setShader(bitmapShader);
    }

    private float dpToPx(float dp) {
        // Adds half a pixel to the scaled value without truncating it; at density 2, 6 dp gives
        // 12.5.
        return (dp * this.context.getResources().getDisplayMetrics().density) + HALF;
    }

    private void drawFillCircle(Canvas canvas) {
        int width = this.size;
        // Integer division sets the centre, so an odd size such as 301 centres at 150; the radius
        // is inset by the border width.
        canvas.drawCircle(width / 2, width / 2, (width / 2) - this.borderWidth, this.fillPaint);
    }

    private void drawBorder(Canvas canvas) {
        if (this.borderWidth <= 0.0f) {
            return;
        }
        int width = this.size;
        // The stroke straddles the radius, so its outer edge sits at width/2 - 1: for 300 px and a
        // 12 px border the radius is 143 and the ring covers 137..149.
        canvas.drawCircle(width / 2.0f, width / 2.0f, ((width - this.borderWidth) / 2.0f) - 1.0f, this.borderPaint);
    }

    private void drawBubbles(Canvas canvas) {
        // Iterates a copy so changes to bubbles during the loop cannot disturb the iteration; null
        // entries are skipped.
        Iterator<Bubble> it = new ArrayList<>(this.bubbles).iterator();
        while (it.hasNext()) {
            Bubble bubble = it.next();
            if (bubble != null) {
                canvas.drawCircle(bubble.x, bubble.y, bubble.radius, this.bubblePaint);
            }
        }
    }

    private void drawWave(Canvas canvas) {
        // With no shader the paint's shader is cleared and nothing is drawn for the wave.
        if (this.waveShader == null) {
            this.wavePaint.setShader(null);
            return;
        }
        // Restores the shader if it was cleared on an earlier pass before the bitmap existed.
        if (this.wavePaint.getShader() == null) {
            this.wavePaint.setShader(this.waveShader);
        }
        // Vertical scale about the base line: the default frequency 0.05 gives a factor of 0.5,
        // halving a 30 px amplitude to 15 px.
        this.shaderMatrix.setScale(1.0f, this.waveFrequency / WAVE_FREQUENCY_SCALE, 0.0f, (float) this.waveBaseY);
        // Vertical shift of (0.5 - level) × size: with a level of 0.6 on 300 px the wave moves 30
        // px up from the middle.
        this.shaderMatrix.postTranslate(this.waveShiftRatio * this.size, (HALF - this.waterLevelRatio) * this.size);
        this.waveShader.setLocalMatrix(this.shaderMatrix);
        int width = this.size;
        // Same centre and radius as the fill circle, so the shader paints only inside the inner
        // disc.
        canvas.drawCircle(width / 2.0f, width / 2.0f, (width / 2.0f) - this.borderWidth, this.wavePaint);
    }

    private float distance(Point from, Point to) {
        // Plain Euclidean distance; the swapped order in the y term does not matter because it is
        // squared.
        return (float) Math.sqrt(Math.pow(to.x - from.x, 2.0d) + Math.pow(from.y - to.y, 2.0d));
    }

    private int getLayoutWidth(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.layout_width});
        // Falls back to 300 px when the attribute set gives no width or a layout flag.
        int dimension = typedArray.getLayoutDimension(0, DEFAULT_SIZE);
        typedArray.recycle();
        return dimension > 0 ? dimension : DEFAULT_SIZE;
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.size = getLayoutWidth(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BubbleWaveLoadingView);
        // Values are read by position within R.styleable.BubbleWaveLoadingView, so reordering that
        // declaration changes which value each line reads.
        this.circleColor = typedArray.getColor(1, Color.parseColor("#66ffffff"));
        this.borderColor = typedArray.getColor(3, Color.parseColor("#FFFFFFFF"));
        this.waveColor = typedArray.getColor(9, Color.parseColor("#4ACAFF"));
        this.bubbleLineColor = typedArray.getColor(11, Color.parseColor("#664ACAFF"));
        this.bubbleColor = typedArray.getColor(4, Color.parseColor("#33FFFFFF"));
        this.borderWidth = typedArray.getDimension(2, dpToPx(6.0f));
        this.maxBubbleRadius = typedArray.getDimension(5, dpToPx(10.0f));
        this.minBubbleRadius = typedArray.getDimension(8, dpToPx(2.0f));
        // Defaults: 30 bubbles at most, a bubble speed of 3 and a progress of 60.
        this.maxBubbleCount = typedArray.getInteger(6, 30);
        this.bubbleSpeed = typedArray.getInteger(7, 3);
        this.progress = typedArray.getInteger(10, 60);
        // The attribute is read in thousandths and capped at 0.1: the default 50 becomes 0.05,
        // while 200 would become 0.2 and is cut to 0.1.
        float frequency = typedArray.getFloat(0, 50.0f) / 1000.0f;
        this.waveFrequency = frequency;
        if (frequency > WAVE_FREQUENCY_SCALE) {
            frequency = 0.1f;
        }
        this.waveFrequency = frequency;
        typedArray.recycle();
        // Paints must exist before createWaveShader, which installs the shader on wavePaint, and
        // the matrix must exist before any draw.
        initPaints();
        initMatrix();
        createWaveShader();
        // Starts the level animation from 0 up to the default or configured progress.
        setProgress(this.progress);
    }

    private void initMatrix() {
        this.shaderMatrix = new Matrix();
    }

    private void initPaints() {
        Paint fillPaint = new Paint();
        this.fillPaint = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(this.circleColor);
        this.fillPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        this.borderPaint = borderPaint;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width equals the inset used by the fill and wave circles, so the ring sits
        // around them.
        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setAntiAlias(true);
        Paint wavePaint = new Paint();
        this.wavePaint = wavePaint;
        wavePaint.setStyle(Paint.Style.FILL);
        this.wavePaint.setColor(this.waveColor);
        this.wavePaint.setAntiAlias(true);
        Paint bubblePaint = new Paint();
        this.bubblePaint = bubblePaint;
        bubblePaint.setStyle(Paint.Style.FILL);
        this.bubblePaint.setColor(this.bubbleColor);
        this.bubblePaint.setAntiAlias(true);
    }

    private void startWaveAnimation() {
        // Drives setWaveShiftRatio by property name from 0 to 1, repeating without end; renaming
        // that setter breaks the animation.
        this.waveAnimator = ObjectAnimator.ofFloat(this, "waveShiftRatio", 0.0f, 1.0f);
        this.waveAnimator.setRepeatCount(-1);
        this.waveAnimator.setDuration(0L);
        this.waveAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.play(this.waveAnimator);
        this.animatorSet.start();
    }

    // A bubble is removed when it reaches the top, rises above the water level or leaves the circle.
    private boolean shouldRemoveBubble(Bubble bubble) {
        // Removes the bubble when its next step would bring its top edge to y = 0.
        if (bubble.y - bubble.riseSpeed <= bubble.radius) {
            return true;
        }
        float y = bubble.y;
        int width = this.size;
        // Water line is size minus the truncated filled height: for 300 px at progress 60 it is
        // 120, so a bubble of radius 5 is removed once y < 125; the wave's shape is not
        // considered.
        if (y < (width - ((int) (width * (this.progress / 100.0f)))) + bubble.radius) {
            return true;
        }
        // Removes bubbles whose truncated centre lies farther from the view centre than the inner
        // radius minus their own radius.
        return distance(new Point((int) bubble.x, (int) bubble.y), new Point(this.size / 2, this.size / 2)) > ((float) (this.size / 2)) - this.borderWidth - bubble.radius;
    }

    private void updateBubbles() {
        // Iterates a copy so removing from bubbles inside the loop does not break the iteration.
        for (Bubble bubble : new ArrayList<>(this.bubbles)) {
            if (shouldRemoveBubble(bubble)) {
                this.bubbles.remove(bubble);
            } else {
                int index = this.bubbles.indexOf(bubble);
                float borderWidth = this.borderWidth;
                float x = bubble.x;
                int radius = bubble.radius;
                float velocityX = bubble.velocityX;
                // Clamps x to [radius + border/2, size - radius - border/2] without reversing
                // velocityX: for 300 px, radius 5 and a 12 px border the range is 11..289.
                if (x + velocityX <= 0 + radius + (borderWidth / 2.0f)) {
                    bubble.x = (0 + radius) + (borderWidth / 2.0f);
                } else if (x + velocityX >= this.size - radius - (borderWidth / 2.0f)) {
                    bubble.x = this.size - radius - (borderWidth / 2.0f);
                } else {
                    bubble.x = x + velocityX;
                }
                bubble.y -= bubble.riseSpeed;
                this.bubbles.set(index, bubble);
            }
        }
    }

    private void spawnBubble() {
        if (this.bubbles.size() >= this.maxBubbleCount) {
            return;
        }
        Random random = new Random();
        // Spawns on roughly one call in twenty.
        if (random.nextFloat() < 0.95d) {
            return;
        }
        Bubble bubble = new Bubble();
        float maxRadius = this.maxBubbleRadius;
        float minRadius = this.minBubbleRadius;
        // Radius in [min, max) truncated to int; at density 2 the defaults 20.5 and 4.5 give
        // nextInt(16) + 4.5, so 4..19. nextInt throws if max - min truncates to 0 or less.
        int radius = (int) (random.nextInt((int) (maxRadius - minRadius)) + minRadius);
        float randomFactor = UNIT;
        float speedFactor = 0.0f;
        // The first pass (1 × 0) always resamples; after that it repeats until random ×
        // bubbleSpeed reaches 1, so the rise speed lies in [1, bubbleSpeed) and bubbleSpeed must
        // exceed 1.
        while (true) {
            float speed = randomFactor * speedFactor;
            if (speed < UNIT) {
                randomFactor = random.nextFloat();
                speedFactor = this.bubbleSpeed;
            } else {
                bubble.radius = radius;
                bubble.riseSpeed = speed;
                int width = this.size;
                // Starts at the horizontal centre, just above the inner bottom edge at size -
                // border - radius - 2.
                bubble.x = width / 2;
                bubble.y = ((width - this.borderWidth) - radius) - 2.0f;
                float offset = random.nextFloat();
                // Drift is 2 × (r - 0.5), inside (-1, 1); an exact 0 is redrawn so every bubble
                // moves sideways.
                while (true) {
                    float direction = offset - HALF;
                    if (direction == 0.0f) {
                        offset = random.nextFloat();
                    } else {
                        bubble.velocityX = 2.0f * direction;
                        this.bubbles.add(bubble);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Acts only on the wave-shift set from startWaveAnimation; it does nothing before that set
     * exists and does not touch level animations from setProgress.
     */
    public void cancelAnimation() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public float getWaterLevelRatio() {
        return this.waterLevelRatio;
    }

    public float getWaveShiftRatio() {
        return this.waveShiftRatio;
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        drawFillCircle(canvas);
        drawBorder(canvas);
        drawWave(canvas);
        drawBubbles(canvas);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The side length excludes horizontal padding; the measured height is discarded and the
        // view is made square.
        int measuredWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        this.size = measuredWidth;
        // Rebuilds the bitmap only if the new side differs from the current bitmap width.
        createWaveShader();
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

    /**
     * start() on an AnimatorSet plays it from the beginning, so this restarts the scroll rather
     * than continuing from the last offset.
     */
    public void resumeAnimation() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Animates waterLevelRatio from its current value to progress/100 through
        // setWaterLevelRatio; 60 gives 0.6. The set is not kept, so cancelAnimation cannot stop
        // it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "waterLevelRatio", this.waterLevelRatio, progress / 100.0f);
        animator.setDuration(0L);
        animator.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.start();
    }

    public void setWaterLevelRatio(float ratio) {
        // Redraws only when the value actually changes.
        if (this.waterLevelRatio != ratio) {
            this.waterLevelRatio = ratio;
            invalidate();
        }
    }

    public void setWaveShiftRatio(float ratio) {
        if (this.waveShiftRatio != ratio) {
            this.waveShiftRatio = ratio;
            invalidate();
        }
    }

    /**
     * Only this XML constructor exists; the bubble list is created before the attributes are read.
     */
    public BubbleWaveLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.bubbles = new ArrayList<>();
        initAttributes(context, attributeSet);
    }
}
