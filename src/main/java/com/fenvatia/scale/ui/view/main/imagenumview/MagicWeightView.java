/*
 * Draws a weight reading. The number is split at its first dot into an integer part and a smaller
 * decimal part, both in a bundled number font. A unit sits after the integer part, and an optional
 * bottom line of text, such as a relative time from formatTimeAgo, is drawn one character at a
 * time. When noData is set, an icon and a message chosen by the connected flag are drawn instead.
 * drawNumber writes numberIntegerEndX and numberBaseline, which drawUnit and drawBottomText then
 * read, so onDraw must call them in that order. The number, unit and bottom paints are cached and
 * reconfigured on every getter call, so a paint is only valid until the next call for the same
 * paint.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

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
import androidx.annotation.StringRes;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.WeightUnitUtils;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class MagicWeightView extends BaseMagicView {
    /**
     * Separator used to split the number text; the decimal part keeps the dot, so "65.3" gives
     * "65" and ".3".
     */
    private static final String DOT = ".";
    /**
     * The number to draw; any string is accepted, and initState resets it to "0.0".
     */
    private String numberText = "0.0";
    private String bottomText;
    private String unitText;
    private boolean noData;
    /**
     * When false, digits and "%" in the bottom text are drawn with the enlarged bottom paint, 2dp
     * larger than other characters.
     */
    private boolean openBottomTextNormalFont;
    private boolean showBottomText;
    private boolean showUnit;
    private boolean connected;
    /**
     * When true, the bottom text is placed from the number's height at scale 1.0 instead of the
     * live numberBaseline, so scaling the number does not move the bottom text.
     */
    private boolean keepBottomTextTopWhenNumberAnimate;
    private boolean inWeightMode;
    private boolean weightFail;

    /**
     * Used with offsetX and offsetY: when either offset is non-zero, each bottom-text character
     * also gets a copy shifted by the offset in this colour.
     */
    private int highlightColor;
    /**
     * When true, the number and unit baselines are moved down by getHalfNumberScaleHeight while
     * the number is scaled.
     */
    private boolean halfNumberScaled;
    /**
     * When true, the bottom text colour's own alpha is replaced by bottomTextAlpha; when false,
     * bottomTextAlpha has no effect on drawing.
     */
    private boolean bottomTextAlphaAlone;
    private float numberTextScale = 1.0f;
    private float bottomTextScale = 1.0f;
    private float bottomTextAlpha = 1.0f;
    private float bottomTextTranslateY = 0.0f;
    private Paint highlightPaint;
    /**
     * Loaded from the app assets once per view instance, then set on the number paint every time
     * it is configured.
     */
    private final Typeface numberTypeface;
    private int offsetX;
    private int offsetY;
    private float shadowRadius;
    private int shadowColor;
    private int shadowDx;
    private int shadowDy;
    private int bottomMargin;
    private int bottomTextColor;
    private int numberTextColor;
    private AnimationHelper animationHelper;
    private Paint numberPaint;
    private int numberSize;
    private Paint bottomPaint;
    private int bottomTextSize;
    private int extraColor;
    private float numberSpacing;
    private int unitSpacing;
    private int unitOffset;

    private int unitTextColor;
    private int unitSize;
    private int decimalSize;
    private Paint unitPaint;
    private int iconSize;
    private int iconSpacing;
    private Paint iconPaint;

    public MagicWeightView(Context context) {
        super(context);
        this.numberTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
    }

    public MagicWeightView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.numberTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
    }

    public MagicWeightView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.numberTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
    }

    /**
     * Pads 0 to 9 to two digits, so 7 gives "07"; values of 10 or more and negative values are
     * returned unchanged, so -3 gives "-3".
     */
    private static String formatTwoDigits(int value) {
        if (value < 0 || value >= 10) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    /**
     * Returns numberSize * (1 - numberTextScale) / getScreenScale(); the * 2 and / 2 cancel out.
     * For numberSize 100, scale 0.8 and screen scale 2, the result is 100 * 0.2 / 2 = 10. A scale
     * above 1 gives a negative value, which moves the baseline up.
     */
    private float getHalfNumberScaleHeight() {
        if (!this.halfNumberScaled) {
            return 0.0f;
        }
        return (this.numberSize * (1.0f - this.numberTextScale)) / getScreenScale() * 2.0f / 2.0f;
    }

    private Paint getNumberPaint() {
        return getNumberPaintBySize(false);
    }

    /**
     * The unit uses the number's colour, and its size follows numberTextScale, so it shrinks and
     * grows with the number.
     */
    private Paint getUnitPaint() {
        if (this.unitPaint == null) {
            this.unitPaint = createPaint();
        }
        this.unitPaint.setColor(this.numberTextColor);
        this.unitPaint.setTextSize(this.unitSize * this.numberTextScale);
        this.unitPaint.setTypeface(Typeface.DEFAULT_BOLD);
        return this.unitPaint;
    }

    /**
     * True unless both offsets are zero; a single non-zero axis is enough.
     */
    private boolean hasNonZeroOffset(int x, int y) {
        return (x == 0 && y == 0) ? false : true;
    }

    public boolean isInWeightMode() {
        return this.inWeightMode;
    }

    public boolean isNoData() {
        return this.noData;
    }

    /**
     * True for "%" alone or for a non-empty string made only of Character.isDigit characters. For
     * example "42" is true, while "4.2" and "" are false. drawBottomText passes single characters
     * to pick a paint for each one.
     */
    public boolean isDigitOrPercent(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if ("%".equals(str)) {
            return true;
        }
        int length = str.length();
        for (int index = 0; index < length; index++) {
            if (!Character.isDigit(str.charAt(index))) {
                return false;
            }
        }
        return true;
    }

    public boolean isOpenBottomTextNormalFont() {
        return this.openBottomTextNormalFont;
    }

    public boolean isShowBottomText() {
        return this.showBottomText;
    }

    public boolean isShowUnit() {
        return this.showUnit;
    }

    public boolean isWeightFail() {
        return this.weightFail;
    }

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
     * Redraws at once, but the text only appears when showBottomText is set.
     */
    public void setDateText(Date date) {
        setBottomText(formatTimeAgo(date));
        postInvalidate();
    }

    /**
     * Turns the time elapsed since date into a short label. date must be non-null, because getTime
     * is called on it. Elapsed times of 60 s or less give "刚刚". Below an hour the result is whole
     * minutes: 150 s gives "2分钟前". Below 12 h it is whole hours: 7200 s gives "2小时前". Below 24 h
     * it is the date's HH:mm. Below 48 h and 72 h it is "昨天" and "前天", and below 10 days it is
     * whole days: 300000 s gives "3天前". Beyond that it is a month-day date, with the year added
     * when it differs. Days are counted as elapsed 24 h spans, not calendar days.
     */
    public static String formatTimeAgo(Date date) {
        long time = date.getTime();
        Date now = new Date();
        long nowTime = now.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        // Integer division truncates toward zero, so a date less than one second in the future
        // gives 0 and falls through to "刚刚"; only dates at least a second ahead return "".
        long seconds = (nowTime - time) / 1000;
        if (seconds < 0) {
            return "";
        }
        boolean sameYear = true;
        // Calendar field 1 is YEAR; the two years are only compared for dates ten or more days
        // old.
        int nowYear = nowCalendar.get(1);
        int year = calendar.get(1);
        if (seconds <= 60) {
            return "刚刚";
        }
        if (seconds < 3600) {
            return (seconds / 60) + "分钟前";
        }
        if (seconds < 43200) {
            return (seconds / 3600) + "小时前";
        }
        if (seconds < 86400) {
            StringBuilder sb = new StringBuilder();
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE of the date itself, zero-padded, so 9:05
            // gives "09:05".
            sb.append(formatTwoDigits(calendar.get(11)));
            sb.append(":");
            sb.append(formatTwoDigits(calendar.get(12)));
            return sb.toString();
        } else if (seconds < 172800) {
            return "昨天";
        } else {
            if (seconds < 259200) {
                return "前天";
            }
            if (seconds < 864000) {
                return (seconds / 86400) + "天前";
            }
            StringBuilder dateBuilder = new StringBuilder();
            if (year != nowYear) {
                sameYear = false;
            }
            if (sameYear) {
                // Field 2 is the zero-based MONTH, hence the + 1, and field 5 is DAY_OF_MONTH.
                dateBuilder.append(calendar.get(2) + 1);
                dateBuilder.append("月");
                dateBuilder.append(calendar.get(5));
                dateBuilder.append("日");
            } else {
                dateBuilder.append(year);
                dateBuilder.append("年");
                dateBuilder.append(calendar.get(2) + 1);
                dateBuilder.append("月");
                dateBuilder.append(calendar.get(5));
                dateBuilder.append("日");
            }
            return dateBuilder.toString();
        }
    }

    /**
     * Centres the bottom text in two passes. The first pass adds up each character's width with
     * the paint that will draw it; the second draws the characters left to right.
     */
    private void drawBottomText(Canvas canvas) {
        String bottomText = getBottomText();
        int length = bottomText.length();
        int totalWidth = 0;
        for (int index = 0; index < bottomText.length(); index++) {
            String substring = bottomText.substring(index, index + 1);
            // The sum is truncated to int after each character, so the total can fall up to one
            // pixel per character short of the float sum.
            totalWidth = (int) (totalWidth + getTextWidth(getBottomPaint(isDigitOrPercent(substring) && !this.openBottomTextNormalFont), substring));
        }
        // Both halves use integer division before the subtraction, so the text may sit half a
        // pixel off centre.
        float x = (getWidth() / 2) - (totalWidth / 2);
        // The baseline starts either from the scale-1.0 number height plus top padding, or from
        // the numberBaseline stored by the last drawNumber. Then bottomMargin, the height of the
        // whole bottom text measured with the normal bottom paint, and bottomTextTranslateY are
        // added.
        float baseline = (this.keepBottomTextTopWhenNumberAnimate ? getTextHeight(configurePaint(false, 1.0f), this.numberText, getTempRect()) + getPaddingTop() : numberBaseline) + this.bottomMargin + getTextHeight(getBottomPaint(false), bottomText, getTempRect()) + this.bottomTextTranslateY;
        boolean hasNonZeroOffset = hasNonZeroOffset(this.offsetX, this.offsetY);
        for (int index = 0; index < length; index++) {
            String character = bottomText.substring(index, index + 1);
            Paint paint = isDigitOrPercent(character) ? getBottomPaint(!this.openBottomTextNormalFont) : getBottomPaint(false);
            if (hasNonZeroOffset) {
                // copyPaint is called with highlightPaint and the character's paint before
                // highlightPaint gets the highlight colour and the shadow.
                copyPaint(this.highlightPaint, paint);
                this.highlightPaint.setColor(this.highlightColor);
                this.highlightPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
                float offsetTextX = this.offsetX + x;
                float offsetTextY = this.offsetY + baseline;
                // A "|" is skipped here because it is drawn as a bar further down, with its own
                // offset copy.
                if (!"|".equals(character)) {
                    canvas.drawText(character, offsetTextX, offsetTextY, this.highlightPaint);
                }
            } else {
                // Without an offset, the shadow goes on the character's own paint instead of on
                // the highlight copy.
                paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
            }
            // a "|" is drawn as a thin half-transparent bar instead of a glyph
            if (character.equals("|")) {
                // The bar is 1.5dp wide, centred on the glyph's advance width, and runs from 3dp
                // below the glyph's top down to the baseline. halfBarWidth uses integer division,
                // so a 3 px bar gives a half width of 1 and an edge-to-edge span of about 2 px.
                int barWidth = dpToPx(1.5f);
                float charWidth = getTextWidth(paint, character);
                float charHeight = getTextHeight(paint, character, getTempRect());
                Rect rect = new Rect();
                float centerX = (charWidth / 2.0f) + x;
                float halfBarWidth = barWidth / 2;
                rect.left = (int) (centerX - halfBarWidth);
                rect.right = (int) (centerX + halfBarWidth);
                rect.top = (int) ((baseline - charHeight) + dpToPx(3.0f));
                rect.bottom = (int) baseline;
                int alpha = paint.getAlpha();
                if (hasNonZeroOffset) {
                    Rect offsetRect = new Rect(rect);
                    offsetRect.offset(this.offsetX, this.offsetY);
                    // 127 is about half of the 255 alpha range, so the bar is drawn half
                    // transparent.
                    this.highlightPaint.setAlpha(127);
                    canvas.drawRect(offsetRect, this.highlightPaint);
                    this.highlightPaint.setAlpha(alpha);
                }
                // The paint is shared, so its previous alpha is put back right after the bar is
                // drawn.
                paint.setAlpha(127);
                canvas.drawRect(rect, paint);
                paint.setAlpha(alpha);
            } else {
                canvas.drawText(character, x, baseline, paint);
            }
            // Advancing with the same paint that drew the character keeps positions in step with
            // the widths summed in the first pass.
            x += getTextWidth(paint, character);
        }
    }

    /**
     * Both the bitmap and the text depend on connected. The bitmap is decoded from resources on
     * every draw.
     */
    private void drawNoDataView(Canvas canvas) {
        if (this.iconPaint == null) {
            this.iconPaint = createPaint();
        }
        Paint bottomPaint = getBottomPaint(false);
        float centerX = getCenterX();
        String noDataText = getNoDataText(this.connected);
        Bitmap noDataBitmap = getNoDataBitmap(this.connected);
        int width = noDataBitmap.getWidth();
        int height = noDataBitmap.getHeight();
        Rect rect = getTempRect();
        rect.left = (int) (centerX - (width / 2));
        // The icon is placed at a fixed 38dp from the top, centred horizontally at its own pixel
        // size.
        rect.top = dpToPx(38.0f);
        rect.right = rect.left + width;
        rect.bottom = rect.top + height;
        // A null source rect draws the whole bitmap into rect, and rect matches the bitmap's size,
        // so the icon is not scaled.
        canvas.drawBitmap(noDataBitmap, (Rect) null, rect, this.iconPaint);
        int bottom = rect.bottom;
        float textWidth = getTextWidth(bottomPaint, noDataText);
        float textHeight = getTextHeight(bottomPaint, noDataText, getTempRect());
        // The message is centred below the icon, with its baseline at the icon bottom + 16dp + the
        // text height.
        canvas.drawText(noDataText, centerX - (textWidth / 2.0f), bottom + dpToPx(16.0f) + textHeight, bottomPaint);
    }

    /**
     * The integer and decimal parts are centred together as one run. Both share a baseline at top
     * padding + the full text's height + the scale offset, and the decimal part is drawn in the
     * smaller decimal size.
     */
    private void drawNumber(Canvas canvas) {
        float centerX = getCenterX();
        String numberText = getNumberText();
        String decimalPart;
        String integerPart;
        if (!numberText.contains(DOT)) {
            decimalPart = null;
            integerPart = numberText;
        } else {
            int dotIndex = numberText.indexOf(DOT);
            integerPart = numberText.substring(0, dotIndex);
            decimalPart = numberText.substring(dotIndex);
        }
        // The number paint is fetched again before each measure and draw, because a single cached
        // paint switches between the integer and decimal sizes.
        float integerWidth = getTextWidth(getNumberPaintBySize(false), integerPart);
        float totalWidth = getTextWidth(getNumberPaintBySize(true), decimalPart) + integerWidth;
        float textHeight = getTextHeight(getNumberPaintBySize(false), numberText, getTempRect());
        float left = centerX - (totalWidth / 2.0f);
        float baseline = getPaddingTop() + textHeight + getHalfNumberScaleHeight();
        canvas.drawText(integerPart, left, baseline, getNumberPaintBySize(false));
        if (!TextUtils.isEmpty(decimalPart)) {
            canvas.drawText(decimalPart, left + integerWidth, baseline, getNumberPaintBySize(true));
        }
        // These two values are read later in the same onDraw by drawUnit and drawBottomText. When
        // the number text is empty this method is skipped, and they keep their previous values.
        numberIntegerEndX = left + integerWidth;
        numberBaseline = baseline;
    }

    /**
     * Places the unit after the integer part and, when there is one, after the dot. Its baseline
     * is top padding + the unit's own height, so the smaller unit is aligned to the top of the
     * number, above the decimal digits.
     */
    private void drawUnit(Canvas canvas) {
        String unitText = getUnitText();
        Paint unitPaint = getUnitPaint();
        float textHeight = getTextHeight(unitPaint, unitText, getTempRect());
        float x = this.numberIntegerEndX;
        float baseline = getPaddingTop() + textHeight + getHalfNumberScaleHeight();
        if (StringUtils.isNotEmpty(getNumberText()) && getNumberText().contains(DOT)) {
            x += getTextWidth(getNumberPaintBySize(true), DOT);
        }
        // For the report unit string, the last number character's advance width is replaced by the
        // right edge of its drawn glyph, plus 8dp. This puts the unit a fixed gap after the
        // visible ink.
        if (getContext().getString(R.string.reportunit).equals(unitText) && StringUtils.isNotEmpty(getNumberText())) {
            int spacing = dpToPx(8.0f);
            String numberText = getNumberText();
            int length = numberText.length();
            int lastIndex = length - 1;
            String lastCharacter = numberText.substring(lastIndex, length);
            Rect rect = getTempRect();
            getNumberPaintBySize(false).getTextBounds(numberText, lastIndex, length, rect);
            x = (x - getTextWidth(getNumberPaintBySize(false), lastCharacter)) + rect.right + spacing;
        }
        canvas.drawText(unitText, x, baseline, unitPaint);
    }

    /**
     * In alpha-alone mode a bottomTextAlpha of 0.5 gives alpha 127. The enlarged size is
     * bottomTextSize + 2dp, and both sizes are multiplied by bottomTextScale, so 36 px + 6 px at
     * scale 0.5 gives 21 px.
     */
    private Paint getBottomPaint(boolean enlarged) {
        if (this.bottomPaint == null) {
            this.bottomPaint = createPaint();
        }
        if (this.bottomTextAlphaAlone) {
            int rgb = Color.rgb(Color.red(this.bottomTextColor), Color.green(this.bottomTextColor), Color.blue(this.bottomTextColor));
            this.bottomPaint.setColor(rgb);
            this.bottomPaint.setAlpha((int) (this.bottomTextAlpha * 255.0f));
        } else {
            this.bottomPaint.setColor(this.bottomTextColor);
        }
        this.bottomPaint.setTextSize((enlarged ? this.bottomTextSize + dpToPx(2.0f) : this.bottomTextSize) * this.bottomTextScale);
        return this.bottomPaint;
    }

    private Bitmap getNoDataBitmap(boolean connected) {
        return BitmapFactory.decodeResource(getResources(), connected ? R.drawable.ic_main_nodata_connected : R.drawable.ic_main_nodata_disconnected);
    }

    private String getNoDataText(boolean connected) {
        return getContext().getString(connected ? R.string.main_toplayout_nodata_connected : R.string.main_toplayout_nodata_disconnected);
    }

    /**
     * Uses the live numberTextScale; drawBottomText calls configurePaint directly with 1.0 to
     * measure the unscaled number.
     */
    private Paint getNumberPaintBySize(boolean decimal) {
        return configurePaint(decimal, this.numberTextScale);
    }

    /**
     * Sets size, colour and typeface on the one shared number paint on every call, so an earlier
     * result changes when this is called again.
     */
    private Paint configurePaint(boolean decimal, float scale) {
        if (this.numberPaint == null) {
            this.numberPaint = createPaint();
        }
        float textSize = (decimal ? this.decimalSize : this.numberSize) * scale;
        this.numberPaint.setTextSize(textSize);
        this.numberPaint.setColor(this.numberTextColor);
        this.numberPaint.setTypeface(this.numberTypeface);
        return this.numberPaint;
    }

    public AnimationHelper getAnimationHelper() {
        return this.animationHelper;
    }

    public String getBottomText() {
        return this.bottomText;
    }

    public float getBottomTextAlpha() {
        return this.bottomTextAlpha;
    }

    public float getBottomTextScale() {
        return this.bottomTextScale;
    }

    public float getBottomTextTranslateY() {
        return this.bottomTextTranslateY;
    }

    public String getNumberText() {
        return this.numberText;
    }

    public int getNumberTextColor() {
        return this.numberTextColor;
    }

    public float getNumberTextScale() {
        return this.numberTextScale;
    }

    public String getUnitText() {
        return this.unitText;
    }

    /**
     * Sets white (-1) text colours and showUnit true first, so they apply even with no attributes.
     * The switch cases are attribute indices within the MagicWeightView styleable, and each case
     * reads only the attribute that index refers to.
     */
    @Override // com.fenvatia.scale.ui.view.main.imagenumview.BaseMagicView
    protected void initAttributes(AttributeSet attributeSet) {
        this.bottomTextColor = -1;
        this.numberTextColor = -1;
        this.showUnit = true;
        if (attributeSet == null) {
            return;
        }
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MagicWeightView);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int position = 0; position < indexCount; position++) {
            int index = obtainStyledAttributes.getIndex(position);
            switch (index) {
                case 1:
                    this.bottomTextColor = obtainStyledAttributes.getColor(index, -1);
                    break;
                case 2:
                    this.highlightColor = obtainStyledAttributes.getColor(index, 0);
                    break;
                case 3:
                    this.offsetX = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 4:
                    this.offsetY = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 5:
                    this.bottomMargin = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 6:
                    this.shadowColor = obtainStyledAttributes.getColor(index, 0);
                    break;
                case 7:
                    this.shadowDx = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 8:
                    this.shadowDy = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 9:
                    this.shadowRadius = obtainStyledAttributes.getFloat(index, 0.0f);
                    break;
                case 10:
                    this.bottomTextSize = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 12:
                    this.openBottomTextNormalFont = obtainStyledAttributes.getBoolean(index, true);
                    break;
                case 11:
                    this.halfNumberScaled = obtainStyledAttributes.getBoolean(index, false);
                    break;
                case 13:
                    this.showBottomText = obtainStyledAttributes.getBoolean(index, false);
                    break;
                case 14:
                    this.showUnit = obtainStyledAttributes.getBoolean(index, false);
                    break;
                case 15:
                    this.unitSize = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 16:
                    this.numberTextColor = obtainStyledAttributes.getColor(index, -1);
                    break;
                case 17:
                    this.decimalSize = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 18:
                    this.extraColor = obtainStyledAttributes.getColor(index, 0);
                    break;
                case 19:
                    this.iconSpacing = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 20:
                    this.iconSize = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 21:
                    this.unitTextColor = obtainStyledAttributes.getColor(index, 0);
                    break;
                case 22:
                    this.unitOffset = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 23:
                    this.unitSpacing = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                case 24:
                    this.numberSpacing = obtainStyledAttributes.getFloat(index, 0.0f);
                    break;
                case 25:
                    this.numberSize = obtainStyledAttributes.getDimensionPixelOffset(index, 0);
                    break;
                default:
                    break;
            }
        }
        // Recycling comes after every read, since the TypedArray cannot be used afterwards.
        obtainStyledAttributes.recycle();
    }

    @Override // com.fenvatia.scale.ui.view.main.imagenumview.BaseMagicView
    protected void initState() {
        this.unitText = WeightUnitUtils.getWeightUnitText(getContext());
        this.numberText = "0.0";
        this.animationHelper = new AnimationHelper();
        this.animationHelper.attachView(this);
        this.bottomTextAlphaAlone = true;
    }

    @Override // com.fenvatia.scale.ui.view.main.imagenumview.BaseMagicView
    protected void initPaints() {
        this.highlightPaint = createPaint();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        if (this.noData) {
            drawNoDataView(canvas);
            return;
        }
        if (StringUtils.isNotEmpty(getNumberText())) {
            drawNumber(canvas);
        }
        if (this.showUnit && StringUtils.isNotEmpty(this.unitText)) {
            drawUnit(canvas);
        }
        if (this.showBottomText && StringUtils.isNotEmpty(this.bottomText)) {
            drawBottomText(canvas);
        }
    }

    @Override // android.view.View
    public void postInvalidate() {
        // The scan checks whether unitText matches the name string of any EnumWeightUnit; custom
        // texts set through setUnitText that match none are kept as they are.
        boolean isUnitName = false;
        for (EnumWeightUnit enumWeightUnit : EnumWeightUnit.values()) {
            String string = getContext().getString(enumWeightUnit.getName());
            if (!TextUtils.isEmpty(string) && string.equals(this.unitText)) {
                isUnitName = true;
                break;
            }
        }
        // refresh the unit text in case the user's weight unit has changed
        if (isUnitName) {
            this.unitText = WeightUnitUtils.getWeightUnitText(getContext());
        }
        super.postInvalidate();
    }

    public void setAnimationHelper(AnimationHelper animationHelper) {
        this.animationHelper = animationHelper;
    }

    /**
     * This does not redraw; the text appears on the next invalidation.
     */
    public void setBottomText(String str) {
        this.bottomText = str;
    }

    @Keep
    public void setBottomTextAlpha(float f) {
        updateBottomTextAlpha(f, true);
    }

    public void setBottomTextAlphaAlone(boolean z) {
        this.bottomTextAlphaAlone = z;
    }

    @Keep
    public void setBottomTextScale(float f) {
        updateBottomTextScale(f, true);
    }

    @Keep
    public void setBottomTextTranslateY(float f) {
        updateBottomTextTranslateY(f, true);
    }

    /**
     * Redraws because the no-data icon and message depend on this flag.
     */
    public void setConnected(boolean z) {
        this.connected = z;
        postInvalidate();
    }

    public void setIsInWeightMode(boolean z) {
        this.inWeightMode = z;
    }

    public void setIsWeightFail(boolean z) {
        this.weightFail = z;
    }

    public void setKeepBottomTextTopWhenNumberAnimate(boolean z) {
        this.keepBottomTextTopWhenNumberAnimate = z;
    }

    /**
     * This does not redraw; the change shows on the next invalidation.
     */
    public void setNoData(boolean z) {
        this.noData = z;
    }

    /**
     * Uses String.valueOf, so 65.3f gives "65.3" and a null argument gives "null". An Integer 70
     * gives "70", which has no dot, so the unit sits right after the integer.
     */
    public <T> void setNumber(T t) {
        setNumberText(String.valueOf(t));
    }

    public void setNumberText(String str) {
        this.numberText = str;
    }

    @Keep
    public void setNumberTextColor(int color) {
        updateNumberTextColor(color, true);
    }

    @Keep
    public void setNumberTextScale(float f) {
        updateNumberTextScale(f, true);
    }

    public void setOpenBottomTextNormalFont(boolean z) {
        this.openBottomTextNormalFont = z;
    }

    public void setShowBottomText(boolean z) {
        this.showBottomText = z;
    }

    public void setShowUnit(boolean z) {
        this.showUnit = z;
    }

    /**
     * If the resolved string matches a weight unit name, the next postInvalidate replaces it with
     * the user's current unit.
     */
    public void setUnitText(@StringRes int resId) {
        setUnitText(getContext().getResources().getString(resId));
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void setUnitText(String str) {
        this.unitText = str;
    }
}
