/*
 * Draws one of three kinds of progress indicator on a Canvas, chosen by the progress_style
 * attribute: a plain bar, a bar split into segments, or a ring. The constructor reads the XML
 * attributes once, decodes an optional icon and creates a Paint and rectangles. Those are reused
 * on every draw. The chained setters only store values and return this; none of them calls
 * invalidate. onMeasure fixes barWidth from the measured width and, except for the ring, forces
 * the height to barHeight. The draw methods rely on that.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;

import java.util.ArrayList;

public class ProgressView extends AbstractView {
    /**
     * Recycled at the end of readAttributes, so it can only be read during construction.
     */
    private TypedArray attributes = null;
    private int barWidth = 0;
    private int fillColor = 0;
    private int progressColor = 0;
    private float radius = 0;
    private int barHeight = 0;
    private int style = 0; // 0、1 及其他 - 直接显示进度条，2 - 分段进度条，3 - 环形进度条。
    private int dividerWidth = 0;
    private boolean showText = false;
    private int textSize = 0;
    private int textColor = 0;
    private String text = null;
    private Context context3 = null;
    private boolean showIcon = false;
    private int iconRes = 0;
    private boolean rounded = false;
    private Bitmap icon = null;
    /**
     * Boundaries on the same scale as maxValue. Every entry but the last draws a divider in the
     * segmented style.
     */
    private ArrayList<Long> segments = null;
    private int reserved = 0;
    private long maxValue = 100;
    private Paint paint = null;
    private RectF bounds = null;
    private Rect textBounds = null;
    private long currentValue = 0;
    /**
     * Selects which segment value is added to currentValue in the segmented style. An index out of
     * range adds 0.
     */
    private int segmentIndex = 0;

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        context3 = context;
        attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);


        readAttributes();
        initSegments();
        initPaint();
        initBounds();
    }

    private void drawIcon(Canvas canvas) {
        if(showIcon && icon != null) {
            int width = icon.getWidth();
            // Centres the icon across barWidth. For example, a bar 300 wide and an icon 40 wide
            // put it at x = 130. The ring centres it vertically in the measured height, and the
            // bars centre it in barHeight.
            int w1 = barWidth / 2 - width / 2;

            if(style == 3) {
                int height = icon.getHeight();
                int h1 = getMeasuredHeight() / 2 - height / 2;

                canvas.drawBitmap(icon, w1, h1, paint);
            }
            else {
                int height = icon.getHeight();
                int h1 = barHeight / 2 - height / 2;

                canvas.drawBitmap(icon, w1, h1, paint);
            }


        }
    }

    private void drawBarProgress(Canvas canvas) {
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = barWidth;
        bounds.bottom = barHeight;
        // The track uses the corner radius only when rounded is set. The filled part below always
        // uses radius.
        canvas.drawRoundRect(bounds, rounded ? radius : 0, rounded ? radius : 0, paint);

        bounds.left = 0;
        bounds.top = 0;
        // Fill width scales with currentValue/maxValue. For example, 25 of 100 on a 300-pixel bar
        // fills 75.
        bounds.right = barWidth * (((float)currentValue) / (float)maxValue);
        bounds.bottom = barHeight;
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        drawText(canvas);
        drawIcon(canvas);
    }

    private void drawSegmentedBar(Canvas canvas) {
        //draw background rect
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = barWidth;
        bounds.bottom = barHeight;
        canvas.drawRoundRect(bounds, rounded ? radius : 0, rounded ? radius : 0, paint);

        //draw current progress main
        bounds.left = 0;
        bounds.top = 0;
        int index = segmentIndex;
        int segmentValue = 0;
        // For example, segments [30, 60, 100], maxValue 100, currentValue 10 and segmentIndex 1
        // fill (10 + 60)/100 of a 300-pixel bar, which is 210.
        if(index >= 0 && index < segments.size()) {
            segmentValue = segments.get(segmentIndex).intValue();
        }
        bounds.right = barWidth * (((float)(currentValue + segmentValue)) / ((float)maxValue));
        bounds.bottom = barHeight;
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        // Dividers are painted in the track colour for all but the last segment, each dividerWidth
        // wide at its fraction of the bar. With the example above, they sit at 90 and 180, and the
        // final 100 gets none.
        int cout = segments.size() - 1;
        paint.setColor(fillColor);
        for(int i = 0; i < cout; i++) {
            long value = segments.get(i);

            if(maxValue == 0) {
                continue;
            }

            float percent = ((float)value) / ((float)maxValue);

            bounds.left = barWidth * percent;
            bounds.top = 0;
            bounds.right = bounds.left + dividerWidth;
            bounds.bottom = barHeight;

            canvas.drawRoundRect(bounds, 0, 0, paint);
        }

        drawText(canvas);
        drawIcon(canvas);
    }

    private void drawRingProgress(Canvas canvas) {
        // The oval is inset by half the stroke width, because a stroke is centred on its path.
        // This keeps a ring of width barHeight inside the view.
        int paddingLeft = barHeight / 2;
        int paddingLeft2 = barHeight / 2;
        //draw background ring
        bounds.left = paddingLeft;
        bounds.top = paddingLeft;
        bounds.right = barWidth - paddingLeft2;
        bounds.bottom = getMeasuredHeight() - paddingLeft2;

        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barHeight);
        canvas.drawArc(bounds, -90, 360, false, paint);

        //draw current progress
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        if(rounded) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        bounds.left = paddingLeft;
        bounds.top = paddingLeft;
        bounds.right = barWidth - paddingLeft2;
        bounds.bottom = getMeasuredHeight() - paddingLeft2;
        // The sweep starts at -90 degrees, which is the top, and grows clockwise. For example, 25
        // of 100 sweeps 90 degrees.
        float angle = 360 * (((float)currentValue) / ((float)maxValue));
        canvas.drawArc(bounds, -90, angle, false, paint);

        drawText(canvas);
        drawIcon(canvas);
    }

    private void drawText(Canvas canvas) {

        if(!showText) return;
        if(text == null) return;

        // A textColor of 0, the attribute default, falls back to opaque black.
        paint.setColor(textColor == 0 ? 0xff000000 : textColor );
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        Typeface textTypeface = FontUtils.getTypeface(getContext());
        paint.setTypeface(textTypeface);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // The text is centred on barWidth/2. Its baseline drops by half the measured text height
        // so the glyphs sit about mid-height.
        canvas.drawText(text, barWidth / 2, getMeasuredHeight() / 2 + textBounds.height() / 2, paint);
    }

    private void initSegments() {
        segments = new ArrayList<>();
        // Always leaves an empty list. The icon is decoded only when an icon resource id was
        // given.
        if(iconRes == 0) return;

        icon = BitmapFactory.decodeResource(context3.getResources(), iconRes);
    }

    private void initPaint() {
        paint = getBasePaint();
        Typeface textTypeface = FontUtils.getTypeface(context3);
        paint.setTypeface(textTypeface);
    }

    private void initBounds() {
        bounds = new RectF();
        textBounds = new Rect();
    }

    private void readAttributes() {
        fillColor = attributes.getColor(R.styleable.ProgressView_fill_color, 0);
        progressColor = attributes.getColor(R.styleable.ProgressView_progress_color, 0);
        radius = attributes.getDimensionPixelOffset(R.styleable.ProgressView_corner_radius, 0);
        barHeight = attributes.getDimensionPixelOffset(R.styleable.ProgressView_bar_height, 0);
        rounded = attributes.getBoolean(R.styleable.ProgressView_rounded, false);
        style = attributes.getInteger(R.styleable.ProgressView_progress_style, 1);
        dividerWidth = attributes.getDimensionPixelOffset(R.styleable.ProgressView_divider_width, 0);
        showText = attributes.getBoolean(R.styleable.ProgressView_show_text, false);
        text = attributes.getString(R.styleable.ProgressView_text);
        textSize = attributes.getDimensionPixelOffset(R.styleable.ProgressView_text_size, 0);
        textColor = attributes.getColor(R.styleable.ProgressView_text_color, 0);
        showIcon = attributes.getBoolean(R.styleable.ProgressView_show_icon, false);
        iconRes = attributes.getResourceId(R.styleable.ProgressView_icon_id, 0);

        attributes.recycle();
    }

    /**
     * Reset Paint and Bounds Objects
     */
    public void reset() {
        // Replaces the paint and rectangles, which clears any colour, stroke or text settings left
        // by earlier draws, and then requests a redraw.
        paint = getBasePaint();
        textBounds = new Rect();
        bounds = new RectF();

        invalidate();
    }

    public ProgressView setMaxValue(long value) {
        maxValue = value;
        return this;
    }

    public ProgressView setSegments(ArrayList<Long> segments) {
        this.segments = segments;
        return this;
    }

    public ProgressView setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public ProgressView setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
        return this;
    }

    public ProgressView setText(String text) {
        this.text = text;
        return this;
    }

    public ProgressView setCurrentValue(long value) {
        currentValue = value;
        return this;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Style 2 draws segments and 3 draws a ring. Every other value, including the attribute
        // default of 1, draws the plain bar.
        switch (style) {
            case 0:
                drawBarProgress(canvas);
                break;
            case 1:
                drawBarProgress(canvas);
                break;
            case 2:
                drawSegmentedBar(canvas);
                break;
            case 3:
                drawRingProgress(canvas);
                break;
            default:
                drawBarProgress(canvas);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // barWidth is taken from the measured width. Bar styles take their height from barHeight,
        // while the ring keeps the measured height as its oval height.
        barWidth = getMeasuredWidth();
        if (style == 3) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            setMeasuredDimension(barWidth, barHeight);
        }
    }
}
