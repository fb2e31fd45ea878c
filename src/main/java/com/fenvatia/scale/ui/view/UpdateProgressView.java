/*
 * Draws a progress indicator in one of three styles, chosen by the progress_type XML attribute: a
 * plain horizontal bar, a bar split by gap markers, or a ring. The constructor reads the styled
 * attributes once, decodes an optional bitmap, and prepares one shared Paint and reusable
 * rectangles. onDraw dispatches on progressType to a routine that paints the track, then the
 * filled part, then optional centred value text with a percent sign and a centred image. The
 * setters only store values and return this for chaining; they do not request a redraw themselves.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;

/**
 * 进度条，支持普通、分段和圆形三种样式.
 */
public class UpdateProgressView extends AbstractView {
    private Context viewContext = null;
    /**
     * Valid only until readAttributes recycles it.
     */
    private TypedArray attributes = null;

    /**
     * Set in onMeasure and used by every drawing routine as the horizontal extent; it is zero
     * before the first measure.
     */
    private int viewWidth = 0;

    private int normalColor  = 0;
    private int progressColor = 0;
    private float roundAngle = 0;
    /**
     * For the bar styles this becomes the measured height; for the ring it is the stroke width.
     */
    private int barHeight = 0;
    /**
     * 1 is linear, 2 is segmented and 3 is the ring; any other value is drawn as linear.
     */
    private int progressType = 0;
    private int paragraphWidth = 0; // 段落宽度

    private boolean showValue = false;
    private int valueSize = 0;
    private int valueColor = 0;
    private String valueText = null;

    private boolean showImage = false;
    private int imageResId = 0;
    private boolean roundedBg = false;
    private Bitmap image = null;
    /**
     * Entries are positions on the same 0..total scale as progress; they are used both for marker
     * positions and for the selected extra amount.
     */
    private ArrayList<Long> segmentValues = null ;     //分段的值
    private int pad = 0;

    /**
     * Denominator for every fraction drawn: bar length, marker position and arc sweep.
     */
    private long total = 100;
    private Paint paint = null;
    private RectF rectF = null;
    private Rect textBounds = null;
    private long progress = 0;
    /**
     * Picks which segmentValues entry is added to progress in the segmented style; an index out of
     * range adds 0.
     */
    private int selectedIndex = 0;

    public UpdateProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewContext = context;

        attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        // Must run before initResources, which reads imageResId.
        readAttributes();

        initResources();
        initPaint();
        initRects();
    }

    /**
     * 重置
     */
    public void reset() {
        // Replaces the shared paint with a new one from getBasePaint; the typeface set in
        // initPaint is not reapplied, and progress, total and the colours are kept.
        paint = getBasePaint();
        textBounds = new Rect();
        rectF = new RectF();

        invalidate();
    }

    public UpdateProgressView setTotal(long total) {
        this.total = total;
        return this;
    }

    /**
     * Stores the list reference as given, replacing the empty list created in initResources.
     */
    public UpdateProgressView setSegmentValues(ArrayList<Long> segmentValues) {
        this.segmentValues = segmentValues;
        return this;
    }

    public UpdateProgressView setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public UpdateProgressView setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public UpdateProgressView setValueText(String valueText) {
        this.valueText = valueText;
        return this;
    }

    public UpdateProgressView setProgress(long progress) {
        this.progress = progress;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (progressType) {
            case 1:
                drawLinearProgress(canvas);
                break;
            case 2:
                drawSegmentedProgress(canvas);
                break;
            case 3:
                drawCircleProgress(canvas);
                break;
            default:
                drawLinearProgress(canvas);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();

        // The ring keeps the size from super.onMeasure; the bars keep the width but force the
        // height, so a width of 300 with barHeight 12 measures 300 by 12.
        if (progressType == 3) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            setMeasuredDimension(viewWidth, barHeight);
        }
    }

    private void drawLinearProgress(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.FILL);
        rectF.left = 0f;
        rectF.top = 0f;
        rectF.right = viewWidth;
        rectF.bottom = barHeight;
        // The track is rounded only when roundedBg is set, while the filled part below always uses
        // roundAngle.
        canvas.drawRoundRect(rectF,
                roundedBg ? roundAngle : 0,
                roundedBg ? roundAngle :0,
                paint);

        rectF.left = 0f;
        rectF.top = 0f;
        // With width 300, progress 40 and total 100, the fill ends at 120.
        rectF.right = viewWidth * ((float) progress / total);
        rectF.bottom = barHeight;
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, roundAngle, roundAngle, paint);

        drawValueText(canvas);
        drawImage(canvas);
    }

    private void drawSegmentedProgress(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.FILL);
        rectF.left = 0f;
        rectF.top = 0f;
        rectF.right = viewWidth;
        rectF.bottom = barHeight;
        canvas.drawRoundRect(rectF,
                roundedBg ? roundAngle : 0,
                roundedBg ? roundAngle :0,
                paint);

        rectF.left = 0f;
        rectF.top = 0f;
        // The selected segment's value is added on top of progress, so with progress 20, a
        // selected value of 30, total 100 and width 300, the fill ends at 150.
        int selectedValue = selectedIndex >= 0 && selectedIndex < segmentValues.size()
                ? segmentValues.get(selectedIndex).intValue()
                : 0;
        rectF.right = viewWidth * ((float) (progress + selectedValue) / total);
        rectF.bottom = barHeight;
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, roundAngle, roundAngle, paint);

        // Only the first n-1 values get a marker; four values give three markers.
        int size = segmentValues.size() - 1;
        // Markers are painted in the track colour over the fill, so they read as gaps.
        paint.setColor(normalColor);
        for (int i = 0; i < size; i++) {
            if (total != 0) {
                // A value of 25 with total 100 and width 300 places the marker from 75 to 75 +
                // paragraphWidth.
                float left = (float) segmentValues.get(i).longValue() / total * viewWidth;
                rectF.left = left;
                rectF.top = 0;
                rectF.right = left + paragraphWidth;
                rectF.bottom = barHeight;
                canvas.drawRoundRect(rectF,
                        0,
                        0,
                        paint);
            }
        }

        drawValueText(canvas);
        drawImage(canvas);
    }

    private void drawCircleProgress(Canvas canvas) {
        // Insets the arc bounds by half the stroke so that the stroke stays inside the view;
        // barHeight 20 gives an inset of 10.
        int barPad = barHeight / 2;
        // -90 degrees starts the arc at the top, and drawArc sweeps clockwise from there.
        int start = -90;

        rectF.left = barPad;
        rectF.top = barPad;
        rectF.right = viewWidth - barPad;
        rectF.bottom = getMeasuredHeight() - barPad;

        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barHeight);
        canvas.drawArc(rectF, start, 360, false, paint);

        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        if (roundedBg) {
            // The round cap stays set on the shared paint after this draw.
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        rectF.left = barPad;
        rectF.top = barPad;
        rectF.right = viewWidth - barPad;
        rectF.bottom = getMeasuredHeight() - barPad;
        // Progress 25 of total 100 sweeps 90 degrees.
        canvas.drawArc(rectF, start, (float) progress / total * 360.0f, false, paint);

        drawValueText(canvas);
        drawImage(canvas);
    }

    private void drawValueText(Canvas canvas) {
        if (showValue && valueText != null) {
            // A colour of 0, the attribute default, falls back to black.
            paint.setColor(valueColor == 0 ? Color.BLACK : valueColor);
            paint.setTypeface(loadTypeface(viewContext));
            paint.setTextSize(valueSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getTextBounds(valueText, 0, valueText.length(), textBounds);
            // drawText takes a baseline, so centre plus half the text height places the digits
            // roughly at the vertical centre.
            canvas.drawText(valueText,
                    viewWidth  / 2,
                    getMeasuredHeight() / 2 + textBounds.height() / 2,
                    paint);

            // The percent sign is measured separately, at 18dp in the default typeface.
            Rect tmepTextBounds = new Rect();
            paint.setTextSize(DensityUtil.dp2px(getContext(), 18.0F));
            paint.setTypeface(Typeface.DEFAULT);
            paint.getTextBounds("%", 0, 1, tmepTextBounds);
            // Because alignment is centred, x is the centre plus half the value width plus half
            // the "%" width plus 5dp, which puts the sign to the right of the number with a 5dp
            // gap.
            canvas.drawText("%",
                    viewWidth  / 2 + textBounds.width() / 2 + tmepTextBounds.width() / 2 + DensityUtil.dp2px(getContext(), 5.0F),
                    getMeasuredHeight() / 2 + textBounds.height() / 2,
                    paint);

            Log.d("", "drawWord进度条  " + textBounds.width());
        }
    }

    private Typeface loadTypeface(Context context) {
        // Creates the typeface from the assets folder on each call.
        return Typeface.createFromAsset(context.getAssets(), "fonts/HQNUMBER_9.OTF");
    }

    private void drawImage(Canvas canvas) {
        // The image is centred horizontally; vertically it is centred in the view for the ring and
        // within barHeight for the bars.
        if (showImage && image != null) {
            int width = image.getWidth();
            if (progressType == 3) {
                int height = image.getHeight();
                canvas.drawBitmap(image, viewWidth / 2 - width / 2, getMeasuredHeight() / 2 - height / 2, paint);
            } else {
                int height = image.getHeight();
                canvas.drawBitmap(image, (viewWidth / 2 - width / 2), barHeight / 2 - height / 2, paint);
            }
        }
    }

    private void initResources() {
        // Creates an empty list so that segmented drawing has a list before setSegmentValues is
        // called.
        segmentValues = new ArrayList<>();
        // Without a resource, image stays null and drawImage draws nothing.
        if (imageResId == 0) {
            return;
        }

        image = BitmapFactory.decodeResource(viewContext.getResources(), imageResId);
    }

    private void initPaint() {
        paint = getBasePaint();
        Typeface typeface = loadTypeface(viewContext);
        paint.setTypeface(typeface);
    }

    private void initRects() {
        rectF = new RectF();
        textBounds = new Rect();

    }

    private void readAttributes() {
        normalColor = attributes.getColor(R.styleable.ProgressView_progress_normal_view_bg, 0);
        progressColor = attributes.getColor(R.styleable.ProgressView_progress_pressed_view_bg, 0);
        // getDimensionPixelOffset truncates to whole pixels.
        roundAngle = attributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_round_angle, 0);
        barHeight = attributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_height, 0);

        roundedBg = attributes.getBoolean(R.styleable.ProgressView_progress_bg_round, false);

        // Falls back to the linear style when the attribute is absent.
        progressType = attributes.getInteger(R.styleable.ProgressView_progress_type, 1);
        paragraphWidth = attributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_paragraph_width, 0);

        showValue = attributes.getBoolean(R.styleable.ProgressView_progress_is_value, false);
        valueText = attributes.getString(R.styleable.ProgressView_progress_value);
        valueSize = attributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_value_size, 0);
        valueColor = attributes.getColor(R.styleable.ProgressView_progress_value_color, 0);

        showImage = attributes.getBoolean(R.styleable.ProgressView_progress_is_img, false);
        imageResId = attributes.getResourceId(R.styleable.ProgressView_progress_img_res, 0);

        // After recycle, attributes must not be read again.
        attributes.recycle();
    }
}
