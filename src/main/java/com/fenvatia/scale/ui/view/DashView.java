/*
 * Draws a straight dashed line, horizontal or vertical. It draws one short segment, shifts the
 * canvas one step along the line and repeats until the inner length is covered. Length, colour,
 * stroke and orientation come from XML attributes that are read once in the constructor and loaded
 * into the paint. onMeasure makes the view one stroke thick across the line and stores the padded
 * inner length that the draw loops use.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;

public class DashView extends View {

    private static final String TAG= DashView.class.getSimpleName();

    private static final int DEFAULT_DASH_LENGTH=4;
    private static final int DEFAULT_GAP_LENGTH=4;
    private static final int DEFAULT_STROKE_WIDTH =2;
    private static final int DEFAULT_COLOR =0XFF888888;

    private static final int ORIENTATION_HORIZONTAL=0;
    private static final int ORIENTATION_VERTICAL=1;

    private static final int ORIENTATION_DEFAULT=0;

    //间隔宽度
    private float dashLength=DEFAULT_DASH_LENGTH;
    //虚线每段的宽度
    private float gapLength=DEFAULT_GAP_LENGTH;
    //线的短的宽度
    private float strokeWidth=DEFAULT_STROKE_WIDTH;
    //虚线颜色
    private int dashColor=DEFAULT_COLOR;
    //方向，水平还是垂直
    private int orientation;
    //虚线画笔
    private Paint dashPaint=new Paint(Paint.ANTI_ALIAS_FLAG);

    //内部宽度，去掉padding
    private int innerWidth;
    //内部高度，去掉padding
    private int innerHeight;


    public DashView(Context context) {
        this(context,null);
    }

    public DashView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DashView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        final TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.DashView);
        // Attributes are read by position in the DashView styleable array, so they follow the
        // attribute declaration order. getDimension returns pixels, and the integer defaults are
        // used as raw pixels.
        dashLength=array.getDimension(2,DEFAULT_DASH_LENGTH);
        gapLength=array.getDimension(4, DEFAULT_GAP_LENGTH);
        strokeWidth=array.getDimension(3, DEFAULT_STROKE_WIDTH);
        dashColor=array.getColor(0,DEFAULT_COLOR);
        orientation=array.getInteger(1,ORIENTATION_DEFAULT);
        dashPaint.setColor(dashColor);
        dashPaint.setStrokeWidth(strokeWidth);
        array.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The inner length is the spec size minus padding. The measured size is that length by the
        // stroke width, with padding not added back. For example, a 300 px width spec with 10 px
        // padding on each side and stroke 2 gives a 280 by 2 view.
        int width=MeasureSpec.getSize(widthMeasureSpec)-getPaddingLeft()-getPaddingRight();
        int height=Math.max(0, MeasureSpec.getSize(heightMeasureSpec)-getPaddingTop()-getPaddingBottom());

        innerWidth=width;
        innerHeight=height;

        if (orientation==ORIENTATION_HORIZONTAL){
            setMeasuredDimension(innerWidth, (int) strokeWidth);
        }else {

            setMeasuredDimension((int) strokeWidth,innerHeight);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画虚线
        if (orientation !=ORIENTATION_VERTICAL){
            drawHorizontalDashes(canvas);
        }else {
            drawVerticalDashes(canvas);
        }
    }

    /**
     * 画水平虚线
     */
    private void drawHorizontalDashes(Canvas canvas){
        canvas.save();
        //虚线每段要画的4个数据,x,y表示画笔的初始位置，此时为canvas的初始位置
        float[] pts=new float[]{0.0f, 0.0f, gapLength,0.0f};
        //逐段画线
        canvas.translate(0.0f,strokeWidth /2.0f);
        // Moving down by half the stroke centres the line in a view one stroke tall: stroke 2 puts
        // the line at y 1, covering 0 to 2.
        float transWidth=0.0f;
        float maxWidth=innerWidth;
        // Each pass draws a segment and then steps by gapLength plus dashLength. With an inner
        // width of 20 and both lengths 4, segments start at 0, 8 and 16. The test uses <=, so a
        // segment may start at the very end and run past it.
        while (transWidth<=maxWidth){
            canvas.drawLines(pts, dashPaint);
            //画笔移动
            canvas.translate(gapLength+ dashLength,0.0f);
            transWidth+=(gapLength+ dashLength);
        }
        // restore undoes all the translations, so later drawing on this canvas is not shifted.
        canvas.restore();
    }

    /**
     * 画垂直虚线
     */
    private void drawVerticalDashes(Canvas canvas){
        canvas.save();
        //虚线每段要画的4个数据
        float[] pts=new float[]{0.0f,0.0f,0.0f,gapLength};
        //逐段画线
        canvas.translate(strokeWidth/2.0f,0.0f);
        float transHeight=0.0f;
        float maxHeight=innerHeight;
        while (transHeight<=maxHeight){
            canvas.drawLines(pts,dashPaint);
            //画笔移动
            canvas.translate(0.0f,gapLength+dashLength);
            transHeight+=(gapLength+dashLength);
        }

        canvas.restore();
    }
}
