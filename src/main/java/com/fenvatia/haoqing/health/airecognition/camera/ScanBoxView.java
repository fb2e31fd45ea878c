/*
 * Draws a camera overlay that darkens everything around a rectangular scan box and can show a
 * pill-shaped tip near the box's bottom edge. The constructor sets defaults, then loadAttributes
 * overrides them from XML, and applyTipStyle and updateLayout style the tip, build its text layout
 * and place the box. Box placement is kept in shared fields (rectWidth, rectHeight, topOffset,
 * verticalBias, toolbarHeight) that updateLayout turns into scanBoxRect. onSizeChanged rebuilds
 * that rectangle because its horizontal centering depends on the view width, and each setter runs
 * updateLayout again so the change shows on the next draw.
 */
package com.fenvatia.haoqing.health.airecognition.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;

import display.DensityUtil;

import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.ResourceUtils;

public class ScanBoxView extends View {
    public Paint paint;
    public int maskColor;
    public int tipTextSize;
    public int tipTextColor;
    public int tipTextMargin;
    public int tipBackgroundColor;
    public TextPaint tipTextPaint;
    public int tipBackgroundRadius;
    /**
     * Pixel sizes; topOffset is the distance from the top of the view to the box's top edge.
     */
    public int rectWidth, rectHeight, topOffset; // 扫码框大小，边距
    public boolean transparentScanBoxArea; //扫码框中间是否透明区域
    public String tipText = ResourceUtils.getString(R.string.health_ai_recognition_camera_tip); // 显示提示语
    public int toolbarHeight; // toolbar底部要偏移的距离
    public boolean showTipText;
    /**
     * A fraction from 0 to 1 giving where the box's center sits vertically; -1 means unused, so
     * topOffset is kept.
     */
    public float verticalBias; //扫码框的竖向位置，0-1

    public StaticLayout tipTextSl;

    /**
     * Rebuilt by updateScanBoxRect; onDraw draws nothing while it is null.
     */
    public Rect scanBoxRect;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        maskColor = Color.parseColor("#99524947");
        topOffset = DensityUtils.dpToPx(context, 120);
        rectWidth = DensityUtils.dpToPx(context, 342);
        // Default height is 1.5 times the width, so 342dp wide gives 513dp tall, unless a
        // rectRatio attribute changes it.
        this.rectHeight = rectWidth * 3 / 2;
        this.verticalBias = -1;
        this.toolbarHeight = 0;
        tipTextSize = DensityUtils.spToPx(context, 12);
        tipTextColor = Color.parseColor("#B3FFFFFF");
        tipTextMargin = DensityUtils.dpToPx(context, 16);
        tipBackgroundColor = Color.parseColor("#99000000");
        tipTextPaint = new TextPaint();
        tipTextPaint.setAntiAlias(true);
        tipBackgroundRadius = DensityUtils.dpToPx(context, 6);
        transparentScanBoxArea = true;
        showTipText = false;
        // Also applies the tip style and computes the first box rectangle, so this must stay the
        // last step after the defaults are set.
        loadAttributes(attrs);
    }

    /**
     * Returns 0 for full-screen themes; otherwise the platform's status_bar_height dimension, or 0
     * when that resource is not found.
     */
    public static int getStatusBarHeight(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.windowFullscreen
        });
        boolean windowFullscreen = array.getBoolean(0, false);
        array.recycle();
        if (windowFullscreen) {
            return 0;
        }


        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen",
                "android");

        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public final void applyTipStyle() {
        // Each call shifts topOffset down by toolbarHeight again; when verticalBias is set,
        // updateLayout then replaces topOffset anyway.
        topOffset += toolbarHeight;
        tipTextPaint.setTextSize(tipTextSize);
        tipTextPaint.setColor(tipTextColor);
        updateLayout();
    }

    public final void updateScanBoxRect() {
        // Centers the box horizontally. Example: width 1080 and rectWidth 900 give left 90 and
        // right 990. Before layout the width is 0, so left is negative until onSizeChanged runs
        // this again.
        int left = (getWidth() - rectWidth) / 2;
        scanBoxRect = new Rect(left, topOffset, left + rectWidth, topOffset + rectHeight);
    }

    public final void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // 四周扫描区域
        if (maskColor != 0) {
            // Four bands cover the view around a hole equal to scanBoxRect shrunk by 2dp on each
            // side: a full-width top band, left and right strips, and a full-width bottom band.
            if (transparentScanBoxArea) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(maskColor);
                canvas.drawRect(0, 0,
                        width, scanBoxRect.top + DensityUtil.dpToPx(2),
                        paint);
                canvas.drawRect(0, scanBoxRect.top + DensityUtil.dpToPx(2),
                        scanBoxRect.left + DensityUtil.dpToPx(2), scanBoxRect.bottom - DensityUtil.dpToPx(2),
                        paint);
                canvas.drawRect(scanBoxRect.right - DensityUtil.dpToPx(2), scanBoxRect.top + DensityUtil.dpToPx(2),
                        width, scanBoxRect.bottom - DensityUtil.dpToPx(2),
                        paint);
                canvas.drawRect(0, scanBoxRect.bottom - DensityUtil.dpToPx(2),
                        width, height,
                        paint);
            } else {
                canvas.drawColor(maskColor);
            }
        }
    }

    public final void drawOverlay(Canvas canvas) {
    }

    public final void drawTip(Canvas canvas) {
        // The tip needs showTipText, a non-empty tipText and a built layout; tipTextSl stays null
        // when the text was empty.
        if (showTipText && !TextUtils.isEmpty(tipText) && tipTextSl != null) {
            paint.setColor(tipBackgroundColor);
            paint.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            tipTextPaint.getTextBounds(tipText, 0, tipText.length(), bounds);
            // The pill is as wide as the text plus one radius on each side and is centered on the
            // canvas width.
            float left = (canvas.getWidth() - bounds.width()) / 2f - tipBackgroundRadius;
            // With box bottom B, margin m, text height h and radius r, the pill runs from B-m-h-2r
            // down to B-m-r, so it is h+r tall.
            RectF rectF = new RectF(left,
                    scanBoxRect.bottom - tipTextMargin - tipTextSl.getHeight() - tipBackgroundRadius * 2,
                    left + bounds.width() + tipBackgroundRadius * 2,
                    scanBoxRect.bottom - tipTextMargin - tipBackgroundRadius);
            // A corner radius of half the height makes both ends fully round.
            canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, paint);
            canvas.save();
            // Starting the text at B-m-h-1.5r leaves r/2 of padding above and below it inside the
            // pill. The layout is screen-wide and centered, so it lines up with the pill when the
            // canvas is as wide as the screen.
            canvas.translate(0, scanBoxRect.bottom - tipTextMargin - tipTextSl.getHeight() - tipBackgroundRadius * 3 / 2f);
            tipTextSl.draw(canvas);
            canvas.restore();
        }
    }

    public void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ScanBoxView);
        // Only attributes actually set in XML are visited, so every other field keeps its default.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            readAttribute(attr, ta);
        }
        ta.recycle();
        // Runs after all attributes are read, so toolbarHeight, text size and color from XML are
        // used here.
        applyTipStyle();
    }

    public int getMaskColor() {
        return maskColor;
    }

    public int getRectHeight() {
        return rectHeight;
    }

    public int getRectWidth() {
        return rectWidth;
    }

    public Rect getScanBoxRect() {
        return scanBoxRect;
    }

    public int getTipBackgroundColor() {
        return tipBackgroundColor;
    }

    public int getTipBackgroundRadius() {
        return tipBackgroundRadius;
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    public int getTipTextMargin() {
        return tipTextMargin;
    }

    public int getTipTextSize() {
        return tipTextSize;
    }

    public StaticLayout getTipTextSl() {
        return tipTextSl;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public float getVerticalBias() {
        return verticalBias;
    }

    public final void readAttribute(int attr, TypedArray ta) {
        if (attr == R.styleable.ScanBoxView_scan_box_topOffset) {
            topOffset = ta.getDimensionPixelSize(attr, topOffset);
        } else if (attr == R.styleable.ScanBoxView_scan_box_rectWidth) {
            rectWidth = ta.getDimensionPixelSize(attr, rectWidth);
        } else if (attr == R.styleable.ScanBoxView_scan_box_rectRatio) {
            String ratioStr = ta.getString(attr);
            if (StringUtil.isNullOrEmpty(ratioStr)) {
                return;
            }
            // Expects "W:H" with digits on both sides, such as "3:4"; any other form leaves
            // rectHeight as it is.
            String[] ratio = ratioStr.split(":");
            if (ratio.length != 2) {
                return;
            }
            String ratioWStr = ratio[0];
            String ratioHStr = ratio[1];
            if (!StringUtil.hasValue(ratioWStr) || !StringUtil.isDigits(ratioWStr) ||
                    !StringUtil.hasValue(ratioHStr) || !StringUtil.isDigits(ratioHStr)) {
                return;
            }
            int widthRatio = Integer.parseInt(ratioWStr);
            int heightRatio = Integer.parseInt(ratioHStr);
            // Example: width 900 with "3:4" gives 900 * 4 / 3 = 1200. A width part of 0 throws on
            // the integer division.
            rectHeight = rectWidth * heightRatio / widthRatio;
        } else if (attr == R.styleable.ScanBoxView_scan_box_maskColor) {
            maskColor = ta.getColor(attr, maskColor);
        } else if (attr == R.styleable.ScanBoxView_scan_box_verticalBias) {
            verticalBias = ta.getFloat(attr, verticalBias);
        } else if (attr == R.styleable.ScanBoxView_scan_box_toolbarHeight) {
            toolbarHeight = ta.getDimensionPixelSize(attr, toolbarHeight);
        } else if (attr == R.styleable.ScanBoxView_scan_box_tipText) {
            // May become null when the attribute has no string value; updateLayout and drawTip
            // both skip empty text.
            tipText = ta.getString(attr);
        } else if (attr == R.styleable.ScanBoxView_scan_box_tipTextSize) {
            tipTextSize = ta.getDimensionPixelSize(attr, tipTextSize);
        } else if (attr == R.styleable.ScanBoxView_scan_box_tipTextColor) {
            tipTextColor = ta.getColor(attr, tipTextColor);
        } else if (attr == R.styleable.ScanBoxView_scan_box_tipTextMargin) {
            tipTextMargin = ta.getDimensionPixelSize(attr, tipTextMargin);
        } else if (attr == R.styleable.ScanBoxView_scan_box_tipBackgroundColor) {
            tipBackgroundColor = ta.getColor(attr, tipBackgroundColor);
        } else if (attr == R.styleable.ScanBoxView_scan_box_isTransparentScanBoxArea) {
            transparentScanBoxArea = ta.getBoolean(attr, transparentScanBoxArea);
        } else if (attr == R.styleable.ScanBoxView_scan_box_isShowTipText) {
            showTipText = ta.getBoolean(attr, showTipText);
        }
    }

    public boolean isTransparentScanBoxArea() {
        return transparentScanBoxArea;
    }

    public final void updateLayout() {
        if (!TextUtils.isEmpty(tipText)) {
            // The text wraps at the full screen width and is centered in it; the last argument
            // adds the font's extra top and bottom padding.
            tipTextSl = new StaticLayout(tipText, tipTextPaint, DensityUtils.getScreenWidth(getContext()), Layout.Alignment.ALIGN_CENTER, 1, 0, true);
        }

        // When a bias is set, it overrides any topOffset from XML, from setTopOffset or from the
        // toolbar shift.
        if (verticalBias != -1) {
            int screenHeight = DensityUtils.getScreenHeight(getContext()) - ScanBoxView.getStatusBarHeight(getContext()); // 减去状态栏高度
            if (toolbarHeight == 0) {
                // Places the box center at that fraction of the screen height. Example: screen
                // 2000, bias 0.5, rect 1200 gives 1000 - 600 = 400.
                topOffset = (int) ((float) screenHeight * verticalBias - (float) rectHeight / 2);
            } else {
                // The bias applies only to the height below the toolbar. Example: toolbar 200,
                // screen 2000, bias 0.5, rect 1200 gives 200 + (900 - 600) = 500.
                topOffset = toolbarHeight + (int) (((float) screenHeight - toolbarHeight) * verticalBias - (float) rectHeight / 2);
            }
        }

        updateScanBoxRect();
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (scanBoxRect == null) {
            return;
        }
        drawMask(canvas);
        drawTip(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateScanBoxRect();
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        updateLayout();
    }

    public void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
        updateLayout();
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
        updateLayout();
    }

    public void setShowTipText(boolean showTipText) {
        this.showTipText = showTipText;
        updateLayout();
    }

    public void setTipBackgroundColor(int tipBackgroundColor) {
        this.tipBackgroundColor = tipBackgroundColor;
        updateLayout();
    }

    public void setTipBackgroundRadius(int tipBackgroundRadius) {
        this.tipBackgroundRadius = tipBackgroundRadius;
        updateLayout();
    }

    /**
     * The paint is changed before updateLayout so the rebuilt layout uses the new color;
     * setTipTextSize below works the same way for size.
     */
    public void setTipTextColor(int tipTextColor) {
        this.tipTextColor = tipTextColor;
        tipTextPaint.setColor(tipTextColor);
        updateLayout();
    }

    public void setTipTextMargin(int tipTextMargin) {
        this.tipTextMargin = tipTextMargin;
        updateLayout();
    }

    public void setTipTextSize(int tipTextSize) {
        this.tipTextSize = tipTextSize;
        tipTextPaint.setTextSize(tipTextSize);
        updateLayout();
    }

    /**
     * updateLayout rebuilds tipTextSl from tipText whenever the text is non-empty, so the layout
     * passed in is replaced in that case.
     */
    public void setTipTextSl(StaticLayout tipTextSl) {
        this.tipTextSl = tipTextSl;
        updateLayout();
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        updateLayout();
    }

    /**
     * Has no lasting effect while verticalBias is not -1, because updateLayout recomputes
     * topOffset.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        updateLayout();
    }

    public void setTransparentScanBoxArea(boolean transparentScanBoxArea) {
        this.transparentScanBoxArea = transparentScanBoxArea;
        updateLayout();
    }

    public void setVerticalBias(float verticalBias) {
        this.verticalBias = verticalBias;
        updateLayout();
    }
}
