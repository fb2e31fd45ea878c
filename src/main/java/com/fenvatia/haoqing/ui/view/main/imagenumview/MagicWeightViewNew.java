/*
 * Draws a weight reading as a large integer part and a smaller decimal part, with an optional unit
 * placed just after the decimal point and an optional bottom line of text with an icon; when
 * noData is set it draws an icon and a tip that depends on the connection instead. onDraw chooses
 * the branch. drawNumber stores the number's left edge, baseline and decimal-point x in shared
 * fields, and drawUnit and drawBottomText read them in the same pass. Setters and apply methods
 * change colours, scales, alpha and offsets, and the animation methods drive the same fields
 * through ValueAnimators, redrawing as frames advance. Paints are created lazily and reset on
 * every get, so each draw call sees the current size, colour and alpha.
 */
package com.fenvatia.haoqing.ui.view.main.imagenumview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import app.logging.FileLogger;
import app.util7.FontCache;
import app.util7.WeightUnitHelper;
import colorutil.SkinManager;
import display.DensityUtil;
import skin.Skinnable;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

public class MagicWeightViewNew extends BaseMagicView implements Skinnable {
    public static final String TAG = "MagicWeightViewNew";
    public static final String DECIMAL_POINT = ".";

    public static final int GRAVITY_LEFT = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_RIGHT = 3;


    /**
     * Set to true by readAttributes before the layout is read; the unit is drawn only while this
     * is true and unitText is non-empty.
     */
    public boolean showUnit;
    public String unitText;
    public boolean weightFail;  //称重失败
    public boolean keepBottomTextTopWhenNumberAnimate;

    public boolean showBottomText;

    public String bottomText;
    public boolean supportSkin;

    public Paint numberPaint;
    public Paint bottomTextPaint;
    public Paint unitPaint;

    public Paint iconPaint;
    public Paint defaultPaint;

    public int numberTextSize;
    public int bottomTextSize;
    public int unitTextSize;
    public int smallNumberTextSize;

    public int bottomTextMarginTop;  // 底部文字距离数字距离

    public int bottomTextColor;

    public int numberTextColor;

    /**
     * Weight text that drawNumber splits at the first decimal point, so 62.5 becomes 62 and .5;
     * setNumberText and setNumber replace it without redrawing.
     */
    public String numberText = "0.0";

    public boolean showHide = false;

    public boolean useAnimatedNumber = false; // 使用 动画数字

    /**
     * Written by the integer animator on each frame and drawn in place of the integer part while
     * useAnimatedNumber is true.
     */
    public int animatedIntegerPart; // 动画 整数

    public String animatedDecimalPart; // 动画 小数 部分

    /**
     * Multiplies the number, small decimal and unit sizes; with keepNumberCenterScale it also
     * shifts the number down so that scaling appears centred.
     */
    public float numberTextScale = 1.0f;

    public float numberTranslateY = 0;

    public float numberAlpha = 1.0f;

    public float bottomTextScale = 1.0f;

    /**
     * Alpha from 0 to 1, multiplied by 255 when paints are set up, so 0.7 gives 178; the show and
     * hide animations move it between 0 and 0.7.
     */
    public float bottomTextAlpha = 0.7f;
    public float bottomTextTranslateY = 0.0f;

    /**
     * Written by drawNumber as the x where the number starts; with left gravity drawBottomText
     * places the icon 4dp to the right of it.
     */
    public float numberLeft;

    /**
     * Height of the number text as measured by drawNumber, without padding or offsets;
     * drawBottomText adds the padding and margin to it, so the bottom text keeps its place while
     * the number moves.
     */
    public float numberBaseline;

    /**
     * Bold face used for the number; drawHiddenNumber passes null instead, so the asterisks use
     * the paint's default face.
     */
    public final Typeface typeface = FontCache.getBoldTypeface(getContext());

    /**
     * Chooses the no-data icon and the tip string; setConnected redraws.
     */
    public boolean connected;

    /**
     * Holds only the number animation from startNumberAnimation, so that onDetachedFromWindow can
     * cancel it.
     */
    public AnimatorSet animatorSet;

    public boolean openNormalBottomTextFont;   // 是否使用普通字体

    public boolean showBottomIcon = true;    // 是否使用底部Icon
    /**
     * Only GRAVITY_CENTER moves the number away from x 0; drawBottomText places its icon or text
     * for LEFT and CENTER.
     */
    public int bottomGravity = GRAVITY_LEFT;

    public boolean inWeightMode;   //是否是称重模式

    public WeightTextAnimator animationHelper;

    public boolean darkTheme = false;

    public boolean noData;

    public boolean keepNumberCenterScale; // 保持数字 (scale) 中心不变

    public MagicWeightViewNew(Context context) {
        super(context);
    }

    public MagicWeightViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicWeightViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取底部文字画笔
     *
     * @param weight 是否是重量字体
     */
    private Paint getBottomTextPaint(boolean weight) {
        // Reuses one Paint and resets its colour, alpha and size on every call, so each result
        // must be used before the other variant is requested. The weight variant is 2dp larger,
        // and both sizes are multiplied by bottomTextScale: for 14px at a density where 2dp is
        // 4px, with scale 1, it gives 18px.
        if (null == bottomTextPaint) {
            bottomTextPaint = createPaint();
        }
        bottomTextPaint.setColor(bottomTextColor);
        bottomTextPaint.setAlpha((int) (bottomTextAlpha * 255));
        bottomTextPaint.setTextSize((weight ? bottomTextSize + dpToPx(2) : bottomTextSize) * bottomTextScale);
        return bottomTextPaint;
    }

    /**
     * Tests the one-character slices from the bottom-text loops. It returns true for "%" or for
     * text made only of digits (Character.isDigit, so any Unicode digit), and false for null or
     * empty text. "5" and "%" give true, "." and "k" give false, and "5%" gives false because its
     * "%" is not a digit.
     */
    public boolean isDigitOrPercent(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if ("%".equals(text)) {
            return true;
        }

        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Number paint at the current numberTextScale with the bold face; small selects
     * smallNumberTextSize, which is used for the decimal part.
     */
    private Paint getNumberPaint(boolean small) {
        return obtainNumberPaint(small, numberTextScale, typeface);
    }

    /**
     * Reconfigures one shared Paint on each call, like getBottomTextPaint: the size is the chosen
     * base size times scale, so 80px at scale 0.5 gives 40px, and the alpha is numberAlpha times
     * 255.
     */
    private Paint obtainNumberPaint(boolean small, float scale, Typeface typeface) {
        if (null == numberPaint) {
            numberPaint = createPaint();
        }

        float size = (small ? smallNumberTextSize : numberTextSize) * scale;
        numberPaint.setTextSize(size);
        numberPaint.setColor(numberTextColor);
        numberPaint.setTypeface(typeface);
        numberPaint.setAlpha((int) (numberAlpha * 255));
        return numberPaint;
    }


    /**
     * Pads only 0 to 9 with a leading zero, so 7 gives 07, while 12 stays 12 and -3 stays -3.
     */
    private static String formatTwoDigits(int value) {
        if (value >= 0 && value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * Compares only the calendar year of date with the current clock. In the current year it
     * returns month, day and a short time from DateUtils2; otherwise it returns year, month and
     * day with no time. Calendar months count from zero, hence the +1.
     */
    public static String formatDateText(Date date) {
        Date currDate = new Date();

        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(currDate);
        if (dateCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) { //同年 不显示年
            return (dateCalendar.get(Calendar.MONTH) + 1) + "月" + dateCalendar.get(Calendar.DAY_OF_MONTH) + "日 " + DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
        } else {
            return dateCalendar.get(Calendar.YEAR) + "年" + (dateCalendar.get(Calendar.MONTH) + 1) + "月" + dateCalendar.get(Calendar.DAY_OF_MONTH) + "日";
        }
    }


    /**
     * Decodes the clock icon from resources on every call, and picks the dark variant once
     * applyDarkTheme has run.
     */
    private Bitmap getBottomBitmap() {
        if (darkTheme) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.weight_time_dark);
        } else {
            return BitmapFactory.decodeResource(getResources(), R.drawable.weight_time);
        }
    }

    /**
     * The unit takes the number's colour and alpha and scales with numberTextScale, so it fades
     * and scales together with the number.
     */
    private Paint getUnitPaint() {
        if (null == unitPaint) {
            unitPaint = createPaint();
        }

        unitPaint.setColor(numberTextColor);
        unitPaint.setAlpha((int) (numberAlpha * 255));
        unitPaint.setTextSize(unitTextSize * numberTextScale);
        return unitPaint;
    }

    /**
     * Extra downward offset that keeps the number's centre fixed as it shrinks: numberTextSize
     * times (1 - numberTextScale) divided by getScreenScale(). With size 100 and scale 0.8 that is
     * 20 divided by the screen scale. It is 0 unless keepNumberCenterScale is set, and negative
     * when the scale is above 1.
     */
    private float getHalfNumberScaleHeight() {

        if (keepNumberCenterScale) {
            // 让数字中心不变
            return numberTextSize * (1 - numberTextScale) / getScreenScale() * 2.0f / 2.0f;
        } else {
            return 0;
        }
    }

    /*绘制无数据*/

    private void drawNoData(Canvas canvas) {

        // Draws the no-data icon centred horizontally 38dp below the view top. Below it the tip
        // text is centred, with its baseline 16dp plus the text height under the icon's bottom
        // edge.
        if (null == iconPaint) {
            iconPaint = createPaint();
        }

        Paint textPaint = getBottomTextPaint(false);

        float centerX = getHalfWidth();

        String tips = getNoDataTips();

        Bitmap bmp = getNoDataBitmap();

        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        Rect dstr = getEmptyRect();
        dstr.left = (int) (centerX - bmpWidth / 2);
        dstr.top = dpToPx(38);
        dstr.right = dstr.left + bmpWidth;
        dstr.bottom = dstr.top + bmpHeight;

        canvas.drawBitmap(bmp, null, dstr, iconPaint);

        int y = dstr.bottom;

        float textWidth = measureTextWidth(textPaint, tips);
        float textHeight = measureTextHeight(textPaint, tips, getEmptyRect());
        canvas.drawText(tips, centerX - textWidth / 2, y + dpToPx(16) + textHeight, textPaint);
    }

    /*获取没有称重数据的图标*/
    private Bitmap getNoDataBitmap() {
        return BitmapFactory.decodeResource(getResources(), connected ? R.drawable.ic_main_nodata_connected : R.drawable.ic_main_nodata_disconnected);
    }

    private String getNoDataTips() {
        return getContext().getString(connected ? R.string.main_toplayout_nodata_connected : R.string.main_toplayout_nodata_disconnected);
    }

    private void drawNumber(Canvas canvas) {
        float centerX = getHalfWidth();

        // Splits at the first point only, and the point stays with the decimal part, which is
        // drawn in the small size. 62.5 gives 62 and .5; 62 leaves decimalPart null, and it is
        // then not drawn.
        String text = getNumberText();

        String integerPart = null;
        String decimalPart = null;

        if (!text.contains(DECIMAL_POINT)) {
            integerPart = text;
        } else {
            int pointIndex = text.indexOf(DECIMAL_POINT);
            integerPart = text.substring(0, pointIndex);
            decimalPart = text.substring(pointIndex);
        }

        float integerWidth = 0;
        float decimalWidth = 0;

        // While animating, the widths come from the animated values, so centred layout follows the
        // digits as they change.
        if (useAnimatedNumber) {
            integerWidth = measureTextWidth(getNumberPaint(false), String.valueOf(animatedIntegerPart));
            decimalWidth = measureTextWidth(getNumberPaint(true), animatedDecimalPart);
        } else {
            integerWidth = measureTextWidth(getNumberPaint(false), integerPart);
            decimalWidth = measureTextWidth(getNumberPaint(true), decimalPart);
        }
        // Measured on the whole text with the large paint; this height sets the baseline offset
        // and is also stored in numberBaseline.
        float textHeight = measureTextHeight(getNumberPaint(false), text, getEmptyRect());

        float x = 0;

        // Centre gravity centres the integer and decimal widths together and then shifts right by
        // 5dp: for a width of 400, integer 120 and decimal 40, x is 200 - 80 = 120 plus 5dp.
        if (bottomGravity == GRAVITY_CENTER) {
            x = centerX - (integerWidth + decimalWidth) / 2 + DensityUtil.dpToPx(5);
        }


        // The baseline sits one text height below the top padding, plus the centre-scale offset
        // and the animated translation.
        float y = getPaddingTop() + textHeight + getHalfNumberScaleHeight() + numberTranslateY;


        numberLeft = x;
        numberBaseline = textHeight;

        if (useAnimatedNumber) { //文字 动画
            canvas.drawText(String.valueOf(animatedIntegerPart), x, y, getNumberPaint(false));
            // The animated decimal is drawn only when the target text has a decimal part, so an
            // integer target never shows the decimal animator's output.
            if (!TextUtils.isEmpty(decimalPart)) {
                canvas.drawText(animatedDecimalPart, x + integerWidth, y, getNumberPaint(true));
            }
        } else {
            canvas.drawText(integerPart, x, y, getNumberPaint(false));
            if (!TextUtils.isEmpty(decimalPart)) {
                canvas.drawText(decimalPart, x + integerWidth, y, getNumberPaint(true));
            }
        }


        textAnchorX = x + integerWidth;  // 小数点x轴 坐标 用于画单位
        textBaselineY = y;   // 文字baseline Y轴坐标 基准位置
    }

    private void drawHiddenNumber(Canvas canvas) {

        // Measures only the integer part, so centred asterisks sit where the integer digits would;
        // textAnchorX and the other shared fields keep the values from the last drawNumber.
        float centerX = getHalfWidth();

        String text = getNumberText();

        String integerPart = null;

        if (!text.contains(DECIMAL_POINT)) {
            integerPart = text;
        } else {
            int pointIndex = text.indexOf(DECIMAL_POINT);
            integerPart = text.substring(0, pointIndex);

        }


        float integerWidth = 0;

        integerWidth = measureTextWidth(getNumberPaint(false), integerPart);
        float textHeight = measureTextHeight(getNumberPaint(false), text, getEmptyRect());

        float x = 0;

        if (bottomGravity == GRAVITY_CENTER) {
            x = centerX - (integerWidth) / 2 + DensityUtil.dpToPx(5);
        }


        float y = getPaddingTop() + textHeight + getHalfNumberScaleHeight() + numberTranslateY;

        // A null face resets the shared paint to the default face; the next getNumberPaint call
        // sets the bold face again.
        canvas.drawText("**", x, y, obtainNumberPaint(false, numberTextScale, null));
    }

    public final void drawUnit(Canvas canvas) {
        Paint paint = getUnitPaint();
        String unit = getUnitText();

        // y uses the unit's own height rather than the number's, so the unit's top lines up with
        // the number's top instead of sharing its baseline.
        float unitHeight = measureTextHeight(paint, unit, getEmptyRect());

        // textAnchorX is the x of the decimal point from the last drawNumber. Adding the width
        // of "." at the small size starts the unit just after the point, above the decimal digits.
        float x = textAnchorX;
        float y = getPaddingTop() + unitHeight + getHalfNumberScaleHeight() + numberTranslateY;

        // When the number has no point, textAnchorX already ends at the integer's right edge, so
        // no point width is added.
        if (StringUtil.hasValue(getNumberText()) && getNumberText().contains(DECIMAL_POINT)) {
            x += measureTextWidth(getNumberPaint(true), DECIMAL_POINT);
        }

        canvas.drawText(unit, x, y, paint);
    }


    /**
     * 计算底部text的总长度
     */
    public final float measureBottomTextWidth(String text) {

        // Adds up per-character widths, choosing paints the same way as the drawing loop in
        // drawBottomText: digits and % use the larger weight paint unless openNormalBottomTextFont
        // is set. The length and each running total are logged through FileLogger.
        int length = text.length();
        FileLogger.debug("dana", "getBottomTextWeight length = " + length);

        float startX = 0;


        for (int i = 0; i < length; i++) {


            String ch = text.substring(i, i + 1);

            boolean isWeightText = isDigitOrPercent(ch);
            Paint paint = null;

            if (isWeightText) {
                paint = getBottomTextPaint(!openNormalBottomTextFont);
            } else {
                paint = getBottomTextPaint(false);
            }
            float chWidth = measureTextWidth(paint, ch);


            startX += chWidth;

            FileLogger.debug("dana", "getBottomTextWeight startX = " + startX);
        }
        return startX;
    }

    private void drawBottomText(Canvas canvas) {

        // Lays out one line under the number in three steps: the total width from per-character
        // paints, the optional icon position, then the characters drawn left to right, each
        // advancing by its own width.
        if (null == iconPaint) {
            iconPaint = createPaint();
        }

        // The icon fades together with the bottom text because it uses bottomTextAlpha.
        iconPaint.setAlpha((int) (bottomTextAlpha * 255));

        String bottomText = getBottomText();
        int length = bottomText.length();
        int width = 0;

        // width is an int, so the running sum is truncated at each step: three characters of 7.6px
        // sum to 21, not 22.8.
        for (int i = 0; i < bottomText.length(); i++) {
            String ch = bottomText.substring(i, i + 1);

            boolean isWeightText = isDigitOrPercent(ch);
            Paint paint = null;

            if (isWeightText && !openNormalBottomTextFont) {
                paint = getBottomTextPaint(true);
            } else {
                paint = getBottomTextPaint(false);
            }
            width += measureTextWidth(paint, ch);
        }


        float startX = 0;

        if (showBottomIcon) {

            Bitmap bmp = getBottomBitmap();

            int bmpWidth = bmp.getWidth();
            int bmpHeight = bmp.getHeight();
            Rect dstr = getEmptyRect();
            // With left gravity the icon starts 4dp right of the number; with centre gravity the
            // icon, a 5dp gap and the text are centred as one block.
            if (bottomGravity == GRAVITY_LEFT) {
                dstr.left = (int) (numberLeft + DensityUtil.dpToPx(4));
            } else if (bottomGravity == GRAVITY_CENTER) {
                dstr.left = getHalfWidth() - (width + bmpWidth + DensityUtil.dpToPx(5)) / 2;
            }

            // keepBottomTextTopWhenNumberAnimate anchors the icon to the measured number height,
            // which leaves out numberTranslateY and the scale offset, so the icon stays still
            // while the number moves; otherwise it follows the last drawn baseline.
            if (keepBottomTextTopWhenNumberAnimate) {
                dstr.top = (int) (numberBaseline + getPaddingTop() + bottomTextMarginTop);
            } else {
                dstr.top = (int) (textBaselineY + bottomTextMarginTop);
            }
            dstr.right = dstr.left + bmpWidth;
            dstr.bottom = dstr.top + bmpHeight;

            canvas.drawBitmap(bmp, null, dstr, iconPaint);

            // The text starts 5dp after the icon's right edge.
            startX = dstr.left + bmpWidth + DensityUtil.dpToPx(5);

        } else {
            // Without the icon, left gravity indents the text by 5dp and centre gravity centres
            // its width.
            if (bottomGravity == GRAVITY_LEFT) {
                startX = DensityUtil.dpToPx(5);
            } else if (bottomGravity == GRAVITY_CENTER) {
                startX = getHalfWidth() - width / 2;
            }
        }

        float bottomTextHeight = measureTextHeight(getBottomTextPaint(false), bottomText, getEmptyRect());
        // The text baseline always uses numberBaseline, so unlike the icon it never follows
        // numberTranslateY.
        float height = numberBaseline + getPaddingTop() + bottomTextMarginTop
                + bottomTextHeight;

        for (int i = 0; i < length; i++) {
            String ch = bottomText.substring(i, i + 1);

            boolean isWeightText = isDigitOrPercent(ch);
            Paint paint = null;

            if (isWeightText) {
                paint = getBottomTextPaint(!openNormalBottomTextFont);
            } else {
                paint = getBottomTextPaint(false);
            }
            canvas.drawText(ch, startX, height, paint);
            startX += measureTextWidth(paint, ch);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isInWeightMode() {
        return inWeightMode;
    }

    public boolean isNoData() {
        return noData;
    }

    public boolean isOpenNormalBottomTextFont() {
        return openNormalBottomTextFont;
    }

    public boolean isShowBottomText() {
        return showBottomText;
    }

    public boolean isShowHide() {
        return showHide;
    }

    public boolean isShowUnit() {
        return showUnit;
    }

    public boolean isWeightFail() {
        return weightFail;
    }


    /**
     * 开始数字改变动画
     */
    public void startNumberAnimation(EnumWeightUnit weightUnit, boolean isVisitor) {

        // Counts up from zero to the current number in 500ms, running an int animator for the
        // integer part and a float animator for the fraction together. For 62.5 the integer runs 0
        // to 62 and the fraction 0 to 0.5; for -1.5 they run to -1 and -0.5. The fraction comes
        // from BigDecimal subtraction, so float rounding does not enter it. Text that
        // Integer.valueOf cannot parse throws before any animator is built.
        final MagicWeightViewNew mwvn = this;

        // Until the animation ends or is cancelled, drawNumber draws animatedIntegerPart and
        // animatedDecimalPart.
        useAnimatedNumber = true;

        String text = getNumberText();

        String decimalPart = "";

        int animatedInteger = 0;
        float animatedFloat = 0;

        if (!text.contains(DECIMAL_POINT)) {
            animatedInteger = Integer.valueOf(text);
        } else {
            int pointIndex = text.indexOf(DECIMAL_POINT);
            animatedInteger = Integer.valueOf(text.substring(0, pointIndex));
            BigDecimal decimalOne = new BigDecimal(text);
            BigDecimal decimalTwo = new BigDecimal(animatedInteger);
            animatedFloat = decimalOne.subtract(decimalTwo).floatValue();
            decimalPart = text.substring(pointIndex);
        }


        ValueAnimator wholeAnimator = ValueAnimator.ofInt(0, animatedInteger);
        wholeAnimator.addUpdateListener(animation -> {
            mwvn.animatedIntegerPart = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator decimalAnimator = ValueAnimator.ofFloat(0.0f, animatedFloat);
        String finalDecimalPart = decimalPart;
        // On each frame the fraction is formatted with the unit's display rules, and only the part
        // from the point onward is kept, so a formatted 0.3 becomes .3. If parsing or formatting
        // throws, the target's own decimal text is shown instead.
        decimalAnimator.addUpdateListener(animation -> {
            try {
                String value = NumberUtils.formatWeightDisplay(weightUnit, Float.parseFloat(animation.getAnimatedValue().toString()), isVisitor);
                animatedDecimalPart = value;

                if (animatedDecimalPart.contains(DECIMAL_POINT)) {
                    int pointIndex = animatedDecimalPart.indexOf(DECIMAL_POINT);
                    animatedDecimalPart = animatedDecimalPart.substring(pointIndex);
                }

            } catch (Exception e) {
                animatedDecimalPart = finalDecimalPart;

            }
            postInvalidate();
        });

        // Stored in the field so onDetachedFromWindow can cancel it; the end listener also runs
        // after a cancel, which switches drawing back to numberText.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(wholeAnimator, decimalAnimator);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                useAnimatedNumber = false;
                postInvalidate();
            }
        });
        animatorSet.start();
    }

    // 隐藏底文字后 数字需要向下移动动画
    public void animateBottomTextHide() {

        // Over 300ms this fades the bottom text from 0.7 to 0, fades the number from 1 to 0 and
        // moves it 10dp down. The number fields are set directly and redrawn with invalidate,
        // while the bottom alpha redraws through setBottomTextAlpha. The set is a local variable,
        // so nothing outside this method can cancel it.
        ValueAnimator alphaFontAnimator = ValueAnimator.ofFloat(0.7f, 0.0f);
        alphaFontAnimator.setDuration(300);
        alphaFontAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBottomTextAlpha((Float) animation.getAnimatedValue());
            }
        });


        ValueAnimator alphaNumberAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaNumberAnimator.setDuration(300);
        alphaNumberAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyNumberAlpha(MagicWeightViewNew.this, (Float) animation.getAnimatedValue());
                MagicWeightViewNew.this.invalidate();
            }
        });


        ValueAnimator translateAnimator = ValueAnimator.ofFloat(0, DensityUtil.dpToPx(10));
        translateAnimator.setDuration(300);

        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyNumberTranslateY(MagicWeightViewNew.this, (Float) animation.getAnimatedValue());
                MagicWeightViewNew.this.invalidate();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(alphaFontAnimator, alphaNumberAnimator, translateAnimator);
        animatorSet.start();
    }

    /**
     * Sets the field without redrawing; callers must invalidate afterwards.
     */
    public static void applyNumberAlpha(MagicWeightViewNew mwvn, float value) {
        mwvn.numberAlpha = value;
    }

    /**
     * Passing false for invalidate lets a caller change several values before a single redraw; the
     * scale and translate variants below follow the same pattern.
     */
    public void applyBottomTextAlphaValue(float alpha, boolean invalidate) {
        bottomTextAlpha = alpha;
        if (invalidate) {
            postInvalidate();
        }
    }

    public void applyBottomTextScaleValue(float scale, boolean invalidate) {
        bottomTextScale = scale;
        if (invalidate) {
            postInvalidate();
        }
    }

    public void applyBottomTextTranslateValue(float value, boolean invalidate) {
        bottomTextTranslateY = value;
        if (invalidate) {
            postInvalidate();
        }
    }

    /**
     * Sets both text colours from theme resources, each setter redrawing, and switches the bottom
     * icon to its dark variant; nothing in this class sets darkTheme back to false.
     */
    public void applyDarkTheme() {
        setNumberTextColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        setBottomTextColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color_70));
        darkTheme = true;
    }

    // 显示底文字时 数字向上移动的动画
    public void animateBottomTextShow() {
        // The reverse of the hide animation: the bottom text fades from 0 to 0.7 and the number
        // from 0 to 1, while the number moves up from 10dp below to 0. Only the translation
        // listener invalidates, so all three changes reach the screen through its redraw on each
        // frame.
        ValueAnimator alphaFontAnimator = ValueAnimator.ofFloat(0.0f, 0.7f);
        alphaFontAnimator.setDuration(300);
        alphaFontAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyBottomTextAlpha(MagicWeightViewNew.this, (Float) animation.getAnimatedValue());
            }
        });


        ValueAnimator translateAnimator = ValueAnimator.ofFloat(DensityUtil.dpToPx(10), 0);
        translateAnimator.setDuration(300);

        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyNumberTranslateY(MagicWeightViewNew.this, (Float) animation.getAnimatedValue());
                MagicWeightViewNew.this.invalidate();
            }
        });

        ValueAnimator alphaNumberAnimator = ValueAnimator.ofFloat(0.0f, 1f);
        alphaNumberAnimator.setDuration(300);
        alphaNumberAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyNumberAlpha(MagicWeightViewNew.this, (Float) animation.getAnimatedValue());
            }
        });


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(alphaFontAnimator, translateAnimator, alphaNumberAnimator);
        animatorSet.start();
    }

    public static void applyBottomTextAlpha(MagicWeightViewNew mwvn, float value) {
        mwvn.bottomTextAlpha = value;
    }

    public static void applyNumberTranslateY(MagicWeightViewNew mwvn, float value) {
        mwvn.numberTranslateY = value;
    }

    /**
     * Formats with formatDateText and redraws; the line appears only if showBottomText is also
     * set.
     */
    public void setBottomTextDate(Date date) {
        setBottomText(formatDateText(date));

        postInvalidate();
    }

    /**
     * Colour setter used by setNumberTextColor; passing false leaves the redraw to the caller.
     */
    public void applyNumberTextColorValue(int color, boolean invalidate) {
        numberTextColor = color;
        if (invalidate) {
            postInvalidate();
        }
    }

    public void applyNumberTextScaleValue(float scale, boolean invalidate) {
        numberTextScale = scale;
        if (invalidate) {
            postInvalidate();
        }
    }

    @Override
    public void applySkin2() {
        // Only while supportSkin is true are both text colours replaced, and both get the same
        // SkinManager value; the view is not redrawn here.
        if (supportSkin) {
            // 文字颜色跟随皮肤
            numberTextColor = SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_main_card_text_color);
            bottomTextColor = SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_main_card_text_color);
        }
    }


    public WeightTextAnimator getAnimationHelper() {
        return animationHelper;
    }

    public String getBottomText() {
        return bottomText;
    }

    public float getBottomTextAlpha() {
        return bottomTextAlpha;
    }

    public float getBottomTextScale() {
        return bottomTextScale;
    }

    public float getBottomTextTranslateY() {
        return bottomTextTranslateY;
    }


    public String getNumberText() {
        return numberText;
    }

    public int getNumberTextColor() {
        return numberTextColor;
    }

    public float getNumberTextScale() {
        return numberTextScale;
    }

    public String getUnitText() {
        return unitText;
    }

    @Override
    public void readAttributes(AttributeSet attrs) {

        // Defaults are set before the null check, so a view built without attributes still has
        // them: colours -1 (opaque white as an ARGB int), unit shown, skin off. Sizes stay 0
        // unless the layout gives them.
        bottomTextColor = -1;
        numberTextColor = -1;
        showUnit = true;
        supportSkin = false;


        if (null == attrs) {
            return;
        }
        TypedArray ai = getContext().obtainStyledAttributes(attrs, R.styleable.MagicWeightView);
        // Only attributes present in the layout are visited, so a missing attribute keeps the
        // field's current value: openNormalBottomTextFont stays false even though its getBoolean
        // default is true.
        for (int i = 0, n = ai.getIndexCount(); i < n; i++) {
            int attr = ai.getIndex(i);
            if (attr == R.styleable.MagicWeightView_mwv_weight_num_text_size) {
                numberTextSize = ai.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_bottom_text_size) {
                bottomTextSize = ai.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_bottom_text_margin_top) {
                bottomTextMarginTop = ai.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_weight_num_small_text_size) {
                smallNumberTextSize = ai.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_unit_text_size) {
                unitTextSize = ai.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_show_unit) {
                showUnit = ai.getBoolean(attr, false);
            } else if (attr == R.styleable.MagicWeightView_mwv_show_bottom_text) {
                showBottomText = ai.getBoolean(attr, false);
            } else if (attr == R.styleable.MagicWeightView_mwv_bottom_text_color) {
                bottomTextColor = ai.getColor(attr, -1);
            } else if (attr == R.styleable.MagicWeightView_mwv_weight_num_color) {
                numberTextColor = ai.getColor(attr, -1);
            } else if (attr == R.styleable.MagicWeightView_mwv_open_normal_bottom_text_font) {
                openNormalBottomTextFont = ai.getBoolean(attr, true);
            } else if (attr == R.styleable.MagicWeightView_mwv_keep_num_center_scale) {
                keepNumberCenterScale = ai.getBoolean(attr, false);
            } else if (attr == R.styleable.MagicWeightView_is_skin_type) {
                supportSkin = ai.getBoolean(attr, false);
            }
        }
        ai.recycle();
    }


    @Override
    public void initPaints() {
        // Resets unitText to the current unit name and numberText to 0.0, and links a new
        // WeightTextAnimator to this view.
        unitText = WeightUnitHelper.getWeightUnitName(getContext());
        numberText = "0.0";

        animationHelper = new WeightTextAnimator();
        animationHelper.setView(this);
    }

    @Override
    public void initDefaults() {
        defaultPaint = createPaint();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the stored number animation is cancelled here; the bottom-text animation sets are
        // not kept anywhere.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    /**
     * Order matters here: drawNumber must run before drawUnit and drawBottomText in the same pass,
     * because it sets textAnchorX, textBaselineY, numberLeft and numberBaseline, which those
     * two read. In hidden mode the number is drawn as "**", no unit is drawn, and the bottom text
     * uses the values left by the last drawNumber call.
     */
    @Override
    public void onDraw(Canvas canvas) {


        // noData takes precedence over every other flag; in that branch no number, unit or bottom
        // text is drawn.
        if (noData) {
            drawNoData(canvas);
        } else {

            if (showHide) {
                drawHiddenNumber(canvas);
            } else {
                if (StringUtil.hasValue(getNumberText())) {
                    drawNumber(canvas);
                }

                if (showUnit && StringUtil.hasValue(unitText)) {
                    drawUnit(canvas);
                }
            }
            if (showBottomText && StringUtil.hasValue(bottomText)) {
                drawBottomText(canvas);
            }
        }
    }

    @Override
    public void postInvalidate() {
        // 单位文字若为某个单位名称, 按当前语言重新获取
        EnumWeightUnit[] weightUnits = EnumWeightUnit.values();
        // If unitText equals the localised name of any weight unit, it is replaced with the
        // current unit name from WeightUnitHelper, so a shown unit follows a change of unit or
        // language on the next redraw. Text that matches no unit name is kept. This runs on every
        // postInvalidate, including animation frames that call it, but not on a plain invalidate.
        for (EnumWeightUnit weightUnit : weightUnits) {

            String unitName = getContext().getString(weightUnit.getName());
            if (!TextUtils.isEmpty(unitName) && unitName.equals(unitText)) {
                unitText = WeightUnitHelper.getWeightUnitName(getContext());
                break;
            }

        }
        super.postInvalidate();
    }


    public void setAnimationHelper(WeightTextAnimator animationHelper) {
        this.animationHelper = animationHelper;
    }

    public void setBottomGravity(int bottomGravity) {
        this.bottomGravity = bottomGravity;
    }

    /**
     * Does not redraw; call postInvalidate afterwards or use setBottomTextDate.
     */
    public void setBottomText(String newBottomText) {
        bottomText = newBottomText;
    }


    @Keep
    public void setBottomTextAlpha(float alpha) {
        applyBottomTextAlphaValue(alpha, true);
    }

    public void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
        postInvalidate();
    }

    @Keep
    public void setBottomTextScale(float scale) {
        applyBottomTextScaleValue(scale, true);
    }

    @Keep
    public void setBottomTextTranslateY(float translateY) {
        applyBottomTextTranslateValue(translateY, true);
    }


    public void setConnected(boolean connected) {
        this.connected = connected;
        postInvalidate();
    }

    public void setIsInWeightMode(boolean inWeightMode) {
        this.inWeightMode = inWeightMode;
    }

    public void setIsWeightFail(boolean isFail) {
        this.weightFail = isFail;
    }

    public void setKeepBottomTextTopWhenNumberAnimate(boolean keepBottomTextTopWhenNumberAnimate) {
        this.keepBottomTextTopWhenNumberAnimate = keepBottomTextTopWhenNumberAnimate;
    }

    /**
     * Unlike setConnected this does not redraw; the change appears on the next invalidate.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    /**
     * Stores String.valueOf(number) without redrawing, so 62.5 is stored as 62.5 and null as the
     * text null.
     */
    public <T> void setNumber(T number) {
        setNumberText(String.valueOf(number));
    }

    public void setNumberText(String newNumberText) {
        numberText = newNumberText;
    }

    @Keep
    public void setNumberTextColor(int color) {
        applyNumberTextColorValue(color, true);
    }

    @Keep
    public void setNumberTextScale(float scale) {
        applyNumberTextScaleValue(scale, true);
    }

    /**
     * Redraws through postInvalidate, unlike the static applyNumberTranslateY.
     */
    public void setNumberTranslateY(float numberTranslateY) {
        this.numberTranslateY = numberTranslateY;
        postInvalidate();
    }

    public void setOpenBottomTextNormalFont(boolean openNormalBottomTextFont) {
        this.openNormalBottomTextFont = openNormalBottomTextFont;
    }

    public void setShowBottomIcon(boolean showBottomIcon) {
        this.showBottomIcon = showBottomIcon;
    }

    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    /**
     * Switches onDraw to the asterisk mask, which hides the unit; no redraw is triggered.
     */
    public void setShowHide(boolean show) {
        showHide = show;
    }

    public void setShowUnit(boolean newShowUnit) {
        showUnit = newShowUnit;
    }

    public void setSupportSkin(boolean supportSkin) {
        this.supportSkin = supportSkin;
    }

    /**
     * A value equal to a unit's localised name is replaced by the current unit name on the next
     * postInvalidate.
     */
    public void setUnitText(String newUnitText) {
        unitText = newUnitText;
    }

    /**
     * Resolves the string resource now, so a later language change reaches this text only through
     * the unit-name check in postInvalidate.
     */
    public void setUnitText(@StringRes int resId) {
        setUnitText(getContext().getResources().getString(resId));
    }
}
