/*
 * Draws a weight reading as a custom view: a large integer part, a smaller decimal part, a unit
 * beside the number's top, and an optional caption below it whose characters can each get their
 * own font, shadow and drop shadow. When noData is set it draws only a picture and a one-line
 * message, both chosen by the connected flag. onDraw draws the number first because drawNumber
 * stores the anchor X and baseline that drawUnit and drawBottomText read afterwards. The @Keep
 * setters store an animated value and post a redraw, and formatRelativeTime turns a date into the
 * Chinese relative-time captions used for the bottom text.
 */
package com.fenvatia.haoqing.ui.view.main.imagenumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.Calendar;
import java.util.Date;

import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.WeightUnitHelper;

/**
 * Most setters only store a field and do not redraw; only setConnected, setBottomTextFromDate and
 * the update methods called with true post a redraw.
 */
public class MagicWeightView extends BaseMagicView {
    public static final String DECIMAL_POINT = ".";

    /**
     * Created and bound to this view in initPaints; setAnimationHelper only swaps the reference
     * and does not bind the new helper.
     */
    public WeightNumberAnimHelper animationHelper;

    public boolean connected;
    public boolean noData;
    /**
     * Split at the first '.' by drawNumber, so "65.3" draws "65" large and ".3" small; initPaints
     * resets it to "0.0".
     */
    public String numberText = "0.0";
    /**
     * Multiplies both the number sizes and the unit size, so the unit grows and shrinks with the
     * number.
     */
    public float numberTextScale = 1.0f;
    public float bottomTextAlpha = 1.0f;
    public float bottomTextScale = 1.0f;
    /**
     * Added straight to the bottom text baseline after the margin and the text height.
     */
    public float bottomTextTranslateY = 0f;

    public int bottomTextColor;
    public int bottomTextSize;
    public String unitText;
    public int unitTextSize;
    public int weightNumSmallTextSize;
    public boolean openBottomTextNormalFont;
    public boolean keepNumCenterScale;
    public int bottomTextMarginTop;
    public float bottomTextShadowRadius;
    public int bottomTextShadowOffsetX;
    public int bottomTextShadowOffsetY;
    public int bottomTextShadowColor;

    public int numberTextColor;
    public int weightNumTextSize;

    public float weightNumTextShadowRadius;
    public int weightNumTextShadowOffsetX;
    public int weightNumTextShadowOffsetY;
    public int weightNumTextShadowColor;

    public int bottomTextDropShadowOffsetX;
    public int bottomTextDropShadowOffsetY;
    public int bottomTextDropShadowColor;

    public int weightNumTextDropShadowOffsetX;
    public int weightNumTextDropShadowOffsetY;
    public int weightNumTextDropShadowColor;

    public Paint weightNumPaint;
    public Paint bottomTextPaint;
    public Paint unitPaint;
    public Paint bitmapPaint;
    public Paint dropShadowPaint;

    /**
     * When true, getBottomTextPaint drops the alpha of bottomTextColor and uses bottomTextAlpha
     * instead; initPaints sets it to true.
     */
    public boolean bottomTextAlphaAlone;
    public String bottomText;
    public boolean showUnit;
    public boolean showBottomText;
    public boolean inWeightMode;
    public boolean weightFail;

    public boolean keepBottomTextTopWhenNumberAnimate;

    /**
     * Applied only to the number paint; the unit paint uses Typeface.DEFAULT_BOLD instead.
     */
    public final Typeface typeface = FontCache.getBoldTypeface(getContext());


    public MagicWeightView(Context context) {
        super(context);
    }

    public MagicWeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicWeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07" and 12 stays "12"; negative values are
     * returned unpadded.
     */
    private static String padTwoDigits(int value) {
        if (value >= 0 && value < 10) {
            return '0' + String.valueOf(value);
        }
        return String.valueOf(value);
    }

    /**
     * Simplifies to (1 - numberTextScale) * weightNumTextSize / getScreenScale(); with scale 0.8,
     * size 100 and a screen scale of 1 this gives 20, which pushes the number and unit baselines
     * down as the number shrinks. It is 0 when keepNumCenterScale is off.
     */
    private float getHalfNumberScaleHeight() {
        return keepNumCenterScale ? ((1 - numberTextScale) * (weightNumTextSize) / getScreenScale() * 2) / 2 : 0;
    }

    /**
     * Decides which bottom text characters may use the larger paint: null or empty gives false,
     * "%" gives true, and otherwise every character must pass Character.isDigit, which also
     * accepts non-ASCII digits.
     */
    public boolean isDigitText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if ("%".equals(text)) {
            return true;
        }
        int length = text.length();

        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Decodes the resource again on each call, including on each draw that shows the no-data
     * state.
     */
    public final Bitmap getNoDataBitmap(boolean isConnected) {
        return BitmapFactory.decodeResource(getResources(), isConnected
                ? com.fenvatia.haoqing.scale.R.drawable.ic_main_nodata_connected
                : com.fenvatia.haoqing.scale.R.drawable.ic_main_nodata_disconnected);
    }

    public final String getNoDataText(boolean isConnected) {
        return getContext().getString(isConnected
                ? com.fenvatia.haoqing.scale.R.string.main_toplayout_nodata_connected
                : com.fenvatia.haoqing.scale.R.string.main_toplayout_nodata_disconnected);
    }

    /**
     * Returns one shared paint that is reconfigured on every call, so a paint obtained earlier
     * takes on the size of the most recent call; each caller here fetches it again right before it
     * measures or draws.
     */
    public final Paint getWeightNumPaint(boolean isSmallText, float textScale) {
        if (weightNumPaint == null) {
            weightNumPaint = createPaint();
        }

        // The small size is used for the decimal part; with a small size of 40 and a scale of 0.5
        // the paint gets 20.
        float textSize = isSmallText ? weightNumSmallTextSize : weightNumTextSize;
        textSize *= textScale;
        weightNumPaint.setTextSize(textSize);
        weightNumPaint.setColor(numberTextColor);
        weightNumPaint.setTypeface(typeface);

        return weightNumPaint;
    }

    private Paint getNumberPaint() {
        return getScaledNumberPaint(false);
    }

    /**
     * Reuses one lazily created paint; its size follows numberTextScale so the unit scales
     * together with the number.
     */
    private Paint getUnitPaint() {
        if (unitPaint == null) {
            unitPaint = createPaint();
        }

        unitPaint.setColor(numberTextColor);
        unitPaint.setTextSize(unitTextSize * numberTextScale);

        unitPaint.setTypeface(Typeface.DEFAULT_BOLD);

        return unitPaint;
    }

    /**
     * Compares elapsed whole seconds, hours and days against the current time, so the day labels
     * come from elapsed time rather than from calendar days.
     */
    public static String formatRelativeTime(Date date) {
        long time = date.getTime();
        Date now = new Date();
        long nowMillis = now.getTime();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(now);

        long seconds = (nowMillis - time) / 1000;
        long hours = seconds / 3600;
        long days = seconds / 86400;

        // A date in the future yields an empty caption.
        if (seconds < 0) {
            return "";
        }

        // Up to 60 seconds counts as just now; 90 seconds would instead give 90 / 60 = 1 minute
        // ago in the next branch.
        if (seconds <= 60) {
            return "刚刚";

        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";

        } else if (hours < 12) {
            // From 1 to 11 full hours ago the count is shown; 5 hours 59 minutes gives 5.
            return hours + "小时前";

        } else if (hours < 24) {
            // From 12 to 23 hours ago the clock time of the date is shown as HH:mm, for example
            // 08:05.
            StringBuilder sb = new StringBuilder();

            sb.append(padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
            sb.append(':');
            sb.append(padTwoDigits(calendar.get(Calendar.MINUTE)));

            return sb.toString();

        } else if (days < 2) {
            // 24 to 47 elapsed hours; 48 to 71 hours gives the day-before-yesterday label, and 3
            // to 9 days gives the day count.
            return "昨天";

        } else if (days < 3) {
            return "前天";

        } else if (days < 10) {
            return days + "天前";

        } else {
            StringBuilder sb = new StringBuilder();

            // From 10 days on a month and day are shown, with the year in front only when it
            // differs from the current year.
            if (calendar.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR)) {
                sb.append(calendar.get(Calendar.YEAR));
                sb.append("年");
            }

            sb.append(calendar.get(Calendar.MONTH) + 1);
            sb.append("月");

            sb.append(calendar.get(Calendar.DAY_OF_MONTH));
            sb.append("日");

            return sb.toString();
        }
    }

    /**
     * Lays the caption out in two passes: the first sums each character's width with the paint it
     * will use, and the second draws the characters from left to right starting at the centered
     * position.
     */
    private void drawBottomText(Canvas canvas) {
        String bottomText = getBottomText();
        Paint currentPaint;

        int bottomTextWidth = 0;
        for (int i = 0, length = bottomText.length(); i < length; i++) {
            String s = bottomText.substring(i, i + 1);
            // 是数字
            boolean isDigit = isDigitText(s);

            // Digits get the larger bottom paint unless openBottomTextNormalFont is set; the
            // second pass picks the same paint, so the measured total matches the drawn width.
            boolean isBold = !openBottomTextNormalFont && isDigit;
            bottomTextWidth += measureTextWidth(getBottomTextPaint(isBold), s);
        }

        // Centers the whole caption: with a width of 300 and a caption 120 wide, drawing starts at
        // 90.
        float textLeft = getWidth() / 2 - bottomTextWidth / 2;
        // With keepBottomTextTopWhenNumberAnimate the anchor is the unscaled number height plus
        // top padding, so the caption holds still while the number scale animates; otherwise it
        // follows the baseline stored by drawNumber, which moves with that scale.
        float textBottom = (keepBottomTextTopWhenNumberAnimate ? measureTextHeight(getWeightNumPaint(false, 1.0f), numberText, getEmptyRect()) + getPaddingTop() : textBaselineY)
                + bottomTextMarginTop + measureTextHeight(getBottomTextPaint(false), bottomText, getEmptyRect()) + bottomTextTranslateY;

        // Either offset being non-zero turns on a separate offset copy of each character drawn
        // with dropShadowPaint.
        boolean hasDropShadow = hasShadowOffset(bottomTextDropShadowOffsetX, bottomTextDropShadowOffsetY);
        for (int i = 0, length = bottomText.length(); i < length; ++i) {
            String s = bottomText.substring(i, i + 1);

            if (isDigitText(s)) {
                currentPaint = getBottomTextPaint(!openBottomTextNormalFont);

            } else {
                currentPaint = getBottomTextPaint(false);
            }

            if (hasDropShadow) {
                // Copies the current paint's style into the drop shadow paint before its color and
                // blur shadow layer are set, so the copy keeps the current character's size.
                copyPaintStyle(dropShadowPaint, currentPaint);

                dropShadowPaint.setColor(bottomTextDropShadowColor);
                dropShadowPaint.setShadowLayer(bottomTextShadowRadius, bottomTextShadowOffsetX, bottomTextShadowOffsetY, bottomTextShadowColor);

                float dx = bottomTextDropShadowOffsetX + textLeft;
                float dy = bottomTextDropShadowOffsetY + textBottom;

                if (!"|".equals(s)) {    // 不在canvas中画这个'|'字符
                    canvas.drawText(s, dx, dy, dropShadowPaint);
                }

            } else {
                // 文字的阴影
                currentPaint.setShadowLayer(bottomTextShadowRadius, bottomTextShadowOffsetX, bottomTextShadowOffsetY, bottomTextShadowColor);
            }

            // The '|' separator is never drawn as a glyph; a 1.5dp wide bar is drawn in its place,
            // centered in the advance width of '|'.
            if (s.equals("|")) {
                int width = dpToPx(1.5f);
                float textWidth = measureTextWidth(currentPaint, s);
                float textHeight = measureTextHeight(currentPaint, s, getEmptyRect());
                Rect rect = new Rect();
                rect.left = (int) (textLeft + textWidth / 2 - width / 2);
                rect.right = (int) (textLeft + textWidth / 2 + width / 2);
                // The bar starts 3dp below the top of the measured glyph height and ends on the
                // baseline, so it is slightly shorter than the text.
                rect.top = (int) (textBottom - textHeight + dpToPx(3));
                rect.bottom = (int) textBottom;

                // The paint's alpha is saved so the bar can be drawn at 127 of 255 and the paint
                // restored; without restoring, the following characters would also be half
                // transparent.
                int alpha = currentPaint.getAlpha();

                if (hasDropShadow) {
                    Rect shadowRect = new Rect(rect);
                    shadowRect.offset(bottomTextDropShadowOffsetX, bottomTextDropShadowOffsetY);
                    dropShadowPaint.setAlpha(127);  //127约等于50%透明度
                    canvas.drawRect(shadowRect, dropShadowPaint);
                    dropShadowPaint.setAlpha(alpha);
                }

                currentPaint.setAlpha(127);
                canvas.drawRect(rect, currentPaint);
                currentPaint.setAlpha(alpha);


            } else {
                canvas.drawText(s, textLeft, textBottom, currentPaint);
            }

            // Advances by the same per-character widths used in the measuring pass, including for
            // the '|' bar.
            textLeft += measureTextWidth(currentPaint, s);
        }
    }

    public final boolean hasShadowOffset(int offsetX, int offsetY) {
        return offsetX != 0 || offsetY != 0;
    }

    /**
     * The picture is centered horizontally with its top 38dp from the view top, and the message is
     * centered with its baseline 16dp plus the text height below the picture.
     */
    private void drawNoDataImage(Canvas canvas) {
        if (bitmapPaint == null) {
            bitmapPaint = createPaint();
        }
        Paint paint = getBottomTextPaint(false);

        // The message uses the bottom text paint with the flag false, so it follows
        // bottomTextColor, bottomTextAlpha and bottomTextScale.
        float centerX = getHalfWidth();

        String text = getNoDataText(connected);
        Bitmap bitmap = getNoDataBitmap(connected);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Rect rect = getEmptyRect();
        rect.left = (int) (centerX - width / 2);

        rect.top = dpToPx(38);

        rect.right = rect.left + width;
        rect.bottom = rect.top + height;

        canvas.drawBitmap(bitmap, null, rect, bitmapPaint);

        int bottom = rect.bottom;
        float textWidth = measureTextWidth(paint, text);
        float textHeight = measureTextHeight(paint, text, getEmptyRect());

        float textLeft = centerX - textWidth / 2;
        float textBottom = bottom + dpToPx(16) + textHeight;

        canvas.drawText(text, textLeft, textBottom, paint);
    }

    /**
     * Places the number near the top below the padding when a caption is shown, and centers it
     * vertically when there is none; the decimal part is drawn right after the integer part on the
     * same baseline.
     */
    private void drawNumber(Canvas canvas) {
        float centerX = getHalfWidth();
        String numberText = getNumberText();

        String decimalText = null;
        String integerText = numberText;

        if (numberText.contains(DECIMAL_POINT)) {
            int index = numberText.indexOf(DECIMAL_POINT);

            // Splits "65.3" into "65", drawn at full size, and ".3", drawn with the small size.
            // With no point, decimalText stays null and the whole string is the large part.
            integerText = numberText.substring(0, index);
            decimalText = numberText.substring(index);
        }

        float integerWidth = measureTextWidth(getScaledNumberPaint(false), integerText);
        float decimalWidth = measureTextWidth(getScaledNumberPaint(true), decimalText);
        float textWidth = integerWidth + decimalWidth;
        // Height is measured over the whole string with the large paint, so the smaller decimal
        // part does not affect vertical placement.
        float textHeight = measureTextHeight(getScaledNumberPaint(false), numberText, getEmptyRect());

        float textLeft = centerX - textWidth / 2;
        // The baseline sits one text height below the top padding, shifted down by
        // getHalfNumberScaleHeight while the number is scaled.
        float textBottom = textHeight + getPaddingTop() + getHalfNumberScaleHeight();
        if (!showBottomText || !StringUtil.hasValue(bottomText)) {
            // With no caption the number is centered: a view height of 400 and a text height of
            // 100 put the baseline at 250.
            textBottom = getHalfHeight() + (textHeight / 2);
        }

        canvas.drawText(integerText, textLeft, textBottom, getScaledNumberPaint(false));
        if (!TextUtils.isEmpty(decimalText)) {
            canvas.drawText(decimalText, textLeft + integerWidth, textBottom, getScaledNumberPaint(true));
        }

        // 记录小数部分的起点和数字基线，供单位和底部文字定位
        textAnchorX = textLeft + integerWidth;
        textBaselineY = textBottom;
    }

    /**
     * Reads textAnchorX, so it must run after drawNumber in the same pass; the unit's top is
     * aligned with the number's top and its left follows the decimal point.
     */
    private void drawUnit(Canvas canvas) {
        String text = getUnitText();
        Paint paint = getUnitPaint();

        float textHeight = measureTextHeight(paint, text, getEmptyRect());
        float textLeft = textAnchorX;
        // The unit height is used here, so with a caption the unit's top lines up below the top
        // padding, like the number's.
        float textBottom = textHeight + getPaddingTop() + getHalfNumberScaleHeight();

        // 小数点的宽度
        if (StringUtil.hasValue(getNumberText()) && getNumberText().contains(DECIMAL_POINT)) {
            // Moves past the point only, so the unit starts over the decimal digits rather than
            // after them.
            textLeft += measureTextWidth(getScaledNumberPaint(true), DECIMAL_POINT);
        }

        // For the unit whose text equals the deci string, the unit is placed from the last
        // character of the number: its advance width is subtracted, the right edge of its ink
        // bounds is added, and an 8dp gap follows.
        if (getContext().getString(R.string.deci).equals(text)) {
            int distance = dpToPx(8);
            String measure = getNumberText();
            int length = measure.length();
            String measureSub = measure.substring(length - 1, length);

            Rect rect = getEmptyRect();
            getScaledNumberPaint(false).getTextBounds(measure, length - 1, length, rect);
            textLeft -= measureTextWidth(getScaledNumberPaint(false), measureSub);
            textLeft += rect.right;
            textLeft += distance;
        }

        if (!showBottomText || !StringUtil.hasValue(bottomText)) {
            // In the centered layout the unit sits above the middle: a height of 400 and a unit
            // height of 30 give a baseline of 200 - 15 - dpToPx(4).
            textBottom = getHalfHeight() - (textHeight / 2) - dpToPx(4);
        }

        canvas.drawText(text, textLeft, textBottom, paint);

    }

    public boolean isInWeightMode() {
        return inWeightMode;
    }

    public boolean isNoData() {
        return noData;
    }

    public boolean isOpenBottomTextNormalFont() {
        return openBottomTextNormalFont;
    }

    public boolean isShowBottomText() {
        return showBottomText;
    }

    public boolean isShowUnit() {
        return showUnit;
    }

    public boolean isWeightFail() {
        return weightFail;
    }

    /**
     * Each update method stores the value and posts a redraw only when asked, so several values
     * can be changed before a single redraw.
     */
    public void updateBottomTextAlpha(float alpha, boolean invalidate) {
        this.bottomTextAlpha = alpha;
        if (invalidate) {
            postInvalidate();
        }
    }

    public void updateBottomTextScale(float scale, boolean invalidate) {
        this.bottomTextScale = scale;

        if (invalidate) {
            postInvalidate();
        }
    }

    public void updateBottomTextTranslateY(float translateY, boolean invalidate) {
        this.bottomTextTranslateY = translateY;

        if (invalidate) {
            postInvalidate();
        }
    }

    public void updateNumberTextColor(int color, boolean invalidate) {
        this.numberTextColor = color;
        if (invalidate) {
            postInvalidate();
        }
    }

    public void updateNumberTextScale(float scale, boolean invalidate) {
        this.numberTextScale = scale;

        if (invalidate) {
            postInvalidate();
        }
    }

    /**
     * Passes the date to formatRelativeTime and posts a redraw; a future date leaves the caption
     * empty, so onDraw skips it.
     */
    public void setBottomTextFromDate(Date date) {
        setBottomText(formatRelativeTime(date));
        postInvalidate();
    }

    public WeightNumberAnimHelper getAnimationHelper() {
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

    /**
     * The colors and showUnit get their defaults before the null check, so a view built without
     * attributes still draws white text with the unit shown.
     */
    @Override
    public void readAttributes(AttributeSet attrs) {
        bottomTextColor = Color.WHITE;
        numberTextColor = Color.WHITE;
        showUnit = true;

        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.fenvatia.scale.R.styleable.MagicWeightView);
        // Only the attributes present in the layout are visited, so any size, shadow or flag left
        // out keeps its field default of 0 or false.
        for (int i = 0, count = typedArray.getIndexCount(); i < count; ++i) {
            int attribute = typedArray.getIndex(i);
            if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_text_size) {
                weightNumTextSize = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_size) {
                bottomTextSize = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_margin_top) {
                bottomTextMarginTop = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_small_text_size) {
                weightNumSmallTextSize = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_unit_text_size) {
                unitTextSize = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_show_unit) {
                showUnit = typedArray.getBoolean(attribute, false);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_show_bottom_text) {
                showBottomText = typedArray.getBoolean(attribute, false);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_color) {
                bottomTextColor = typedArray.getColor(attribute, Color.WHITE);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_color) {
                numberTextColor = typedArray.getColor(attribute, Color.WHITE);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_shadow_radius) {
                bottomTextShadowRadius = typedArray.getFloat(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_shadow_color) {
                bottomTextShadowColor = typedArray.getColor(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_shadow_off_x) {
                bottomTextShadowOffsetX = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_shadow_off_y) {
                bottomTextShadowOffsetY = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_drop_shadow_off_x) {
                bottomTextDropShadowOffsetX = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_drop_shadow_off_y) {
                bottomTextDropShadowOffsetY = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_bottom_text_drop_shadow_color) {
                bottomTextDropShadowColor = typedArray.getColor(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_text_shadow_radius) {
                weightNumTextShadowRadius = typedArray.getFloat(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_text_shadow_color) {
                weightNumTextShadowColor = typedArray.getColor(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_text_shadow_off_x) {
                weightNumTextShadowOffsetX = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_text_shadow_off_y) {
                weightNumTextShadowOffsetY = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_text_drop_shadow_color) {
                weightNumTextDropShadowColor = typedArray.getColor(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_text_drop_shadow_off_x) {
                weightNumTextDropShadowOffsetX = typedArray.getDimensionPixelOffset(attribute, 0);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_weight_num_text_drop_shadow_off_y) {
                weightNumTextDropShadowOffsetY = typedArray.getDimensionPixelOffset(attribute, 0);
            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_open_normal_bottom_text_font) {
                openBottomTextNormalFont = typedArray.getBoolean(attribute, true);

            } else if (attribute == com.fenvatia.scale.R.styleable.MagicWeightView_mwv_keep_num_center_scale) {
                keepNumCenterScale = typedArray.getBoolean(attribute, false);
            }
        }

        // The TypedArray must be recycled after use; no value is read from it afterwards.
        typedArray.recycle();
    }

    @Override
    public void initPaints() {
        // The unit name comes from WeightUnitHelper, and postInvalidate keeps it in sync later.
        unitText = WeightUnitHelper.getWeightUnitName(getContext());

        numberText = "0.0";

        // The helper gets a reference to this view through bindView.
        animationHelper = new WeightNumberAnimHelper();
        animationHelper.bindView(this);

        bottomTextAlphaAlone = true;
    }

    @Override
    public void initDefaults() {
        dropShadowPaint = createPaint();
    }

    /**
     * The order of these calls matters, because drawNumber sets the anchor X and baseline that the
     * unit and bottom text are placed from.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // No-data mode replaces everything else; number, unit and caption are not drawn.
        if (noData) {
            drawNoDataImage(canvas);
            return;
        }

        if (StringUtil.hasValue(getNumberText())) {
            drawNumber(canvas);
        }

        if (showUnit && StringUtil.hasValue(unitText)) {
            drawUnit(canvas);
        }

        if (showBottomText && StringUtil.hasValue(bottomText)) {
            drawBottomText(canvas);
        }
    }

    /**
     * Before each redraw request, if unitText equals the name of any EnumWeightUnit it is reloaded
     * from WeightUnitHelper, so a change of unit shows on the next redraw. Text set through
     * setUnitText that matches no unit name is left as it is.
     */
    @Override
    public void postInvalidate() {
        EnumWeightUnit[] units = EnumWeightUnit.values();
        for (EnumWeightUnit unit : units) {
            String unitNameText = getContext().getString(unit.getName());
            if (!TextUtils.isEmpty(unitNameText)) {
                if (unitNameText.equals(unitText)) {
                    unitText = WeightUnitHelper.getWeightUnitName(getContext());
                    break;
                }
            }
        }

        super.postInvalidate();
    }

    public void setAnimationHelper(WeightNumberAnimHelper animationHelper) {
        this.animationHelper = animationHelper;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setBottomTextAlphaAlone(boolean bottomTextAlphaAlone) {
        this.bottomTextAlphaAlone = bottomTextAlphaAlone;
    }

    @Keep
    public void setBottomTextAlpha(float alpha) {
        updateBottomTextAlpha(alpha, true);
    }

    @Keep
    public void setBottomTextScale(float scale) {
        updateBottomTextScale(scale, true);
    }

    @Keep
    public void setBottomTextTranslateY(float translateY) {
        updateBottomTextTranslateY(translateY, true);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        postInvalidate();
    }

    public boolean isConnected() {
        return connected;
    }

    public void setIsInWeightMode(boolean inWeightMode) {
        this.inWeightMode = inWeightMode;
    }

    public void setIsWeightFail(boolean weightFail) {
        this.weightFail = weightFail;
    }

    public void setKeepBottomTextTopWhenNumberAnimate(boolean keepBottomTextTopWhenNumberAnimate) {
        this.keepBottomTextTopWhenNumberAnimate = keepBottomTextTopWhenNumberAnimate;
    }

    /**
     * Takes effect only on the next redraw, which the caller must request.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    /**
     * Uses String.valueOf, so 65.3 becomes "65.3" and null becomes "null"; the result is split at
     * the first '.' in drawNumber.
     */
    public <T> void setNumber(T number) {
        setNumberText(String.valueOf(number));
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    @Keep
    public void setNumberTextColor(int color) {
        updateNumberTextColor(color, true);
    }

    @Keep
    public void setNumberTextScale(float scale) {
        updateNumberTextScale(scale, true);
    }

    public void setOpenBottomTextNormalFont(boolean openBottomTextNormalFont) {
        this.openBottomTextNormalFont = openBottomTextNormalFont;
    }

    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    /**
     * Resolves the string resource at once; postInvalidate may later swap it if it matches a
     * weight unit name.
     */
    public void setUnitText(@StringRes int unitTextStringId) {
        setUnitText(getContext().getResources().getString(unitTextStringId));
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    private Paint getScaledNumberPaint(boolean isSmallText) {
        return getWeightNumPaint(isSmallText, numberTextScale);
    }

    /**
     * Like the number paint, this single paint is reconfigured on every call, and its shadow layer
     * persists between characters.
     */
    private Paint getBottomTextPaint(boolean isSmallText) {
        if (bottomTextPaint == null) {
            bottomTextPaint = createPaint();
        }

        if (bottomTextAlphaAlone) {
            int color = Color.rgb(Color.red(bottomTextColor), Color.green(bottomTextColor), Color.blue(bottomTextColor));
            bottomTextPaint.setColor(color);
            // The alpha comes from bottomTextAlpha: 0.5 gives (int) 127.5 = 127.
            bottomTextPaint.setAlpha((int) (bottomTextAlpha * 255));

        } else {
            bottomTextPaint.setColor(bottomTextColor);
        }

        // Passing true adds 2dp to the size before bottomTextScale is applied; a size of 14px at
        // scale 1.2 gives 16.8px.
        float textSize = isSmallText ? (bottomTextSize + dpToPx(2)) : bottomTextSize;
        textSize *= bottomTextScale;
        bottomTextPaint.setTextSize(textSize);

        return bottomTextPaint;
    }
}
