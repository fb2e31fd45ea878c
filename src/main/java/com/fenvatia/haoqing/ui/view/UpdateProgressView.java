/*
 * Draws a progress indicator in one of three styles chosen by progressType. It can draw a flat bar
 * filled by currentValue / maxValue, a segmented bar whose fill adds the selected segment's value
 * and is cut by divider strips, or a ring swept clockwise from the top. The constructor reads the
 * ProgressView attributes, decodes an optional bitmap, and prepares the single Paint and RectF
 * that every draw routine reuses. Each routine can then overlay centred text followed by a percent
 * sign, plus a centred bitmap. The setters only store values and return this for chaining; none of
 * them requests a redraw.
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
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import app.date.DensityUtils;

import java.util.ArrayList;

/**
 * Description： 进度条
 */
public class UpdateProgressView extends AbstractView {
    public TypedArray styledAttributes = null;
    public int progressWidth = 0; //进度条长度
    public int normalColor = 0; // 非选中的颜色
    public int pressedColor = 0; // 选中的颜色
    public float roundAngle = 0; // 圆角半径 0直角
    public int progressHeight = 0; // 进度条高度
    public int progressType = 0;  //1均分进度 2非均分进度 3圆形进度条 其他按1绘制
    public int paragraphWidth = 0; // 每一段进度条宽度
    public boolean showValue = false; // 是否显示文字
    public int valueSize = 0; // 字体大小
    public int valueColor = 0; // 字体颜色
    public String valueText = null; // 显示内容
    public boolean isImage = false;
    public int imageResId = 0;
    public boolean roundBackground = false;//背景进度是否是圆形

    public Bitmap progressBitmap = null;

    public Context context7;

    public ArrayList<Long> segmentValues = null;//分段值
    public int pendingIndex = 0;
    public long maxValue = 100L; // 最大值
    public Paint paint = null; // 画笔
    public RectF rectF = null;
    public Rect textBounds = null;
    public long currentValue = 0L; // 当前值
    public int selectedSegment = 0;// 当前选中的Segment 相对于所有Segment

    public UpdateProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        context7 = context;
        // readAttributes reads and recycles these, so they must be obtained first and are not
        // usable afterwards.
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        readAttributes();
        // Runs after readAttributes because it depends on imageResId. It also creates the empty
        // segment list, even when there is no image.
        loadImage();
        initPaint();
        initRects();
    }

    public void resetDrawing() {
        // Swaps in a fresh base paint, dropping any stroke width, cap and text settings left by
        // earlier draws, then redraws. The typeface from initPaint is not reapplied here;
        // drawValueText sets it again on each draw.
        paint = getBasePaint();
        textBounds = new Rect();
        rectF = new RectF();
        invalidate();
    }

    // 解析自定义属性
    private void readAttributes() {

        normalColor = styledAttributes.getColor(R.styleable.ProgressView_progress_normal_view_bg, 0); // 非选中的颜色
        pressedColor = styledAttributes.getColor(R.styleable.ProgressView_progress_pressed_view_bg, 0); // 选中的颜色
        roundAngle = styledAttributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_round_angle, 0); // 圆角半径 0直角
        progressHeight = styledAttributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_height, 0);  // 进度条高度
        roundBackground = styledAttributes.getBoolean(R.styleable.ProgressView_progress_bg_round, false); //背景进度是否是圆形
        // Any type other than 2 or 3 draws as the plain bar.
        progressType = styledAttributes.getInteger(R.styleable.ProgressView_progress_type, 1);  //默认//均分进度
        paragraphWidth = styledAttributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_paragraph_width, 0); // 每一段进度条宽度
        showValue = styledAttributes.getBoolean(R.styleable.ProgressView_progress_is_value, false); //是否显示字体
        valueText = styledAttributes.getString(R.styleable.ProgressView_progress_value); //显示内容
        valueSize = styledAttributes.getDimensionPixelOffset(R.styleable.ProgressView_progress_value_size, 0); // 字体大小
        valueColor = styledAttributes.getColor(R.styleable.ProgressView_progress_value_color, 0);
        isImage = styledAttributes.getBoolean(R.styleable.ProgressView_progress_is_img, false);
        imageResId = styledAttributes.getResourceId(R.styleable.ProgressView_progress_img_res, 0);

        // 销毁
        styledAttributes.recycle();
    }

    //初始化图片
    private void loadImage() {
        segmentValues = new ArrayList<>();
        if (imageResId == 0) {
            return;
        }
        progressBitmap = BitmapFactory.decodeResource(context7.getResources(), imageResId);
    }

    //初始化画笔
    private void initPaint() {
        this.paint = getBasePaint();
        paint.setTypeface(getValueTypeface(context7));
    }

    //初始化rect
    private void initRects() {
        this.rectF = new RectF();

        this.textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (progressType) {
            case 1:
                drawBar(canvas);
                break;
            case 2:
                drawSegmentedBar(canvas);
                break;
            case 3:
                drawRingProgress(canvas);
                break;
            default:
                drawBar(canvas);
                break;
        }

    }

    /*根据模式进行切换*/
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bar styles keep the measured width but force the height to progressHeight. The ring
        // keeps both measured sizes and uses progressHeight as its stroke width instead.
        progressWidth = getMeasuredWidth();


        if (progressType == 3) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }else {
            setMeasuredDimension(progressWidth, progressHeight);
        }
    }


    //绘制第一种
    private void drawBar(Canvas canvas) {
        // 先画背景区域
        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.FILL);
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = progressWidth;
        rectF.bottom = progressHeight;

        // region要画的区域     rx和ry圆角的x与y半经
        canvas.drawRoundRect(rectF, roundBackground ? roundAngle : 0, roundBackground ? roundAngle : 0, paint);


        // 按照比例切割现实区域
        rectF.left = 0;
        rectF.top = 0;
        // Example: a width of 600, a currentValue of 25 and a maxValue of 100 give a fill 150 px
        // wide. The background corners round only when roundBackground is set, while the fill
        // always uses roundAngle.
        rectF.right = progressWidth * ((float) currentValue / maxValue);
        rectF.bottom = progressHeight;

        // 画选中进度
        paint.setColor(pressedColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, roundAngle, roundAngle, paint);

        //绘制文字
        drawValueText(canvas);

        //绘制图片
        drawImage(canvas);
    }

    //自实现进度条
    private void drawSegmentedBar(Canvas canvas) {

        /**1.绘制全部进度*/

        paint.setColor(normalColor); // 绘制整个进度
        paint.setStyle(Paint.Style.FILL);
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = progressWidth;
        rectF.bottom = progressHeight;
        // region要画的区域
        // rx和ry圆角的x与y半经
        canvas.drawRoundRect(rectF, roundBackground ? roundAngle : 0, roundBackground ? roundAngle : 0, paint);

        /**2.绘制当前进度*/
        rectF.left = 0;
        rectF.top = 0;

        long currentSelectValue = 0;
        if (selectedSegment >= 0 && selectedSegment < segmentValues.size()) {
            // An out-of-range index adds nothing. intValue narrows the segment value to an int
            // before it widens back to long.
            currentSelectValue = segmentValues.get(selectedSegment).intValue();
        }
        //绘制当前段当前完成进度   选中的宽度 +当前的宽度之和
        rectF.right = progressWidth * ((float) (currentValue + currentSelectValue) / maxValue);
        rectF.bottom = progressHeight;

        //绘制选中的总进度
        paint.setColor(pressedColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, roundAngle, roundAngle, paint);

        /**3.绘制分割线*/
        int size = segmentValues.size() - 1;

        paint.setColor(normalColor);//分割线是属于未选中的色值
        long segmentValue; //分割项的数值

        float segmentChildWidth = 0;
        // Draws one divider per entry except the last. Example: with 30, 60, 100 on a 600 px bar,
        // dividers start at 180 px and 360 px, each paragraphWidth wide.
        for (int i = 0; i < size; i++) {
            if (maxValue == 0) { //防止除数为0 引发的奔溃
                continue;
            }

            segmentValue = segmentValues.get(i); //分隔的内容
            segmentChildWidth = (float) segmentValue / maxValue * progressWidth;//切割内容所占的宽度

            rectF.left = segmentChildWidth;
            rectF.top = 0;
            rectF.right = rectF.left + paragraphWidth;
            rectF.bottom = progressHeight;
            canvas.drawRoundRect(rectF, 0, 0, paint);
        }

        drawValueText(canvas);
        drawImage(canvas);
    }


    /*---start---绘制圆形进度条--*/
    private void drawRingProgress(Canvas canvas) {

        // The stroke is progressHeight wide and centred on the oval's edge, so the oval is inset
        // by half of it on every side to keep the stroke inside the view. Example: progressHeight
        // 20 gives a 10 px inset.
        int paintWidth = progressHeight / 2;
        //1. 画背景圆环
        rectF.left = paintWidth;
        rectF.top = paintWidth;
        rectF.right = progressWidth - paintWidth;
        rectF.bottom = getMeasuredHeight() - paintWidth;

        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressHeight);
        canvas.drawArc(rectF, -90, 360, false, paint); // 在该区域画个360° 起点在顶部


        //2. 画进度圆环
        paint.setColor(pressedColor);
        paint.setStyle(Paint.Style.STROKE);
        //  画圆形进度条时，设置线帽样式为ROUND即可解决问题
        if (roundBackground) {
            // The round cap stays set on the shared paint for later draws until resetDrawing
            // replaces the paint.
            paint.setStrokeCap(Paint.Cap.ROUND);
        }


        rectF.left = paintWidth;
        rectF.top = paintWidth;
        rectF.right = progressWidth - paintWidth;
        rectF.bottom = getMeasuredHeight() - paintWidth;
        // Example: currentValue 25 of 100 sweeps 90 degrees clockwise from the top.
        canvas.drawArc(rectF, -90, 360 * ((float) currentValue / maxValue), false, paint);

        //绘制文字
        drawValueText(canvas);
        //绘制图片
        drawImage(canvas);
    }

    /*---end---绘制圆形进度条--*/
    /**
     * 绘制文字
     */
    private void drawValueText(Canvas canvas) {
        if (!showValue || valueText == null) {
            return;
        }

        // A colour of 0 is treated as unset and drawn black. The typeface is loaded from assets
        // again on every draw through getValueTypeface.
        paint.setColor(valueColor == 0 ? Color.BLACK : valueColor);
        paint.setTypeface(getValueTypeface(context7));
        paint.setTextSize(valueSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER); //将中心点定在文字的正中间

        // With centre alignment, x is the text's middle. Adding half the measured text height to
        // the vertical middle places the baseline so the glyphs sit roughly centred.
        paint.getTextBounds(valueText, 0, valueText.length(), textBounds);
        //居中处理 宽(progressWidth/2) 高( measureHeight + valueTextRect.height() / 2)
        canvas.drawText(valueText, (progressWidth / 2), getMeasuredHeight() / 2 + textBounds.height() / 2, paint);

        //画%符号
        Rect percentTextBounds = new Rect();
        // The percent sign uses its own 18 dp size and the default typeface. Because it is also
        // centre-aligned, its x is the value's right edge plus half its own width plus a 5 dp gap.
        paint.setTextSize(DensityUtils.dpToPxFloat(getContext(), 18f));
        paint.setTypeface(Typeface.DEFAULT);
        paint.getTextBounds("%", 0, 1, percentTextBounds);

        canvas.drawText("%",
                (progressWidth / 2) + textBounds.width() / 2 + percentTextBounds.width() / 2 + DensityUtils.dpToPxFloat(getContext(), 5f),
                (getMeasuredHeight() / 2 + textBounds.height() / 2),
                paint);

        Log.d("", "drawWord进度条  "+textBounds.width());
    }

    private void drawImage(Canvas canvas) {
        if (!isImage || progressBitmap == null) {
            return;
        }
        // 设置绘制居中
        int bitmapWidth = progressBitmap.getWidth();

        int left = 0;
        int top = 0;
        // The ring centres the bitmap in the whole measured view; the bar styles centre it within
        // the bar height.
        if (progressType == 3) {
            /*圆环*/
            int bitmapHeight = progressBitmap.getHeight();
            left = progressWidth / 2 - bitmapWidth / 2;
            top = getMeasuredHeight() / 2 - bitmapHeight / 2;
            canvas.drawBitmap(
                    progressBitmap,

                    left,
                    top,

                    paint);

        } else {
            // 默认,2 垂直居中 top
            int bitmapHeight = progressBitmap.getHeight();
            left = progressWidth / 2 - bitmapWidth / 2;
            top = progressHeight / 2 - bitmapHeight / 2;
            canvas.drawBitmap(
                    progressBitmap,
                    left,
                    top,
                    paint);

        }
    }


    /**---start----设置进度值---*/
    public UpdateProgressView setCurrentValue(long currentValue) {
        // Only stores the value; the caller must call invalidate or resetDrawing for it to appear.
        this.currentValue = currentValue;

        return this;

    }
    /**---end----设置进度值---*/

    public UpdateProgressView setValueText(String valueText) {
        this.valueText = valueText;
        return this;
    }

    public UpdateProgressView setSegments(ArrayList<Long> segments) {
        // Keeps the caller's list itself, so later changes to that list show on the next draw.
        this.segmentValues = segments;
        return this;
    }

    public UpdateProgressView setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
        return this;
    }

    public UpdateProgressView setSelectedSegment(int select) {
        this.selectedSegment = select;
        return this;
    }

    public UpdateProgressView setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public final Typeface getValueTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(),"fonts/HQNUMBER_9.OTF");
    }


}
