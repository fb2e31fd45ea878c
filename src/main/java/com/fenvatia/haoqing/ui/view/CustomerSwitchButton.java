/*
 * Draws an on/off switch from four bitmaps and flips it by tap or drag. The bottom and pressed
 * bitmaps are wider than the frame, and a frame-wide clip window, shifted by offset, picks which
 * part of them is drawn. The mask bitmap then trims the result inside a separate layer.
 * dispatchTouchEvent tracks a drag in offset and commits or cancels it on release, while a plain
 * tap reaches onClick. Both paths flip isOn and notify changeListener, whereas setmSwitchOff
 * changes the state silently.
 */
package com.fenvatia.haoqing.ui.view;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.base.view.R;

/**
 * 仿iphone开关按钮
 */
@SuppressLint("ClickableViewAccessibility")
public class CustomerSwitchButton extends View implements View.OnClickListener {

    public Bitmap bottomBitmap;
    public Bitmap pressedBitmap;
    public Bitmap frameBitmap;
    public Bitmap maskBitmap;
    /**
     * How far the clip window can slide: bottom bitmap width minus frame width, e.g. 100 - 60 = 40
     * px.
     */
    public int slideRange;
    public float touchX = 0.0f;

    /**
     * 开关，true 开启，false 关闭
     */
    public boolean isOn = false;
    /**
     * 触摸的X轴位置
     */
    public float downX = 0.0f;
    /**
     * 画框用的Rect
     */
    public Rect frameSrcRect = null;
    /**
     * 画框用的ＲectF
     */
    public RectF frameRectF = null;
    /**
     * 裁剪按钮图片用的Rect
     */
    public Rect clipRect = null;
    /**
     * 滑动距离
     */
    public int offset = 0;
    /**
     * 掩模画笔
     */
    public Paint maskPaint = null;

    public SwitchChangeListener changeListener = null;

    /**
     * Set when a move goes in the blocked direction, so the release is consumed and no click
     * follows.
     */
    public boolean dragged = false;

    /**
     * When false, touches skip the drag logic and onClick only records the click, so the state
     * cannot change through touch.
     */
    public boolean enabled = true;

    public CustomerSwitchButton(Context context) {
        this(context, null);
        initBitmaps();
    }

    public CustomerSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initBitmaps();
    }

    public CustomerSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps();
    }

    public boolean isClickEnabled() {
        return enabled;
    }

    public void setEnableClick(boolean enableClick) {
        enabled = enableClick;
    }

    /**
     * 如果不需要额外的按钮变化通知方法，调用此方法解注册
     */
    public void removeChangeListener() {
        changeListener = null;
    }

    public void setOnChangeListener(SwitchChangeListener listener) {
        changeListener = listener;
    }

    public boolean isOn() {
        return isOn;
    }

    /**
     * 设置开关状态并重绘
     *
     * @param on 是否打开
     */
    public void setmSwitchOff(boolean on) {
        // Sets the state without calling changeListener.
        isOn = on;
        invalidate();
    }

    /**
     * 初始化Bitmap资源
     */
    public void initBitmaps() {
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_bottom);
        pressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_btn_pressed);
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_frame);
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_mask);
        setOnClickListener(this);
        // Returning false lets touch events continue to the view's own handling, which fires the
        // click listener.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // These sizes depend on the decoded bitmaps, so they are computed after decoding.
        slideRange = bottomBitmap.getWidth() - frameBitmap.getWidth();
        frameSrcRect = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
        frameRectF = new RectF(frameSrcRect);
        clipRect = new Rect();
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setAlpha(0xFF);
        // DST_IN keeps the pixels already drawn only where the mask is opaque, which gives the
        // switch its outline.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                // While on, only a positive offset is kept, and while off only a negative one. A
                // move the other way resets offset to zero and sets dragged. The kept value is
                // then clamped to plus or minus slideRange.
                offset = (int) (touchX - downX);

                if (isOn && offset < 0 || !isOn && offset > 0) {
                    dragged = true;
                    offset = 0;
                }

                if (Math.abs(offset) > slideRange) {
                    offset = offset > 0 ? slideRange : -slideRange;
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                // With slideRange 40, a release at offset -30 passes half the range and flips the
                // state, while -10 snaps back. A release after only blocked moves is consumed. A
                // tap with offset 0 falls through to super, whose click handling calls onClick.
                if (Math.abs(offset) > 0 && Math.abs(offset) < (slideRange / 2)) {
                    // 偏移少于一半，取消操作，否则提交操作
                    offset = 0;
                    invalidate();
                    return true;
                } else if (Math.abs(offset) > (slideRange / 2)) {
                    if (Math.abs(offset) <= slideRange) {
                        offset = offset > 0 ? slideRange : -slideRange;

                        // 状态更改,通知已经改变的监听者
                        isOn = !isOn;
                        if (null != changeListener) {
                            changeListener.onSwitchChanged(this, isOn);
                        }
                        invalidate();
                        offset = 0;
                        // Returning true here keeps super from also treating the release as a
                        // click, which would flip the switch back.
                        return true;
                    }
                } else if (offset == 0 && dragged) {
                    // 拖动后未产生偏移，消费本次事件并重置拖动标记
                    offset = 0;
                    dragged = false;
                    return true;
                }
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops any partial drag.
                offset = 0;
                dragged = false;
                break;
        }
        invalidate();
        return super.dispatchTouchEvent(event);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!enabled) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // 点击事件的触发
        offset = isOn ? slideRange : -slideRange;

        // 反向状态，通知已经改变的监听者
        isOn = !isOn;
        if (null != changeListener) {
            changeListener.onSwitchChanged(this, isOn);
        }
        invalidate();
        offset = 0;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With bottom width 100 and frame width 60 (slideRange 40): on at rest clips 40 to 100,
        // off at rest clips 0 to 60, and off with offset -30 clips 30 to 90.
        if (offset > 0 || (offset == 0 && isOn)) {
            // 向右滑动或处于开启状态
            if (null != clipRect) {
                clipRect.set(slideRange - offset,
                        0, // 上
                        bottomBitmap.getWidth() - offset, // 右
                        frameBitmap.getHeight());
            }
        } else if (offset < 0 || (offset == 0 && !isOn)) {
            // 向左滑动或处于关闭状态
            if (null != clipRect) {
                clipRect.set(-offset, 0, frameBitmap.getWidth() - offset, frameBitmap.getHeight());
            }
        }

        // The mask's DST_IN blend is confined to this layer, so it trims only the switch's pixels
        // and not what is already on the canvas.
        int count = canvas.saveLayer(frameRectF, null);
        // 底图
        canvas.drawBitmap(bottomBitmap, clipRect, frameSrcRect, null);
        // 按钮图
        canvas.drawBitmap(pressedBitmap, clipRect, frameSrcRect, null);
        // 边框
        canvas.drawBitmap(frameBitmap, 0, 0, null);
        // 遮罩
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the view is always exactly the size of the frame bitmap.
        setMeasuredDimension(frameBitmap.getWidth(), frameBitmap.getHeight());
    }

    /**
     * 开关状态变化的监听
     */
    public interface SwitchChangeListener {

        /**
         * 当按钮切换到其他状态的时候触发
         *
         * @param switchButton 按钮
         * @param isChecked    是否开启
         */
        void onSwitchChanged(CustomerSwitchButton switchButton, boolean isChecked);
    }
}
