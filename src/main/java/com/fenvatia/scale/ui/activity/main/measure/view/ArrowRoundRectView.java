/*
 * Draws a white rounded-rectangle bubble with a drop shadow and a small triangular arrow on its
 * top edge, behind whatever children the FrameLayout holds. onMeasure adds up the children's
 * measured heights and stores that total and the width in fields. drawArrow and drawBubble then
 * read those fields, along with extraHeight and the arrow origin, to place the shapes. setArrowX
 * and setExtraHeight only change fields; they show up after the next measure or draw, which
 * requestRelayout starts. All sizes are in pixels, converted from dp once in initGeometry.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import display.DensityUtil;

public class ArrowRoundRectView extends FrameLayout {
    /**
     * Sum of every child's measured height. It is recomputed on each measure and sets where the
     * bubble ends.
     */
    private int childrenHeight = 0;
    private int viewWidth = 0;

    private boolean relayoutPending = false;
    private Context context = null;

    /**
     * Added both to the bubble's bottom and, when the height is not fixed by the parent, to the
     * measured height.
     */
    private int extraHeight = 0;

    private Paint shadowPaint = null;
    private Paint arrowPaint = null;
    private RectF bubbleRect = null;
    private Rect boundsRect = null;
    /**
     * 三角形
     * startPoint-->peakPoint-->endPoint-->closePoint(startPoint)
     */
    private Point arrowOrigin = null;
    private Point arrowStart = null;
    private Point arrowPeak = null;
    private Point arrowEnd = null;

    /**
     * 参数
     */
    private int arrowHeight = 0;
    private int arrowWidth = 0;
    private int cornerRadius = 0;

    private Path arrowPath = null;
    private int bottomSpacing = 0;

    public ArrowRoundRectView(Context context) {
        super(context);
        this.context = context;
        initPaints();
        initGeometry();
    }

    public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
        initGeometry();
    }

    public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
        initGeometry();
    }

    private void initPaints() {
        // Shadow layers on shapes need a software layer to render on hardware-accelerated
        // canvases.
        this.setLayerType( View.LAYER_TYPE_SOFTWARE, null );
        // ViewGroups skip onDraw by default, so the bubble and arrow would not be drawn without
        // this.
        this.setWillNotDraw( false );
        shadowPaint = createPaint();
        shadowPaint.setColor( Color.WHITE );
        shadowPaint.setStyle( Paint.Style.FILL );
        // The shadow has blur radius 10 and is offset 10 px down, so it falls below the bubble's
        // bottom edge.
        shadowPaint.setShadowLayer( 10, 0, 10, Color.parseColor("#1f666666" ) );


        arrowPaint = createPaint();
        arrowPaint.setColor( Color.WHITE );
        arrowPaint.setStyle( Paint.Style.FILL );
        arrowPaint.setStrokeWidth( DensityUtil.dpToPx( context, 2.0F ) );
    }

    private void initGeometry()
    {
        arrowOrigin = new Point();
        arrowStart = new Point();
        arrowPeak = new Point();
        arrowEnd = new Point();

        arrowHeight = DensityUtil.dpToPx( context, 10.0F );
        arrowWidth = DensityUtil.dpToPx( context, 15.0F );
        cornerRadius = DensityUtil.dpToPx( context, 10.0F );
        // Measured height leaves this many pixels under the bubble, which gives room for the
        // downward shadow.
        bottomSpacing = DensityUtil.dpToPx( context, 10.0F );

        bubbleRect = new RectF();
        boundsRect = new Rect();
    }

    private Paint createPaint()
    {
        Paint paint = new Paint();
        paint.setDither( true );
        paint.setAntiAlias( true );
        return paint;
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        viewWidth = 0;
        childrenHeight = 0;
        final int specSizeWidth = MeasureSpec.getSize( widthMeasureSpec );
        final int specSizeHeight = MeasureSpec.getSize( heightMeasureSpec );
        final int specModeHeight = MeasureSpec.getMode( heightMeasureSpec );

        // Each child is measured again so that its getMeasuredHeight matches these specs before
        // the heights are summed.
        measureChildren( widthMeasureSpec, heightMeasureSpec );

        final int count = getChildCount();
        for( int i = 0; i < count; i++ )
        {
            final View child = getChildAt( i );
            childrenHeight += child.getMeasuredHeight();
        }

        // With a wrap or unspecified height, the view grows to the children plus extraHeight plus
        // bottomSpacing. With an exact height, the parent's size is kept, and the bubble may then
        // end above or below the view's bottom.
        if( specModeHeight != MeasureSpec.EXACTLY )
        {
            final int newSpecSizeHeight = childrenHeight + extraHeight + bottomSpacing;
            setMeasuredDimension( getDefaultSize( specSizeWidth, widthMeasureSpec ), newSpecSizeHeight );
        }
        else
        {
            setMeasuredDimension( getDefaultSize( specSizeWidth, widthMeasureSpec ), specSizeHeight );
        }

        viewWidth = getMeasuredWidth();

        /**
         * 设置三角箭头Origin点
         */
        if( arrowOrigin == null ) arrowOrigin = new Point();
        // A zero x means no position was set, so the arrow is centred. Any x set through setArrowX
        // is kept across measures.
        if( arrowOrigin.x == 0 ) arrowOrigin.x = viewWidth / 2;
        // The bubble's top sits at arrowHeight, so the arrow base lines up with the bubble's top
        // edge.
        arrowOrigin.y = arrowHeight;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw( canvas );
        // The arrow is drawn first, in the band from 0 to arrowHeight, and the bubble with its
        // shadow starts right under it.
        drawArrow( canvas );
        drawBubble( canvas );
    }


    /**
     * 绘制箭头
     * @param canvas
     */
    private void drawArrow( Canvas canvas )
    {
        /**
         * 设置三角箭头points
         */
        arrowStart.x = arrowOrigin.x - arrowWidth;
        arrowStart.y = arrowOrigin.y;

        // The origin is the base's right corner. For example, with origin (150, 20), arrowWidth 30
        // and arrowHeight 20, the base runs from (120, 20) to (150, 20) and the peak is at (135,
        // 0).
        arrowPeak.x = arrowOrigin.x - arrowWidth/2;
        arrowPeak.y = arrowOrigin.y - arrowHeight;

        arrowEnd.x = arrowOrigin.x;
        arrowEnd.y = arrowOrigin.y;

        // A new Path is built on every draw, so changes to the origin made through setArrowX are
        // picked up.
        arrowPath = new Path();
        arrowPath.moveTo( arrowStart.x, arrowStart.y );
        arrowPath.lineTo( arrowPeak.x,arrowPeak.y );
        arrowPath.lineTo( arrowEnd.x,arrowEnd.y );
        arrowPath.close();
        canvas.drawPath( arrowPath, arrowPaint );
    }

    /**
     * 绘制气泡
     * @param canvas
     */
    private void drawBubble( Canvas canvas )
    {
        bubbleRect.left = 0;
        bubbleRect.top = arrowHeight;
        bubbleRect.right = viewWidth;
        // The bottom is childrenHeight plus extraHeight, not offset by the arrow. For example,
        // children 200 and extra 40 give a bubble from arrowHeight down to 240.
        bubbleRect.bottom = childrenHeight + extraHeight;
        canvas.drawRoundRect( bubbleRect, cornerRadius, cornerRadius, shadowPaint );
    }

    /**
     * Sets the arrow base's right x in pixels and returns this for chaining. It does not redraw; a
     * value of 0 is centred again at the next measure.
     */
    public ArrowRoundRectView setArrowX( int arrowX ) {
        arrowOrigin.x = arrowX;
        return this;
    }

    /**
     * Only takes effect at the next measure and draw, so call requestRelayout afterwards. Returns
     * this for chaining.
     */
    public ArrowRoundRectView setExtraHeight( int height ) {
        this.extraHeight = height;
        return this;
    }

    public void requestRelayout() {
        relayoutPending = true;
        requestLayout();
    }
}
