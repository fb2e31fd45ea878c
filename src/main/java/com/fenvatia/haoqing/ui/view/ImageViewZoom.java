/*
 * Shows one image through a Matrix that the user can pinch, double-tap and drag, and forwards a
 * confirmed single tap to a close listener. Each gesture posts a scale or a translation onto the
 * shared imageMatrix and then pushes it to the view, and getScale reads the current zoom back out
 * of that matrix. The first global layout that has a drawable fits and centres the image and
 * records fitScale, which the double-tap toggle and the pinch limits compare against. Dragging is
 * clamped so the image keeps covering a central circle whose diameter is a quarter of the shorter
 * measured side.
 */
package com.fenvatia.haoqing.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewZoom extends AppCompatImageView implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {

    public final float doubleTapZoomFactor = 1.5f;
    public float fitScale = 1f;//居中缩放倍数
    public GestureDetector gestureDetector;
    public int touchState = TouchState.STATE_IDLE;
    public static final float MIN_SCALE = 0.4f; //最小缩放比例
    public static final float MAX_SCALE = 4.0f; //最大放大倍数

    public PointF lastTouchPoint = new PointF();
    public CloseListener closeListener;
    public ScaleGestureDetector scaleDetector = null;
    /**
     * The single source of the displayed transform. Code that posts to it must call setImageMatrix
     * before the change shows.
     */
    public Matrix imageMatrix = new Matrix();
    public float[] matrixValues = new float[9]; //imageMatrix的参数
    /**
     * Stays true until a layout pass finds a drawable, so the fit waits for one.
     */
    public boolean firstLayout = true;//是否首次布局
    public float imageWidth, imageHeight;
    public ImageViewZoom(Context context) {
        this(context, null);
    }

    public ImageViewZoom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewZoom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this); //用于缩放
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getDrawable() == null) {
                    return true;
                }
                final float x = e.getX();
                final float y = e.getY();

                // Toggle: at or below fitScale it zooms in 1.5 times, e.g. from a fit of 0.54 to
                // 0.81. Above fitScale it animates back to 0.54.
                float zoomTo = (getScale() <= fitScale ? getScale() * doubleTapZoomFactor : fitScale); //重置大小
                ValueAnimator animator = ValueAnimator.ofFloat(getScale(), zoomTo);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame posts the ratio of the animated value to the scale already in
                        // the matrix, so the matrix scale follows the animated value around the
                        // tap point. No centring runs during this animation.
                        float scale = ((float) animation.getAnimatedValue()) / getScale();
                        imageMatrix.postScale(scale, scale, x, y);
                        setImageMatrix(imageMatrix);
                    }
                });
                animator.start();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after the double-tap window passes, so a double
                // tap never closes the view.
                if (closeListener != null) {
                    closeListener.close();
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        // The view is its own touch listener, so onTouch sees every event before onTouchEvent
        // does.
        setOnTouchListener(this);
    }

    public void setClickCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 获取缩放后的图片区域
     *
     * @return 图片区域
     */
    private RectF getMatrixRectF() {
        // Maps the intrinsic bounds through imageMatrix to get on-screen bounds. With no drawable
        // the rect stays empty at 0,0.
        Matrix m = imageMatrix;
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            m.mapRect(rect);
        }
        return rect;
    }

    /**
     * 使图片居中显示
     */
    public final void centerImage() {
        // Only posts a translation, so callers must call setImageMatrix afterwards.
        Matrix m = imageMatrix;
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        float deltaX = 0, deltaY = 0;

        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            m.mapRect(rect);
        }

        int width = getWidth();
        int height = getHeight();

        // An image at least as wide as the view is shifted to close any gap at its left or right
        // edge.
        if (rect.width() >= width) {
            if (rect.left > 0) {
                deltaX = -rect.left;
            }
            if (rect.right < width) {
                deltaX = width - rect.right;
            }
        }

        if (rect.height() >= height) {
            if (rect.top > 0) {
                deltaY = -rect.top;
            }
            if (rect.bottom < height) {
                deltaY = height - rect.bottom;
            }
        }

        // A narrower image is centred instead. With view width 1080 and rect 100..600, deltaX =
        // 540 - 600 + 250 = 190, which moves it to 290..790.
        if (rect.width() < width) {
            deltaX = width * 0.5f - rect.right + 0.5f * rect.width();
        }
        if (rect.height() < height) {
            deltaY = height * 0.5f - rect.bottom + 0.5f * rect.height();
        }

        imageMatrix.postTranslate(deltaX, deltaY);
    }

    public int getDiameter() {
        return getRadius() * 2;
    }

    /**
     * One eighth of the shorter measured side, e.g. 1080x1920 gives a radius of 135 and a diameter
     * of 270.
     */
    public int getRadius() {
        return Math.min(getMeasuredWidth(), getMeasuredHeight()) / 8;
    }

    /**
     * 限制拖动后的图片不离开中间的圆形区域
     */
    public final void clampToCircle() {
        // Uses the square box around the circle. With width 1080 and diameter 270, circleLeft is
        // 405, so an image whose left edge sits at 500 is pulled back by 95 px.
        RectF rect = getMatrixRectF();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int circleLeft = (viewWidth - getDiameter()) / 2;
        int circleTop = (viewHeight - getDiameter()) / 2;

        float deltaX = 0, deltaY = 0;
        // The 0.01 slack still clamps an image whose width equals the diameter after float
        // rounding.
        if (rect.width() + 0.01 >= getDiameter()) {
            if (rect.left > circleLeft) {
                deltaX = -rect.left + circleLeft;
            }
            if (rect.right < viewWidth - circleLeft) {
                deltaX = viewWidth - circleLeft - rect.right;
            }
        }
        if (rect.height() + 0.01 >= getDiameter()) {
            if (rect.top > circleTop) {
                deltaY = -rect.top + circleTop;
            }
            if (rect.bottom < viewHeight - circleTop) {
                deltaY = viewHeight - circleTop - rect.bottom;
            }
        }

        imageMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 图片最终缩放值（开始时不一定图片是按照ScaleType的放大缩小，所以需要算一下）
     *
     * @return 当前缩放值
     */
    public float getScale() {
        // Only uniform scales and translations are applied here, so MSCALE_X alone gives the zoom.
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on each attach and removed on detach, so layout callbacks stop once the view
        // leaves the window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs once, so later layouts or a newly set drawable never refit the image.
        if (!firstLayout) {
            return;
        }

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return; // ignore
        }
        float width = getWidth();
        float height = getHeight();
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();

        //计算出居中时应有的缩放倍数
        if (width / height < imageWidth / imageHeight) {
            // Fits by the tighter side. For a 1080x1920 view and a 2000x1000 image, 0.5625 < 2, so
            // fitScale = 1080/2000 = 0.54.
            fitScale = width / imageWidth;
        } else {
            fitScale = height / imageHeight;
        }

        //初始移动到居中缩放
        imageMatrix.postTranslate((width - imageWidth) / 2, (height - imageHeight) / 2);
        // The earlier translation centres the intrinsic image, and scaling about the view centre
        // keeps it centred. In the example, the image spans -460..1540 before scaling and 0..1080
        // after.
        imageMatrix.postScale(fitScale, fitScale, getWidth()/2, getHeight()/2);
        setImageMatrix(imageMatrix);
        firstLayout = false;
    }

    /**
     * Further shrinking with a small factor is only allowed above fitScale. The factor is then
     * clamped so the result stays within MIN_SCALE..MAX_SCALE: 3.5 times 1.2 would give 4.2, so
     * the factor becomes 4/3.5 and the scale lands on 4.0.
     */
    public boolean onScale(ScaleGestureDetector detector) {
        float realScale = getScale();
        float scaleFactor = detector.getScaleFactor();

        if (getDrawable() == null) {
            return true;
        }

        // 只在允许的缩放范围内处理缩放手势
        if ((realScale <= MAX_SCALE && scaleFactor >= MIN_SCALE) || (realScale > fitScale && scaleFactor < MIN_SCALE)) {
            // 防止缩小和放大超过范围，就给scaleFactor赋固定值
            scaleFactor = (realScale * scaleFactor <= MIN_SCALE) ? MIN_SCALE / realScale : scaleFactor;
            scaleFactor = (realScale * scaleFactor >= MAX_SCALE) ? MAX_SCALE / realScale : scaleFactor;

            imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            // Re-centres after each step, before the matrix is pushed, so zooming out leaves no
            // edge gaps.
            centerImage();
            setImageMatrix(imageMatrix);
        }
        // Returning true makes the detector measure the next factor from this event.
        return true;
    }

    /**
     * STATE_ZOOM blocks the single-finger drag in onTouch until a new ACTION_DOWN.
     */
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        touchState = TouchState.STATE_ZOOM;
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
        touchState = TouchState.STATE_IDLE;
    }

    public boolean onTouch(View v, MotionEvent ev) {
        // Both detectors see every event first, so pinch and tap handling run even when the drag
        // branch does nothing.
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchState = TouchState.STATE_DRAG;
                lastTouchPoint.set(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchState = TouchState.STATE_IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs STATE_DRAG and one pointer. Once a pinch ends the state is IDLE,
                // so the remaining finger does not pan until it is lifted and pressed again.
                if (touchState == TouchState.STATE_DRAG && ev.getPointerCount() == 1) {
                    float x = ev.getX(), y = ev.getY();
                    float deltaX = ev.getX() - lastTouchPoint.x, deltaY = ev.getY() - lastTouchPoint.y;
                    RectF rect = getMatrixRectF();
                    // On an axis where the image is no larger than the circle, it does not move.
                    if (rect.width() <= getDiameter()) {
                        deltaX = 0;
                    }
                    if (rect.height() <= getDiameter()) {
                        deltaY = 0;
                    }

                    imageMatrix.postTranslate(deltaX, deltaY);
                    clampToCircle();
                    setImageMatrix(imageMatrix);
                    // Storing the point on each move keeps every delta incremental.
                    lastTouchPoint.set(x, y);
                }
                break;
        }

        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    public static final class TouchState {
        public static final int STATE_IDLE = 0x00000000;
        public static final int STATE_DRAG = 0x00000001;
        public static final int STATE_ZOOM = 0x00000002;
    }

    public interface CloseListener {
        public void close();
    }
}
