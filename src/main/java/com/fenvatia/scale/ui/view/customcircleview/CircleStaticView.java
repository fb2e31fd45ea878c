/*
 * Draws text over the base ring: a top reading split into its leading part and a smaller last
 * character, with a caption below. Sizes and positions come from the base class geometry, so this
 * layout runs after super.onDraw has computed it.
 */
package com.fenvatia.scale.ui.view.customcircleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.util7.TextMeasureUtils;

public class CircleStaticView extends BaseCircleView {

    /**
     * The caption defaults to a string resource, read through the application's static context
     * when the view is constructed.
     */
    private String bottomText = MainApplication.mContext.getResources().getString(R.string.tab2_one);
    private String topText = "0.0";
    private Paint textPaint;

    public CircleStaticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(getDefaultTypeface());
    }

    public String getmBottomText() {
        return bottomText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!getIsShowText()) {
            return;
        }

        float centerX = getCenterX();
        float centerY = getCenterY();

        float size = getBaseTextSize();
        float secondarySize = getBaseSecondaryTextSize();

        // Example: with innerCircleRadius 150, the base size is 92, the secondary size 46, the
        // offset 18.4 and the last-character size 55.2.
        float offset = secondarySize * 0.4f;
        float fractionOffset = size * 0.6f;

        String beforeDecimal = "";
        String decimal = "";
        // The split keeps the dot with the leading part, so "12.5" becomes "12." and "5", and it
        // always takes exactly one trailing character. A reading without a dot leaves both parts
        // empty, so only the caption is drawn.
        boolean decimalExist = topText.contains(".");
        if (decimalExist) {
            beforeDecimal = topText.substring(0, topText.length() - 1);
            decimal = topText.substring(topText.length() - 1, topText.length());
        }


        textPaint.setTextSize(size);
        float textWidth = TextMeasureUtils.getTextWidth(beforeDecimal, textPaint);
        float rectHeight = TextMeasureUtils.getTextHeight(textPaint);
        // Half the leading part's width, used to centre the leading part and the last character
        // together.
        float staticLayoutX = textWidth / 2;
        float FirstStaticLayoutY = centerY + rectHeight / 3;

        textPaint.setTextSize(secondarySize);
        float decimalWidth = TextMeasureUtils.getTextWidth(bottomText, textPaint);
        float secondRectHeight = TextMeasureUtils.getTextHeight(textPaint);
        float secondStaticLayoutY = FirstStaticLayoutY + secondRectHeight / 3;
        // The caption is centred horizontally, with its baseline a third of each text height plus
        // the offset below centre.
        canvas.drawText(bottomText, centerX - decimalWidth / 2, secondStaticLayoutY + offset, textPaint);

        textPaint.setTextSize(fractionOffset);
        float fractionWidth = TextMeasureUtils.getTextWidth(decimal, textPaint);
        textPaint.setTextSize(size);
        // The reading's baseline sits 2 × (third of the caption height + offset) above the
        // caption's baseline.
        float fractionY = FirstStaticLayoutY - secondRectHeight / 3 - offset;

        // The leading part spans from cx − w/2 − fw/2 and the last character ends at cx + w/2 +
        // fw/2, so the pair is centred on cx.
        canvas.drawText(beforeDecimal, centerX - (staticLayoutX + fractionWidth / 2), fractionY, textPaint);

        textPaint.setTextSize(fractionOffset);
        canvas.drawText(decimal, centerX + staticLayoutX - fractionWidth / 2, fractionY, textPaint);
    }

    /**
     * Does not invalidate; the new caption appears on the next redraw.
     */
    public void setBottomText(String text) {
        this.bottomText = text;
    }

    /**
     * Does not invalidate; the new reading appears on the next redraw.
     */
    public void setTopText(String text) {
        this.topText = text;
    }

}
