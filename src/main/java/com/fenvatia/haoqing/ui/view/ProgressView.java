/*
 * Draws a progress indicator in one of three shapes chosen by progressType: a flat bar, a bar
 * split into segments by divider marks, or a ring. The constructor reads styled attributes,
 * decodes the optional image and sets up the shared Paint and rects. onMeasure caches the width
 * and, except for the ring, forces the height to barHeight. onDraw dispatches to one shape method,
 * which draws its track, then its fill, then the centred value text and the image on top. Setters
 * only store values, so a caller follows them with refresh() or start(); start() animates the fill
 * through a Runnable that reposts itself.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

import java.util.ArrayList;

import app.util7.FontCache;

/**
 progressType

 bar = 1;
 segment = 2;
 circle = 3;

 */

public class ProgressView extends AbstractView {

    /**
     * Styled attributes obtained in the constructor and recycled at the end of readAttributes, so
     * they cannot be read again after construction.
     */
    public TypedArray attributes = null;

    public Context context;

    /**
     * Measured width cached by onMeasure. Every shape scales its track and fill against it, so it
     * is 0 and nothing has width until the first measure pass.
     */
    public int viewWidth = 0;

    // background color
    public int normalColor = 0;

    //progress bar color
    public int pressedColor = 0;

    /**
     * Corner radius in px. The fill always uses it; the track uses it only when roundBackground is
     * true.
     */
    public float roundAngle = 0;

    /**
     * In px: the height of bar and segment views, and the stroke width of the ring.
     */
    public int barHeight = 0;

    /**
     * 1 is the bar, 2 the segments and 3 the ring; onDraw draws any other value as a bar.
     */
    public int progressType = 0;

    /**
     * Width in px of each divider mark drawn by drawSegments.
     */
    public int paragraphWidth = 0;

    /**
     * Divider colour; 0 means the dividers take normalColor.
     */
    public int paragraphColor = 0;

    /**
     * The value text is drawn only when this is true and valueText is not null.
     */
    public boolean showValue = false;

    public boolean valueBold = false;

    public int valueSize = 0;

    /**
     * 0 means the text is drawn in black.
     */
    public int valueColor = 0;

    public String valueText = null;

    public boolean showImage = false;

    public int imageRes = 0;

    /**
     * When true, the track gets roundAngle corners and the ring's fill arc gets round stroke caps.
     */
    public boolean roundBackground = false;

    public Bitmap bitmap = null;

    /**
     * Segment boundaries on the same scale as maxValue, read by drawSegments. loadImage replaces
     * it with an empty list during construction.
     */
    public ArrayList<Long> values = null;

    public int reserved = 0;

    /**
     * Full-scale value; every shape divides progressValue by it.
     */
    public long maxValue = 100;

    public Paint paint = null;
    public RectF rectF = null;
    public Rect textBounds = null;
    public long progressValue = 0;

    /**
     * Index into values whose entry drawSegments adds to progressValue; an index outside the list
     * adds 0.
     */
    public int currentIndex = 0;

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds a fresh paint and both rects and requests a redraw; unlike initTypeface, it sets no
     * typeface.
     */
    public void initPaint() {
        paint = getBasePaint();
        textBounds = new Rect();
        rectF = new RectF();
        invalidate();
    }

    /**
     * None of these setters requests a redraw. Each stores its value and returns this so calls
     * chain, e.g. setMaxValue(200).setProgressValue(50).refresh().
     */
    public ProgressView setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public ProgressView setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public ProgressView setParagraphColor(int paragraphColor) {
        this.paragraphColor = paragraphColor;
        return this;
    }
    public ProgressView setValues(ArrayList<Long> values) {
        this.values = values;
        return this;
    }
    public ProgressView setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
        return this;
    }

    public ProgressView setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public ProgressView setValueText(String valueText) {
        this.valueText = valueText;
        return this;
    }

    public ProgressView setProgressValue(long progressValue) {
        this.progressValue = progressValue;
        return this;
    }

    /** Time (ms) start() takes to fill the bar, and the time between two of its redraws. */
    public long duration = 0;
    public long interval = 0;

    public ProgressView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ProgressView setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Fills the bar from 0 to maxValue over duration ms, one step every interval ms. */
    public void start() {
        // Removing any pending step first keeps a second start() from running two chains that
        // would each add a step per interval.
        removeCallbacks(fillStep);
        progressValue = 0;
        post(fillStep);
    }

    /**
     * Each run adds one step and reposts itself until progressValue reaches maxValue. With
     * duration 1000 and interval 50 there are 20 steps, and for maxValue 100 each adds 5, so the
     * bar fills in about a second. A step is never below 1, so with maxValue 10 and 20 steps it
     * takes 10 runs. An interval of 0 counts as 1 in the division, and a duration shorter than
     * interval gives one step that fills at once.
     */
    private final Runnable fillStep = new Runnable() {
        @Override
        public void run() {
            long steps = Math.max(1, duration / Math.max(1, interval));
            // min() caps the last step so progressValue lands exactly on maxValue, which is what
            // ends the reposting below.
            progressValue = Math.min(maxValue, progressValue + Math.max(1, maxValue / steps));
            invalidate();
            if (progressValue < maxValue) {
                postDelayed(this, interval);
            }
        }
    };

    /**
     * Centres the bitmap horizontally. For the ring it is centred vertically in the whole view;
     * for the other shapes it is centred within barHeight, which is the view height after
     * onMeasure.
     */
    public final void drawImage(Canvas canvas) {
        if (!showImage || bitmap == null) {
            return;
        }
        int imgWidth = bitmap.getWidth();
        if (progressType == 3) {
            int imgHeight = bitmap.getHeight();
            canvas.drawBitmap(bitmap, viewWidth / 2 - (imgWidth / 2), getMeasuredHeight() / 2 - (imgHeight / 2), paint);
            return;
        }

        int imgHeight = bitmap.getHeight();
        int marginTop = barHeight / 2 - (imgHeight / 2);
        canvas.drawBitmap(bitmap, viewWidth / 2 - (imgWidth / 2), marginTop, paint);
    }



    /**
     * Track across the full width first, then the fill over it. Example: viewWidth 400,
     * progressValue 30 and maxValue 100 give a fill 120 px wide. The float cast keeps long
     * division from truncating the ratio to 0.
     */
    public final void drawBar(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.FILL);
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = viewWidth;
        rectF.bottom = barHeight;
        canvas.drawRoundRect(rectF, roundBackground ? roundAngle : 0, roundBackground ? roundAngle : 0, paint);

        rectF.left = 0;
        rectF.top = 0;
        rectF.right = viewWidth * ((float) this.progressValue / maxValue);
        rectF.bottom = barHeight;

        paint.setColor(pressedColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, roundAngle, roundAngle, paint);
        drawValueText(canvas);
        drawImage(canvas);
    }
    /**
     * Like drawBar, but the fill length adds the boundary at currentIndex to progressValue, and a
     * divider marks each boundary. Example: values [20, 50, 100], currentIndex 1, progressValue
     * 10, maxValue 100 and viewWidth 400 give a fill to x = 240 and dividers starting at x = 80
     * and 200.
     */
    public final void drawSegments(Canvas canvas) {

        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.FILL);
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = viewWidth;
        int progressHeight = barHeight;
        rectF.bottom = progressHeight;
        canvas.drawRoundRect(rectF, roundBackground ? roundAngle : 0, roundBackground ? roundAngle : 0, paint);

        rectF.left = 0;
        rectF.top = 0;
        int indexValue = 0;
        if (currentIndex >= 0 && currentIndex < values.size()) {
            indexValue = values.get(currentIndex).intValue();
        }
        rectF.right = viewWidth * ((float) (this.progressValue + indexValue) / maxValue);

        rectF.bottom = progressHeight;

        paint.setColor(pressedColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, roundAngle, roundAngle, paint);

        // The last boundary gets no divider, so an empty or one-item list draws none (count -1 or
        // 0).
        final int paragraphCount = values.size() - 1;

        paint.setColor(paragraphColor == 0 ? normalColor : paragraphColor);
        for (int i = 0; i < paragraphCount; i ++) {
            // A maxValue of 0 skips every divider.
            if (maxValue == 0) {
                continue;
            }
            Long pVal = values.get(i);
            float perWidth = ((float) pVal / maxValue);
            rectF.left = viewWidth * perWidth;
            rectF.top = 0;
            rectF.right = rectF.left + paragraphWidth;
            rectF.bottom = progressHeight;
            canvas.drawRoundRect(rectF,0, 0, paint);
        }
        drawValueText(canvas);
        drawImage(canvas);
    }

    /**
     * The arc rect is inset by half the stroke width on each side so the stroke stays inside the
     * view. The track is a full 360-degree arc. The fill starts at -90, the top, and sweeps
     * clockwise in proportion; e.g. 25 of 100 gives 90 degrees.
     */
    public final void drawCircle(Canvas canvas) {
        int width =  barHeight / 2;
        rectF.left = width;
        rectF.top = width;
        rectF.right = viewWidth - width;
        rectF.bottom = getMeasuredHeight() - width;

        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barHeight);
        canvas.drawArc(rectF, -90, 360, false, paint);

        paint.setColor(pressedColor);
        paint.setStyle(Paint.Style.STROKE);
        // The round cap is set after the track is drawn, so only the fill arc gets it.
        if (roundBackground) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        rectF.left = width;
        rectF.top = width;
        rectF.right = viewWidth - width;
        rectF.bottom = getMeasuredHeight() - width;
        canvas.drawArc(rectF, -90, ((float) progressValue / maxValue) * 360, false, paint);
        drawValueText(canvas);
        drawImage(canvas);
    }

    /**
     * Align.CENTER at viewWidth / 2 centres the text horizontally. The baseline sits half the
     * text's bound height below the view's middle, so the glyphs look vertically centred; e.g.
     * height 40 and bounds height 12 give a baseline at y = 26.
     */
    public final void drawValueText(Canvas canvas) {
        if (!showValue || valueText == null) {
            return;
        }

        paint.setColor(valueColor == 0 ? Color.BLACK : valueColor);
        paint.setTextSize(valueSize);
        paint.setStyle(Paint.Style.FILL);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(valueBold ? FontCache.getBoldTypeface(getContext()) : FontCache.getRegularTypeface(getContext()));
        paint.getTextBounds(valueText, 0, valueText.length(), textBounds);
        canvas.drawText(valueText, viewWidth / 2, getMeasuredHeight() / 2 + (textBounds.height() / 2), paint);
    }

    /**
     * Also replaces values with an empty list, so drawSegments has a non-null list before
     * setValues is called. Without an imageRes the bitmap stays null and drawImage draws nothing.
     */
    public final void loadImage() {
        values = new ArrayList<>();
        if (imageRes == 0) {
            return;
        }
        bitmap = BitmapFactory.decodeResource(context.getResources(), imageRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (progressType) {
            case 1:
                drawBar(canvas);
                break;
            case 2:
                drawSegments(canvas);
                break;
            case 3:
                drawCircle(canvas);
                break;
            default:
                drawBar(canvas);
                break;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the measured width for the draw methods. Non-ring types keep that width but force
        // the height to barHeight; the ring keeps both measured sizes.
        viewWidth = this.getMeasuredWidth();
        if (progressType == 3) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            return;
        }
        setMeasuredDimension(viewWidth, barHeight);
    }

    public final void initTypeface() {
        paint = getBasePaint();
        paint.setTypeface(FontCache.getRegularTypeface(context));
    }

    public final void initRects() {
        rectF = new RectF();
        textBounds = new Rect();
    }


    /**
     *  set default param
     */
    public final void readAttributes() {
        // bar color
        normalColor = attributes.getColor(R.styleable.ProgressView_progress_normal_view_bg, 0x00);

        // pressed color
        pressedColor = attributes.getColor(R.styleable.ProgressView_progress_pressed_view_bg, 0x00);

        //  RoundAngle
        roundAngle = attributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_round_angle, 0);

        // view height
        barHeight = attributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_height, 0);

        // round background
        roundBackground = attributes.getBoolean(R.styleable.ProgressView_progress_bg_round, false);

        // Defaults to 1, the bar.
        progressType = attributes.getInteger(R.styleable.ProgressView_progress_type,1);

        paragraphWidth = attributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_paragraph_width, 0);

        paragraphColor = attributes.getColor(R.styleable.ProgressView_progress_paragraph_color, 0);

        showValue = attributes.getBoolean(R.styleable.ProgressView_progress_is_value, false);

        valueBold = attributes.getBoolean(R.styleable.ProgressView_progress_value_bold, false);

        valueText = attributes.getString(R.styleable.ProgressView_progress_value);

        valueSize = attributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_value_size, 0);

        valueColor = attributes.getColor(R.styleable.ProgressView_progress_value_color, 0);

        showImage = attributes.getBoolean(R.styleable.ProgressView_progress_is_img, false);

        imageRes = attributes.getResourceId(R.styleable.ProgressView_progress_img_res, 0);


        attributes.recycle();
    }

    /**
     * readAttributes must run before loadImage, which reads imageRes from it. initTypeface and
     * initRects create paint, rectF and textBounds, which every draw method uses.
     */
    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        readAttributes();
        loadImage();
        initTypeface();
        initRects();
    }

    /** Redraws with the values set so far. */
    public void refresh() {
        invalidate();
    }
}
