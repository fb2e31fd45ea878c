/*
 * Draws a number string as a row of per-character bitmaps, centered in the view and bottom-aligned
 * in a band as tall as one full-size digit. Subclasses supply the bitmaps and sizes.
 * measureNumWidth sizes the whole row, and onDraw walks the characters, asking getCharAdvance,
 * getCharBitmapWidth/Height and getCharGap about each index. Characters before the first '.' use
 * full-size metrics, the '.' uses the dot width, and characters after it use the small metrics.
 * The count, scale and offset animations only change fields and call postInvalidate, and onDraw
 * multiplies every size by imageNumScale.
 */
package com.fenvatia.haoqing.ui.view.main.imagenumview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.animation.DecelerateInterpolator;

import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import anim.AnimatorHelper;
import app.date.StringUtil;

public abstract class AbstractImageNumView extends AbstractBaseCustomView {

    /**
     * Every character except the first '.' goes through Integer.parseInt as a single character, so
     * anything other than digits and one dot throws NumberFormatException while measuring or
     * drawing.
     */
    public String numString;
    public float centerX;
    public float centerY;

    /**
     * Both extra sizes are added before scaling to the measured width and the digit height, so the
     * digits move left and up by half of each, leaving that room to their right and below.
     */
    public int extraTextWidth;
    public int extraTextHeight;

    // [left, top] of the first character
    public float startLeft;
    public float startTop;

    /**
     * This offset is added to startTop after centering. The scale multiplies every size in onDraw,
     * and because the row is re-centered each frame it grows around the view center.
     */
    public float imageNumTranslationY;
    public float imageNumScale = 1;

    public int currentX;
    public int showAreaHeight;

    /**
     * Maps each digit value 0–9 to its advance width for digits before the dot. A null array means
     * every such digit advances by getImageNumBitmapWidth(), and a digit with no entry reads as 0
     * from SparseIntArray.get.
     */
    public SparseIntArray realWidthArray;
    public Paint bitmapPaint;
    public Paint maskPaint; // DST_IN mask used when tinting the digit bitmaps

    public ValueAnimator valueAnimator;
    public ObjectAnimator translationYAnimator;
    public ObjectAnimator scaleAnimator;

    public Rect drawRect;
    /**
     * Reused for each character in onDraw and cleared before each use, so afterwards it holds only
     * the last character's bounds.
     */
    public final Rect tempRect = new Rect();

    /**
     * As ObjectAnimator property names these resolve to setImageNumTranslationY, setImageNumScale
     * and setTintColor, so a renamed setter must be matched here.
     */
    public final String translationYProperty = "imageNumTranslationY";
    public final String scaleProperty = "imageNumScale";
    public final String tintProperty = "tintColor";

    /**
     * When true, onDraw draws fresh tinted copies from drawCharBitmap and recycles each one right
     * after drawing it.
     */
    public boolean needTint;
    public int tintColor;

    public AbstractImageNumView(Context context) {
        this(context, null);
    }

    public AbstractImageNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractImageNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initContent() {
        needTint = false;
        drawRect = new Rect();
    }

    @Override
    public void initState() {
        // Under the DST_IN mode, a draw with maskPaint keeps the existing pixels only where the
        // drawn bitmap is opaque, scaled by its alpha.
        bitmapPaint = createBasePaint();
        maskPaint = createBasePaint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void animateNumber(int start, int end, int duration) {
        // Any earlier count animator is passed to AnimatorHelper.cancel before the field is
        // replaced.
        AnimatorHelper.cancel(valueAnimator);
        valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is an Integer, so frames show whole numbers such as "37" with
                // no dot, and the small and dot metrics go unused during the count.
                setNumString(String.valueOf(valueAnimator.getAnimatedValue()));
                postInvalidate();
            }
        });

        valueAnimator.start();
    }

    public abstract int getImageNumBitmapHeight();

    public abstract int getImageNumBitmapWidth();

    /**
     * The dot and small-digit sizes default to 0. A subclass that shows decimals must override
     * them, or the dot and the trailing digits take no width.
     */
    public int getImageNumDotBitmapWidth() {
        return 0;
    }

    public int getImageNumSmallBitmapWidth() {
        return 0;
    }

    public int getImageNumSmallBitmapHeight() {
        return 0;
    }

    /**
     * This may return null, which makes onDraw stop before drawing that character and any after
     * it.
     */
    public abstract Bitmap loadCharBitmap(int index);

    /**
     * The number of pixels by which a character's bottom is lifted above the shared bottom line;
     * onDraw scales it.
     */
    public int getCharGap(int index) {
        return 0;
    }

    public boolean needsTint() {
        return needTint;
    }

    public void setNeedTint(boolean needTint) {
        this.needTint = needTint;
    }

    public final void recycleIfNeeded(Bitmap bitmap) {
        // Only tinted bitmaps are recycled, because drawCharBitmap creates a new one on each call.
        // Bitmaps from loadCharBitmap are left alone.
        if (!needTint) return;
        bitmap.recycle();
    }

    public final Bitmap drawCharBitmap(int index) {
        Bitmap bitmap = loadCharBitmap(index);
        if (bitmap == null) return null;
        // The copy has the source bitmap's pixel size, but the source is drawn into a rect of the
        // character's layout size, so it is scaled when the two differ.
        Bitmap tintedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tintedBitmap);
        drawRect.setEmpty();
        drawRect.left = 0;
        drawRect.top = 0;
        drawRect.right = getCharBitmapWidth(index);
        drawRect.bottom = drawRect.top + getCharBitmapHeight(index);
        // Filling with tintColor first and then drawing the glyph through the DST_IN mask leaves
        // the tint color only where the glyph is opaque.
        canvas.drawColor(tintColor);
        canvas.drawBitmap(bitmap, null, drawRect, maskPaint);
        return tintedBitmap;
    }

    public Bitmap getCharBitmap(int index, boolean drawCharBitmap) {
        return drawCharBitmap ? drawCharBitmap(index) : loadCharBitmap(index);
    }

    public int getCharAdvance(int index) {
        // For "12.5", index 2 returns the dot width, indexes 0 and 1 return their per-digit
        // widths, and index 3 returns the small width. With no dot, indexOf gives -1 and every
        // index takes the per-digit branch.
        int dotNum = numString.indexOf(".");
        if (index == dotNum) {
            return getImageNumDotBitmapWidth();
        } else if (index < dotNum || dotNum == -1) {
            return realWidthArray == null ? getImageNumBitmapWidth() :
                    realWidthArray.get(Integer.parseInt(String.valueOf(numString.charAt(index))));
        } else if (index > dotNum) {
            return getImageNumSmallBitmapWidth();
        }
        return 0;
    }

    public int getCharBitmapWidth(int index) {
        int dotNum = numString.indexOf(".");
        if (dotNum == -1) {
            return getImageNumBitmapWidth();
        } else if (index == dotNum) {
            return getImageNumDotBitmapWidth();
        } else if (index < dotNum) {
            return getImageNumBitmapWidth();
        } else if (index > dotNum) {
            return getImageNumSmallBitmapWidth();
        }
        return 0;
    }

    public int getCharBitmapHeight(int index) {
        int dotNum = numString.indexOf(".");
        if (dotNum == -1) {
            return getImageNumBitmapHeight();
        } else if (index == dotNum) {
            return getImageNumDotBitmapWidth();
        } else if (index < dotNum) {
            return getImageNumBitmapHeight();
        } else if (index > dotNum) {
            return getImageNumSmallBitmapHeight();
        }
        return 0;
    }

    public int getNumberAt(int index) {
        // Parses the single character at index, so calling this on the dot's index throws
        // NumberFormatException.
        return Integer.parseInt(String.valueOf(getNumString().charAt(index)));
    }

    /**
     * Sums the same advances that onDraw uses. For "12.5" with the DefaultImageNumView widths, the
     * integer part gives 30dp + 40dp, plus one 23dp small digit and the 4dp dot, for 97dp in
     * total. Null gives 0.
     */
    public int measureNumWidth(String numberStr) {
        if (numberStr == null) return 0;

        int textLen = numberStr.length();
        boolean hasDot = numberStr.contains(".");
        if (hasDot) {
            int width = 0;
            int dotindex = numberStr.indexOf(".");
            if (realWidthArray == null) {
                width += getImageNumBitmapWidth() * dotindex;
            } else {
                for (int i = 0; i < dotindex; i++) {
                    width += realWidthArray.get(Integer.parseInt(String.valueOf(numberStr.charAt(i))));
                }
            }
            // (textLen - 1) - dotindex counts the characters after the dot.
            width += ((textLen - 1) - dotindex) * getImageNumSmallBitmapWidth() + getImageNumDotBitmapWidth();
            return width;
        } else {
            if (realWidthArray == null) {
                return getImageNumBitmapWidth() * textLen;
            }
            int width = 0;
            for (int i = 0; i < numberStr.length(); i++) {
                width += realWidthArray.get(Integer.parseInt(String.valueOf(numberStr.charAt(i))));
            }
            return width;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (StringUtil.isNullOrEmpty(getNumString()))
            return;

        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;

        int totalWidth = (int) ((getExtraTextWidth() + measureNumWidth(numString)) * imageNumScale);

        int totalHeight = (int) ((getExtraTextHeight() + getImageNumBitmapHeight()) * imageNumScale);

        // The total is scaled before centering, so a scale change grows or shrinks the row around
        // the view center.
        startLeft = centerX - totalWidth / 2f;
        startTop = (centerY - totalHeight / 2f + imageNumTranslationY);

        int len = numString.length();
        currentX = (int) startLeft;
        for (int i = 0; i < len; i++) {
            Bitmap imgBitmap = getCharBitmap(i, needTint);
            // Returning here leaves this character and all later ones undrawn for this frame.
            if (imgBitmap == null) return;
            int currentBitmapWidth = (int) (getCharBitmapWidth(i) * imageNumScale);
            int currentBitmapHeight = (int) (getCharBitmapHeight(i) * imageNumScale);
            int advance = (int) (getCharAdvance(i) * imageNumScale);
            int realShowAreaHeight = (int) (getImageNumBitmapHeight() * imageNumScale);
            int gap = (int) (getCharGap(i) * imageNumScale);
            tempRect.setEmpty();
            // Centers the bitmap over its advance slot. A 43dp-wide '1' with a 30dp advance starts
            // 6.5dp left of currentX, truncated to whole pixels, and overhangs its neighbours.
            tempRect.left = (int) (currentX - (currentBitmapWidth - advance) / 2f);
            // Every character shares one bottom line, startTop plus one full digit height, lifted
            // by its own gap. Shorter small digits and the dot therefore stand on that line rather
            // than hang from the top.
            tempRect.top = tempRect.bottom = (int) (startTop + realShowAreaHeight - gap);
            tempRect.top = tempRect.bottom - currentBitmapHeight;
            tempRect.right = tempRect.left + currentBitmapWidth;
            canvas.drawBitmap(imgBitmap, null, tempRect, bitmapPaint);
            // Recycling happens only after drawBitmap has used the bitmap.
            recycleIfNeeded(imgBitmap);
            currentX += advance;
        }
    }

    public int getExtraTextWidth() {
        return extraTextWidth;
    }

    public void setExtraTextWidth(int extraTextWidth) {
        this.extraTextWidth = extraTextWidth;
    }

    public int getExtraTextHeight() {
        return extraTextHeight;
    }

    public void setExtraTextHeight(int extraTextHeight) {
        this.extraTextHeight = extraTextHeight;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getStartLeft() {
        return startLeft;
    }

    public float getStartTop() {
        return startTop;
    }

    public int getShowAreaHeight() {
        // 0 means unset and falls back to the full digit height.
        return showAreaHeight == 0 ? getImageNumBitmapHeight() : showAreaHeight;
    }

    public void setShowAreaHeight(int showAreaHeight) {
        this.showAreaHeight = showAreaHeight;
    }

    public void setImageNumRealWidthArray(SparseIntArray realWidthArray) {
        this.realWidthArray = realWidthArray;
    }

    public String getNumString() {
        return numString;
    }

    public void setNumString(String numString) {
        this.numString = numString;
    }

    public float getImageNumScale() {
        return imageNumScale;
    }

    public void setImageNumScale(float imageNumScale) {
        // Each animated setter calls postInvalidate so that every animator frame redraws.
        this.imageNumScale = imageNumScale;
        postInvalidate();
    }

    public float getImageNumTranslationY() {
        return imageNumTranslationY;
    }

    public void setImageNumTranslationY(float imageNumTranslationY) {
        this.imageNumTranslationY = imageNumTranslationY;
        postInvalidate();
    }

    /**
     * Any earlier scale animator is passed to AnimatorHelper.cancel before a new one is built; the
     * started animator is returned.
     */
    public ObjectAnimator animateScale(float from, float to, int duration) {
        AnimatorHelper.cancel(scaleAnimator);
        scaleAnimator = AnimatorHelper.ofFloat(AbstractImageNumView.this, scaleProperty, from, to, duration, null, null);
        scaleAnimator.setInterpolator(new DecelerateInterpolator()); // Set interpolator for scale animation
        scaleAnimator.start();
        return scaleAnimator;
    }

    public ObjectAnimator animateTranslationY(float from, float to, int duration) {
        AnimatorHelper.cancel(translationYAnimator);
        translationYAnimator = AnimatorHelper.ofFloat(AbstractImageNumView.this, translationYProperty, from, to, duration, null, null);
        translationYAnimator.start();
        return translationYAnimator;
    }

    public int getTintColor() {
        return tintColor;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        postInvalidate();
    }

    public void applyTint(Paint paint) {
        if (!needsTint()) return;
        paint.setColor(getTintColor());
    }

    /**
     * onDraw recomputes startTop on every draw, so a value set here lasts only until the next
     * frame.
     */
    public void setmStartTop(float top) {
        this.startTop = top;
    }
}
