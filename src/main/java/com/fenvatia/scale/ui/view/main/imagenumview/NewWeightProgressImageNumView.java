/*
 * Draws a weight reading as text: large digits before the decimal point, smaller digits from the
 * point on, a unit label near the top, and an optional line of bottom text centred underneath.
 * When there is no history weight, it draws a connected or disconnected placeholder instead. The
 * animate methods chain ObjectAnimators and ValueAnimators on the view's alpha, scale, rotation
 * and tint. They also drive the private properties bottomTextColorAlpha,
 * bottomTextTranslationRate, bottomTextScale and scoreTextAlpha, whose setters call postInvalidate
 * so the next onDraw uses the new values. The animations share the animating flag reported through
 * AnimationStateView. The weigh-in sequence finishes by posting a delayed runnable on the app
 * handler that fades in a weighing tip.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;
import com.fenvatia.haoqing.ui.view.main.imagenumview.DefaultImageNumView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.WeightProgressImageNumView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UnitUtil;
import display.DensityUtil;
import com.fenvatia.scale.common.animation.AnimationStateView;
import com.fenvatia.scale.common.animation.AnimationUtil;
import com.fenvatia.scale.common.animation.FlipAnimationCallback;
import app.date.DensityUtils;
import com.fenvatia.scale.lib.util.NumberFormatter;
import app.date.StringUtil;
import app.AppManager;
import com.fenvatia.utils.common.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class NewWeightProgressImageNumView extends DefaultImageNumView implements AnimationStateView {
    private boolean openNormalBottomText;

    private ValueAnimator numberValueAnimator;
    private ObjectAnimator fadeOutAnimator;
    private ObjectAnimator fadeInAnimator;
    private ObjectAnimator flipOutAnimator;
    private ObjectAnimator flipInAnimator;
    private ObjectAnimator overshootAnimator;

    private ObjectAnimator bottomTextTranslationAnimator;
    private ObjectAnimator bottomTextFadeInAnimator;
    private ObjectAnimator bottomTextFadeOutAnimator;
    private ObjectAnimator bottomTextScaleAnimator;
    private ObjectAnimator scoreTextAlphaAnimator;

    /**
     * Pixel sizes are converted from dp once, when the view is constructed, using the context's
     * display density; later density changes are not picked up.
     */
    private final int margin5 = DensityUtils.dip2px(getContext(), 5.0f);
    private final int imageNumDotBitmapWidth = DensityUtils.dip2px(getContext(), 10.0f);

    private int sizeSpacing26 = DensityUtils.dip2px(getContext(), 26.0f);
    private int imageNumSmallBitmapWidth = DensityUtils.dip2px(getContext(), 14.0f);
    /**
     * A normal digit slot is 32dp wide and the digit 1 gets a 26dp slot; onDraw copies these two
     * widths into the per-digit width map.
     */
    private int imageNumBitmapWidth = DensityUtils.dip2px(getContext(), 32.0f);
    private int imageNumOneBitmapWidth = DensityUtils.dip2px(getContext(), 26.0f);
    private int imageNumSmallBitmapHeight = DensityUtils.dip2px(getContext(), 38.0f);
    private int imageNumBitmapHeight = DensityUtils.dip2px(getContext(), 64.0f);
    private int size75 = DensityUtils.dip2px(getContext(), 75.0f);
    private int size56 = DensityUtils.dip2px(getContext(), 56.0f);
    private int size60 = DensityUtils.dip2px(getContext(), 60.0f);
    private int size48 = DensityUtils.dip2px(getContext(), 48.0f);

    private int size15 = DensityUtils.dip2px(getContext(), 15.0f);
    private int size16 = DensityUtils.dip2px(getContext(), 16.0f);
    private int bottomTextSize = DensityUtils.dip2px(getContext(), 17.0f);
    private int unitTextSize = DensityUtils.dip2px(getContext(), 20.0f);
    private int unitTextSizeSmall = DensityUtils.dip2px(getContext(), 18.0f);
    private int size79 = DensityUtils.dip2px(getContext(), 79.0f);
    private int size84 = DensityUtils.dip2px(getContext(), 84.0f);
    private int size3 = DensityUtils.dip2px(getContext(), 3.0f);
    private int bottomTextSizeLarge = DensityUtils.dip2px(getContext(), 14.0f);
    private int size10 = DensityUtils.dip2px(getContext(), 10.0f);

    private boolean fromMessageFlow;
    private boolean showUnit;
    private String unit;

    private boolean showBottomText;
    private String bottomText;
    private String scoreText;

    /**
     * View state flags read by onDraw, the bitmap lookup and the animations. animating is what
     * isAnimating reports to callers, and it is set and cleared by the animator listeners below.
     */
    private boolean inWeightMode = false;
    private boolean animating = false;
    private boolean noHistoryWeight = false;
    private boolean loadingData = false;
    private boolean connected = false;
    private boolean weightFail = false;
    private Bitmap noDataBitmap;

    private ImageNumProvider imageNumBitmapCache;
    private boolean imageNumArrayInitialized;

    private WeightProgressImageNumView.ImageNumAnimationListener imageNumAnimationListener;

    private Paint textPaint;
    private Paint strokePaint;
    private Paint fillPaint;

    /**
     * These strings are ObjectAnimator property names, resolved by reflection to
     * setBottomTextTranslationRate, setBottomTextColorAlpha, setBottomTextScale and
     * setScoreTextAlpha. Renaming one of those setters without changing its string stops the
     * matching animation from finding its target.
     */
    private final String translationRatePropertyName = "bottomTextTranslationRate";
    private final String colorAlphaPropertyName = "bottomTextColorAlpha";
    private final String scalePropertyName = "bottomTextScale";
    private final String scoreAlphaPropertyName = "scoreTextAlpha";

    /**
     * Neutral starting values: a translation rate of 0 adds no downward shift, an alpha of 1 is
     * fully opaque, and a scale of 1 keeps the configured text sizes.
     */
    private float bottomTextTranslationRate = 0;
    private float bottomTextColorAlpha = 1;
    private float bottomTextScale = 1;
    private float scoreTextAlpha = 1;

    private final String weightingTips = getResources().getString(R.string.newmain_weighting_tips);
    private String unitLabel = getResources().getString(R.string.reportunit);

    /**
     * Subtracted from the vertical centre in drawNumber, so a positive value lifts the number; at
     * 0 the number is centred.
     */
    private int verticalOffset = DensityUtils.dip2px(getContext(), 0f);

    public NewWeightProgressImageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shared application handler used to post the delayed bottom-text runnable. postShowBottomText
     * and the runnable check it for null before using it.
     */
    private final Handler handler = AppManager.getInstance().getHandler();

    public void setOpenNormalBottomText(boolean openBottomText) {
        openNormalBottomText = openBottomText;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private boolean drawTextShadow = true;
    private boolean drawBottomTextShadow = false;
    /**
     * Glyph sizes for digits before the decimal point (84dp) and from the point onward (46dp).
     * Both are multiplied by getImageNumScale when drawn.
     */
    private float largeTextSize = DensityUtil.dp2px(84f);
    private float smallTextSize = DensityUtil.dp2px(46f);
    /**
     * drawTextWithShadow stacks copies of the text at these offsets: dark at the baseline, light
     * raised by the inner offset, and the real colour raised by inner plus outer. This gives a 1dp
     * and a 3dp lift at full scale.
     */
    private final int outerShadowOffset = DensityUtils.dip2px(getContext(), 2f);
    private final int innerShadowOffset = DensityUtils.dip2px(getContext(), 1f);
    private final int shadowLightColor = Color.parseColor("#b34dc7d1");
    private final int shadowDarkColor = Color.parseColor("#4d006f89");

    public void setIsNoHistoryWeight(boolean isNoHistoryWeight) {
        this.noHistoryWeight = isNoHistoryWeight;
    }

    public void setIsLoadingData(boolean isLoadingData) {
        this.loadingData = isLoadingData;
    }

    public void setIsConnected(boolean isConnected) {
        // Unlike the other flag setters, this one redraws at once, so the placeholder swaps
        // between its connected and disconnected forms without waiting for another change.
        this.connected = isConnected;
        postInvalidate();
    }

    public boolean isOpenNormalBottomText() {
        return openNormalBottomText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width map is filled lazily on the first draw. Each of the ten digits gets the normal
        // slot width except 1, which gets the narrower one.
        if (!imageNumArrayInitialized) {
            imageNumArrayInitialized = true;
            SparseIntArray widthMap = new SparseIntArray(10);
            for (int i = 0; i < 10; i++) {
                widthMap.put(i, i == 1 ? imageNumOneBitmapWidth : imageNumBitmapWidth);
            }
            setImageNumRealWidthArray(widthMap);
        }
        // With no history weight, the placeholder replaces the number, unit and bottom text
        // entirely.
        if (noHistoryWeight) {
            drawNoDataPlaceholder(canvas);
        } else {
            if (StringUtil.isNotEmpty(getNumString())) {
                drawNumber(canvas);
            }
            // drawUnit must run after drawNumber because it positions the label from currentX,
            // which drawNumber leaves just past the last digit.
            if (showUnit && StringUtil.isNotEmpty(unit)) {
                drawUnit(canvas);
            }
            if (showBottomText && StringUtil.isNotEmpty(bottomText)) {
                drawBottomText(canvas);
            }
            // drawUnit and drawBottomText change textPaint's typeface, so it is reset here to keep
            // the next frame's text from inheriting a bold, asset or null face.
            textPaint.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
    }

    public void setScoreTextAlpha(float scoreTextAlpha) {
        this.scoreTextAlpha = scoreTextAlpha;
        postInvalidate();
    }

    public void setWeightProgressImageNumAnimationListener(WeightProgressImageNumView.ImageNumAnimationListener listener) {
        this.imageNumAnimationListener = listener;
    }

    private void drawUnit(Canvas canvas) {
        Typeface oldTypeFace = textPaint.getTypeface();
        // The unit label uses the 18dp size scaled by the same factor as the digits, so it grows
        // and shrinks with the number.
        float unitSize = unitTextSizeSmall * getImageNumScale();
        textPaint.setTextSize(unitSize);
        textPaint.setAlpha(255);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        setupTextPaint(textPaint);
        // Width of the unit's first character only; it is later halved to centre that character
        // over the last digit.
        float subunitWidth = getTextWidth(unit.substring(0, 1), textPaint);

        float labelheight = getTextHeight(textPaint, unit);
        // The label baseline sits one text height plus 2dp below the top of the drawing area, so
        // the unit is drawn near the top of the number, not beside its baseline.
        float labelY = getStartTop() + labelheight + DensityUtil.dp2px(2f);

        // The text paint is already configured at this point. On an empty number the method leaves
        // it bold, and onDraw resets the typeface afterwards.
        if (StringUtil.isEmpty(getNumString())) return;

        // A whole number draws the report-unit string at currentX, just after the last digit. A
        // decimal number draws the unit itself, centred over the last small digit. For "65.3":
        // index is 3, margin is the slot spacing minus the digit width at that index, and labelX =
        // currentX − margin − half the width of "3" − half the unit's first character + 5dp.
        if (!getNumString().contains(".")) {
            drawTextWithShadow(canvas, drawTextShadow, 1f, unitLabel, currentX, labelY, textPaint);
        } else {
            int count = getNumString().length();
            int index = count - 1;

            int margin = getRealSpacing(index) - getRealWidth(index);
            fillPaint.setTextSize(smallTextSize * getImageNumScale());
            float textWidth = getTextWidth(getNumString().substring(index, count), fillPaint);
            float labelX = currentX - margin - textWidth / 2 - subunitWidth / 2 + DensityUtil.dp2px(5f);

            drawTextWithShadow(canvas, drawTextShadow, 1f, unit, labelX, labelY, textPaint);
        }
        textPaint.setTypeface(oldTypeFace);
    }

    private void drawNumber(Canvas canvas) {
        // The number is centred horizontally. For example, a 400px-wide view and a number 100px
        // wide at scale 1 give centerX 200 and numStartX 150. Vertically, the bitmap height plus
        // 25dp of room is centred around centerY.
        centerX = getWidth() / 2.0f;
        centerY = getHeight() / 2.0f - verticalOffset;
        numStartX = centerX - (int) (getNumWidth(getNumString()) * numScale) / 2.0f;
        numStartY = centerY - (int) (getImageNumBitmapHeight() * numScale + DensityUtil.dp2px(25f)) / 2.0f;

        int count = getNumString().length();

        currentX = (int) numStartX;
        // A non-zero tint, animated by animateFlip through the tintColor property, overrides the
        // fill colour for every digit of this frame.
        if (getTintColor() != 0) fillPaint.setColor(getTintColor());

        for (int i = 0; i < count; i++) {
            int realWidth = (int) (getRealWidth(i) * numScale);
            int realHeight = (int) (getRealHeight(i) * numScale);
            int realSpecing = (int) (getRealSpacing(i) * numScale);

            int bitmapHeight = (int) (getImageNumBitmapHeight() * numScale);

            numRect.setEmpty();
            // The slot is centred within its spacing: left = currentX − (width − spacing) / 2. The
            // text is drawn with numRect.left as its x and numRect.bottom as its baseline, so all
            // characters share one baseline.
            numRect.left = (int) (currentX - ((realWidth - realSpecing) / 2.0f));
            numRect.bottom = (int) (numStartY + bitmapHeight);
            numRect.top = (int) (numRect.bottom - realHeight);
            numRect.right = (int) (numRect.left + realWidth);

            int pointIndex = getNumString().indexOf(".");
            // The point itself and every character after it use the small size. For "65.3",
            // indexOf returns 2, so "6" and "5" are large and "." and "3" are small. With no
            // point, indexOf returns −1 and every character is large.
            if (i >= pointIndex && pointIndex != -1) {
                fillPaint.setTextSize(smallTextSize * getImageNumScale());
                drawTextWithShadow(canvas, drawTextShadow, 1f, getNumString().substring(i, i + 1), numRect.left, numRect.bottom, fillPaint);
            } else {
                fillPaint.setTextSize(largeTextSize * getImageNumScale());
                drawTextWithShadow(canvas, drawTextShadow, 1f, getNumString().substring(i, i + 1), numRect.left, numRect.bottom, fillPaint);
            }
            // currentX advances by the scaled spacing, not the glyph width, so character positions
            // follow the width map rather than the font metrics.
            currentX += realSpecing;
        }
    }

    @Override
    public void initPaint() {
        super.initPaint();
        // Three separate paints come from the base paint. textPaint draws the unit, bottom text
        // and placeholder; fillPaint draws the digits in the condensed DIN face loaded from
        // assets.
        textPaint = getBasePaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 16.0f));
        strokePaint = getBasePaint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtil.dp2px(3f));
        fillPaint = getBasePaint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(largeTextSize);
        fillPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DINCond-Medium.otf"));
    }

    @Override
    public void initData() {
        super.initData();
        // Provider 0 supplies the digit and dot bitmaps used by getCharBitmap.
        imageNumBitmapCache = ImageNumProviderFactory.getInstance().getProvider(0);
        unit = UnitUtil.getUnitName(getContext());
        // Seeds the number with "0.0" when none is set yet, so the first draw has a string to lay
        // out.
        setNum(getNumString() == null ? "0.0" : getNumString());
    }

    private void drawBottomText(Canvas canvas) {
        // Digits and '%' use the bold DIN asset face, or the default face (null) when
        // openNormalBottomText is set. Every other character always uses the default face.
        Typeface typeface = openNormalBottomText ? null : Typeface.createFromAsset(getContext().getAssets(), "fonts/DINCond-Bold.otf");
        textPaint.setTypeface(typeface);
        int charCount = bottomText.length();
        float tmpWidth = 0;
        // This first pass only measures, so the whole line can be centred on getCenterX. It must
        // pick the same size and face per character as the drawing pass below, or the centring
        // drifts.
        for (int i = 0; i < charCount; i++) {
            String tmpNum = bottomText.substring(i, i + 1);
            if (StringUtil.isNumber(tmpNum) || tmpNum.equals("%")) {
                textPaint.setTypeface(typeface);
                // Sizes for digits and '%': in the message flow, 14dp with normal bottom text or
                // 17dp otherwise; outside the message flow, 20dp. Other characters get 14dp in the
                // message flow and 17dp outside it. All are multiplied by bottomTextScale; for
                // example, outside the message flow at scale 1, "72%" measures at 20dp and letters
                // at 17dp.
                textPaint.setTextSize((fromMessageFlow ? (openNormalBottomText ? bottomTextSizeLarge : bottomTextSize) : unitTextSize) * bottomTextScale);

            } else {
                textPaint.setTypeface(null);
                textPaint.setTextSize((fromMessageFlow ? bottomTextSizeLarge : bottomTextSize) * bottomTextScale);
            }
            tmpWidth += getTextWidth(tmpNum, textPaint);
        }
        // Measured with whatever size and face the last character left on the paint. It sets how
        // far a translation rate of 1 moves the text.
        float offsetLabel = getTextHeight(textPaint, bottomText);

        textPaint.setAlpha((int) (bottomTextColorAlpha * 255));
        setupTextPaint(textPaint);

        float startY = (int) (getStartTop() + (getExtraTextHeight() + getImageNumBitmapHeight()) + (offsetLabel * bottomTextTranslationRate));

        float startX = getCenterX() - tmpWidth / 2;

        for (int i = 0; i < charCount; i++) {
            String tmpNum = bottomText.substring(i, i + 1);

            if (StringUtil.isNumber(tmpNum) || tmpNum.equals("%")) {
                textPaint.setTextSize((fromMessageFlow ? (openNormalBottomText ? bottomTextSizeLarge : bottomTextSize) : unitTextSize) * bottomTextScale);
                textPaint.setTypeface(typeface);
                textPaint.setAlpha((int) (255 * bottomTextColorAlpha));
                // Digits and '%' are drawn 1dp lower than the other characters. Passing 0.5 halves
                // the shadow lifts.
                drawTextWithShadow(canvas, drawBottomTextShadow, 0.5f, tmpNum, startX, startY + DensityUtil.dp2px(1f), textPaint);
            } else if (tmpNum.equals("|")) {
                // the separator is drawn as a thin bar instead of a glyph
                textPaint.setTextSize((fromMessageFlow ? bottomTextSizeLarge : bottomTextSize) * bottomTextScale);
                textPaint.setTypeface(null);
                // The separator bar is drawn at half alpha (127 of 255), independent of
                // bottomTextColorAlpha.
                textPaint.setAlpha(127);
                int dm = DensityUtil.dp2px(1.5f);
                Rect rect = new Rect();

                textPaint.getTextBounds(tmpNum, 0, tmpNum.length(), rect);
                float sepWidth = getTextWidth(tmpNum, textPaint);
                int sepHeight = rect.height();
                // The bar is 1.5dp wide, centred on the '|' advance width. Its height comes from
                // the glyph bounds, shifted down by half the bounds' bottom so it lines up with
                // the glyph's own position.
                RectF halfRect = new RectF(startX + sepWidth / 2 - dm / 2.0f, startY - sepHeight + rect.bottom / 2, startX + sepWidth / 2 + dm / 2.0f, startY + rect.bottom / 2);

                // Mirrors drawTextWithShadow with half offsets: a dark bar at the base, a light
                // bar raised 0.5× the inner offset, and the real-colour bar raised 0.5× (inner +
                // outer).
                if (drawBottomTextShadow) {
                    int c = textPaint.getColor();
                    textPaint.setColor(shadowDarkColor);
                    canvas.drawRect(halfRect.left, halfRect.top, halfRect.right, halfRect.bottom, textPaint);
                    textPaint.setColor(shadowLightColor);
                    canvas.drawRect(halfRect.left, halfRect.top - innerShadowOffset * 0.5f, halfRect.right, halfRect.bottom - innerShadowOffset * 0.5f, textPaint);
                    textPaint.setColor(c);
                    canvas.drawRect(halfRect.left, halfRect.top - (innerShadowOffset + outerShadowOffset) * 0.5f, halfRect.right, halfRect.bottom - (innerShadowOffset + outerShadowOffset) * 0.5f, textPaint);
                } else {
                    canvas.drawRect(halfRect, textPaint);
                }
            } else {
                textPaint.setAlpha((int) (255 * bottomTextColorAlpha));
                textPaint.setTypeface(null);
                textPaint.setTextSize((fromMessageFlow ? bottomTextSizeLarge : bottomTextSize) * bottomTextScale);
                drawTextWithShadow(canvas, drawBottomTextShadow, 0.5f, tmpNum, startX, startY, textPaint);
            }
            // Advances by the width under the paint just set for this character, which matches the
            // measuring pass, so the drawn line spans exactly tmpWidth.
            startX = startX + getTextWidth(tmpNum, textPaint);

        }
    }

    @Override
    protected int getImageNumBitmapHeight() {
        return imageNumBitmapHeight;
    }

    @Override
    protected int getImageNumBitmapWidth() {
        return imageNumBitmapWidth;
    }

    @Override
    protected int getImageNumDotBitmapWidth() {
        return imageNumDotBitmapWidth;
    }

    @Override
    protected int getImageNumSmallBitmapHeight() {
        return imageNumSmallBitmapHeight;
    }

    @Override
    protected int getImageNumSmallBitmapWidth() {
        return imageNumSmallBitmapWidth;
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
        // Styleable entries are read by index: 1 shows the unit, 0 shows the bottom text, 3 sets
        // the show-area height (default 100dp) and 4 sets the extra text height (default 25dp).
        // The TypedArray is recycled once read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WeightProgressImageNumView);

        setShowUnit(a.getBoolean(1, true));
        setShowBottomText(a.getBoolean(0, true));
        setShowAreaHeight(a.getDimensionPixelSize(3, DensityUtil.dp2px(100)));
        setExtraTextHeight(a.getDimensionPixelSize(4, DensityUtil.dp2px(25)));
        a.recycle();
    }

    @Override
    public boolean isAnimating() {
        return animating;
    }

    @Override
    Bitmap getCharBitmap(int index) {
        if (imageNumBitmapCache != null && !StringUtil.isEmpty(getNumString())) {
            int pointIndex = getNumString().indexOf(".");
            if (index == pointIndex) {
                return imageNumBitmapCache.getDotBitmap();
            }
            if (index >= pointIndex && pointIndex != -1) {
                if (index > pointIndex) {
                    return imageNumBitmapCache.getSmallDigitBitmap(getDigit(index));
                }
                return imageNumBitmapCache.getLargeDigitBitmap(getDigit(index));
            }
            return imageNumBitmapCache.getLargeDigitBitmap(getDigit(index));
        }
        return null;
    }


    private void setIsAnimating(boolean isAnimating) {
        animating = isAnimating;
    }

    public void setIsInWeightMode(boolean isInWeightMode) {
        inWeightMode = isInWeightMode;
    }

    public void setIsWeightFail(boolean weightFail) {
        this.weightFail = weightFail;
    }

    public void setBottomText(String text) {
        bottomText = text;
    }

    @Override
    public void postInvalidate() {
        // Every redraw request re-reads the unit name from UnitUtil. A value passed to setUnit
        // lasts only until the next postInvalidate, and each property setter here triggers one.
        unit = UnitUtil.getUnitName(getContext());
        super.postInvalidate();
    }

    public boolean isNoHistoryWeight() {
        return noHistoryWeight;
    }

    public boolean isInWeightMode() {
        return inWeightMode;
    }

    public void animateFadeOutIn(Animator.AnimatorListener endListener) {
        // Fades the view out over 500ms, then calls endListener while the view is invisible so the
        // caller can swap content, then fades back in over 500ms. animating stays true from the
        // first start until the fade-in ends.
        AnimationUtil.startAlphaAnimation(this, 1, 0, 500, null, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (endListener != null) endListener.onAnimationEnd(animation);
                AnimationUtil.startAlphaAnimation(NewWeightProgressImageNumView.this, 0, 1, 500, null, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setIsAnimating(false);
                    }
                });
            }
        });
    }

    public void animateFlip(final FlipAnimationCallback callback, boolean backtoFront) {
        // Earlier flip animators are cancelled so two flips never fight over rotationY and
        // tintColor.
        AnimationUtil.cancelAnimator(flipOutAnimator);
        AnimationUtil.cancelAnimator(flipInAnimator);

        setNeedTint(true);
        int fromColor = Color.WHITE;
        int toColor = 0xBF323232;

        // tintColor is resolved by reflection and interpolated as a colour with ArgbEvaluator. The
        // first half darkens from white to the translucent dark grey; the second half reverses it.
        PropertyValuesHolder holder = PropertyValuesHolder.ofObject("tintColor", new ArgbEvaluator(), fromColor, toColor);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofObject("tintColor", new ArgbEvaluator(), toColor, fromColor);

        PropertyValuesHolder holderX;
        PropertyValuesHolder holderY2;
        // The view turns to edge-on (±90°) in the first half and comes back to 0° from the
        // opposite side in the second. backtoFront only flips the direction of the turn.
        if (!backtoFront) {
            holderX = PropertyValuesHolder.ofFloat("rotationY", 0, -90);
            holderY2 = PropertyValuesHolder.ofFloat("rotationY", 90, 0);
        } else {
            holderX = PropertyValuesHolder.ofFloat("rotationY", 0, 90);
            holderY2 = PropertyValuesHolder.ofFloat("rotationY", -90, 0);
        }

        flipOutAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holder, holderX);
        flipOutAnimator.setDuration(200);
        flipOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onFlipOutEnd fires while the view is edge-on and invisible, which is when the
                // caller can change its content. animating is cleared here, so it is already false
                // during the 200ms flip-in.
                if (callback != null) {
                    callback.onFlipOutEnd(NewWeightProgressImageNumView.this);
                }
                setIsAnimating(false);
            }
        });

        flipInAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holder2, holderY2);
        flipInAnimator.setDuration(200);
        flipInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onFlipInEnd(NewWeightProgressImageNumView.this);
                }
            }
        });

        AnimatorSet localAnimatorSet = new AnimatorSet();
        // The AnimatorSet runs flip-out then flip-in, for a 400ms turn in total.
        localAnimatorSet.play(flipOutAnimator).before(flipInAnimator);
        localAnimatorSet.start();
    }

    public static String formatRelativeTime(Date timeStamp) {
        long startTime = timeStamp.getTime();
        Date endTimestamp = new Date();
        long endTime = endTimestamp.getTime();

        Calendar startC = Calendar.getInstance();
        startC.setTime(timeStamp);
        Calendar endC = Calendar.getInstance();
        endC.setTime(endTimestamp);

        // Elapsed whole seconds since the timestamp. A future timestamp gives a negative value and
        // an empty string.
        long cha = (endTime - startTime) / 1000;
        if (cha< 0) {
            return "";
        } else if (cha <= 60) {
            return "刚刚";
        } else if (cha < 60 * 60) {
            return cha / 60 + "分钟前";
        } else if (cha < 60 * 60 * 12) {
            return cha / (60 * 60) + "小时前";
        } else if (cha < 60 * 60 * 24) {
            return startC.get(Calendar.HOUR_OF_DAY) + ":" + DateUtils.formatTimeUnit(startC.get(Calendar.MINUTE));
        } else if (cha < 60 * 60 * 24 * 2) {
            return "昨天";
        } else if (cha < 60 * 60 * 24 * 3) {
            return "前天";
        } else if (cha < 60 * 60 * 24 * 10) {
            return (cha / (60 * 60 * 24)) + "天前";
        } else {
            if (startC.get(Calendar.YEAR) == endC.get(Calendar.YEAR)) {
                // Calendar.MONTH is zero-based, hence the +1.
                return (startC.get(Calendar.MONTH) + 1 + "月" + startC.get(Calendar.DATE) + "日");
            } else {
                return startC.get(Calendar.YEAR) + "年" + (startC.get(Calendar.MONTH) + 1) + "月" + startC.get(Calendar.DATE) + "日";
            }
        }
    }


    /**
     * 绘制带有阴影的文本
     */
    private void drawTextWithShadow(Canvas canvas, boolean drawShadow, float density, String text, float startX, float startY, Paint paint) {
        // The paint's colour is saved and restored, so shadow passes never leave the shadow colour
        // on a shared paint. density only scales the shadow offsets: 1 gives lifts of 1dp and 3dp,
        // and 0.5 halves them.
        int c = paint.getColor();

        if (drawShadow) {
            paint.setColor(shadowDarkColor);
            canvas.drawText(text, startX, startY, paint);
            paint.setColor(shadowLightColor);
            canvas.drawText(text, startX, startY - innerShadowOffset * density, paint);
            paint.setColor(c);
            canvas.drawText(text, startX, startY - (innerShadowOffset + outerShadowOffset) * density, paint);
        } else {
            paint.setColor(c);

            // Without a shadow, the text is still lifted by the outer offset (unscaled), so it
            // stays close to where the top shadow copy would sit.
            canvas.drawText(text, startX, startY - outerShadowOffset, paint);
        }
    }

    public void animateWeightIn(float startNum, float... nums) {

        // The current string is captured before anything changes, so the fade-out can show it even
        // if the number has been changed since.
        final String start = getNumString();
        AnimationUtil.cancelAnimator(fadeOutAnimator);
        AnimationUtil.cancelAnimator(overshootAnimator);
        AnimationUtil.cancelAnimator(numberValueAnimator);

        // Entering weigh-in clears the no-history and failure flags. Otherwise onDraw would keep
        // showing the placeholder, or the tip runnable would bail out.
        setIsInWeightMode(true);
        setIsNoHistoryWeight(false);
        setIsWeightFail(false);
        fadeOutAnimator = AnimationUtil.createFadeAnimator(this, 1, 0, 400, new DecelerateInterpolator(),
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setIsAnimating(true);
                        setNum(start);
                        postInvalidate();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // At the end of the fade-out, the unit and bottom text are hidden and the
                        // view is collapsed to scale 0. The next animator starts it from 0.4.
                        setShowBottomText(false);
                        setShowUnit(false);
                        setScaleX(0);
                        setScaleY(0);
                        postInvalidate();
                    }
                });


        // The scale-up from 0.4 to 1 overshoots with tension 1 over 500ms. It restores alpha to 1
        // on start, because the fade-out left the view transparent.
        overshootAnimator = AnimationUtil.createScaleAnimator(this, 0.4f, 1, 500, new OvershootInterpolator(1), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setAlpha(1);
                if (imageNumAnimationListener != null) {
                    imageNumAnimationListener.onWeightAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setIsAnimating(false);
                setShowUnit(true);
                postInvalidate();
                // Once the number has landed, the unit reappears and the weighing tip is queued
                // after its 500ms delay.
                scheduleShowBottomText();
            }
        });

        // The counter steps through the given values over 500ms with acceleration. Each frame
        // rounds the value to one decimal, for example 61.27 becomes "61.3", and redraws.
        numberValueAnimator = ValueAnimator.ofFloat(nums);
        numberValueAnimator.setDuration(500);
        numberValueAnimator.setInterpolator(new AccelerateInterpolator());
        numberValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setNum(NumberFormatter.formatDecimal(value, 1));
                postInvalidate();
            }
        });
        numberValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });

        // The fade-out runs first, then the scale-in and the number count start together.
        AnimatorSet set = new AnimatorSet();
        // The fade-out runs first, then the scale-in and the number count start together, so the
        // count plays while the view grows back.
        set.play(fadeOutAnimator).before(overshootAnimator);
        set.play(overshootAnimator).with(numberValueAnimator);
        set.start();
    }


    private void drawNoDataPlaceholder(Canvas canvas) {
        float textX = getWidth() / 2.0f;
        // Paint size and alpha are set even when loading. While data is loading nothing is drawn,
        // leaving the area blank.
        textPaint.setTextSize(bottomTextSizeLarge);
        textPaint.setAlpha(255);

        if (loadingData) return;

        String placeholderTxt;
        if (connected) {
            // The placeholder bitmap is decoded from resources on every draw, matching the current
            // connection state.
            noDataBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_main_nodata_connected);
            placeholderTxt = getContext().getString(R.string.main_toplayout_nodata_connected);
        } else {
            noDataBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_main_nodata_disconnected);
            placeholderTxt = getContext().getString(R.string.main_toplayout_nodata_disconnected);
        }

        // The sizes are doubled, converted, then halved, to get 96dp by 55.5dp. At a density of 2,
        // 111dp becomes 222px and then 111px.
        int w = DensityUtil.dp2px(96f * 2f) / 2;
        int h = DensityUtil.dp2px(55.5f * 2f) / 2;

        numRect.setEmpty();
        numRect.left = (int) (textX - w / 2.0f);
        // The image sits a fixed 38dp from the top. The message baseline goes 16dp below the image
        // plus one text height, centred on the view.
        numRect.top = DensityUtils.dip2px(getContext(), 38.0f);
        numRect.right = numRect.left + w;
        numRect.bottom = numRect.top + h;

        canvas.drawBitmap(noDataBitmap, null, numRect, bitmapPaint);

        float tw = getTextWidth(placeholderTxt, textPaint);
        float th = getTextHeight(textPaint, placeholderTxt);
        canvas.drawText(placeholderTxt, textX - tw / 2, numRect.bottom + DensityUtils.dip2px(getContext(), 16f) + th, textPaint);
    }

    public ObjectAnimator animateScoreTextAlpha(float start, float end, int duration) {
        // Each of these three methods cancels its previous animator, animates one private property
        // by reflection, starts it, and returns it so the caller can add listeners or chain it.
        AnimationUtil.cancelAnimator(scoreTextAlphaAnimator);
        scoreTextAlphaAnimator = AnimationUtil.createInterpolatedPropertyAnimator(this, scoreAlphaPropertyName, start, end, duration, null, null);
        scoreTextAlphaAnimator.start();

        return scoreTextAlphaAnimator;
    }

    public ObjectAnimator animateBottomTextTranslation(float start, float end, int duration) {
        AnimationUtil.cancelAnimator(bottomTextTranslationAnimator);
        bottomTextTranslationAnimator = AnimationUtil.createInterpolatedPropertyAnimator(this, translationRatePropertyName, start, end, duration, null, null);
        bottomTextTranslationAnimator.start();

        return bottomTextTranslationAnimator;
    }

    public ObjectAnimator animateBottomTextScale(float start, float end, int duration) {
        AnimationUtil.cancelAnimator(bottomTextScaleAnimator);
        bottomTextScaleAnimator = AnimationUtil.createInterpolatedPropertyAnimator(this, scalePropertyName, start, end, duration, null, null);
        bottomTextScaleAnimator.start();

        return bottomTextScaleAnimator;
    }

    public void animateWeightChange(final boolean isNoHistory, final float targetNum, final String label) {
        // If a count is still running, the current string is written back and the animator is
        // cancelled, so the view freezes on the shown value rather than jumping to the count's end
        // value.
        if (numberValueAnimator != null && numberValueAnimator.isRunning()) {
            setNum(getNumString());
            postInvalidate();
            AnimationUtil.cancelAnimator(numberValueAnimator);
        }

        AnimationUtil.cancelAnimator(fadeOutAnimator);
        AnimationUtil.cancelAnimator(fadeInAnimator);

        // Fades out over 400ms, then fades in over 500ms. All content changes happen at the start
        // of the fade-in, while the view is fully transparent.
        fadeOutAnimator = AnimationUtil.createFadeAnimator(this, 1, 0, 400, new AccelerateInterpolator(),
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setIsAnimating(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });

        fadeInAnimator = AnimationUtil.createFadeAnimator(this, 0, 1, 500, new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setNum(targetNum);
                setBottomText(label);
                setShowBottomText(true);
                setShowUnit(true);
                // The no-history flag is applied with the new value, so a change to an empty
                // history fades into the placeholder instead of a number.
                setIsNoHistoryWeight(isNoHistory);
                postInvalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setIsAnimating(false);
                // Leaving weight mode here is the counterpart of setIsInWeightMode(true) in
                // animateWeightIn.
                setIsInWeightMode(false);
            }
        });

        AnimatorSet localAnimatorSet = new AnimatorSet();
        localAnimatorSet.play(fadeOutAnimator).before(fadeInAnimator);
        localAnimatorSet.start();
    }

    // fades in the weighing tip below the number unless the weighing failed
    private Runnable showBottomTextRunnable = new Runnable() {
        @Override
        public void run() {
            // A failed weighing cancels the tip. Any further posts of this runnable are removed,
            // and no fade-in is created.
            if (weightFail && handler!=null) {
                handler.removeCallbacks(this);
                return;
            }
            bottomTextFadeInAnimator = ObjectAnimator.ofFloat(NewWeightProgressImageNumView.this, colorAlphaPropertyName, 0f, 1f);
            bottomTextFadeInAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // weightFail is checked again at animation start, since it can change between
                    // the post and the start.
                    if (weightFail) return;
                    setIsAnimating(true);
                    // The bottom text is replaced by the weighing tip string and fades in over
                    // 500ms through setBottomTextColorAlpha.
                    setBottomText(weightingTips);
                    setShowBottomText(true);
                    postInvalidate();
                    if (imageNumAnimationListener != null) imageNumAnimationListener.onBottomTextShow();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setIsAnimating(false);
                }
            });
            bottomTextFadeInAnimator.setDuration(500);
            bottomTextFadeInAnimator.start();
        }
    };

    public void scheduleShowBottomText() {
        postShowBottomText();
    }

    public void hideBottomText() {
        // Only the bottom text's alpha is faded, over 300ms. The text and showBottomText stay as
        // they are, so showBottomTextDelayed can bring back the same line.
        bottomTextFadeOutAnimator = AnimationUtil.createPropertyAnimator(this, colorAlphaPropertyName, 1, 0, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setIsAnimating(false);
            }
        });
        bottomTextFadeOutAnimator.start();
    }

    public void showBottomTextDelayed(int delay) {
        ObjectAnimator animator = AnimationUtil.createPropertyAnimator(this, colorAlphaPropertyName, 0, 1, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setIsAnimating(false);
            }
        });
        // The start delay is in milliseconds. animating is set only when the fade actually begins,
        // not during the delay.
        animator.setStartDelay(delay);
        animator.start();
    }

    /**
     * These setters are the reflection targets of the property animators, and each requests a
     * redraw for every animated frame.
     */
    public void setBottomTextColorAlpha(float v) {
        bottomTextColorAlpha = v;
        postInvalidate();
    }

    public void setBottomTextTranslationRate(float v) {
        bottomTextTranslationRate = v;
        postInvalidate();
    }

    public void setBottomTextScale(float v) {
        bottomTextScale = v;
        postInvalidate();
    }

    /**
     * Sets the bottom line to the relative time since the date, for example an hours-ago label,
     * and redraws.
     */
    public void setBottomTextFromDate(Date date) {
        setBottomText(formatRelativeTime(date));
        postInvalidate();
    }

    public void setFromMessageFlow(boolean fromMessageFlow) {
        this.fromMessageFlow = fromMessageFlow;
    }

    public void setDrawBottomTextShadow(boolean drawBottomTextShadow) {
        this.drawBottomTextShadow = drawBottomTextShadow;
    }

    private void postShowBottomText() {
        if (handler != null) {
            // Removing any pending post first means repeated calls leave a single run, 500ms after
            // the last call.
            handler.removeCallbacks(showBottomTextRunnable);
            handler.postDelayed(showBottomTextRunnable, 500);
        }

    }

    public boolean isFromMessageFlow() {
        return fromMessageFlow;
    }
}
