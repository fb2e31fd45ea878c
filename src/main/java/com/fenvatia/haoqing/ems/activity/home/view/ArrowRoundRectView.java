/*
 * Draws a filled rounded rectangle with a triangular arrow on its top or bottom edge, both in one
 * background color taken from XML attributes. onMeasure stores the view size. onDraw then paints
 * the triangle first and the rectangle second, and the rectangle's top or bottom is shifted by the
 * arrow height so the triangle's base meets its edge. The arrow tip x can be set through
 * builderStartPoint followed by builder; otherwise it is centered on the first draw.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

import app.date.DensityUtils;

/**
 * 带三角形的圆角矩形
 */

public class ArrowRoundRectView extends FrameLayout {
    /**
     * These two values are compared with the int read from the arrow_direction attribute, so XML
     * must use 0 for top and 1 for bottom.
     */
    private final int ARROW_TOP = 0;//箭头是在上边
    private final int ARROW_BOTTOM = 1;//箭头是在底边
    private int mViewHeight = 0;//view的高
    private int mViewWidth = 0;//view的宽
    private Paint mRectPaint = null;//矩形的主要画笔
    private Paint mArrowPaint = null;//箭头的画笔
    private RectF mRect = null;//矩形
    private Rect mArrowRect = null;//箭头的装饰矩形
    /**
     * Any value at or below -1 means unset, and drawTriangle replaces it with half the measured
     * width.
     */
    private float mArrowStartCenterX = -1;//箭的开始中心点x坐标 默认是中心点
    private PointF mLeftPoint = null;//左边 点
    private PointF mCenterPoint = null;//三角形的尖角的坐标
    private PointF mRightPoint = null;//右边点
    private float mArrowHeight = 0;//三角形的 高
    private float mArrowWidth = 0;//三角形的 宽
    private float mRectCircleAngle = 0;//矩形的圆角
    private Path mPath = null;
    private float mShadowHeight = 0;
    private int mArrowDirection = ARROW_TOP;
    private Context mContext;
    private int mBgColor;
    private boolean isHaveShadow;

    private Paint basePaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        return paint;
    }

    public ArrowRoundRectView(Context context) {
        this(context, null);
    }

    public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Each attribute falls back to a default when absent, with sizes converted from dp to px,
        // for example an arrow of 15dp by 10dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowRoundRectView);
        //背景颜色
        mBgColor = typedArray.getColor(R.styleable.ArrowRoundRectView_bg_color, Color.parseColor("#42CECD"));
        //矩形的圆角
        mRectCircleAngle = typedArray.getDimension(R.styleable.ArrowRoundRectView_rect_circle_angle, DensityUtils.dpToPx(getContext(), 10));
        //是否需要阴影
        isHaveShadow = typedArray.getBoolean(R.styleable.ArrowRoundRectView_have_shadow, false);
        //阴影的大小
        mShadowHeight = typedArray.getDimension(R.styleable.ArrowRoundRectView_shadow_height, DensityUtils.dpToPx(getContext(), 10));
        //箭头的高
        mArrowHeight = typedArray.getDimension(R.styleable.ArrowRoundRectView_arrow_height, DensityUtils.dpToPx(getContext(), 10));
        //箭头的宽
        mArrowWidth = typedArray.getDimension(R.styleable.ArrowRoundRectView_arrow_width, DensityUtils.dpToPx(getContext(), 15));
        //箭头做在方向
        mArrowDirection = typedArray.getInt(R.styleable.ArrowRoundRectView_arrow_direction, ARROW_TOP);
        typedArray.recycle();
        init();
        initData();
    }

    private void initData() {
        mLeftPoint = new PointF();
        mCenterPoint = new PointF();
        mRightPoint = new PointF();
        mRect = new RectF();
        mArrowRect = new Rect();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw unless this flag is cleared, so without it neither shape would
        // be painted.
        setWillNotDraw(false);
        mRectPaint = basePaint();
        mRectPaint.setColor(mBgColor);
        mRectPaint.setStyle(Paint.Style.FILL);
        mArrowPaint = basePaint();
        mArrowPaint.setColor(mBgColor);
        mArrowPaint.setStyle(Paint.Style.FILL);//箭头填充
        mArrowPaint.setStrokeWidth(DensityUtils.dpToPx(mContext, 2));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is painted after the triangle, so where the two touch the rectangle covers
        // the triangle's base.
        drawTriangle(canvas);
        drawRect(canvas);
    }

    /**
     * 绘制 三角形
     *
     * @param canvas
     */
    private void drawTriangle(Canvas canvas) {
        // The centering happens once: later size changes keep the stored x. The int division drops
        // a half pixel, so a width of 101 gives 50.
        if (mArrowStartCenterX <= -1) {
            mArrowStartCenterX = this.getMeasuredWidth() / 2;
        }
        // The tip sits at y 0 and the base at y mArrowHeight. With center 50 and width 15, the
        // base runs from x 42.5 to 57.5.
        if (mArrowDirection == ARROW_TOP) {
            mCenterPoint.x = mArrowStartCenterX;
            mCenterPoint.y = 0;
            mLeftPoint.x = mArrowStartCenterX - mArrowWidth / 2;
            mLeftPoint.y = mArrowHeight;
            mRightPoint.x = mArrowStartCenterX + mArrowWidth / 2;
            mRightPoint.y = mArrowHeight;
        } else if (mArrowDirection == ARROW_BOTTOM) {
            mCenterPoint.x = mArrowStartCenterX;
            mCenterPoint.y = this.getMeasuredHeight();
            mLeftPoint.x = mArrowStartCenterX - mArrowWidth / 2;
            mLeftPoint.y = mCenterPoint.y - mArrowHeight;
            mRightPoint.x = mArrowStartCenterX + mArrowWidth / 2;
            mRightPoint.y = mCenterPoint.y - mArrowHeight;
        }
        mPath = new Path();
        mPath.moveTo(mLeftPoint.x, mLeftPoint.y);
        mPath.lineTo(mCenterPoint.x, mCenterPoint.y);
        mPath.lineTo(mRightPoint.x, mRightPoint.y);
        mPath.close();
        canvas.drawPath(mPath, mArrowPaint);
    }

    /**
     * 绘制圆角矩形
     *
     * @param canvas
     */
    private void drawRect(Canvas canvas) {
        // These sizes come from onMeasure and equal the measured size used for the triangle, since
        // onMeasure sets both.
        if (mArrowDirection == ARROW_TOP) {
            mRect.left = 0;
            mRect.top = mArrowHeight;
            mRect.right = mViewWidth;
            mRect.bottom = mViewHeight;

        } else if (mArrowDirection == ARROW_BOTTOM) {
            mRect.left = 0;
            mRect.top = 0;
            mRect.right = mViewWidth;
            mRect.bottom = mViewHeight - mArrowHeight;
        }
        canvas.drawRoundRect(mRect, mRectCircleAngle, mRectCircleAngle, mRectPaint);
    }


    /**
     * Returns this so the call can be chained into builder(), which only requests a new layout
     * pass.
     */
    public ArrowRoundRectView builderStartPoint(int x) {
        mArrowStartCenterX = x;
        return this;
    }

    public void builder() {
        requestLayout();
    }

    public int getViewWidthscale() {
        return 0;
    }

    /**
     * EXACTLY returns the spec size and AT_MOST the smaller of the default and the spec size. Any
     * other mode, such as UNSPECIFIED, keeps the default, so AT_MOST 300 with default 100 gives
     * 100.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children, but the size it sets is then replaced. A non-exact spec
        // therefore yields at most 100 px in each direction, whatever the children need.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = measureDimension(100, widthMeasureSpec);
        mViewHeight = measureDimension(100, heightMeasureSpec);
        this.setMeasuredDimension(mViewWidth, mViewHeight);
    }
}
