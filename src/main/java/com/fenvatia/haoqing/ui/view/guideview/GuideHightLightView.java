/*
 * Full-screen overlay that darkens everything and cuts a rectangle, circle or oval out of the dark
 * layer around one target. It also draws a close icon at the top right and a bubble of text lines
 * with an arrow above or below the target. Each onDraw paints the mask in an offscreen layer, then
 * draws the icon and tips on top. Touches are tested against the target bounds and the close-icon
 * bounds from the last draw. A hit notifies the DismissListener and removes the overlay and its
 * extra views. In each Bounds, right and bottom hold the top-left x and y, and left and top hold
 * the width and height.
 */
package com.fenvatia.haoqing.ui.view.guideview;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;

import app.util7.DisplayUtils;
import app.geometry.Bounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuideHightLightView extends FrameLayout implements View.OnClickListener {
    /**
     * onTargetClick runs when a touch lands inside the target bounds, and onClose when it lands on
     * the close icon; dismiss follows either call.
     */
    public interface DismissListener {
        void onTargetClick();

        void onClose();
    }

    /**
     * Colour of the dark layer. It starts at alpha 204 of 255, about 80 percent black, and
     * setAlpha(int) only rebuilds this colour.
     */
    public int maskColor;
    /**
     * A value of 0 makes both tip methods place the bubble without any image.
     */
    public int tipsImage = R.drawable.hq_guide_hand_up;

    public DismissListener dismissListener;
    public PorterDuffXfermode xferMode;

    public Paint maskPaint;
    public Paint strokePaint;
    public TextPaint tipsPaint;
    /**
     * Must be set through setViewInfo before the first draw or touch. drawHighlight, the tip
     * methods and isTargetClicked read its fields with no null check.
     */
    public Bounds targetInfo;
    /**
     * Rebuilt on every draw from the close bitmap. Until the view has drawn once it stays null,
     * and touches never count as close clicks.
     */
    public Bounds closeInfo;

    public float roundCorner = 0f;
    /**
     * Shifts the tip image and arrow sideways from the target's horizontal centre.
     */
    public float tipsPaddingX = 0f;
    /**
     * Below the target, the image top is placed this far past the target's bottom edge. Above it,
     * the image bottom sits at the target's top minus this value. The default of minus 20 dp makes
     * the image overlap the target by 20 dp in both styles.
     */
    public float tipsPaddingY = DisplayUtils.dpToPx(-20.0F);
    /**
     * Vertical distance from the arrow tip to the edge of the bubble it comes out of.
     */
    public int tipsGap = DisplayUtils.dpToPx(13.0F);
    /**
     * Width of the arrow's base where it meets the bubble edge.
     */
    public int arrowWidth = DisplayUtils.dpToPx(16.0F);
    /**
     * Padding between the text block and the bubble outline, applied on the left and right and
     * again on the top and bottom.
     */
    public float arrowOffset = DisplayUtils.dpToPx(14.0F);
    public List<String> tipsStrings = new ArrayList<>();

    /**
     * Top draws the tips above the target, Bottom draws them below it, and Left and Right draw no
     * tips.
     */
    public LayoutStyle layoutStyle = LayoutStyle.Bottom;
    public LightType lightType;
    /**
     * Extra views attached alongside this overlay; dismiss removes each key from the same parent.
     */
    public Map<View, FrameLayout.LayoutParams> layoutOthers;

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

    public final void initPaints() {
        // Default tip lines, shown unless setTipsString replaces the list.
        tipsStrings.add("点击任意区域");
        tipsStrings.add("查看身体数据详情");
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAntiAlias(true);
        lightType = LightType.Rectangle;
        maskColor = Color.argb(204, 0, 0, 0);
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        // A FrameLayout skips onDraw by default, so this is needed for the mask and tips to be
        // drawn at all.
        setWillNotDraw(false);
        setClickable(true);

        tipsPaint = new TextPaint();
        tipsPaint.setColor(Color.WHITE);
        tipsPaint.setDither(true);
        tipsPaint.setAntiAlias(true);
        tipsPaint.setTextSize(DisplayUtils.spToPx(16.0F));

        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DisplayUtils.dpToPx(1.0F));
    }

    public void setLayoutStyle(LayoutStyle style) {
        this.layoutStyle = style;
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setViewInfo(Bounds bounds) {
        this.targetInfo = bounds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer makes the XOR pass below clear pixels of the dark fill only, not the
        // window content underneath.
        int layerId = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(maskColor);
        // The shape is painted opaque white first so that the XOR pass clears it completely. XOR
        // of an opaque source over an opaque destination gives alpha 0, but over the 80 percent
        // dark fill alone it would leave alpha 0.2.
        drawHighlight(canvas, targetInfo);
        // 在遮罩上用 XOR 挖出高亮区域
        maskPaint.setXfermode(xferMode);
        drawHighlightWithMask(canvas, targetInfo);
        // Cleared so that the next frame's first highlight pass paints normally again.
        maskPaint.setXfermode(null);
        canvas.restoreToCount(layerId);
        // Drawn after the layer is restored, so the close icon and tips are not cut by the
        // highlight.
        drawCloseIcon(canvas);
        drawTips(canvas);
    }

    public void setRoundCorner(float roundCorner) {
        this.roundCorner = roundCorner;
    }

    /**
     * Takes an int, so it overloads View.setAlpha(float) instead of overriding it. It changes only
     * the mask colour and leaves the view's own opacity as it is.
     */
    public void setAlpha(int alpha) {
        maskColor = Color.argb(alpha, 0, 0, 0);
    }

    public void setTipsPaddingX(float paddingX) {
        this.tipsPaddingX = paddingX;
    }

    public void setTipsPaddingY(float paddingY) {
        this.tipsPaddingY = paddingY;
    }

    /**
     * Stores the list as given; every draw iterates it, so it must not be null.
     */
    public void setTipsString(List<String> tipsStrings) {
        this.tipsStrings = tipsStrings;
    }

    public void setTipsImage(int imgResId) {
        this.tipsImage = imgResId;
    }

    public void setLightType(LightType type) {
        this.lightType = type;
    }

    public void setLayoutOther(Map<View, FrameLayout.LayoutParams> others) {
        this.layoutOthers = others;
    }

    public final void drawHighlight(Canvas canvas, Bounds bounds) {
        RectF viewRect;
        switch (lightType) {
            case Rectangle:
                // A target at (100, 200) that is 60 wide and 40 high gives the rect 100, 200, 160,
                // 240.
                viewRect = new RectF(bounds.right, bounds.bottom, bounds.right + bounds.left,
                        bounds.bottom + bounds.top);
                canvas.drawRoundRect(viewRect, roundCorner, roundCorner, maskPaint);
                break;
            case Circle:
                // Only the width sets the radius, using integer division. With right 100, bottom
                // 200 and left 60, the circle has radius 30 and centre (130, 230).
                // GuideViewBuilder passes equal width and height for this type.
                int radius = bounds.left / 2;
                int centerX = bounds.right + radius;
                int centerY = bounds.bottom + radius;
                canvas.drawCircle(centerX, centerY, radius, maskPaint);
                break;
            case Oval:
                viewRect = new RectF(bounds.right, bounds.bottom, bounds.right + bounds.left,
                        bounds.bottom + bounds.top);
                canvas.drawOval(viewRect, maskPaint);
                break;
        }
    }

    public final void drawHighlightWithMask(Canvas canvas, Bounds bounds) {
        // Same as drawHighlight; it erases only because onDraw sets the XOR mode on maskPaint
        // before calling it.
        drawHighlight(canvas, bounds);
    }

    public final void drawTips(Canvas canvas) {
        switch (layoutStyle) {
            case Top:
                drawTipsAbove(canvas);
                break;
            case Bottom:
                drawTipsBelow(canvas);
                break;
            case Left:
            case Right:
                break;
            default:
        }
    }

    /**
     * Centres the image on the target's horizontal centre, just below the target, and hangs the
     * bubble from the image bottom. The arrow tip sits at (textBaseX, textBaseY) and the bubble's
     * top edge is tipsGap lower. The text lines stack downward in list order.
     */
    public final void drawTipsBelow(Canvas canvas) {
        float textBaseX = 0f;
        float textBaseY = 0f;
        // Starting at minus 3 dp cancels the 3 dp gap added with the first line. After the loop it
        // equals the line heights plus 3 dp between lines. With two 40 px lines and 3 dp as 9 px,
        // it runs -9, 40, 89.
        float containerHeight = DisplayUtils.dpToPx(-3.0F);
        if (tipsImage != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), tipsImage);
            Paint bitmapPaint = new Paint();
            // Integer division applies to the int fields and the bitmap width. A target at x 100
            // that is 60 wide, with a 20 px wide image, puts the image at 120 before tipsPaddingX
            // is added.
            float left = targetInfo.right + targetInfo.left / 2 - bitmap.getWidth() / 2;
            float top = targetInfo.bottom + targetInfo.top + tipsPaddingY;
            left += tipsPaddingX;
            canvas.drawBitmap(bitmap, left, top, bitmapPaint);
            textBaseY = top + bitmap.getHeight();
            textBaseX = left + bitmap.getWidth() / 2;
        } else {
            float left = targetInfo.right + targetInfo.left / 2;
            left += tipsPaddingX;
            float top = targetInfo.bottom + targetInfo.top + tipsPaddingY;
            textBaseX = left;
            textBaseY = top;
        }

        float maxWidth = 0;
        for (String tips : tipsStrings) {
            Rect textBound = new Rect();
            tipsPaint.getTextBounds(tips, 0, tips.length(), textBound);
            containerHeight += textBound.height() + DisplayUtils.dpToPx(3.0F);
            // Baseline of this line: the bubble top, plus arrowOffset padding, plus all line
            // heights so far including this one, so each line's text sits just above its baseline.
            float textY = arrowOffset + textBaseY + tipsGap + containerHeight;
            // Centred on textBaseX using the tight width from getTextBounds, not the advance
            // width.
            float textX = textBaseX - textBound.width() / 2;
            canvas.drawText(tips, textX, textY, tipsPaint);
            // maxWidth ends as the widest line, and the bubble is that width plus arrowOffset on
            // each side.
            if (maxWidth <= textBound.width()) {
                maxWidth = textBound.width();
            }
        }
        // The outline starts at the arrow tip and runs to the right end of the arrow base. It goes
        // around the bubble clockwise, back to the left end of the base and up to the tip. It is
        // drawn as a 1 dp stroke.
        Path path = new Path();
        path.moveTo(textBaseX, textBaseY);
        path.lineTo(textBaseX + arrowWidth / 2, textBaseY + tipsGap);
        path.lineTo(textBaseX + arrowOffset + maxWidth / 2, textBaseY + tipsGap);
        // The bubble is 2 * arrowOffset plus containerHeight tall, so the padding above and below
        // the text block is equal.
        path.lineTo(textBaseX + arrowOffset + maxWidth / 2, textBaseY + tipsGap + 2 * arrowOffset +
                containerHeight);
        path.lineTo(textBaseX - arrowOffset - maxWidth / 2, textBaseY + tipsGap + 2 * arrowOffset +
                containerHeight);
        path.lineTo(textBaseX - arrowOffset - maxWidth / 2, textBaseY + tipsGap);
        path.lineTo(textBaseX - arrowWidth / 2, textBaseY + tipsGap);
        path.lineTo(textBaseX, textBaseY);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Mirror of drawTipsBelow: the image sits on top of the target, the arrow points down to
     * textBaseY, and the bubble grows upward starting tipsGap above it.
     */
    public final void drawTipsAbove(Canvas canvas) {
        float textBaseY = 0f;
        float textBaseX = 0f;
        // Starts at 0 and grows after each line is drawn, so the first string in the list is the
        // bottom line and later strings stack upward.
        float containerHeight = 0f;

        if (tipsImage != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), tipsImage);
            Paint bitmapPaint = new Paint();
            float left = targetInfo.right + targetInfo.left / 2 - bitmap.getWidth() / 2;
            float top = targetInfo.bottom - tipsPaddingY - bitmap.getHeight();
            left += tipsPaddingX;
            canvas.drawBitmap(bitmap, left, top, bitmapPaint);
            textBaseY = top;
            textBaseX = left + bitmap.getWidth() / 2;
        } else {
            float left = targetInfo.right + targetInfo.left / 2;
            left += tipsPaddingX;
            float top = targetInfo.bottom - tipsPaddingY;
            textBaseX = left;
            textBaseY = top;
        }
        float maxWidth = 0;
        for (String tips : tipsStrings) {
            Rect textBound = new Rect();
            tipsPaint.getTextBounds(tips, 0, tips.length(), textBound);
            // Computed before containerHeight grows, so the first line's baseline lies arrowOffset
            // inside the bubble's bottom edge.
            float textY = textBaseY - arrowOffset - tipsGap - containerHeight;
            float textX = textBaseX - textBound.width() / 2;
            canvas.drawText(tips, textX, textY, tipsPaint);
            containerHeight += textBound.height() + DisplayUtils.dpToPx(3.0F);
            if (maxWidth <= textBound.width()) {
                maxWidth = textBound.width();
            }
        }
        Path path = new Path();
        path.moveTo(textBaseX, textBaseY);
        path.lineTo(textBaseX + arrowWidth / 2, textBaseY - tipsGap);
        path.lineTo(textBaseX + arrowOffset + maxWidth / 2, textBaseY - tipsGap);
        path.lineTo(textBaseX + arrowOffset + maxWidth / 2, textBaseY - tipsGap - 2 * arrowOffset -
                containerHeight);
        path.lineTo(textBaseX - arrowOffset - maxWidth / 2, textBaseY - tipsGap - 2 * arrowOffset -
                containerHeight);
        path.lineTo(textBaseX - arrowOffset - maxWidth / 2, textBaseY - tipsGap);
        path.lineTo(textBaseX - arrowWidth / 2, textBaseY - tipsGap);
        path.lineTo(textBaseX, textBaseY);
        canvas.drawPath(path, strokePaint);
    }

    public final void drawCloseIcon(Canvas canvas) {
        // Decoded on every draw. If decoding returns null, closeInfo keeps the bounds from an
        // earlier draw or stays null.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hq_guide_close);
        if (bitmap != null && !bitmap.isRecycled()) {
            closeInfo = new Bounds();
            closeInfo.left = bitmap.getWidth();
            closeInfo.top = bitmap.getHeight();
            // The icon is placed 16 dp in from the right edge of the measured width and 40 dp down
            // from the top.
            closeInfo.right = getMeasuredWidth() - bitmap.getWidth() - DisplayUtils.dpToPx(16.0F);
            closeInfo.bottom = DisplayUtils.dpToPx(40.0F);
            Paint closePaint = new Paint();
            canvas.drawBitmap(bitmap, closeInfo.right, closeInfo.bottom, closePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only logs the action; interception is left to FrameLayout.
        Log.d("guide_debug", " onInterceptTouchEvent " + ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action is tested, so the first event inside an area, normally the press, triggers
        // the dismissal.
        float touchX = event.getX();
        float touchY = event.getY();
        if (isTargetClicked(touchX, touchY)) {
            if (dismissListener != null) {
                dismissListener.onTargetClick();
            }
            dismiss();
            // A target hit reports the event as not handled. Every other touch returns true, so
            // touches outside the two areas stop at this overlay.
            return false;
        } else if (isCloseClicked(touchX, touchY)) {
            // The application-wide guide flag is cleared only on close, not on a target hit.
            MainApplication.isGuide = false;
            if (dismissListener != null) {
                dismissListener.onClose();
            }
            dismiss();
        }
        return true;
    }

    public final boolean isTargetClicked(float touchX, float touchY) {
        boolean result = false;
        Bounds info = this.targetInfo;
        // This is an inclusive rectangle test even for Circle and Oval, so the shape's corners
        // count as hits. With x 100, y 200, width 60 and height 40, a touch at (160, 240) hits and
        // one at (161, 240) misses.
        if (touchX <= (info.right + info.left) && touchX >= info.right && (touchY <= info.bottom
                + info.top) && touchY >= info.bottom) {
            result = true;
        }
        return result;
    }

    public final boolean isCloseClicked(float touchX, float touchY) {
        boolean result = false;
        // Stays false until drawCloseIcon has run and filled closeInfo.
        if (closeInfo != null) {
            Bounds info = this.closeInfo;
            if (touchX <= (info.right + info.left) && touchX >= info.right && (touchY <= info.bottom
                    + info.top) && touchY >= info.bottom) {
                result = true;
            }
        }
        return result;
    }

    public void dismiss() {
        try {
            ViewGroup parent = (ViewGroup) getParent();
            // A detached overlay is left as it is, and its extra views are not removed either.
            if (parent != null) {
                parent.removeView(this);
                if (layoutOthers != null && layoutOthers.size() > 0) {
                    for (View view : layoutOthers.keySet()) {
                        parent.removeView(view);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during removal is printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
