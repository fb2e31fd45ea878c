/*
 * Draws a weight-change reading as an up or down arrow bitmap followed by the number, with an
 * optional caption line beneath it, a fixed tip when there is no data, or "**" when the value is
 * hidden. Sizes, colors and flags come from XML attributes in readAttributes, from themes or skin
 * colors, and from setters, several of which only store a value and leave the redraw to the
 * caller. onDraw picks one draw path, and drawArrowNumber leaves numberTextHeight and textAnchorX
 * behind for drawBottomText to place the caption. The count-up, show and hide animations write the
 * animated text, alpha and offset fields that the draw methods read on the next frame.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.date.NumberUtils;
import app.date.StringUtil;
import app.util7.FontCache;
import app.util7.WeightUnitHelper;
import colorutil.SkinManager;
import display.DensityUtil;
import skin.Skinnable;

public class MagicWeightResultView extends BaseMagicView implements Skinnable {
    /**
     * Final text drawn after the arrow; animateNumber parses it as a float, so it must hold a
     * plain number when that animation starts.
     */
    public String numberText = "0.0";
    public String unitText;
    public String bottomText;
    public static final String DECIMAL_POINT = ".";
    public boolean showBottomText;
    public boolean openNormalBottomTextFont;
    public Paint defaultPaint;
    public Paint numberPaint;
    public Paint bottomPaint;
    public Paint fillPaint;
    /**
     * When true, onDraw draws "**" in place of the arrow and number.
     */
    public boolean showHide = false;
    public AnimatorSet numberAnimator;
    public float numberTextScale = 1.0f;
    public float numberTranslateY = 0.0f;
    public float numberAlpha = 1.0f;
    public float bottomTextScale = 1.0f;
    /**
     * Starts at 0.7, the same value the show animation ends on and the hide animation starts from.
     */
    public float bottomTextAlpha = 0.7f;
    public float bottomTextTranslateY = 0.0f;
    /**
     * Chooses the up or down arrow image in getArrowBitmap.
     */
    public boolean isUp = false;
    /**
     * Written by drawArrowNumber and read by drawBottomText to place the caption below the number.
     */
    public float numberTextHeight;
    public Paint arrowPaint;
    public static final int GRAVITY_LEFT = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_RIGHT = 3;
    /**
     * When true, onDraw draws only the no-data tip and returns, skipping the number and the
     * caption.
     */
    public boolean noData;
    /**
     * One of the GRAVITY_ constants; any other value makes every draw method start its text at x =
     * 0.
     */
    public int gravity = GRAVITY_LEFT;
    public static final int THEME_DEFAULT = 0;
    public static final int THEME_BLUE = 1;
    public static final int THEME_BLACK = 2;
    /**
     * THEME_DEFAULT takes arrows from SkinManager; the blue and black themes decode fixed
     * drawables instead.
     */
    public int themeType = THEME_DEFAULT;
    /**
     * Bold face used by getNumberPaint; drawStars passes null instead, so the stars use the
     * default face.
     */
    public final Typeface numberTypeface = FontCache.getBoldTypeface(getContext());

    public MagicWeightResultView(Context context) {
        super(context);
    }

    public MagicWeightResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicWeightResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }


    @Override
    public void readAttributes(AttributeSet attrs) {
        // -0x1 is 0xFFFFFFFF, opaque white, which both colors keep unless the XML sets them.
        bottomTextColor = -0x1; // 初始化颜色
        numberTextColor = -0x1;
        // Without attributes the sizes stay 0 and the flags stay false.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MagicWeightView);
        // getIndexCount covers only attributes actually present in the XML, so an absent attribute
        // leaves its field untouched; openNormalBottomTextFont therefore stays false, not the true
        // default given below, when it is not set.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MagicWeightView_mwv_weight_num_text_size) {
                numberTextSize = a.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_bottom_text_size) {
                bottomTextSize = a.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_bottom_text_margin_top) {
                bottomTextMarginTop = a.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_weight_num_small_text_size) {
                numberSmallTextSize = a.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.MagicWeightView_mwv_show_unit) {
                // mwv_show_unit 不做处理
            } else if (attr == R.styleable.MagicWeightView_mwv_show_bottom_text) {
                showBottomText = a.getBoolean(attr, false);
            } else if (attr == R.styleable.MagicWeightView_mwv_bottom_text_color) {
                bottomTextColor = a.getColor(attr, -0x1);
            } else if (attr == R.styleable.MagicWeightView_mwv_weight_num_color) {
                numberTextColor = a.getColor(attr, -0x1);
            } else if (attr == R.styleable.MagicWeightView_mwv_open_normal_bottom_text_font) {
                openNormalBottomTextFont = a.getBoolean(attr, true);
            } else if (attr == R.styleable.MagicWeightView_mwv_keep_num_center_scale) {
                keepNumberCenterScale = a.getBoolean(attr, false);
            } else if (attr == R.styleable.MagicWeightView_is_skin_type) {
                isSkinType = a.getBoolean(attr, false);
            }
        }
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        a.recycle();
    }

    public boolean isSkinType;
    public boolean keepNumberCenterScale;
    public int numberTextSize;
    public int bottomTextSize;
    public int numberSmallTextSize;
    public int bottomTextMarginTop;

    @Override
    public void initPaints() {
        // Takes the unit name from WeightUnitHelper; postInvalidate re-reads it later while it
        // still equals a known unit name.
        unitText = WeightUnitHelper.getWeightUnitName(getContext());
        numberText = "0.0";
    }

    @Override
    public void initDefaults() {
        defaultPaint = createPaint();
    }

    /**
     * Tests one caption character for drawBottomText; "%" counts as numeric so it gets the same
     * larger paint as digits. Null or empty gives false, "7" gives true and "." gives false, and
     * Character.isDigit also accepts non-ASCII digits.
     */
    public boolean isNumericText(String str) {
        if (TextUtils.isEmpty(str)) return false;
        if ("%".equals(str)) return true;
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) return false;
        }
        return true;
    }

    public boolean isOpenNormalBottomTextFont() {
        return openNormalBottomTextFont;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling also runs onAnimationEnd of the listener added in animateNumber, which clears
        // animatedTextShown so later draws show numberText.
        if (numberAnimator != null && numberAnimator.isRunning()) {
            numberAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (noData) {
            drawNoData(canvas);
            return;
        }
        if (showHide) {
            // When hidden, numberTextHeight and textAnchorX are not updated, so the caption
            // keeps the position from the last arrow draw, or 0 if none happened.
            drawStars(canvas);
        } else if (StringUtil.hasValue(getNumberText())) {
            drawArrowNumber(canvas);
        }

        // This must run after the number is drawn, because drawBottomText reads numberTextHeight
        // and textAnchorX set in drawArrowNumber.
        if (showBottomText && StringUtil.hasValue(bottomText)) {
            drawBottomText(canvas);
        }
    }

    @Override
    public void postInvalidate() {
        // unitText is replaced only when it equals the name of some EnumWeightUnit, so a custom
        // text from setUnitText survives. Calls to invalidate() do not pass through this check.
        for (EnumWeightUnit enumWeightUnit : EnumWeightUnit.values()) {
            String name = getContext().getString(enumWeightUnit.getName());
            if (!TextUtils.isEmpty(name) && name.equals(unitText)) {
                unitText = WeightUnitHelper.getWeightUnitName(getContext());
                break;
            }
        }
        super.postInvalidate();
    }

    /**
     * Draws the fixed tip with the plain caption paint, centered vertically by putting the
     * baseline half the text height below the middle.
     */
    public final void drawNoData(final Canvas canvas) {
        Paint bottomPaint = getBottomPaint(false);

        float centerX = getHalfWidth();
        float centerY = getHalfHeight();

        String str = getNoDataTips();
        float textW = measureTextWidth(bottomPaint, str);
        float textH = measureTextHeight(bottomPaint, str, getEmptyRect());
        float x = 0;
        switch (gravity) {
            case GRAVITY_LEFT:
                break;
            case GRAVITY_CENTER:
                x = centerX - (textW / 2);
                break;
            // centerX + (centerX - textW) ends the text at twice the half width: half width 150
            // and textW 80 give x = 220, so the text ends at 300.
            case GRAVITY_RIGHT:
                x = centerX + (centerX - textW);
                break;
        }
        float y = centerY + (textH / 2);

        canvas.drawText(str, x, y, bottomPaint);
    }

    public String animatedNumberText;
    public boolean animatedTextShown = false;

    /**
     * Pads only 0 to 9 with a leading zero: 7 gives "07", 12 gives "12", and -3 stays "-3".
     */
    public static String padTwoDigits(int number) {
        if (number >= 0 && number < 10) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * 执行数字动画
     */
    public void animateNumber(EnumWeightUnit unitEnum, boolean showUnit) {
        // Stays true until the animation ends or is cancelled, so draws until then show
        // animatedNumberText instead of numberText.
        animatedTextShown = true;
        // Counts from 0 up to the parsed numberText, which itself keeps the final value;
        // Float.valueOf throws NumberFormatException if numberText is not a number.
        ValueAnimator weightAnimator = ValueAnimator.ofFloat(0f, Float.valueOf(getNumberText()));
        weightAnimator.addUpdateListener(animation -> {
            // Each frame formats the current value with the unit and the showUnit flag, and
            // postInvalidate also runs the unit-name check above.
            animatedNumberText = NumberUtils.formatWeightDisplay(unitEnum, (Float) animation.getAnimatedValue(), showUnit);
            postInvalidate();
        });
        // Kept in the field so onDetachedFromWindow can cancel it; the 500 ms set on the
        // AnimatorSet applies to its child animator too.
        numberAnimator = new AnimatorSet();
        numberAnimator.playTogether(weightAnimator);
        numberAnimator.setDuration(500);
        numberAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        numberAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag makes the next draw show numberText, so the last frame shows
                // the stored value rather than the last formatted frame.
                animatedTextShown = false;
                postInvalidate();
            }
        });
        numberAnimator.start();
    }

    /**
     * Lays out the arrow bitmap, a 6 dp gap and the number as one row, aligned by gravity as a
     * single block.
     */
    public final void drawArrowNumber(Canvas canvas) {
        if (arrowPaint == null) {
            arrowPaint = createPaint();
        }
        // The arrow fades with the number because its alpha follows numberAlpha: 0.5 gives 127.
        arrowPaint.setAlpha((int) (255 * numberAlpha));

        Bitmap ivBitmap = getArrowBitmap();
        // With no bitmap the whole row is skipped, and numberTextHeight and textAnchorX keep their
        // earlier values for the caption.
        if (ivBitmap == null) {
            return;
        }

        int ivWidth = ivBitmap.getWidth();
        int ivHeight = ivBitmap.getHeight();
        String str = getNumberText();
        float textWidth;
        // While animating, the width comes from the frame text so alignment follows its changing
        // length; the height below always uses the final text, so the baseline does not jump
        // between frames.
        if (animatedTextShown) {
            textWidth = measureTextWidth(getNumberPaint(false), animatedNumberText);
        } else {
            textWidth = measureTextWidth(getNumberPaint(false), str);
        }
        float textHeight = measureTextHeight(getNumberPaint(false), str, getEmptyRect());
        float textLeft;
        float centerX = getHalfWidth();

        switch (gravity) {
            case GRAVITY_LEFT:
                textLeft = 0.0f;
                break;
            case GRAVITY_CENTER:
                // Centers arrow, gap and text as one block: half width 150, a gap of 18 px, a 30
                // px arrow and 102 px of text give a total of 150 and textLeft 75.
                textLeft = centerX - ((DensityUtil.dpToPx(6) + ivWidth + textWidth) / 2);
                break;
            case GRAVITY_RIGHT:
                textLeft = getWidth() - (DensityUtil.dpToPx(6) + ivWidth + textWidth);
                break;
            default:
                textLeft = 0.0f;
                break;
        }
        // The baseline sits one text height below the top padding, plus the scale compensation and
        // the animated slide offset.
        float y = getPaddingTop() + textHeight + getHalfNumberScaleHeight() + numberTranslateY;
        Rect rect = new Rect();
        rect.left = (int) textLeft;
        // The arrow's bottom rests on the baseline without the scale compensation, so with
        // keepNumberCenterScale the number moves down while the arrow stays.
        rect.top = (int) (getPaddingTop() + textHeight - ivHeight + numberTranslateY);
        rect.right = rect.left + ivWidth;
        rect.bottom = rect.top + ivHeight;
        canvas.drawBitmap(ivBitmap, null, rect, arrowPaint);

        // The text starts after the arrow plus the same 6 dp gap used in the width sums above, so
        // the measured layout and the drawing agree.
        float x = rect.right + DensityUtil.dpToPx(6);
        // Saved for drawBottomText; textAnchorX is the arrow's left edge, so a left-aligned
        // caption lines up with the arrow rather than the number.
        numberTextHeight = textHeight;
        if (animatedTextShown) {
            canvas.drawText(animatedNumberText, x, y, getNumberPaint(false));
        } else {
            canvas.drawText(str, x, y, getNumberPaint(false));
        }
        textAnchorX = rect.left;
        textBaselineY = y;
    }


    // 获取当前箭头图标
    private Bitmap getArrowBitmap() {
        // Blue and black themes decode a new bitmap on each call, which means on each draw; the
        // default theme takes the bitmap held by a BitmapDrawable from SkinManager. Any exception,
        // such as a drawable that is not a BitmapDrawable, gives null, and drawArrowNumber then
        // draws nothing.
        try {
            if (themeType == THEME_BLUE) {
                if (isUp) {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.result_up_blue);
                } else {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.result_down_blue);
                }
            } else if (themeType == THEME_BLACK) {
                if (isUp) {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.result_up_black);
                } else {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.result_down_black);
                }
            } else {
                Drawable drawable;
                // isSkinType selects the skin module's drawables, the same flag that makes
                // applySkin2 set skin colors.
                if (isSkinType) {
                    if (isUp) {
                        drawable = SkinManager.getInstance().getDrawable(com.fenvatia.haoqing.resource.skin.R.drawable.skin_main_card_result_up);
                    } else {
                        drawable = SkinManager.getInstance().getDrawable(com.fenvatia.haoqing.resource.skin.R.drawable.skin_main_card_result_down);
                    }
                } else {
                    if (isUp) {
                        drawable = SkinManager.getInstance().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.main_card_result_up);
                    } else {
                        drawable = SkinManager.getInstance().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.main_card_result_down);
                    }
                }
                return ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 绘制隐藏数值时的星号
     */
    public final void drawStars(Canvas canvas) {
        if (arrowPaint == null) {
            arrowPaint = createPaint();
        }
        arrowPaint.setAlpha((int) (255 * numberAlpha));
        String str = getNumberText();

        // Alignment is measured from numberText, not from "**", so with center or right gravity
        // the stars start where the real number would start. No arrow is drawn here and
        // numberTextHeight is not updated.
        float textWidth = measureTextWidth(getNumberPaint(false), str);
        float textHeight = measureTextHeight(getNumberPaint(false), str, getEmptyRect());
        float textLeft = 0.0f;
        switch (gravity) {
            case GRAVITY_LEFT:
                break;
            case GRAVITY_CENTER:
                textLeft = getHalfWidth() - (textWidth / 2);
                break;
            case GRAVITY_RIGHT:
                textLeft = getWidth() - textWidth;
                break;
        }
        float y = getPaddingTop() + textHeight + getHalfNumberScaleHeight() + numberTranslateY; // 居中计算的y坐标
        // Passing null as the typeface draws the stars in the default face; the shared numberPaint
        // keeps null until getNumberPaint sets the bold face again.
        canvas.drawText("**", textLeft, y, configureNumberPaint(false, numberTextScale, null));
    }

    private float getHalfNumberScaleHeight() {
        // Only with keepNumberCenterScale: numberTextSize times the shrink fraction, divided by
        // getScreenScale, with * 2 / 2 leaving it unchanged. Size 60, scale 0.8 and a screen scale
        // of 3 give 60 * 0.2 / 3 = 4 px downward.
        if (keepNumberCenterScale) {
            return (numberTextSize * (1 - numberTextScale)) / getScreenScale() * 2 / 2;
        }
        return 0;
    }

    /**
     * These static helpers only store the value; the caller redraws, as the slide listener in
     * playShowAnimation does.
     */
    public static void applyBottomTextAlpha(MagicWeightResultView view, float alpha) {
        view.bottomTextAlpha = alpha;
    }

    public static void applyNumberTranslateY(MagicWeightResultView view,float translateY){
        view.numberTranslateY = translateY;
    }

    public static void applyNumberAlpha(MagicWeightResultView view,float alpha){
        view.numberAlpha = alpha;
    }

    /**
     * Draws the caption one character at a time so digits and "%" can use the larger paint unless
     * openNormalBottomTextFont is set.
     */
    public final void drawBottomText(Canvas canvas) {
        if (arrowPaint == null) {
            arrowPaint = createPaint();
        }

        float textLeft = 0;
        String str = getBottomText();
        int length = str.length();
        // totalLength is an int, so each += truncates the running sum: two widths of 10.6 give 10
        // and then 20, and the centering below divides an int.
        int totalLength = 0;
        for (int i = 0; i < str.length(); i++) {
            String s = str.substring(i, i + 1);
            boolean isNum = isNumericText(s);
            // getBottomPaint reconfigures one shared Paint, so it is fetched again for each
            // character before measuring.
            boolean isNorNum = !openNormalBottomTextFont && isNum;
            totalLength += measureTextWidth(getBottomPaint(isNorNum), s);
        }

        switch (gravity) {
            case GRAVITY_LEFT:
                // Left gravity aligns the caption with the arrow's left edge stored by
                // drawArrowNumber.
                textLeft = textAnchorX;
                break;
            case GRAVITY_CENTER:
                textLeft = getHalfWidth() - (totalLength / 2);
                break;
            case GRAVITY_RIGHT:
                textLeft = getWidth() - totalLength;
                break;
        }
        // Baseline is the number's height plus top padding, the margin, the caption's own height
        // under the plain paint, and bottomTextTranslateY; numberTranslateY is not added, so the
        // caption does not follow the number's slide.
        float y = numberTextHeight + getPaddingTop() + bottomTextMarginTop + measureTextHeight(getBottomPaint(false), str, getEmptyRect()) + bottomTextTranslateY;
        for (int i = 0; i < length; i++) {
            String s = str.substring(i, i + 1);
            boolean isNum = isNumericText(s);
            // Same paint choice as the measuring loop written the other way round, so the drawn
            // width matches totalLength up to truncation.
            Paint paint = isNum ? getBottomPaint(!openNormalBottomTextFont) : getBottomPaint(false);

            canvas.drawText(s, textLeft, y, paint);
            // Advance by the width under the paint just used, before the next getBottomPaint call
            // changes it.
            textLeft += measureTextWidth(paint, s);
        }
    }

    /**
     * Returns the one shared caption paint after resetting it; setAlpha must follow setColor,
     * which replaces the alpha with the color's own. The numeric size adds 2 dp before scaling, so
     * 36 px plus 6 px at scale 1 gives 42, and alpha 0.7 gives 178.
     */
    public final Paint getBottomPaint(boolean isNum) {
        if (bottomPaint == null) {
            bottomPaint = createPaint();
        }
        bottomPaint.setColor(bottomTextColor);
        bottomPaint.setAlpha((int) (255 * bottomTextAlpha));
        bottomPaint.setTextSize((isNum ? bottomTextSize + DensityUtil.dpToPx(2.0f) : bottomTextSize) * bottomTextScale);
        return bottomPaint;
    }

    /**
     * Always applies the bold face and the current numberTextScale; unit picks numberSmallTextSize
     * instead of numberTextSize.
     */
    public final Paint getNumberPaint(boolean unit) {
        return configureNumberPaint(unit,numberTextScale,numberTypeface);
    }

    /**
     * Fades the caption to 0.7 and the number to 1 while sliding the number up from 10 dp to 0
     * over 300 ms. Only the slide listener invalidates, redrawing with whatever alpha values the
     * other two have stored for that frame.
     */
    public void playShowAnimation() {
        ValueAnimator showBottomTextAlpha = ValueAnimator.ofFloat(0.0f, 0.7f);
        showBottomTextAlpha.setDuration(300);
        showBottomTextAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyBottomTextAlpha(MagicWeightResultView.this, (Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator showNumberTextAlpha = ValueAnimator.ofFloat(0.0f, 1.0f);
        showNumberTextAlpha.setDuration(300);
        showNumberTextAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyNumberAlpha(MagicWeightResultView.this, (Float) animation.getAnimatedValue());
            }
        });


        ValueAnimator showTranslateY = ValueAnimator.ofFloat(DensityUtil.dpToPx(10), 0);
        showTranslateY.setDuration(300);
        showTranslateY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyNumberTranslateY(MagicWeightResultView.this, (Float) animation.getAnimatedValue());
                invalidate();
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(showBottomTextAlpha, showNumberTextAlpha, showTranslateY);
        set.start();
    }

    /**
     * Reverse of the show animation; the caption alpha goes through setBottomTextAlpha, which
     * posts its own redraw each frame besides the slide listener's invalidate. It ends fully
     * transparent and leaves showHide and noData unchanged.
     */
    public void playHideAnimation() {
        ValueAnimator hideBottomTextAlpha = ValueAnimator.ofFloat(0.7f, 0.0f);
        hideBottomTextAlpha.setDuration(300);
        hideBottomTextAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBottomTextAlpha((Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator hideNumberTextAlpha = ValueAnimator.ofFloat(1.0f, 0.0f);
        hideNumberTextAlpha.setDuration(300);
        hideNumberTextAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyNumberAlpha(MagicWeightResultView.this, (Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator hideTranslateY = ValueAnimator.ofFloat(0, DensityUtil.dpToPx(10));
        hideTranslateY.setDuration(300);
        hideTranslateY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyNumberTranslateY(MagicWeightResultView.this, (Float) animation.getAnimatedValue());
                invalidate();
            }
        });


        AnimatorSet hideSet = new AnimatorSet();
        hideSet.setDuration(300);
        hideSet.playTogether(hideBottomTextAlpha, hideNumberTextAlpha, hideTranslateY);
        hideSet.start();
    }


    /**
     * Shared by getNumberPaint and drawStars; the parameters shadow the fields of the same name,
     * and the typeface may be null. Alpha is set after setColor, which would otherwise replace it;
     * numberAlpha 1 gives 255.
     */
    public final Paint configureNumberPaint(boolean unit, float numberTextScale, Typeface numberTypeface) {
        if (numberPaint == null) {
            numberPaint = createPaint();
        }
        float textSize = unit ? numberSmallTextSize : numberTextSize;
        numberPaint.setTextSize(textSize * numberTextScale);
        numberPaint.setColor(numberTextColor);
        numberPaint.setTypeface(numberTypeface);
        numberPaint.setAlpha((int) (255 * numberAlpha));
        return numberPaint;
    }

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public int getNumberTextColor() {
        return numberTextColor;
    }

    @Keep
    public void setNumberTextColor(int numberTextColor) {
        // @Keep stops code shrinking from removing or renaming this setter and the other @Keep
        // setters below, which matters for callers that find them by name.
        updateNumberTextColor(numberTextColor,true);
    }

    /**
     * Passing false lets a caller change several values and redraw once afterwards.
     */
    public void updateNumberTextColor(int color, boolean isPostInvalidate){
        this.numberTextColor = color;
        if(isPostInvalidate){
            postInvalidate();
        }
    }

    public int bottomTextColor;
    public int numberTextColor;

    public float getNumberTextScale() {
        return numberTextScale;
    }

    @Keep
    public void setNumberTextScale(float scale) {
        updateNumberTextScale(scale, true);

    }

    public void updateNumberTextScale(float numberTextScale,boolean isPostInvalidate){
        this.numberTextScale = numberTextScale;
        if(isPostInvalidate){
            postInvalidate();
        }
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }


    public float getBottomTextScale() {
        return bottomTextScale;
    }

    @Keep
    public void setBottomTextScale(float scale) {
        updateBottomTextScale(scale,true);

    }

    public void updateBottomTextScale(float scale, boolean isPostInvalidate){
        this.bottomTextScale = scale;
        if(isPostInvalidate){
            postInvalidate();
        }
    }
    public float getBottomTextAlpha() {
        return bottomTextAlpha;
    }

    @Keep
    public void setBottomTextAlpha(float alpha) {
        updateBottomTextAlpha(alpha,true);

    }

    public void updateBottomTextAlpha(float alpha, boolean isPostInvalidate){
        this.bottomTextAlpha = alpha;
        if(isPostInvalidate) {
            postInvalidate();
        }
    }


    @Keep
    public void setBottomTextTranslateY(float translateY) {
        updateBottomTextTranslateY(translateY,true);

    }

    /**
     * Stores into bottomTextTranslateY, which drawBottomText adds to the caption baseline.
     */
    public void updateBottomTextTranslateY(float numberTranslateY, boolean isPostInvalidate){
        this.bottomTextTranslateY = numberTranslateY;
        if(isPostInvalidate){
            postInvalidate();
        }
    }
    public boolean isUp() {
        return isUp;
    }

    /**
     * Like setGravity, setShowHide and setNoData, this only stores the value; nothing redraws
     * until the next invalidate.
     */
    public void setUp(boolean up) {
        isUp = up;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void applySkin2() {
        if (isSkinType) {
            // Stores what getResourceId returns directly as the color for both caption and number;
            // without isSkinType both colors stay as they are.
            this.bottomTextColor = SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_main_card_text_color);
            this.numberTextColor = SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_main_card_text_color);
        }
    }

    public <T> void setNumber(T value) {
        // String.valueOf turns 62.5f into "62.5" and null into "null".
        setNumberText(String.valueOf(value));
    }

    public boolean isShowBottomText() {
        return showBottomText;
    }

    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    private String getNoDataTips() {
        // Fixed text rather than a string resource, so it does not follow the app's locale.
        return "无对比数据";
    }


    public boolean isShowHide() {
        return showHide;
    }

    public void setShowHide(boolean showHide) {
        this.showHide = showHide;
    }

    public void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
        postInvalidate();
    }

    public void setThemeBlack() {
        // Changes only the arrow images; the colors stay as they were.
        this.themeType = THEME_BLACK;
    }

    public void setThemeBlue() {
        // Sets both colors, each posting a redraw, then switches the arrows to the blue drawables.
        setNumberTextColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        setBottomTextColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color_70));
        this.themeType = THEME_BLUE;
    }

    public void setOpenBottomTextNormalFont(boolean openBottomTextNormalFont) {
        // Read by drawBottomText on the next draw; when true, digits use the same size as the
        // other characters.
        this.openNormalBottomTextFont = openBottomTextNormalFont;
    }

}
