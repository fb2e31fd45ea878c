/*
 * Draws a filled rounded rectangle with a triangular pointer on its top or bottom edge, both
 * painted in one background color. The constructor reads styled attributes with dp-based defaults,
 * builds the paints and allocates the reusable geometry objects. onMeasure stores the view size in
 * mViewWidth and mViewHeight, and onDraw builds both shapes from those sizes. Callers may move the
 * arrow with builderStartPoint and then call builder(); otherwise the arrow is centred.
 */
package com.fenvatia.emsmodule.activity.home.view;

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
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

/**
 * <p>带箭头的圆角矩形</p>
 */

public class ArrowRoundRectView extends FrameLayout {

  private Context mContext;


  /**
   * These values match the integer arrow_direction attribute. With any other value the rectangle
   * and triangle coordinates stay at zero, so nothing visible is drawn.
   */
  private final int ARROW_TOP = 0;     // 箭头向头部
  private final int ARROW_BOTTOM = 1;   // 箭头向底部

  private  int   mBgColor;   // 背景色


  private int mViewHeight = 0;

  private int mViewWidth = 0;

  private Paint mRectPaint = null;       // 矩形画笔

  private Paint mArrowPaint = null;       // 箭头画笔

  private RectF mRect = null;       // 矩形

  private Rect mArrowRect = null;       // 箭头区域

  /**
   * A value of -1 means unset. drawTriangle replaces it with half the measured width on the first
   * draw and keeps that value for later draws.
   */
  private float mArrowStartCenterX = -1;       // 箭头起始点中心X（箭头的中间位置）

  private PointF mLeftPoint = null;       // left point

  private PointF mCenterPoint = null;       // center point

  private PointF mRightPoint = null;       // right point

  /**
   * This height is taken out of the view height on the arrow's side, so the rectangle and the
   * arrow share one total height.
   */
  private float mArrowHeight = 0;  // 三角形的高

  private float mArrowWidth = 0;  // 三角形的宽

  /**
   * Used as both the x and the y corner radius.
   */
  private float mRectCircleAngle = 0; // 矩形的圆角角度

  private Path mPath = null;

  private float mShadowHeight = 0; // 阴影的高度

  private int mArrowDirection = ARROW_TOP;  // 箭头方向


  // 是否有阴影
  private boolean isHaveShadow;



  public ArrowRoundRectView(Context context) {
    this(context,null);
  }

  public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs,0);
  }

  public ArrowRoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.mContext = context;

    // The TypedArray has to be recycled only after every attribute has been read.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowRoundRectView);

    mBgColor = ta.getColor(R.styleable.ArrowRoundRectView_bg_color, Color.parseColor("#42CECD"));  // 默认背景色

    // getDimension returns pixels, so each fallback is converted from dp first.
    mRectCircleAngle = ta.getDimension(R.styleable.ArrowRoundRectView_rect_circle_angle, DensityUtil.dpToPx(getContext(), 10f));

    isHaveShadow = ta.getBoolean(R.styleable.ArrowRoundRectView_have_shadow,false);

    mShadowHeight =  ta.getDimension(R.styleable.ArrowRoundRectView_shadow_height,DensityUtil.dpToPx(getContext(),10f));

    mArrowHeight =  ta.getDimension(R.styleable.ArrowRoundRectView_arrow_height, DensityUtil.dpToPx(getContext(), 10f));

    mArrowWidth =  ta.getDimension(R.styleable.ArrowRoundRectView_arrow_width, DensityUtil.dpToPx(getContext(), 15f));

    mArrowDirection =  ta.getInt(R.styleable.ArrowRoundRectView_arrow_direction, 0);

    ta.recycle();

    // This must run after mBgColor is read, because both paints copy it.
    init();

    initData();
  }


  /**
   * Anti-aliasing smooths the triangle's slanted sides and the rounded corners.
   */
  private Paint basePaint() {
    Paint paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
    return paint;
  }



  /**
   * The arrow height is left free on the arrow side. For example, a 100x100 view with arrow height
   * 10 pointing up gets the rectangle (0,10,100,100), which meets the triangle's base at y=10.
   */
  private void drawRect(Canvas canvas) {

    switch (mArrowDirection) {
      case ARROW_TOP:
          mRect.left = 0;
          mRect.top = mArrowHeight;
          mRect.right = mViewWidth;
          mRect.bottom = mViewHeight;
        break;
      case ARROW_BOTTOM:
          mRect.left = 0;
          mRect.top = 0;
          mRect.right = mViewWidth;
          mRect.bottom = mViewHeight - mArrowHeight;
        break;
    }

    canvas.drawRoundRect(mRect,mRectCircleAngle, mRectCircleAngle, mRectPaint);
  }

  private void drawTriangle(Canvas canvas) {
    if (mArrowStartCenterX <= -1) {     // 无设置则为中间
      // This is integer division, so a measured width of 101 centres the arrow at 50.
      mArrowStartCenterX = getMeasuredWidth() / 2;
    }

    switch (mArrowDirection) {
        case ARROW_TOP:
          mCenterPoint.x = mArrowStartCenterX;
          mCenterPoint.y = 0;
          // With centre 50 and width 15, the base runs from 42.5 to 57.5.
          mLeftPoint.x = mArrowStartCenterX - (mArrowWidth / 2);
          mLeftPoint.y = mArrowHeight;
          mRightPoint.x = mArrowStartCenterX + (mArrowWidth / 2);
          mRightPoint.y = mArrowHeight;
        break;
        case ARROW_BOTTOM:
            mCenterPoint.x = mArrowStartCenterX;
            mCenterPoint.y = getMeasuredHeight();
            mLeftPoint.x = mArrowStartCenterX - (mArrowWidth / 2);
            mLeftPoint.y = mCenterPoint.y - mArrowHeight;
            mRightPoint.x = mArrowStartCenterX + (mArrowWidth / 2);
            mRightPoint.y = mCenterPoint.y - mArrowHeight;

        break;
        default:
    }


    // A fresh Path is built on every draw, so no old segments carry over.
    mPath = new Path();

    mPath.moveTo(mLeftPoint.x, mLeftPoint.y);

    mPath.lineTo(mCenterPoint.x,mCenterPoint.y);

    mPath.lineTo(mRightPoint.x, mRightPoint.y);

    mPath.close();


    canvas.drawPath(mPath,mArrowPaint);


  }


  /**
   * 构造画笔
   */
  private void init() {
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // A FrameLayout skips onDraw unless this flag is cleared.
    setWillNotDraw(false);

    mRectPaint = basePaint();
    mRectPaint.setColor(mBgColor);
    mRectPaint.setStyle(Paint.Style.FILL);

    mArrowPaint = basePaint();
    mArrowPaint.setColor(mBgColor);
    mArrowPaint.setStyle(Paint.Style.FILL);

    mArrowPaint.setStrokeWidth(DensityUtil.dpToPx(mContext,2f));

  }

  // 各种数据初始化
  private  void initData() {
    // These objects are allocated once and mutated on each draw, so they must exist before the
    // first onDraw.
    mLeftPoint = new PointF();
    mCenterPoint = new PointF();
    mRightPoint = new PointF();
    mRect = new RectF();
    mArrowRect = new Rect();
  }


  /**
   * Asks for a new measure and layout pass so the new arrow position takes effect; call it after
   * builderStartPoint.
   */
  public void builder() {

    requestLayout();
  }

  /**
   * 设置箭头起始点
   * @param x 箭头中心的X坐标
   */
  public ArrowRoundRectView builderStartPoint(final int x) {
    // Passing -1 or less makes the next draw centre the arrow again.
    mArrowStartCenterX = x;
    return this;
  }



  /**
   * Here defaultSize is 100. An AT_MOST spec of 80 gives 80, an AT_MOST spec of 300 gives 100, an
   * UNSPECIFIED spec gives 100, and an EXACTLY spec gives its own size.
   */
  public int measureDimension(int defaultSize, int measureSpec) {
    int result = defaultSize;

    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);

    if (specMode == MeasureSpec.EXACTLY) {        //match_parent , accurate
      result = specSize;
    } else if (specMode == MeasureSpec.AT_MOST) {  //wrap_content
      result = Math.min(defaultSize, specSize);
    }
    return result;

  }



  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);


    // Both shapes use the same color, so the drawing order only matters on the shared base line.
    drawTriangle(canvas);

    drawRect(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The superclass still measures the children against the original specs before the view's own
    // size overrides its measured dimension.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int defaultSize = 100;

    mViewWidth = measureDimension(defaultSize, widthMeasureSpec);
    mViewHeight = measureDimension(defaultSize, heightMeasureSpec);

    setMeasuredDimension(mViewWidth,mViewHeight);
  }



  public int getViewWidthscale() {
    return 0;
  }
}
