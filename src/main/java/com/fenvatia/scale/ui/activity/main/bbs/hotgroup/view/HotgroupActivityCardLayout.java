/*
 * Draws a card background as a filled rectangle inset inside the stroke, with an optional outline,
 * and then at most one badge in the top-left corner. Callers set the weighing state, the activity
 * flag and the badge text. The two state setters request a redraw. onDraw picks the badge in a
 * fixed priority: the activity flag first, then the not-weighed-today image, then a nine-patch
 * badge stretched around the text. The paint, colours and stroke width for the background are the
 * CustomBlockLayout fields strokePaint, bgColor, strokeColor and strokeWidth.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

/**
 * 活动卡片布局
 */
public class HotgroupActivityCardLayout extends CustomBlockLayout {

    private Paint textPaint;
    private final String TAG = "HotgroupActivityCardLayout";
    /**
     * Never changed from 0 here, so both drawRoundRect calls paint square corners.
     */
    private float cornerRadius = 0;
    public boolean weighingDay;
    private boolean notWeightingToday;
    private boolean showActivityFlag;  // 显示活动中标签
    private String text;

    public HotgroupActivityCardLayout(Context context) {
        super(context);
        initPaint();
    }

    /**
     * weighingDay gates both weighing badges, and notWeightingToday only chooses between them; the
     * view redraws at once.
     */
    public void setWeighingState(boolean isWeighingDay, boolean notWeightingToday) {
        this.weighingDay = isWeighingDay;
        this.notWeightingToday = notWeightingToday;
        invalidate();
    }

    public HotgroupActivityCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Called from each constructor; this white 10 dp paint is used only to measure and draw the
     * weighing-day badge text.
     */
    public void initPaint(){
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        float textSize = DensityUtil.dip2px(10);
        textPaint.setTextSize(textSize);
    }

    private float measureText(String str, Paint paint) {
        return paint.measureText(str,0,str.length());
    }

    public String getmString() {
        return text;
    }

    public HotgroupActivityCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Empty override: nothing is drawn through this hook, and all painting happens in onDraw.
     */
    @Override
    protected void drawBlock(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        contentRect.setEmpty();
        // The rectangle is inset by the stroke width on every side, plus 1.5 dp on the left and 3
        // dp on the top.
        contentRect.left = strokeWidth + DensityUtil.dip2px(1.5f);
        contentRect.top = strokeWidth + DensityUtil.dip2px(3);
        contentRect.right = getWidth() - strokeWidth;
        contentRect.bottom = getHeight() - strokeWidth;

        // 填充部分
        strokePaint.setStyle(Paint.Style.FILL);
        // The fill is painted before the outline so the stroke stays visible over it; strokePaint
        // serves both passes by switching its style.
        strokePaint.setColor(bgColor);
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, strokePaint);
        // 画笔部分
        if (strokeWidth != 0f) {
            // A zero stroke width skips the outline pass entirely.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, strokePaint);
        }

        // Only one badge is drawn, and the activity flag wins even on a weighing day.
        if (showActivityFlag) {
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.hotgroup_card_activities_flag), 0, 0, new Paint());

        } else if (weighingDay && notWeightingToday) {
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.not_weighting_today), 0, 0, new Paint());

        } else if (weighingDay && null != text) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weighing_day);
            // The badge is the text width plus 6 dp wide and 17 dp tall. For example, text
            // measuring 40 px gives 40 px plus the pixel size of 6 dp, which leaves 3 dp on either
            // side of text drawn at x = 3 dp.
            new NinePatch(bitmap, bitmap.getNinePatchChunk(), null).draw(canvas,
                    new Rect(0, 0, (int) (measureText(text,textPaint) + DensityUtil.dip2px(6f)), DensityUtil.dip2px(17f)));

            // ascent() is negative, so subtracting it puts the baseline one ascent below y = 1 dp,
            // and the tops of the glyphs sit about 1 dp below the badge top.
            canvas.drawText(text, DensityUtil.dip2px(3f), DensityUtil.dip2px(1f) - textPaint.ascent(), textPaint);
        }
    }

    /**
     * Skips the redraw when the flag is unchanged.
     */
    public void setShowActivityFlag(Boolean showActivityFlag) {
        if (this.showActivityFlag == showActivityFlag) {
            return;
        }
        this.showActivityFlag = showActivityFlag;
        invalidate();
    }

    /**
     * Does not redraw by itself; the text appears on the next draw, such as one caused by
     * setWeighingState. A null text suppresses the weighing-day badge.
     */
    public void setmString(String mString) {
        this.text = mString;
    }
}
