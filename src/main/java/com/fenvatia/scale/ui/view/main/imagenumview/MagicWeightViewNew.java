/*
 * Draws a scale's weight reading as a large number with a smaller decimal part and unit, plus a
 * bottom line of text with an optional clock icon, or a no-data icon and tip instead. onDraw picks
 * the mode, and drawNumber runs before drawUnit and drawBottomText because it stores the positions
 * they read: textStartX, numberBaseY, numberEndX and numberBaseline. Several lazily created Paint
 * objects are reset on every fetch from the current size, scale, colour and alpha fields, so
 * animators only change those fields and then invalidate. startNumberAnimation counts the integer
 * and decimal parts up from zero, and the hide and show animations fade the text and slide the
 * number.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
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
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.WeightUnitUtils;
import com.fenvatia.skin.lib.SkinUpdateListener;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.StringUtils;

import java.util.Calendar;
import java.util.Date;

import logging.Logger;
import colorutil.SkinManager;

/**
 * Takes its sizes and colours from the MagicWeightView styleable. Re-colours itself through
 * applySkin when skinning is turned on.
 */
public class MagicWeightViewNew extends BaseMagicView implements SkinUpdateListener {
    public static final String TAG = "MagicWeightViewNew";
    private static final String DECIMAL_POINT = ".";
    /**
     * Bottom row placement. With an icon, only LEFT and CENTER set its left edge. Without an icon,
     * RIGHT leaves the text at x = 0.
     */
    public static final int BOTTOM_GRAVITY_LEFT = 1;
    public static final int BOTTOM_GRAVITY_CENTER = 2;
    public static final int BOTTOM_GRAVITY_RIGHT = 3;
    /**
     * Only stored and returned by its accessors. Nothing here reads it while drawing.
     */
    private boolean inWeightMode;
    /**
     * When true, onDraw draws "**" in place of the number and skips the unit. The bottom text is
     * still drawn.
     */
    private boolean isShowHide = false;
    /**
     * 数字部分大小
     */
    private int numberTextSize;
    /**
     * 底部图标及文字Y偏移
     */
    private int iconOffsetY;
    /**
     * 数字小数部分大小
     */
    private int decimalTextSize;
    /**
     * 单位部分大小
     */
    private int unitTextSize;

    /**
     * 数字文本
     */
    private String numberText = "0.0";
    /**
     * 数字部分透明度
     */
    private float numberAlpha = 1.0f;
    /**
     * 数字缩放比例
     */
    private float numberScale = 1.0f;
    /**
     * 数字部分Y偏移
     */
    private float numberTranslateY;

    /**
     * Turns on the extra downward offset from getHalfNumberScaleHeight while the number is scaled
     * below 1.
     */
    private boolean halfScaleEnabled;
    /**
     * 数字颜色
     */
    private int numberTextColor;

    /**
     * One Paint shared by the integer and decimal parts. Each getNumberPaint call overwrites its
     * size, so measure or draw with it before asking for the other variant.
     */
    private Paint numberPaint;

    //单独修改数字动画
    private int numberValue;
    /**
     * Holds the animated decimal text, including the decimal point (for example ".3"). drawNumber
     * reads it only while animating is true.
     */
    private String decimalValue;
    /**
     * Kept in a field so onDetachedFromWindow can cancel a running number animation.
     */
    private AnimatorSet set;

    /**
     * 单位
     */
    private String unitText;

    /**
     * Created lazily and rebuilt from numberTextColor, numberAlpha and numberScale on every
     * getUnitPaint call, so the unit fades and scales with the number.
     */
    private Paint unitPaint;

    /**
     * 数字字体
     */
    private final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");

    /**
     * 是否显示单位
     */
    private boolean showUnit;


    /**
     * 是否需要换肤
     */
    private boolean supportSkin;

    /**
     * Only its alpha is set, from bottomTextAlpha, so the clock and no-data bitmaps fade with the
     * bottom text.
     */
    private Paint iconPaint;

    /**
     * 默认画笔
     */
    private Paint defaultPaint;

    //底部文字部分
    /**
     * 底部文字
     */
    private String bottomText;
    /**
     * 是否使用常规字体
     */
    private boolean openBottomTextNormalFont;

    /**
     * 底部文字的字体大小
     */
    private int bottomTextSize;

    /**
     * 底部文字的颜色
     */
    private int bottomTextColor;

    /**
     * 底部文字画笔
     */
    private Paint bottomPaint;
    /**
     * 底部文字透明度
     */
    private float bottomTextAlpha = 0.7f;
    /**
     * 底部文字缩放比例
     */
    private float bottomTextScale = 1.0f;
    /**
     * 底部文字Y偏移
     */
    private float bottomTextTranslateY;

    //底部来源图片部分
    private boolean showBottomIcon = true;


    /**
     * Both this flag and a non-empty bottomText are needed before drawBottomText runs.
     */
    private boolean showBottomText;

    private int bottomGravity = BOTTOM_GRAVITY_LEFT;
    /**
     * Written by drawNumber on each draw. drawBottomText reads it to place the icon 4dp right of
     * where the number starts.
     */
    private float textStartX = 0; // 数字开始位置
    /**
     * Holds only the text height, without the top padding. drawBottomText adds getPaddingTop() to
     * it.
     */
    private float numberBaseY = 0;// 数字部分文字高度

    /**
     * Created and bound to this view in initData. setAnimationHelper can replace it.
     */
    private AnimationHelper animationHelper;

    /**
     * True from startNumberAnimation until the set ends. While true, drawNumber draws numberValue
     * and decimalValue instead of the real text.
     */
    private boolean animating = false;
    private boolean noData;//是否显示为暂无数据
    private boolean connected;//是否连接设备

    /**
     * Picks the icon's top edge. When true, the icon sits at the fixed padding-plus-height
     * position; when false, it sits at the number's baseline, which moves with numberTranslateY
     * and the scale offset.
     */
    private boolean keepBottomTextTop;//数字动画时，底部文字是否保持不动置顶

    /**
     * Set by useDarkTheme and never cleared here. It picks the dark clock bitmap in
     * getBottomBitmap.
     */
    private boolean darkMode;

    /**
     * Only stored and returned by its accessors. Drawing does not use it.
     */
    private boolean weightFail;


    public MagicWeightViewNew(Context context) {
        super(context);
    }

    public MagicWeightViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicWeightViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttrs(AttributeSet attributeSet) {
        // Defaults are set before the null check, so a view built in code without attributes still
        // has white text and a visible unit.
        bottomTextColor = numberTextColor = Color.WHITE;
        showUnit = true;
        supportSkin = false;
        if (attributeSet == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.MagicWeightView);
        // getIndexCount covers only the attributes actually present in the XML. Any field whose
        // attribute is absent keeps its default (0 for the sizes).
        int count = array.getIndexCount();

        for (int i = 0; i < count; i++) {
            int index = array.getIndex(i);
            // Each case index is a position in R.styleable.MagicWeightView and maps one attribute
            // to one field. Indices not listed are ignored.
            switch (index) {
                case 0:
                    supportSkin = array.getBoolean(index, false);
                    break;

                case 1:
                    bottomTextColor = array.getColor(index, Color.WHITE);
                    break;

                case 5:
                    iconOffsetY = array.getDimensionPixelOffset(index, 0);
                    break;

                case 10:
                    bottomTextSize = array.getDimensionPixelOffset(index, 0);
                    break;

                case 12:
                    openBottomTextNormalFont = array.getBoolean(index, true);
                    break;
                case 11:
                    halfScaleEnabled = array.getBoolean(index, false);
                    break;

                case 13:
                    showBottomText = array.getBoolean(index, false);
                    break;

                case 14:
                    showUnit = array.getBoolean(index, false);
                    break;

                case 15:
                    unitTextSize = array.getDimensionPixelOffset(index, 0);
                    break;

                case 16:
                    numberTextColor = array.getColor(index, Color.WHITE);
                    break;

                case 17:
                    decimalTextSize = array.getDimensionPixelOffset(index, 0);
                    break;

                case 25:
                    numberTextSize = array.getDimensionPixelOffset(index, 0);
                    break;
                default:
                    break;
            }
        }
        // A TypedArray must be recycled after reading. It is not used after this point.
        array.recycle();
    }

    @Override
    protected void initData() {
        // The starting unit is the app's current weight unit name. postInvalidate later swaps it
        // when the user's unit changes.
        unitText = WeightUnitUtils.getWeightUnitName(getContext());//默认单位
        numberText = "0.0";//默认显示
        animationHelper = new AnimationHelper();
        animationHelper.bindView(this);
    }

    @Override
    public void applySkin() {
        // Only recolours when skinning is on. Nothing is invalidated here, so the new colours
        // appear on the next draw.
        if (supportSkin) {
            numberTextColor = SkinManager.getInstance().getColor(R.color.skin_main_card_text_color);
            bottomTextColor = SkinManager.getInstance().getColor(R.color.skin_main_card_text_color);
        }
    }

    @Override
    protected void initPaint() {
        defaultPaint = createPaint();
    }

    /**
     * Pads single digits 0 to 9 with a leading zero. For example, 7 gives "07", while 12 gives
     * "12" and -3 gives "-3" unchanged.
     */
    private static String padZero(int value) {
        if (value >= 0 && value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * Builds a relative label for the bottom line. The same day gives "今天" plus the short hour
     * format; the same year gives month and day plus time; any other year gives year, month and
     * day with no time.
     */
    public static String formatRelativeDate(Date date) {
        Date target = new Date();
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(date);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(target);

        // Compares the day numbers from DateUtils2 rather than raw Date values, so two different
        // times on the same day count as "today".
        if (DateUtils2.getDateNumber(date, EnumDateFormatter.DATE_NUM) == DateUtils2.getDateNumber(target, EnumDateFormatter.DATE_NUM)) {
            return "今天" + DateUtils2.formatDate(date, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
        }else if (targetCal.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            // Calendar.MONTH is zero-based, and the int addition runs before the string join. For
            // example, March gives 2 + 1 = 3, producing "3月15日 " followed by the time.
            return targetCal.get(Calendar.MONTH) + 1 + "月" + targetCal.get(Calendar.DAY_OF_MONTH) + "日 " +
                    DateUtils2.formatDate(date, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
        } else {
            return targetCal.get(Calendar.YEAR) + "年" + (targetCal.get(Calendar.MONTH) + 1) + "月" + targetCal.get(Calendar.DAY_OF_MONTH) + "日";
        }
    }

    private Paint getNumberPaint(boolean decimal) {
        return applyTextPaint(decimal, numberScale, typeface);
    }

    /**
     * The text size is the base size times progress. For example, numberTextSize 100 at scale 0.8
     * gives 80. Alpha maps numberAlpha from 0..1 to 0..255, so 0.5 gives 127.
     */
    private Paint applyTextPaint(boolean decimal, float progress, Typeface typeface) {
        if (numberPaint == null) {
            numberPaint = createPaint();
        }
        float textSize = (decimal ? decimalTextSize : numberTextSize) * progress;
        numberPaint.setTextSize(textSize);
        numberPaint.setColor(numberTextColor);
        numberPaint.setTypeface(typeface);
        numberPaint.setAlpha((int) (numberAlpha * 255));
        return numberPaint;
    }

    /**
     * Adds up the width of each character in turn, measuring digits and "%" with the larger bottom
     * paint unless openBottomTextNormalFont is set. It follows the same rules as the drawing loop
     * in drawBottomText.
     */
    private float measureBottomText(String text) {
        int textLen = text.length();
        float startX = 0;
        Logger.debug("devuser","getBottomTextWeight length = "+textLen);
        for (int j = 0; j < textLen; j++) {
            String str = text.substring(j, j + 1);
            boolean bold = isDigitsOrPercent(str);
            startX += getTextWidth(bold ? getBottomPaint(!openBottomTextNormalFont) : getBottomPaint(false), str);
            Logger.debug("devuser","getBottomTextWeight startX = "+startX);

        }
        return startX;
    }

    /**
     * Returns 0 unless halfScaleEnabled is set. Otherwise the offset grows as the number shrinks:
     * numberTextSize 100, numberScale 0.8 and screen scale 2 give 100 * 0.2 / 2 * 2 / 2 = 10.
     */
    private float getHalfNumberScaleHeight() {
        float scale = 0;
        if (halfScaleEnabled) {
            scale = numberTextSize * (1 - numberScale) / getScreenScale() * 2 / 2;
        }
        return scale;
    }

    /**
     * 绘制底部文字
     *
     * @param canvas
     */
    private void drawBottomText(Canvas canvas) {
        // Created lazily on the first draw and shared with drawNoData.
        if (iconPaint == null) {
            iconPaint = createPaint();
        }
        iconPaint.setAlpha((int) (bottomTextAlpha * 255));

        String text = getBottomText();
        // 先获取整个字段的长度
        int bottomTextLen = text.length();
        // 逐字累加宽度（每次取整）
        int textWeight = 0;
        // Each character's width is cut to an int before it is added, so the total can be a few
        // pixels under the float sum that the drawing loop below uses.
        for (int j = 0; j < bottomTextLen; j++) {
            String str = text.substring(j, j + 1);
            boolean bold = isDigitsOrPercent(str) && !openBottomTextNormalFont;
            textWeight = (int) (textWeight + getTextWidth(getBottomPaint(bold), str));
        }

        float startX = 0f;
        //图片
        if (showBottomIcon) {
            Bitmap bitmap = getBottomBitmap();
            int bmpW = bitmap.getWidth(); // 位图宽
            int bmpH = bitmap.getHeight(); // 位图高
            // getTempRect returns a reused Rect. Only the gravity cases below set its left edge
            // before right and bottom are computed from it.
            Rect mSrcRect = getTempRect();

            //设置图片的距离或者居中
            switch (bottomGravity) {
                case BOTTOM_GRAVITY_LEFT:
                    mSrcRect.left = (int) (textStartX + DensityUtil2.dip2px(4));
                    break;
                case BOTTOM_GRAVITY_CENTER:
                    // Centres the icon, the 5dp gap and the text together as one block around the
                    // view's centre.
                    mSrcRect.left = (int) (getCenterX() - (textWeight + bmpW + DensityUtil2.dip2px(5)) / 2);
                    break;
                default:
                    break;
            }

            // numberBaseline and numberBaseY come from the last drawNumber call, which onDraw runs
            // earlier in the same draw unless the hidden mode is active.
            int top = (int) ((keepBottomTextTop ? numberBaseY + getPaddingTop() : numberBaseline) + iconOffsetY);
            mSrcRect.top = top;
            mSrcRect.right = mSrcRect.left + bmpW; // 上下左右结合绘制图片
            mSrcRect.bottom = top + bmpH;
            // 绘制图片
            canvas.drawBitmap(bitmap, null, mSrcRect, iconPaint);
            // 绘制文字
            startX = (int) (mSrcRect.left + bmpW + DensityUtil2.dip2px(5));
        } else {
            switch (bottomGravity) {
                case BOTTOM_GRAVITY_LEFT:
                    startX = DensityUtil2.dip2px(5);
                    break;
                case BOTTOM_GRAVITY_CENTER:
                    // textWeight is an int, so textWeight / 2 truncates. For example, a width of
                    // 101 gives an offset of 50.
                    startX = (int) (getCenterX() - textWeight / 2);
                    break;
                case BOTTOM_GRAVITY_RIGHT:
                    break;
                default:
                    break;
            }
        }

        // Places the baseline one bottom-text height below the number's top, moved by iconOffsetY.
        // It measures with the normal paint even when some characters are drawn larger.
        float baseY = numberBaseY + getPaddingTop() + iconOffsetY + getTextHeight(getBottomPaint(false), text, getTempRect()); // 字的基线
        for (int j = 0; j < bottomTextLen; j++) {
            String str = text.substring(j, j + 1);
            // Digits and "%" get the larger paint unless openBottomTextNormalFont is on, which
            // gives a mixed-size line such as a large "72" followed by smaller text.
            boolean bold = isDigitsOrPercent(str);
            Paint paint = bold ? getBottomPaint(!openBottomTextNormalFont) : getBottomPaint(false);
            // The paint is fetched again for each character because getBottomPaint resets the
            // shared paint's size each time.
            canvas.drawText(str, startX, baseY, paint);
            startX += getTextWidth(paint, str);
        }
    }

    /**
     * The tip string depends on whether a device is connected.
     */
    private String getNoDataTips() {
        return getContext().getString(connected ? R.string.main_toplayout_nodata_connected : R.string.main_toplayout_nodata_disconnected);
    }

    /**
     * Decodes the bitmap from resources on every draw, choosing the drawable by the connection
     * state.
     */
    private Bitmap getNoDataBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), connected ? R.drawable.ic_main_nodata_connected : R.drawable.ic_main_nodata_disconnected);
        return bitmap;
    }

    private void drawNoData(Canvas canvas) {
        if (iconPaint == null) {
            iconPaint = createPaint();
        }
        Paint bottomPaint = getBottomPaint(false);
        float x1 = getCenterX();
        String text = getNoDataTips();

        Bitmap bitmap = getNoDataBitmap();
        int bmpW = bitmap.getWidth(); // 位图宽
        int bmpH = bitmap.getHeight(); // 位图高
        Rect mSrcRect = getTempRect();
        // Centres the icon horizontally at a fixed 38dp from the top. bmpW / 2 is integer
        // division.
        mSrcRect.left = (int) (x1 - bmpW / 2);
        mSrcRect.top = dpToPx(38);
        mSrcRect.right = mSrcRect.left + bmpW; // 上下左右结合绘制图片
        mSrcRect.bottom = mSrcRect.top + bmpH;
        // 绘制图片
        canvas.drawBitmap(bitmap, null, mSrcRect, iconPaint);

        // Centres the tip text under the icon. Its baseline is one text height below a 16dp gap
        // under the bitmap.
        x1 -= getTextWidth(bottomPaint, text) / 2;
        float y1 = mSrcRect.bottom + dpToPx(16) + getTextHeight(bottomPaint, text, getTempRect());
        canvas.drawText(text, x1, y1, bottomPaint);
    }

    private Paint getUnitPaint() {
        if (unitPaint == null) {
            unitPaint = createPaint();
        }
        unitPaint.setColor(numberTextColor);
        unitPaint.setAlpha((int) (numberAlpha * 255));
        unitPaint.setTextSize(unitTextSize * numberScale);
        return unitPaint;
    }

    /**
     * Decodes a new bitmap on every call. The darkMode flag picks the variant.
     */
    private Bitmap getBottomBitmap() {
        return darkMode ? BitmapFactory.decodeResource(getResources(), R.drawable.weight_time_dark) : BitmapFactory.decodeResource(getResources(), R.drawable.weight_time);
    }

    /**
     * 绘制数字部分
     *
     * @param canvas
     */
    private void drawNumber(Canvas canvas) {
        // Splits at the first ".", keeping the point with the right part. For example, "72.5"
        // becomes "72" and ".5", while "70" has no right part, so only the integer is drawn.
        float x = getCenterX();
        String text = getNumberText();
        String leftText = text;
        String rightText = null;

        //有小数点才画小数
        if (text.contains(DECIMAL_POINT)) {
            int index = text.indexOf(DECIMAL_POINT);
            leftText = text.substring(0, index);
            rightText = text.substring(index);
        }
        float leftTw, rightTw;
        // While animating, widths come from the counting values, so the centred position shifts as
        // the digits change.
        if (animating) {
            leftTw = getTextWidth(getNumberPaint(false), String.valueOf(numberValue));
            rightTw = getTextWidth(getNumberPaint(true), decimalValue);
        } else {
            leftTw = getTextWidth(getNumberPaint(false), leftText);
            rightTw = getTextWidth(getNumberPaint(true), rightText);
        }

        float y = getTextHeight(getNumberPaint(false), text, getTempRect());
        // The baseline is the top padding plus the text height, moved down by the scale offset and
        // by numberTranslateY from the hide and show animations.
        float paddingTop = getPaddingTop() + y + getHalfNumberScaleHeight() + numberTranslateY;
        switch (bottomGravity) {
            case BOTTOM_GRAVITY_CENTER:
                // Only CENTER centres the whole number, nudged right by 5dp. Every other gravity
                // starts it at x = 0.
                x = x - (leftTw + rightTw) / 2 + DensityUtil2.dip2px(5);
                break;
            default:
                x = 0;
                break;
        }

        // These four stored values feed drawUnit and drawBottomText later in the same draw.
        textStartX = x;
        numberBaseY = y;
        if (animating) {
            canvas.drawText(String.valueOf(numberValue), x, paddingTop, getNumberPaint(false));
            // The decimal part is drawn only when the real text contains a point, even while
            // animating.
            if (!TextUtils.isEmpty(rightText)) {
                canvas.drawText(decimalValue, x + leftTw, paddingTop, getNumberPaint(true));
            }
        } else {
            canvas.drawText(leftText, x, paddingTop, getNumberPaint(false));
            if (!TextUtils.isEmpty(rightText)) {
                canvas.drawText(rightText, x + leftTw, paddingTop, getNumberPaint(true));
            }
        }
        // Marks the end of the integer part, which is where the decimal part starts.
        numberEndX = x + leftTw;
        numberBaseline = paddingTop;
    }

    /**
     * Measures the integer part so "**" takes the same start position a real number would have.
     * The null typeface draws it in the default font.
     */
    private void drawHiddenNumber(Canvas canvas) {
        float x = getCenterX();
        String text = getNumberText();
        String leftText = text;

        //有小数点才画小数
        if (text.contains(DECIMAL_POINT)) {
            int index = text.indexOf(DECIMAL_POINT);
            leftText = text.substring(0, index);
        }
        float leftTw = getTextWidth(getNumberPaint(false), leftText);
        float y = getTextHeight(getNumberPaint(false), text, getTempRect());
        float paddingTop = getPaddingTop() + y + getHalfNumberScaleHeight() + numberTranslateY;
        switch (bottomGravity) {
            case BOTTOM_GRAVITY_CENTER:
                x = x - (leftTw) / 2 + DensityUtil2.dip2px(5);
                break;
            default:
                x = 0;
                break;
        }
        canvas.drawText("**", x, paddingTop, applyTextPaint(false, numberScale, null));
    }

    /**
     * 绘制右侧单位
     *
     * @param canvas
     */
    private void drawUnit(Canvas canvas) {
        String text = getUnitText();
        Paint unitPaint = getUnitPaint();
        // Uses the unit's own text height, so the unit's baseline sits higher than the number's
        // baseline.
        float y = getTextHeight(unitPaint, text, getTempRect());
        float x = numberEndX;
        y = getPaddingTop() + y + getHalfNumberScaleHeight() + numberTranslateY;

        // Starts the unit one decimal-point width past numberEndX when the text has a point.
        // Otherwise it starts directly at the end of the integer part.
        x += StringUtils.isNotEmpty(getNumberText()) && getNumberText().contains(DECIMAL_POINT) ? getTextWidth(getNumberPaint(true), DECIMAL_POINT) : 0;
        canvas.drawText(text, x, y, unitPaint);
    }

    /**
     * 底部句子的字体
     *
     * @return
     */
    private Paint getBottomPaint(boolean blockType) {
        if (bottomPaint == null) {
            bottomPaint = createPaint();
        }
        bottomPaint.setColor(bottomTextColor);
        bottomPaint.setAlpha((int) (bottomTextAlpha * 255));
        bottomPaint.setTextSize((blockType ? bottomTextSize + dpToPx(2) : bottomTextSize) * bottomTextScale);
        return bottomPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The no-data state replaces every other element, so the number, unit and bottom text are
        // all skipped.
        if (noData) {
            drawNoData(canvas);
            return;
        }
        //当前状态需要隐藏
        if (isShowHide) {
            drawHiddenNumber(canvas);
        } else {
            // The number is drawn before the unit and the bottom text because both read positions
            // that drawNumber stores.
            if (StringUtils.isNotEmpty(getNumberText())) {
                drawNumber(canvas);
            }

            if (showUnit && StringUtils.isNotEmpty(unitText)) {
                drawUnit(canvas);
            }
        }

        if (showBottomText && StringUtils.isNotEmpty(bottomText)) {
            drawBottomText(canvas);
        }
    }

    @Override
    public void postInvalidate() {
        boolean isEqual = false;
        for (EnumWeightUnit unit : EnumWeightUnit.values()) {
            String name = getContext().getString(unit.getName());
            // Empty resource names are skipped, so an empty unitText never counts as a match.
            if (!TextUtils.isEmpty(name) && name.equals(unitText)) {
                isEqual = true;
                break;
            }
        }

        if (isEqual) {
            unitText = WeightUnitUtils.getWeightUnitName(getContext());
        }
        super.postInvalidate();
    }

    /**
     * 隐藏数字及底部文字的渐变动画
     */
    public void playHideAnimation() {
        // Fades the bottom text from its resting 0.7 alpha to 0 and redraws through
        // setBottomTextAlpha.
        ValueAnimator bottomAlphaAnimation = ValueAnimator.ofFloat(0.7f, 0);
        bottomAlphaAnimation.setDuration(300);
        bottomAlphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setBottomTextAlpha((float) valueAnimator.getAnimatedValue());
            }
        });

        ValueAnimator valueAlphaAnimation = ValueAnimator.ofFloat(1, 0);
        valueAlphaAnimation.setDuration(300);
        valueAlphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                numberAlpha = (float) valueAnimator.getAnimatedValue();
                MagicWeightViewNew.this.invalidate();
            }
        });

        // Slides the number down by 10dp as it fades out. All three animators run together for
        // 300ms.
        ValueAnimator valueTranslationYAnimation = ValueAnimator.ofFloat(0, DensityUtil2.dip2px(10));
        valueTranslationYAnimation.setDuration(300);
        valueTranslationYAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                numberTranslateY = (float) valueAnimator.getAnimatedValue();
                MagicWeightViewNew.this.invalidate();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(bottomAlphaAnimation, valueAlphaAnimation, valueTranslationYAnimation);
        animatorSet.start();
    }


    /**
     * 显示数字及底部文字的渐变动画
     */
    public void playShowAnimation() {
        // Here the alpha listeners only set the fields. Redraws come from the translation
        // listener's invalidate, which runs alongside them.
        ValueAnimator bottomAlphaAnimation = ValueAnimator.ofFloat(0, 0.7f);
        bottomAlphaAnimation.setDuration(300);
        bottomAlphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                bottomTextAlpha = (float) valueAnimator.getAnimatedValue();
            }
        });

        // Moves the number back up from 10dp to its resting position.
        ValueAnimator valueTranslationYAnimation = ValueAnimator.ofFloat(DensityUtil2.dip2px(10), 0);
        valueTranslationYAnimation.setDuration(300);
        valueTranslationYAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                numberTranslateY = (float) valueAnimator.getAnimatedValue();
                MagicWeightViewNew.this.invalidate();
            }
        });


        ValueAnimator valueAlphaAnimation = ValueAnimator.ofFloat(0, 1);
        valueAlphaAnimation.setDuration(300);
        valueAlphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                numberAlpha = (float) valueAnimator.getAnimatedValue();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(bottomAlphaAnimation, valueTranslationYAnimation, valueAlphaAnimation);
        animatorSet.start();
    }

    /**
     * 切换为深色主题的文字颜色和图标
     */
    public void useDarkTheme() {
        // Each setter posts a redraw. darkMode is set afterwards, before any posted redraw runs,
        // and switches the clock icon.
        setNumberTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color));
        setBottomTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color_70));
        darkMode = true;
    }

    /**
     * 更新单位
     *
     * @param resId
     */
    public void setUnitText(@StringRes int resId) {
        // Resolves the string resource and stores it. Nothing is redrawn until the next
        // invalidate.
        setUnitText(getContext().getResources().getString(resId));
    }


    public boolean isShowUnit() {
        return showUnit;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    public boolean isShowBottomText() {
        return showBottomText;
    }

    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    public void setShowBottomIcon(boolean showBottomIcon) {
        this.showBottomIcon = showBottomIcon;
    }

    public boolean isOpenBottomTextNormalFont() {
        return openBottomTextNormalFont;
    }

    public boolean isInWeightMode() {
        return inWeightMode;
    }

    public void setIsInWeightMode(boolean isInWeightMode) {
        this.inWeightMode = isInWeightMode;
    }

    public void setOpenBottomTextNormalFont(boolean openBottomTextNormalFont) {
        this.openBottomTextNormalFont = openBottomTextNormalFont;
    }

    public boolean isWeightFail() {
        return weightFail;
    }

    public void setIsWeightFail(boolean weightFail) {
        this.weightFail = weightFail;
    }

    public void setBottomGravity(int bottomGravity) {
        this.bottomGravity = bottomGravity;
    }

    public void setShowHide(boolean showHide) {
        this.isShowHide = showHide;
    }

    public boolean isShowHide() {
        return isShowHide;
    }

    public void setSupportSkin(boolean supportSkin) {
        this.supportSkin = supportSkin;
    }

    public float getNumberTextScale() {
        return numberScale;
    }

    @Keep
    public void setNumberTextScale(float numberScale) {
        updateNumberTextScale(numberScale, true);
    }

    /**
     * 更新数字部分放大缩小比例
     *
     * @param postInvalidate
     */
    public void updateNumberTextScale(float numberScale, boolean postInvalidate) {
        this.numberScale = numberScale;
        if (postInvalidate) {
            postInvalidate();
        }
    }

    public int getNumberTextColor() {
        return numberTextColor;
    }

    @Keep
    public void setNumberTextColor(int numberTextColor) {
        updateNumberTextColor(numberTextColor, true);
    }

    /**
     * 更新数字部分文字颜色
     *
     * @param postInvalidate
     */
    public void updateNumberTextColor(int numberTextColor, boolean postInvalidate) {
        this.numberTextColor = numberTextColor;
        if (postInvalidate) {
            postInvalidate();
        }
    }

    /**
     * 更新底部文字透明度
     *
     * @param bottomTextAlpha
     */
    public void updateBottomTextAlpha(float bottomTextAlpha, boolean postInvalidate) {
        this.bottomTextAlpha = bottomTextAlpha;
        if (postInvalidate) {
            postInvalidate();
        }
    }

    public float getBottomTextAlpha() {
        return bottomTextAlpha;
    }

    @Keep
    public void setBottomTextAlpha(float bottomTextAlpha) {
        updateBottomTextAlpha(bottomTextAlpha, true);
    }

    public float getBottomTextScale() {
        return bottomTextScale;
    }

    @Keep
    public void setBottomTextScale(float bottomTextScale) {
        updateBottomTextScale(bottomTextScale, true);
    }

    /**
     * 更新底部文字缩放比例
     *
     * @param bottomTextScale
     */
    public void updateBottomTextScale(float bottomTextScale, boolean postInvalidate) {
        this.bottomTextScale = bottomTextScale;
        if (postInvalidate) {
            postInvalidate();
        }
    }

    public float getBottomTextTranslateY() {
        return bottomTextTranslateY;
    }

    @Keep
    public void setBottomTextTranslateY(float bottomTextTranslateY) {
        updateBottomTextTranslateY(bottomTextTranslateY, true);
    }

    /**
     * 更新底部文字Y轴偏移
     *
     * @param bottomTextTranslateY
     * @param postInvalidate
     */
    public void updateBottomTextTranslateY(float bottomTextTranslateY, boolean postInvalidate) {
        this.bottomTextTranslateY = bottomTextTranslateY;
        if (postInvalidate) {
            postInvalidate();
        }
    }

    /**
     * Converts any value with String.valueOf. For example, 72.5 gives "72.5" and 70 gives "70".
     * Like setNumberText, it does not redraw.
     */
    public <T> void setNumber(T number) {
        setNumberText(String.valueOf(number));
    }

    public String getBottomText() {
        return bottomText;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setKeepBottomTextTopWhenNumberAnimate(boolean keep) {
        this.keepBottomTextTop = keep;
    }

    /**
     * Takes effect on the next draw, because no invalidate is posted here.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Redraws at once because the no-data tip and icon depend on this flag.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        postInvalidate();
    }

    public void setNumberTranslateY(float numberTranslateY) {
        this.numberTranslateY = numberTranslateY;
        postInvalidate();
    }

    public void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
        postInvalidate();
    }

    public void setAnimationHelper(AnimationHelper helper) {
        this.animationHelper = helper;
    }

    public AnimationHelper getAnimationHelper() {
        return animationHelper;
    }

    /**
     * Formats the date into the bottom text and redraws.
     */
    public void setDateText(Date date) {
        setBottomText(formatRelativeDate(date));
        postInvalidate();
    }

    /**
     * Requires a number text of digits with at most one point, for example "10.3". Otherwise
     * Integer.valueOf throws NumberFormatException before any animation starts.
     */
    public void startNumberAnimation() {
        animating = true;
        String str = getNumberText();//10.3
        String left;
        String right;
        int leftValue;
        int rightValue = 0;
        String decimalPoint = "";
        // For "10.3", left becomes 10, decimalPoint becomes "." and right becomes 3. With no
        // point, rightValue stays 0 and decimalPoint stays empty.
        if (str.contains(DECIMAL_POINT)) {
            int dianIndex = str.indexOf(DECIMAL_POINT);
            left = str.substring(0, dianIndex);
            decimalPoint = str.substring(dianIndex, dianIndex + 1);
            right = str.substring(dianIndex + 1);
            leftValue = Integer.valueOf(left);
            rightValue = Integer.valueOf(right);
        } else {
            leftValue = Integer.valueOf(str);
        }

        ValueAnimator itegerAnimator = ValueAnimator.ofInt(0, leftValue);
        itegerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                numberValue = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        ValueAnimator decimalAnimator = ValueAnimator.ofInt(0, rightValue);
        // A final copy is needed because the listener, an anonymous class, can only capture
        // effectively final locals.
        String finalDecimalPoint = decimalPoint;
        decimalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Rebuilds the decimal text on each frame, for example ".0", ".1" and so on up to
                // ".3".
                decimalValue = finalDecimalPoint + (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        set = new AnimatorSet();
        set.playTogether(itegerAnimator, decimalAnimator);
        // Both parts count up together over 500ms, accelerating and then decelerating.
        set.setDuration(500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                postInvalidate();
            }
        });
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running count when the view leaves the window. Cancelling an AnimatorSet also
        // calls onAnimationEnd, which resets animating.
        if (set != null && set.isRunning()) {
            set.cancel();
        }
    }

    /**
     * Returns true for "%" or a string made only of digits. For example, "7" and "123" give true,
     * while "", "%%" and "1a" give false.
     */
    public boolean isDigitsOrPercent(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if ("%".equals(content)) {
            return true;
        }
        int i = 0;
        int len = content.length();
        while (i < len) {
            // Character.isDigit also accepts Unicode digits from other scripts, not only ASCII 0
            // to 9.
            if (!Character.isDigit(content.charAt(i))) {
                return false;
            }
            i++;
        }

        return true;
    }

}
