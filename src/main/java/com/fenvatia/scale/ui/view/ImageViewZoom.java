/*
 * Image view that lets the user pinch-zoom, drag and double-tap a drawable by editing one Matrix
 * and pushing it to the view with setImageMatrix. On the first global layout that has a drawable,
 * the image is centred and fitted to the view, and that fit becomes baseScale. Each touch goes
 * through a ScaleGestureDetector, then a GestureDetector, then a DOWN/MOVE/UP state machine.
 * Pinching re-centres the image through centerImage. Dragging is clamped by keepInsideCircle
 * against a centred square whose side is a quarter of the view's smaller measured dimension. A
 * confirmed single tap calls the CloseListener.
 */
package com.fenvatia.scale.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewZoom extends AppCompatImageView implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {
  private static final class ZoomState {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
  }

  /**
   * Limits on the matrix's absolute x-scale during a pinch, not limits relative to baseScale.
   */
  public static final float MIN_SCALE = 0.4f;
  public static final float MAX_SCALE = 4.0f;
  private float baseScale = 1.0f;
  private final float doubleTapScale = 1.5f;

  // 当前所处的状态
  private int touchState = ZoomState.NONE;
  private PointF lastTouchPoint = new PointF();
  private CloseListener closeListener;
  // 两个手指的触摸类
  ScaleGestureDetector scaleDetector = null;
  // 初始图片的宽/高
  private float imageWidth, imageHeight;
  // 操作的矩阵对象
  Matrix imageMatrix = new Matrix();
  /**
   * Scratch buffer reused by getScale so reading the scale allocates nothing.
   */
  float[] matrixValues = new float[9];
  // 是否需要再次确定基本参数，只在第一次布局（layout）中确定
  boolean initialLayoutPending = true;
  GestureDetector gestureDetector;

  public ImageViewZoom(Context context) {
    this(context, null);
  }

  public ImageViewZoom(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImageViewZoom(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setScaleType(ImageView.ScaleType.MATRIX);
    scaleDetector = new ScaleGestureDetector(context, this);
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        if (getDrawable() == null) {
          return true;
        }
        float x = e.getX();
        float y = e.getY();
        float endScale;
        // At or below the fitted scale, zoom in 1.5x around the tap; otherwise animate back to the
        // fitted scale. Example: with base 0.5 the target is 0.75, and a second double tap from
        // 0.75 returns to 0.5.
        if (getScale() <= baseScale) {
          endScale = getScale() * doubleTapScale;
        } else {
          endScale = baseScale;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(getScale(), endScale);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            // postScale multiplies, so each frame divides the animated absolute scale by the
            // current one to get a relative factor. Example: current 0.6 and frame value 0.66 give
            // 1.1. No re-centring runs during the animation.
            float scale = ((float) animation.getAnimatedValue()) / getScale();
            imageMatrix.postScale(scale, scale, x, y);
            setImageMatrix(imageMatrix);
          }
        });
        valueAnimator.start();
        return super.onDoubleTap(e);
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        if (closeListener != null) {
          closeListener.close();
        }
        return super.onSingleTapConfirmed(e);
      }
    });
    setOnTouchListener(this);
  }

  /**
   * 居中显示
   */
  private void centerImage() {
    // On each axis where the image is at least as large as the view, it is shifted to close a gap
    // at either edge. Where it is smaller, it is centred on that axis. With no drawable the rect
    // stays empty and the image is moved to centre a zero-size box.
    float deltaX = 0, deltaY = 0;
    Matrix matrix = imageMatrix;
    RectF rect = new RectF();
    Drawable d = getDrawable();
    if (d != null) {
      rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
      matrix.mapRect(rect);
    }

    int screenWidth = getWidth();
    int screenHeight = getHeight();

    if (rect.width() >= screenWidth) {
      if (rect.left > 0) {
        deltaX = -rect.left;
      }
      if (rect.right < screenWidth) {
        deltaX = screenWidth - rect.right;
      }
    }

    if (rect.height() >= screenHeight) {
      if (rect.top > 0) {
        deltaY = -rect.top;
      }
      if (rect.bottom < screenHeight) {
        deltaY = screenHeight - rect.bottom;
      }
    }

    if (rect.width() < screenWidth) {
      // View centre minus the rect's current centre (right - width/2). Example: view 400, rect
      // 100..400 gives 200 - 400 + 150 = -50, leaving it at 50..350.
      deltaX = screenWidth * 0.5f - rect.right + 0.5f * rect.width();
    }

    if (rect.height() < screenHeight) {
      deltaY = screenHeight * 0.5f - rect.bottom + 0.5f * rect.height();
    }
    matrix.postTranslate(deltaX, deltaY);
  }

  /**
   * 保持图片覆盖中间的裁剪区域
   */
  private void keepInsideCircle() {
    // left and top are the crop square's offsets inside the view. On any axis where the image
    // spans at least the square's side, an image edge that has moved inside the square is pushed
    // back to the square's edge. Example: view 800x1200 gives diameter 200, left 300, top 500, so
    // the image must cover x 300..500.
    float deltaX = 0, deltaY = 0;
    RectF rect = getMatrixRectF();
    int screenWidth = getWidth();
    int screenHeight = getHeight();
    int left = (screenWidth - getDiameter()) / 2;
    int top = (screenHeight - getDiameter()) / 2;

    // The 0.01 allowance absorbs float rounding when the image is exactly as wide as the square.
    if (rect.width() + 0.01 >= getDiameter()) {
      if (rect.left > left) {
        deltaX = -rect.left + left;
      }
      if (rect.right < screenWidth - left) {
        deltaX = screenWidth - left - rect.right;
      }
    }

    if (rect.height() + 0.01 >= getDiameter()) {
      if (rect.top > top) {
        deltaY = -rect.top + top;
      }
      if (rect.bottom < screenHeight - top) {
        deltaY = screenHeight - top - rect.bottom;
      }
    }
    imageMatrix.postTranslate(deltaX, deltaY);
  }

  /**
   * Current on-screen bounds of the drawable under imageMatrix, or an empty rect when there is no
   * drawable.
   */
  private RectF getMatrixRectF() {
    Matrix matrix = imageMatrix;
    RectF rect = new RectF();
    Drawable d = getDrawable();
    if (d != null) {
      rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
      matrix.mapRect(rect);
    }
    return rect;
  }

  public int getDiameter() {
    return getRadius() * 2;
  }

  public int getRadius() {
    // Integer division on the measured size; 1080x1920 gives radius 135 and diameter 270.
    return Math.min(getMeasuredWidth(), getMeasuredHeight()) / 8;
  }

  /**
   * Only MSCALE_X is read; every scaling call in this class is uniform, so it stands for both
   * axes.
   */
  public float getScale() {
    imageMatrix.getValues(matrixValues);
    return matrixValues[Matrix.MSCALE_X];
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The fit in onGlobalLayout needs the view's real size, which is known only after layout.
    getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
      getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }

  @Override
  public void onGlobalLayout() {
    // Runs once, because later layouts would otherwise stack more translate and scale onto the
    // user's matrix. If no drawable is set yet, the flag stays true and a later layout retries.
    if (!initialLayoutPending) {
      return;
    }

    Drawable d = getDrawable();
    if (d == null) {
      return;
    }

    // 获取可用显示区域
    float screenWidth = getWidth();
    float screenHeight = getHeight();
    imageWidth = d.getIntrinsicWidth();
    imageHeight = d.getIntrinsicHeight();

    // 计算缩放系数，保证图片以最大比例缩放，但不越过显示区域
    float scale;
    // Compares aspect ratios. An image relatively wider than the view fits to width, otherwise to
    // height. Example: view 1080x1920 (0.5625) and image 2000x1000 (2.0) give 1080/2000 = 0.54.
    if (screenWidth / screenHeight < imageWidth / imageHeight) {
      scale = screenWidth / imageWidth;
    } else {
      scale = screenHeight / imageHeight;
    }

    // Translating first puts the image centre on the view centre; scaling about that same centre
    // then keeps it there.
    baseScale = scale;
    // 移动到正中心
    imageMatrix.postTranslate((screenWidth - imageWidth) / 2.0f, (screenHeight - imageHeight) / 2.0f);
    // 缩放到计算所得的比例
    imageMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
    setImageMatrix(imageMatrix);
    initialLayoutPending = false;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    float scale = getScale();
    float scaleFactor = detector.getScaleFactor();

    if (getDrawable() == null) {
      return true;
    }

    // && binds tighter than ||. The gesture applies when scale <= MAX with a factor not below MIN,
    // or when zoomed past baseScale with a factor below MIN. The factor is then clamped so the
    // result stays within MIN..MAX. Example: scale 3.8 with factor 1.1 would give 4.18, so the
    // factor becomes 4.0/3.8 ≈ 1.053.
    if (scale <= MAX_SCALE && scaleFactor >= MIN_SCALE || scale > baseScale && scaleFactor < MIN_SCALE) {
      // 检测缩放比例，如果达到最大或最小，取缩放区间中的值
      if (scaleFactor * scale <= MIN_SCALE) {
        scaleFactor = MIN_SCALE / scale;
      }
      if (scaleFactor * scale >= MAX_SCALE) {
        scaleFactor = MAX_SCALE / scale;
      }
      imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
      // Re-centre before pushing the matrix so scaling about an off-centre focus cannot leave gaps
      // at the edges.
      centerImage();
      setImageMatrix(imageMatrix);
    }
    return true;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    // ZOOM blocks the drag branch in onTouch. onScaleEnd sets NONE, so a remaining finger cannot
    // drag until a new ACTION_DOWN.
    touchState = ZoomState.ZOOM;
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
    touchState = ZoomState.NONE;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Both detectors see each event before the state machine, so onScaleBegin can switch to ZOOM
    // before a MOVE is handled. Returning true keeps the whole gesture coming to this view.
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchState = ZoomState.DRAG;
        lastTouchPoint.set(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_UP:
        touchState = ZoomState.NONE;
        break;
      case MotionEvent.ACTION_MOVE:
        // 单点触摸并移动，才会产生移位操作
        if (touchState == ZoomState.DRAG && event.getPointerCount() == 1) {
          float x = event.getX();
          float y = event.getY();
          float dx = event.getX() - lastTouchPoint.x;
          float dy = event.getY() - lastTouchPoint.y;
          RectF rectF = getMatrixRectF();
          // 判断边界，不允许图片拖离中心
          if (rectF.width() <= getDiameter()) {
            dx = 0;
          }
          if (rectF.height() <= getDiameter()) {
            dy = 0;
          }
          imageMatrix.postTranslate(dx, dy);
          keepInsideCircle();
          setImageMatrix(imageMatrix);
          // Stored only after an applied move, so the next delta is measured from here.
          lastTouchPoint.set(x, y);
        }
        break;
      default:
        break;
    }
    return true;
  }

  public void setClickCloseListener(CloseListener closeListener) {
    this.closeListener = closeListener;
  }

  public interface CloseListener {
    void close();
  }
}
