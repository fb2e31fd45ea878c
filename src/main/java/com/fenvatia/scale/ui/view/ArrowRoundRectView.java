/*
 * A FrameLayout that draws its own background: a filled rounded rectangle with a drop shadow, and
 * above it a small triangle pointing up. During measure, the children's heights are added up, the
 * measured width is stored, and the arrow tip position is set. During draw, those stored values
 * are used to draw the arrow and then the body. The tip's x can be set by the caller, chosen by a
 * subclass through getViewWidthscale, or default to the centre. Any click on the view posts an
 * ArrowClickEvent on the default EventBus.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.lib.util.BodyIndexUtil;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

import org.greenrobot.eventbus.EventBus;

public class ArrowRoundRectView extends FrameLayout {
    private Context context;
    //全部内容视图的高度
    private int contentHeight = 0;

    // view体的宽度
    private int viewWidth = 0;
    private boolean needsLayout = false;

    // 对于头部提示view超出 圆角矩形之外的高度的处理
    private int excessHeight = 0;

    private Paint shadowPaint = null;
    private Paint strokePaint = null;

    private RectF bodyRect = null;
    private Rect bounds = null;
    //头部View指向的点
    private Point tipPoint = null;
    //头部箭头指向的 右边一个角
    private Point rightPoint = null;
    //头部箭头指向的 顶点
    private Point apexPoint = null;
    //头部箭头指向的 左边一个角
    private Point leftPoint = null;
    //头部箭头的高度
    private int arrowHeight = 0;
    //头部箭头的宽度
    private int arrowWidth = 0;

    //圆角矩形的半径
    private float cornerRadius = 0;
    //箭头路径
    private Path arrowPath = null;

    //背景色
    private int backgroundColor;
    //额外的内边距
    private int extraPadding = 0;
    public ArrowRoundRectView(Context context) {
        this(context, null);
    }

    private Paint createPaint() {
        Paint p = new Paint();
        p.setDither(true);
        p.setAntiAlias(true);
        return p;
    }

    /**
     * The body starts at arrowHeight, so the arrow sits in the strip above it. Its bottom is
     * contentHeight plus excessHeight. It does not include extraPadding, so a strip of that height
     * stays below the body inside the measured height.
     */
    private void drawBody(Canvas c) {

        bodyRect.left = 0;
        bodyRect.top = arrowHeight;

        bodyRect.right = viewWidth;
        bodyRect.bottom = contentHeight + excessHeight;

        c.drawRoundRect(bodyRect, cornerRadius, cornerRadius, shadowPaint);
    }


    private void drawArrow(Canvas c) {
        // Integer halving places the base corners around the tip, with the apex arrowHeight above
        // it. For example, with tip (150, 30), arrowWidth 45 and arrowHeight 30, the points are
        // right (172, 30), apex (150, 0) and left (128, 30).
        rightPoint.x = tipPoint.x + arrowWidth / 2;
        rightPoint.y = tipPoint.y;

        apexPoint.x = tipPoint.x;
        apexPoint.y = tipPoint.y - arrowHeight;

        leftPoint.x = tipPoint.x - arrowWidth / 2;
        leftPoint.y = tipPoint.y;

        arrowPath = new Path();
        arrowPath.moveTo(rightPoint.x, rightPoint.y);
        arrowPath.lineTo(apexPoint.x, apexPoint.y);
        arrowPath.lineTo(leftPoint.x, leftPoint.y);
        arrowPath.close();

        c.drawPath(arrowPath, strokePaint);
    }
    private void initPaints(){
        // Under hardware acceleration, a shadow layer on shapes needs the software layer type.
        // ViewGroups skip onDraw unless willNotDraw is cleared.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        shadowPaint    = createPaint();
        shadowPaint.setColor(backgroundColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The arrow paint gets the same color but no shadow layer, so only the body casts a
        // shadow.
        shadowPaint.setShadowLayer(10.0F, 0, 10.0F, Color.parseColor("#1f666666"));

        strokePaint    = createPaint();
        strokePaint.setColor(backgroundColor);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(DensityUtil.dpToPixel(context, 2));

    }
    private void initPoints(){
        tipPoint = new Point();
        rightPoint = new Point();
        apexPoint = new Point();
        leftPoint = new Point();
        arrowHeight = DensityUtil.dpToPixel(context, 10);
        arrowWidth = DensityUtil.dpToPixel(context, 15);
        extraPadding = DensityUtil.dpToPixel(context, 10);
        bodyRect = new RectF();
        bounds = new Rect();
    }

    public void invalidateLayout() {
        // This forces a new measure pass. It is needed after setExcessHeight or setTipX, because
        // those setters only store their values.
        needsLayout = true;
        requestLayout();
    }

    //设置超出的高度
    public ArrowRoundRectView setExcessHeight(int hei) {
        this.excessHeight = hei;
        return this;
    }

    //设置头部指示指向的坐标.实际上只有x 轴方向的坐标有效
    public ArrowRoundRectView setTipX(int x) {
         // Any non-zero x is kept by onMeasure. Setting it back to 0 brings back the automatic
         // position.
         tipPoint.x = x;
        return this;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // The arrow is drawn first, so the body and its shadow are painted over the arrow's base
        // edge.
        drawArrow(c);
        drawBody(c);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = 0;
        contentHeight = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Child heights are added together rather than taking the largest one, so contentHeight
        // assumes the children are stacked vertically.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            contentHeight += child.getMeasuredHeight();
        }

        // An EXACTLY height spec is used as it is. Otherwise, for example, children of 40 and 60
        // px with excessHeight 0 and extraPadding 30 px give 130 px.
        int finalHeight = (heightMode == MeasureSpec.EXACTLY) ? heightSize : contentHeight + excessHeight  + extraPadding;
        setMeasuredDimension(getDefaultSize(widthSize, widthMeasureSpec), finalHeight);

        //重新赋值
        viewWidth = getMeasuredWidth();


        if (tipPoint == null) {
            tipPoint = new Point();
        }
        // When x is still 0, a positive scale from a subclass places the tip at viewWidth minus
        // viewWidth / scale. For example, a width of 300 with scale 3 puts the tip at 200. Without
        // a scale, the tip goes to the centre.
        if (tipPoint.x == 0) {
            //根据父体需要的透视，产生头部指针的位置
            if (getViewWidthscale() > 0) {
                tipPoint.x = viewWidth - viewWidth / getViewWidthscale();
            } else {
                tipPoint.x = viewWidth / 2;
            }
        }
        // The tip's y equals arrowHeight, so the apex lands at y = 0 and the base lines up with
        // the body's top.
        tipPoint.y = arrowHeight;
    }

    public int getViewWidthscale() {
        // Returning 0 turns off scale-based placement. A subclass overrides this to shift the
        // default tip position.
        return 0;
    }

    public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowRoundRectView);
        // The attributes must be read before initPaints, because the paints take their color from
        // backgroundColor.
        excessHeight  =  (int) typedArray.getDimension(R.styleable.ArrowRoundRectView_excess_height, 0);
        backgroundColor  = typedArray.getColor(R.styleable.ArrowRoundRectView_bg_color, Color.parseColor("#e609536B"));
        cornerRadius  =  typedArray.getDimension(R.styleable.ArrowRoundRectView_rect_circle_angle, DensityUtil.dpToPixel(getContext(), 10));
        typedArray.recycle();

        initPaints();
        initPoints();

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new BodyIndexUtil.ArrowClickEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
