/*
 * FrameLayout that sizes itself from its children's heights and paints a filled, shadowed rounded
 * rectangle with a triangular pointer rising from its top edge. The constructor reads excess
 * height, background colour and corner radius from XML, then builds the paints and points.
 * onMeasure then fixes viewWidth, contentHeight and the anchor, and onDraw uses those values to
 * draw the arrow first and the body over it. A click anywhere on the view posts a new
 * ModelHolder.ValueBox on the default EventBus.
 */
package com.fenvatia.haoqing.ui.view;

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

import com.fenvatia.scale.R;

import app.util2.ModelHolder;
import app.date.DensityUtils;

public class ArrowRoundRectView extends FrameLayout {
    public Context context;
    public int contentHeight = 0;
    public int viewWidth = 0;

    public boolean layoutDirty = false;

    /**
     * Extra pixels below the children. They extend the body's bottom edge and, when the height
     * spec is not EXACTLY, the measured height. A change takes effect on the next measure pass.
     */
    public int excessHeight = 0;


    /**
     * 矩形圆角半径
     */
    public float cornerRadius = 0.0F;

    /**
     * 填充画笔
     */
    public Paint fillPaint = null;


    public Paint strokePaint = null;

    /**
     * 矩形部分
     */
    public RectF bodyRect = null;
    public Rect bounds = null;

    /**
     * 箭头锚点
     */
    public Point anchorPoint = null;
    public Point leftPoint = null;
    public Point topPoint = null;
    public Point rightPoint = null;
    /**
     * 箭头高度
     */
    public int arrowHeight = 0;
    /**
     * 箭头宽度
     */
    public int arrowWidth = 0;
    /**
     * 箭头margin
     */
    public int arrowMargin = 0;
    /**
     * 箭头角路径
     */
    public Path arrowPath = null;

    /**
     * 背景色
     */
    public int bgColor;

    public ArrowRoundRectView(Context context) {
        this(context, null);
    }

    public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArrowRoundRectView);
        this.excessHeight = (int) a.getDimension(R.styleable.ArrowRoundRectView_excess_height, 0);
        this.bgColor = a.getColor(R.styleable.ArrowRoundRectView_bg_color, Color.parseColor("#e609536B"));
        this.cornerRadius = a.getDimension(R.styleable.ArrowRoundRectView_rect_circle_angle, DensityUtils.dpToPx(getContext(), 10));
        a.recycle();
        initPaints();
        initPoints();
        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ModelHolder.ValueBox());
            }
        });
    }

    public final Paint createPaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        return paint;
    }

    public void invalidateLayout() {
        layoutDirty = true;
        // 迫使系统重新测量并布局
        requestLayout();
    }

    public ArrowRoundRectView setExcessHeight(int excessHeight) {
        this.excessHeight = excessHeight;
        return this;
    }

    /**
     * 此方法会根据该控件在外层布局的状态自动设置，如果要重置需要在此方法之后。
     */
    public ArrowRoundRectView setAnchorX(int anchorX) {
        // onMeasure replaces anchorPoint.x only when it is 0, so a nonzero value set here survives
        // later measures, while setting 0 restores automatic placement. No invalidate happens
        // here, so the arrow moves on the next draw.
        this.anchorPoint.x = anchorX;
        return this;
    }

    public final void drawBody(Canvas canvas) {
        bodyRect.left = 0;
        // The body starts at arrowHeight, where the arrow's base lies, and ends at contentHeight +
        // excessHeight. At density 2, with children of 40 and 60 px and no excess, the body spans
        // 20 to 100 and the view is 120 tall, leaving the arrowMargin strip below the body.
        bodyRect.top = arrowHeight;
        bodyRect.right = viewWidth;
        bodyRect.bottom = contentHeight + excessHeight;
        canvas.drawRoundRect(bodyRect, cornerRadius, cornerRadius,fillPaint);
    }

    public final void drawArrow(Canvas canvas) {
        // The apex sits arrowHeight above the anchor and the base spans arrowWidth / 2 to either
        // side. With anchor (150, 20), arrowHeight 20 and arrowWidth 30, the triangle is (165,
        // 20), (150, 0), (135, 20). A new Path is built on every draw.
        leftPoint.x = anchorPoint.x + arrowWidth / 2;
        leftPoint.y = anchorPoint.y;
        topPoint.x = anchorPoint.x;
        topPoint.y = anchorPoint.y - arrowHeight;
        rightPoint.x = anchorPoint.x - arrowWidth / 2;
        rightPoint.y = anchorPoint.y;
        arrowPath = new Path();
        arrowPath.moveTo(leftPoint.x, leftPoint.y);
        arrowPath.lineTo(topPoint.x, topPoint.y);
        arrowPath.lineTo(rightPoint.x, rightPoint.y);
        arrowPath.close();
        canvas.drawPath(arrowPath, strokePaint);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        // setWillNotDraw(false) is what lets this ViewGroup reach onDraw at all.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        fillPaint = createPaint();
        fillPaint.setColor(bgColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShadowLayer(10, 0, 10, Color.parseColor("#1f666666"));

        // Same colour and FILL style as the body but no shadow layer, so only the body casts a
        // shadow.
        strokePaint = createPaint();
        strokePaint.setColor(bgColor);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(context, 2));
    }

    /**
     * 箭头锚点（底部水平中心）x值相对于本控件宽度的份数，比如1/3就传入3,默认为2，不可小于1.
     */
    public int getViewWidthscale() {
        // A subclass returning n > 0 puts the anchor at viewWidth - viewWidth / n during measure;
        // for example, width 300 and n 3 give 200. This class returns 0, which selects the centre.
        return 0;
    }

    public final void initPoints() {
        anchorPoint = new Point();
        leftPoint = new Point();
        topPoint = new Point();
        rightPoint = new Point();
        arrowHeight = DensityUtils.dpToPx(context, 10);
        arrowWidth = DensityUtils.dpToPx(context, 15);
        arrowMargin = DensityUtils.dpToPx(context, 10);
        bodyRect = new RectF();
        bounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArrow(canvas);
        drawBody(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset first so that repeated measure passes do not accumulate child heights.
        viewWidth = 0;
        contentHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // 上下排列,当前子View高度叠加
            contentHeight += child.getMeasuredHeight();
        }
        // Width comes from getDefaultSize. Height is the exact spec size in EXACTLY mode;
        // otherwise it is the sum of child heights plus excessHeight plus arrowMargin. For
        // example, 40 + 60 + 0 + 20 = 120 at density 2.
        setMeasuredDimension(getDefaultSize(widthSize, widthMeasureSpec), mode == MeasureSpec.EXACTLY ? height : contentHeight + excessHeight + arrowMargin);
        viewWidth = getMeasuredWidth();
        if (anchorPoint == null) {
            anchorPoint = new Point();
        }
        if (anchorPoint.x == 0) {
            // anchorPoint在x方向约为等分线。
            if (getViewWidthscale() > 0) {
                anchorPoint.x = viewWidth - viewWidth / getViewWidthscale();
            } else {
                // 默认在中间
                anchorPoint.x = viewWidth / 2;
            }
        }
        anchorPoint.y = arrowHeight;
    }
}
