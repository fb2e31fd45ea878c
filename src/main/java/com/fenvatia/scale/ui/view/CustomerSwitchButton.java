/*
 * Draws a two-state sliding switch from four bitmaps and toggles it by tap or by drag. The bottom
 * bitmap is wider than the frame by maxOffset. onDraw shows a frame-sized window of it, with the
 * pressed bitmap over it, and the window's position comes from switchOff plus the transient
 * offset. The result is then cut to shape with the mask. switchOff holds the lasting state, while
 * offset lives only during a drag or click and goes back to 0 after each toggle. Both the click
 * path and the drag path flip switchOff and then pass the new value to changeListener.
 */
package com.fenvatia.scale.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

/**
 * 自定义滑动开关，开关初始状态可设置
 */
@SuppressLint("ClickableViewAccessibility")
public class CustomerSwitchButton extends View implements View.OnClickListener {
    private Bitmap pressedBitmap;
    private Bitmap frameBitmap;
    private Bitmap maskBitmap;

    private Bitmap bottomBitmap;

    private int maxOffset;//最大移动偏移量

    private float moveX = 0;//移动后的坐标
    private boolean switchOff = false;//开关状态

    private float downX = 0;//按下的坐标

    /**
     * 边框的矩形区域
     */
    private Rect frameRect = null;
    /**
     * 离屏缓存层的矩形区域(画布左上、右下角的坐标)
     */
    private RectF layerRect = null;
    /**
     * 需要绘制的源的矩形区域(bitmap的左上、右下角的坐标)
     */
    private Rect srcRect = null;

    /**
     * 总偏移量
     */
    private int offset = 0;

    /**
     * A DST_IN paint keeps the pixels already drawn only where the mask bitmap is opaque, which
     * trims the strip and frame to the switch outline.
     */
    private Paint maskPaint = null;

    public interface OnSwitchChangeListener {
        /**
         * isOff carries the state after the toggle.
         */
        void onSwitchChanged(CustomerSwitchButton button, boolean isOff);
    }

    private OnSwitchChangeListener changeListener = null;

    public void clearChangeListener() {
        this.changeListener = null;
    }

    public void setOnChangeListener(OnSwitchChangeListener l) {
        this.changeListener = l;
    }

    public CustomerSwitchButton(Context context) {
        this(context, null);
        init();
    }

    public void init() {
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_bottom);
        pressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_btn_pressed);
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_frame);
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_mask);
        setOnClickListener(this);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // and can produce the onClick toggle.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //计算最大移动偏移量
        maxOffset = bottomBitmap.getWidth() - frameBitmap.getWidth();

        // The source window, the destination rectangle and the offscreen layer all have the frame
        // bitmap's size at the origin, matching onMeasure. For example, a 100 px bottom bitmap and
        // a 60 px frame give maxOffset 40.
        frameRect = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
        layerRect = new RectF(frameRect);

        srcRect = new Rect();
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setAlpha(255);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    private boolean clickEnabled = true;
    private boolean dragIntercepted = false;//滑动方向无效时被拦截

    /**
     * 是否可以点击
     */
    public boolean isClickEnabled() {
        return clickEnabled;
    }

    /**
     * 设置是否可以点击
     */
    public void setEnableClick(boolean enable) {
        clickEnabled = enable;
    }

    /**
     * 点击代替滑动，不用记录滑动的偏移量
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With clicks disabled, the tap is still reported to analytics but the state stays
        // unchanged.
        if (!clickEnabled) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // invalidate only schedules a redraw, so by the time onDraw runs offset is back to 0 and
        // the window comes from the flipped switchOff alone.
        offset = switchOff ? maxOffset : -maxOffset;
        switchOff = !switchOff;
        if (this.changeListener != null) {
            this.changeListener.onSwitchChanged(this, switchOff);
        }
        invalidate();
        offset = 0;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 响应滑动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When clicks are disabled, drags are not interpreted and every event goes through the
        // default handling.
        if (!clickEnabled) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is also passed on so the view can track the press that may later become a
                // click.
                downX = event.getX();
                dragIntercepted = false;
                invalidate();
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                // 偏移量（正，右滑；负，左滑）
                offset = (int) (moveX - downX);
                // Only drags towards the other state count: an off switch accepts right drags and
                // an on switch accepts left drags. For example, an off switch moved 10 px left
                // gives offset -10, which is zeroed and marks the gesture as intercepted.
                if (switchOff && offset < 0 || !switchOff && offset > 0) {
                    dragIntercepted = true;
                    offset = 0;
                }
                // The drag is clamped to the strip's travel: with maxOffset 40, a 55 px drag stays
                // at 40.
                if (Math.abs(offset) > maxOffset) {
                    offset = offset <= 0 ? -maxOffset : maxOffset;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // UP decides the drag. With maxOffset 40 the half is 20, so 1 to 19 px snaps back
                // and 21 to 40 px toggles. These branches return true without calling super, so no
                // click follows and the state is not flipped a second time. An offset of exactly
                // 20 matches neither range and reaches the final else.
                if (Math.abs(offset) > 0 && Math.abs(offset) < maxOffset / 2) {
                    offset = 0;
                    invalidate();
                    return true;
                }
                //大于最大移动偏移量的一半，滑到指定位置
                else if (Math.abs(offset) > maxOffset / 2 && Math.abs(offset) <= maxOffset) {
                    offset = offset <= 0 ? -maxOffset : maxOffset;
                    switchOff = !switchOff;
                    if (this.changeListener != null) {
                        changeListener.onSwitchChanged(this, switchOff);
                    }
                    invalidate();
                    offset = 0;
                    return true;
                } else if (offset == 0 && dragIntercepted) {
                    //没有滑动且被拦截不进行onDraw避免页面刷新，但仍然抬起手指时需要把该事件记录为拦截减少一次点击事件
                    offset = 0;
                    dragIntercepted = false;
                    return true;
                } else {
                    // A plain tap reaches the default handling, which performs the click and so
                    // toggles the switch through onClick.
                    return super.dispatchTouchEvent(event);
                }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the partial drag, and the redraw below shows the
                // unchanged state.
                offset = 0;
                dragIntercepted = false;
                break;

        }
        invalidate();
        return super.dispatchTouchEvent(event);
    }

    public CustomerSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public CustomerSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * 重写onDraw方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Picks the strip window. The off state or a right drag starts the window at maxOffset -
        // offset; the on state or a left drag starts it at -offset. With a 100 px strip and
        // maxOffset 40, off shows 40 to 100 and a 15 px right drag shows 25 to 85. On shows 0 to
        // 60, and a 15 px left drag shows 15 to 75.
        if (offset > 0 || offset == 0 && switchOff) {
            if (srcRect != null) {
                srcRect.set(maxOffset - offset, 0, bottomBitmap.getWidth() - offset, frameBitmap.getHeight());
            }
        }
        else if (offset < 0 || offset == 0 && !switchOff) {
            if (srcRect != null) {
                srcRect.set(-offset, 0, frameBitmap.getWidth() - offset, frameBitmap.getHeight());
            }
        }

        //版本号低于5.0时不创建离屏缓存层
        int saveCount = 0;
        // The layer keeps the DST_IN mask acting only on the switch's own pixels rather than on
        // whatever the canvas already holds behind the view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            saveCount = canvas.saveLayer(layerRect, null);
        }

        //绘制底部背景图和按钮图（滑动过程取x轴滑过的部分）
        canvas.drawBitmap(bottomBitmap, srcRect, frameRect, null);
        // The pressed bitmap uses the same window, so it moves with the strip.
        canvas.drawBitmap(pressedBitmap, srcRect, frameRect, null);

        canvas.drawBitmap(frameBitmap, 0, 0, null);

        //取该图和源图像的交集,取目标图部分内容
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);

        canvas.restoreToCount(saveCount);

    }

    /**
     * 重写onMeasure方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view's size is always the frame bitmap's size, whatever the parent's measure specs
        // request.
        setMeasuredDimension(frameBitmap.getWidth(), frameBitmap.getHeight());
    }

    public void setmSwitchOff(boolean switchOff) {
        // Sets the state and redraws without notifying changeListener.
        this.switchOff = switchOff;
        invalidate();
    }

    public boolean isSwitchOff() {
        return switchOff;
    }
}
