/*
 * Covers its area with a translucent mask, cuts a hole shaped by lightType over the rectangle in
 * highlightInfo, then paints a close icon near the top right and a bubble of tip lines with an
 * arrow above or below the hole. setViewInfo must be called before the first draw or touch,
 * because onDraw, the tip painters and isInHighlight read highlightInfo with no null check. A
 * touch inside the hole's bounding box calls onCloseClick. A touch on the close icon clears
 * MainApplication.isGuide and calls onHighlightClick, and either touch removes this view and every
 * view in layoutOther from the parent. Setters only store values and never call invalidate, so
 * changes appear at the next redraw.
 */
package com.fenvatia.scale.ui.view.guideview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuideHightLightView extends FrameLayout implements View.OnClickListener {

    /**
     * The keys are extra views added beside the overlay; dismiss removes them from the same
     * parent, and the layout params values are never read here.
     */
    private Map<View, FrameLayout.LayoutParams> layoutOther;

    private Paint fillPaint;
    private TextPaint textPaint;
    private Paint strokePaint;
    private int maskColor;

    /**
     * XOR of an opaque shape drawn over the same opaque shape leaves zero alpha, which is how
     * onDraw clears the hole.
     */
    private PorterDuffXfermode xfermode;
    private LightType lightType;

    private HighlightInfo highlightInfo;
    /**
     * Null until the first drawCloseButton call, so before the first draw a touch can never hit
     * the close icon.
     */
    private HighlightInfo closeButtonInfo;

    private float roundCorner = 0;

    private int tipsImage = R.drawable.hq_guide_hand_up;
    private List<String> tipsStrings = new ArrayList<>();
    private float tipsPaddingX = 0;
    /**
     * Negative by default. For Bottom tips this lifts the hand image 20dp up into the highlight;
     * drawTopTips subtracts the value instead, so the image moves 20dp down toward the highlight.
     */
    private float tipsPaddingY = DensityUtil2.dpToPx(-20f);
    /**
     * Only Top and Bottom draw anything; Left and Right match no case in drawTips and produce no
     * tips.
     */
    private LayoutStyle layoutStyle = LayoutStyle.Bottom;
    private int arrowHeight = DensityUtil2.dpToPx(13f);
    private int arrowWidth = DensityUtil2.dpToPx(16f);
    private float tipsPadding = DensityUtil2.dpToPx(14f);

    private OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onHighlightClick();

        void onCloseClick();
    }

    public GuideHightLightView(@NonNull Context context) {
        this(context, null);
    }

    public GuideHightLightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideHightLightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 绘制高亮区域
     *
     * @param canvas Canvas
     */
    private void drawHighlight(Canvas canvas, HighlightInfo highlightInfo) {
        switch (lightType) {
            case Rectangle:
                canvas.drawRoundRect(new RectF(highlightInfo.x, highlightInfo.y,
                                highlightInfo.x + highlightInfo.width,
                                highlightInfo.y + highlightInfo.height),
                        roundCorner, roundCorner, fillPaint);
                break;
            case Circle:
                // Uses width for the radius and for both center offsets, so height is ignored; a
                // tall rectangle gets a circle of width diameter anchored at its top.
                canvas.drawCircle(highlightInfo.x + highlightInfo.width / 2,
                        highlightInfo.y + highlightInfo.width / 2, highlightInfo.width / 2, fillPaint);
                break;
            case Oval:
                canvas.drawOval(new RectF(highlightInfo.x, highlightInfo.y,
                                highlightInfo.x + highlightInfo.width,
                                highlightInfo.y + highlightInfo.height),
                        fillPaint);
                break;
        }
    }

    private void drawCloseButton(Canvas canvas) {
        // The bitmap is decoded again on every draw, and closeButtonInfo is rebuilt each time, so
        // the touch test follows the current measured width.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hq_guide_close);
        if(bitmap != null && !bitmap.isRecycled()) {
            closeButtonInfo = new HighlightInfo();
            closeButtonInfo.width = bitmap.getWidth();
            closeButtonInfo.height = bitmap.getHeight();
            // Puts the icon's right edge 16dp from the view's right edge and its top 40dp below
            // the view's top.
            closeButtonInfo.x = getMeasuredWidth() - bitmap.getWidth() - DensityUtil2.dpToPx(16);
            closeButtonInfo.y = DensityUtil2.dpToPx(40);

            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, closeButtonInfo.x, closeButtonInfo.y, paint);
        }
    }

    /**
     * 绘制Layer层,显示高亮view
     *
     * @param canvas Canvas
     */
    private void drawHighlightLayer(Canvas canvas, HighlightInfo highlightInfo) {
        drawHighlight(canvas, highlightInfo);
    }

    private void drawBottomTips(Canvas canvas) {
        // Starts at -3dp so that once the first line adds its height plus 3dp, tempHeight equals
        // that line's height. With 3dp as 9px and two 40px lines, it goes -9, 40, 89.
        float tempHeight = DensityUtil2.dpToPx(-3f);
        float startX;
        float startY;
        if (tipsImage != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), tipsImage);
            Paint paint = new Paint();
            startX = highlightInfo.x + (highlightInfo.width / 2 - bitmap.getWidth() / 2) + tipsPaddingX;
            startY = highlightInfo.y + highlightInfo.height + tipsPaddingY;
            canvas.drawBitmap(bitmap, startX, startY, paint);

            // Moves from the image's top-left corner to its bottom center, which becomes the arrow
            // tip.
            startX += bitmap.getWidth() / 2;// 中心点
            startY += bitmap.getHeight();   // 尖角底部Y坐标
        } else {
            startX = highlightInfo.x + highlightInfo.width / 2;// 中心点
            startX += tipsPaddingX;
            startY = highlightInfo.y + highlightInfo.height + tipsPaddingY;   // 尖角底部Y坐标
        }

        // 绘制文字
        float maxTextWidth = 0;
        // Lines stack downward. Each baseline sits at startY + tipsPadding + arrowHeight + the
        // running tempHeight, and each line is centered on startX by subtracting half its measured
        // width.
        for (String text : tipsStrings) {
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            tempHeight += rect.height() + DensityUtil2.dpToPx(3);
            float positionY = startY + tipsPadding + arrowHeight + tempHeight;
            canvas.drawText(text, startX - rect.width() / 2, positionY, textPaint);
            // Keeps the widest line so that the bubble fits every string.
            if (maxTextWidth > rect.width()) {
                continue;
            }
            maxTextWidth = rect.width();
        }

        // Outlines an arrow plus a box. The tip is at (startX, startY) and the arrow base lies
        // arrowHeight lower and arrowWidth wide. The box spans maxTextWidth / 2 + tipsPadding on
        // each side of startX and is 2 * tipsPadding + tempHeight tall; strokePaint is STROKE, so
        // only the edge is painted.
        Path path = new Path();
        path.moveTo(startX, startY);    //设置Path的起点

        path.lineTo(startX + arrowWidth / 2, startY + arrowHeight); // 箭头右下角
        path.lineTo(startX + tipsPadding + maxTextWidth / 2, startY + arrowHeight);
        path.lineTo(startX + tipsPadding + maxTextWidth / 2, startY + arrowHeight + tipsPadding * 2 + tempHeight);
        path.lineTo(startX - tipsPadding - maxTextWidth / 2, startY + arrowHeight + tipsPadding * 2 + tempHeight);
        path.lineTo(startX - tipsPadding - maxTextWidth / 2, startY + arrowHeight);
        path.lineTo(startX - arrowWidth / 2, startY + arrowHeight); // 箭头左下角
        path.lineTo(startX, startY); //箭头顶点
        canvas.drawPath(path, strokePaint);
    }

    private void drawTopTips(Canvas canvas) {
        float startX;
        float startY;
        if (tipsImage != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), tipsImage);
            Paint paint = new Paint();
            startX = highlightInfo.x + (highlightInfo.width / 2 - bitmap.getWidth() / 2) + tipsPaddingX;
            // Places the image so its bottom sits tipsPaddingY above the highlight top; startY
            // stays at the image top, which becomes the arrow tip.
            startY = highlightInfo.y - tipsPaddingY - bitmap.getHeight();
            canvas.drawBitmap(bitmap, startX, startY, paint);
            startX += bitmap.getWidth() / 2; // 中心点
        } else {
            startX = highlightInfo.x + highlightInfo.width / 2;// 中心点
            startX += tipsPaddingX;
            startY = highlightInfo.y - tipsPaddingY;   // 尖角底部Y坐标
        }

        // 绘制文字
        float tempHeight = 0f;
        float maxTextWidth = 0;
        // Lines stack upward. The first string is drawn nearest the arrow and each later one
        // higher, because tempHeight grows only after a line is drawn.
        for (String text : tipsStrings) {
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            float positionY = startY - tipsPadding - arrowHeight - tempHeight;
            canvas.drawText(text, startX - rect.width() / 2, positionY, textPaint);
            tempHeight = tempHeight + rect.height() + DensityUtil2.dpToPx(3);
            if (maxTextWidth > rect.width()) {
                continue;
            }
            maxTextWidth = rect.width();
        }

        Path path = new Path();
        path.moveTo(startX, startY);    //设置Path的起点

        // Mirrors drawBottomTips with every vertical offset negated, so the arrow points down at
        // the highlight and the box sits above it.
        path.lineTo(startX + arrowWidth / 2, startY - arrowHeight); // 箭头右下角
        path.lineTo(startX + tipsPadding + maxTextWidth / 2, startY - arrowHeight);
        path.lineTo(startX + tipsPadding + maxTextWidth / 2, startY - arrowHeight - tipsPadding * 2 - tempHeight);
        path.lineTo(startX - tipsPadding - maxTextWidth / 2, startY - arrowHeight - tipsPadding * 2 - tempHeight);
        path.lineTo(startX - tipsPadding - maxTextWidth / 2, startY - arrowHeight);
        path.lineTo(startX - arrowWidth / 2, startY - arrowHeight); // 箭头左下角
        path.lineTo(startX, startY); //箭头顶点
        canvas.drawPath(path, strokePaint);
    }

    private void drawTips(Canvas canvas) {
        switch (layoutStyle) {
            case Top:
                drawTopTips(canvas);
                break;
            case Bottom:
                drawBottomTips(canvas);
                break;
        }
    }

    private void initPaints() {
        // These are the default tip lines; setTipsString replaces the whole list.
        tipsStrings.add("点击任意区域");
        tipsStrings.add("查看身体数据详情");

        fillPaint = new Paint();
        // This paint must stay fully opaque, because the XOR pass clears the hole completely only
        // where both layers have alpha 255.
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        /**
         * 默认高亮类型,矩形
         */
        lightType = LightType.Rectangle;
        /**
         * 设置高亮之外的背景颜色默认半透明黑色
         */
        maskColor = Color.argb(204, 0, 0, 0);
        /**
         * 设置图层的混合模式
         */
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        // A FrameLayout skips onDraw by default; without this call neither the mask nor the tips
        // would be painted.
        setWillNotDraw(false);

        setClickable(true);

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil2.spToPx(16));

        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtil2.dpToPx(1));
    }

    /**
     * 移除当前的GuideHightLightView
     */
    public void dismiss() {
        try {
            // The overlay acts only through its current parent. If it has no parent, nothing is
            // removed, layoutOther views included.
            ViewGroup viewGroup = (ViewGroup) getParent();
            if (null != viewGroup) {
                viewGroup.removeView(this);
                if (null != layoutOther && layoutOther.size() > 0) {
                    for (View view : layoutOther.keySet()) {
                        viewGroup.removeView(view);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during removal is printed and not rethrown.
            e.printStackTrace();
        }
    }

    public void setLightType(LightType l) {
        lightType = l;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // This only reports the click to the analytics helper; dismissal is handled in
        // onTouchEvent.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //用于保存Canvas状态
        int saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        // The mask is painted into the offscreen layer opened by saveLayer just above, so the XOR
        // clear affects only this mask and not the views already drawn beneath.
        canvas.drawColor(maskColor);

        // The first pass paints the shape opaque white over the mask. The second pass, after the
        // xfermode switch, XORs the same shape and leaves it transparent. Resetting the xfermode
        // to null afterwards keeps the next frame's first pass normal.
        drawHighlight(canvas, highlightInfo);
        //将xfermode设置到Paint
        fillPaint.setXfermode(xfermode);

        drawHighlightLayer(canvas, highlightInfo);
        //重置
        fillPaint.setXfermode(null);
        //恢复canvas之前的状态，将离屏缓冲区图像盖印上去
        canvas.restoreToCount(saveCount);
        // These are drawn after the layer is restored, so the icon and tips sit on top of the mask
        // and are not cut by the XOR.
        drawCloseButton(canvas);

        drawTips(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Logs each intercept check and keeps the default decision.
        Log.d("robin", " onInterceptTouchEvent " + ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // This runs for every action, so the first event landing in a target, normally
        // ACTION_DOWN, dismisses at once. The highlight test comes first and wins where the two
        // areas overlap.
        if(isInHighlight(x, y)) {
            if(dismissListener != null) {
                dismissListener.onCloseClick();
            }
            dismiss();
            // Returning false leaves this event unconsumed; every other path returns true, so
            // touches outside the two targets stop at the overlay.
            return false;
        } else if(isInCloseButton(x, y)) {
            MainApplication.isGuide = false;
            if(dismissListener != null) {
                dismissListener.onHighlightClick();
            }
            dismiss();
        }
        return true;
    }

    private boolean isInCloseButton(float x, float y) {
        if(closeButtonInfo != null) {
            if (x <= closeButtonInfo.x + closeButtonInfo.width && x >= (closeButtonInfo.x)) {
                if (y <= closeButtonInfo.y + closeButtonInfo.height && y >= closeButtonInfo.y) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isInHighlight(float x, float y) {
        // Tests the bounding rectangle with inclusive edges, so for Circle and Oval the corners
        // outside the shape still count as a hit.
        if (x <= highlightInfo.x + highlightInfo.width && x >= (highlightInfo.x)) {
            if (y <= highlightInfo.y + highlightInfo.height && y >= highlightInfo.y) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置背景色透明度
     *
     * @param alpha 0-255
     */
    public void setAlpha(int alpha) {
        // This is an int overload separate from View.setAlpha(float). It changes only the mask's
        // alpha, keeps the mask black, and leaves the view's own alpha as it is.
        maskColor = Color.argb(alpha, 0, 0, 0);
    }

    public void setLayoutOther(Map<View, FrameLayout.LayoutParams> layoutOther) {
        this.layoutOther = layoutOther;
    }

    public void setLayoutStyle(LayoutStyle layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setRoundCorner(float roundCorner) {
        this.roundCorner = roundCorner;
    }

    public void setTipsImage(int tipsImage) {
        this.tipsImage = tipsImage;
    }

    public void setTipsPaddingX(float tipsPaddingX) {
        this.tipsPaddingX = tipsPaddingX;
    }

    public void setTipsPaddingY(float tipsPaddingY) {
        this.tipsPaddingY = tipsPaddingY;
    }

    public void setTipsString(List<String> tipsString) {
        // Replaces the list by reference. It must not be null, because both tip painters iterate
        // it on every draw. An empty list leaves maxTextWidth at 0, so the box shrinks to 2 *
        // tipsPadding wide.
        this.tipsStrings = tipsString;
    }

    public void setViewInfo(HighlightInfo viewInfo) {
        // The coordinates are used in this view's own space, since the touch tests compare them
        // directly with event.getX and getY.
        this.highlightInfo = viewInfo;
    }

}
