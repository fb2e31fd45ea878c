/*
 * Draws a number as a row of digit bitmaps centred in the view, with digits after a decimal dot
 * drawn from smaller bitmaps. Subclasses supply the bitmap sizes, an optional table of per-digit
 * advance widths and the bitmaps themselves. measureNumWidth and the getChar* methods turn the
 * current number string into widths and heights, and onDraw uses them to lay each bitmap out left
 * to right. The scale, vertical offset and tint setters request a redraw, and the animators drive
 * these setters and the number string frame by frame. When tinting is on, each bitmap is
 * recoloured into a new copy that is recycled right after it is drawn.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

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

import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.StringUtils;

import unnamed.AnimatorUtils;

public abstract class AbstractImageNumView extends AbstractBaseCustomView {

    /**
     * Text being drawn. The width table and the digit lookups parse each non-dot character with
     * Integer.parseInt, so any other character throws NumberFormatException.
     */
    private String numString;

    protected float centerX;

    protected float centerY;

    /**
     * The top-left corner of the whole scaled number, recomputed on every onDraw.
     */
    protected float startTop;

    protected float startLeft;

    protected Paint drawPaint;
    protected Paint maskPaint;

    /**
     * Maps digits 0-9 to their advance width in pixels. When it is null, every integer digit
     * advances by the full bitmap width.
     */
    protected SparseIntArray imageNumRealWidthArray;

    /**
     * Added to the measured digit size before scaling, so centring in onDraw accounts for that
     * much extra space.
     */
    private int extraTextWidth;
    private int extraTextHeight;


    private int showAreaHeight;

    /**
     * Scratch rect reused by createTintedBitmap. It is created in initViews, so tinting needs
     * initViews to have run first.
     */
    protected Rect bitmapRect;

    private boolean needTint;

    private int tintColor;

    /**
     * Multiplies every size and offset in onDraw; 1 draws bitmaps at their stored size.
     */
    protected float imageNumScale = 1f;

    /**
     * Pixels added to startTop after centring, so positive values move the number down.
     */
    private float imageNumTranslationY = 0f;

    private ObjectAnimator translationYAnimator;
    private ObjectAnimator scaleAnimator;

    private ValueAnimator numAnimator;

    /**
     * These names match the setters setImageNumTranslationY and setImageNumScale, because
     * animators built from a property name find the setter by that name. Renaming either side
     * stops the animation.
     */
    private final String imageNumTranslationYProperty = "imageNumTranslationY";
    private final String imageNumScaleProperty = "imageNumScale";

    /**
     * Matches setTintColor for the same reason. It is protected so subclasses can animate the tint
     * by name.
     */
    protected final String tintProperty = "tintColor";

    /**
     * During onDraw this is the left edge of the next character's advance slot. After drawing it
     * holds the right end of the number.
     */
    protected int currentX;

    public AbstractImageNumView(Context context) {
        this(context, null);
    }

    public AbstractImageNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractImageNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取显示区域的高度，未设置时取图片数字的高度
     */
    protected int getShowAreaHeight() {
        int height = showAreaHeight == 0 ? getImageNumBitmapHeight() : showAreaHeight;
        return height;
    }

    protected void setShowAreaHeight(int showAreaHeight) {
        this.showAreaHeight = showAreaHeight;
    }


    protected abstract int getImageNumBitmapHeight();

    protected abstract int getImageNumBitmapWidth();

    protected int getImageNumDotBitmapWidth() {
        return 0;
    }

    protected int getImageNumSmallBitmapHeight() {
        return 0;
    }

    protected int getImageNumSmallBitmapWidth() {
        return 0;
    }

    protected int getCharBaseOffset(int index) {
        return 0;
    }

    public void setExtraTextWidth(int extraTextWidth) {
        this.extraTextWidth = extraTextWidth;
    }

    public int getExtraTextWidth() {
        return extraTextWidth;
    }

    @Override
    protected void initViews() {
        needTint = false;
        bitmapRect = new Rect();
    }

    @Override
    protected void initPaints() {
        drawPaint = createPaint();
        maskPaint = createPaint();
        // DST_IN keeps destination pixels only where the drawn source has alpha, scaled by that
        // alpha. createTintedBitmap uses this to cut a solid tint fill to a digit's shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    protected float getStartLeft() {
        return startLeft;
    }

    protected float getStartTop() {
        return startTop;
    }


    protected String getNumString() {
        return numString;
    }

    public void setNumString(String numString) {
        this.numString = numString;
    }

    protected float getCenterX() {
        return centerX;
    }

    protected float getCenterY() {
        return centerY;
    }

    protected int getExtraTextHeight() {
        return extraTextHeight;
    }

    protected void setExtraTextHeight(int extraTextHeight) {
        this.extraTextHeight = extraTextHeight;
    }

    protected void setImageNumRealWidthArray(SparseIntArray imageNumRealWidthArray) {
        this.imageNumRealWidthArray = imageNumRealWidthArray;
    }

    /**
     * 测量数字text的宽度
     */
    protected int measureNumWidth(String text) {
        // Null text measures as zero width.
        if (text == null) {
            return 0;
        }
        int width = 0;
        int len = text.length();
        if (text.contains(".")) {
            int tIndex = text.indexOf(".");
            // For the integer part, with no table each digit takes the full bitmap width;
            // otherwise each digit takes its width from the table.
            width = imageNumRealWidthArray == null ? getImageNumBitmapWidth() * tIndex : 0;
            if (imageNumRealWidthArray != null) {
                for (int i = 0; i < tIndex; i++) {
                    int key = Integer.parseInt(String.valueOf(text.charAt(i)));
                    // A digit missing from the table adds 0, the SparseIntArray default.
                    width += imageNumRealWidthArray.get(key);
                }
            }
            // Digits after the dot use the small width, and the dot adds its own width. Example
            // with DefaultImageNumView and "12.5": tIndex is 2, so the integer part is 30+40 =
            // 70dp, then (4-2-1)*23 + 4 = 27dp, for a total of 97dp.
            width += (len - tIndex - 1) * getImageNumSmallBitmapWidth() + getImageNumDotBitmapWidth();
        } else {
            // Without a dot, every character is treated as an integer digit.
            width = imageNumRealWidthArray == null ? getImageNumBitmapWidth() * len : 0;
            if (imageNumRealWidthArray != null) {
                for (int i = 0, lenText = text.length(); i < lenText; i++) {
                    int key = Integer.parseInt(String.valueOf(text.charAt(i)));
                    width += imageNumRealWidthArray.get(key);
                }
            }
        }
        return width;
    }

    /**
     * 获取第几number位上的字符的真实宽度
     */
    protected int getCharRealWidth(int index) {
        // Gives how far currentX advances past this character, which can be narrower than its
        // bitmap. With the default view, "12.5" gives 30dp at index 0, 4dp at index 2 and 23dp at
        // index 3.
        int dotIndex = numString.indexOf(".");
        if (index == dotIndex) {
            return getImageNumDotBitmapWidth();
        } else if (index < dotIndex || dotIndex == -1) {
            return imageNumRealWidthArray == null ? getImageNumBitmapWidth() : imageNumRealWidthArray.get(Integer.parseInt(String.valueOf(numString.charAt(index))));
        } else if (index > dotIndex) {
            return getImageNumSmallBitmapWidth();
        } else {
            return 0;
        }
    }

    /**
     * 获取bitmap存储是的宽度
     */
    protected int getCharWidth(int index) {
        // Unlike getCharRealWidth, this ignores the width table. It is the width the bitmap is
        // stretched to, and onDraw centres it on the narrower advance.
        int dotIndex = numString.indexOf(".");
        if (dotIndex == -1) {
            return getImageNumBitmapWidth();
        } else if (index == dotIndex) {
            return getImageNumDotBitmapWidth();
        } else if (index < dotIndex) {
            return getImageNumBitmapWidth();
        } else if (index > dotIndex) {
            return getImageNumSmallBitmapWidth();
        } else {
            return 0;
        }
    }


    /**
     * 获取bitmap存储时的高度 不同的num的高度是不一定的
     */
    protected int getCharHeight(int index) {
        // Positions after the dot use the small height. The dot position returns
        // getImageNumDotBitmapWidth, so together with getCharWidth the dot is drawn square.
        int dotIndex = numString.indexOf(".");
        if (dotIndex == -1) {
            return getImageNumBitmapHeight();
        } else if (index == dotIndex) {
            return getImageNumDotBitmapWidth();
        } else if (index < dotIndex) {
            return getImageNumBitmapHeight();
        } else if (index > dotIndex) {
            return getImageNumSmallBitmapHeight();
        } else {
            return 0;
        }
    }

    /**
     * This flag is read only at draw time, and this setter does not request a redraw.
     */
    public void setNeedTint(boolean needTint) {
        this.needTint = needTint;
    }


    public boolean isNeedTint() {
        return needTint;
    }

    public int getTintColor() {
        return tintColor;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        // postInvalidate may be called from any thread, so animators and other threads can drive
        // these setters.
        postInvalidate();
    }

    /**
     * 染色画笔
     */
    protected void applyTint(Paint paint) {
        // Leaves the paint's colour unchanged when tinting is off.
        if (isNeedTint()) {
            paint.setColor(getTintColor());
        }
    }

    public void setImageNumScale(float scale) {
        this.imageNumScale = scale;
        postInvalidate();
    }

    public float getImageNumScale() {
        return imageNumScale;
    }

    public void setImageNumTranslationY(float imageNumTranslationY) {
        this.imageNumTranslationY = imageNumTranslationY;
        postInvalidate();
    }

    public void setmStartTop(float mStartTop) {
        this.startTop = mStartTop;
    }

    public float getImageNumTranslationY() {
        return imageNumTranslationY;
    }

    public ObjectAnimator animateScale(float fromX, float toX, int duration) {
        AnimatorUtils.cancel(scaleAnimator);
        // The field is replaced on each call, so only the newest animator is kept. The decelerate
        // interpolator slows the change as it nears toX, and the returned animator lets callers
        // add listeners.
        scaleAnimator = AnimatorUtils.createFloatAnimator(this, imageNumScaleProperty, fromX, toX, duration, null, null);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.start();
        return scaleAnimator;
    }

    public ObjectAnimator animateTranslationY(float fromY, float toY, int duration) {
        AnimatorUtils.cancel(translationYAnimator);
        translationYAnimator = AnimatorUtils.createFloatAnimator(this, imageNumTranslationYProperty, fromY, toY, duration, null, null);
        translationYAnimator.start();
        return translationYAnimator;
    }

    /**
     * Counts through integers from start to end and writes each one as the number string. For
     * example, 0 to 100 sets "0", "1", … "100". The values never contain a dot, so only integer
     * digits are drawn while it runs.
     */
    public void animateNumber(int start, int end, int duration) {
        AnimatorUtils.cancel(numAnimator);
        numAnimator = ValueAnimator.ofInt(start, end);
        numAnimator.setDuration(duration);
        numAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNumString(String.valueOf(animation.getAnimatedValue()));
                // setNumString does not redraw by itself, hence the explicit invalidate.
                postInvalidate();
            }
        });
        numAnimator.start();
    }

    protected Bitmap getNumBitmap(int index, boolean needTint) {
        // A tinted result is a new bitmap used once by onDraw. An untinted one comes straight from
        // getDigitBitmap.
        return needTint ? createTintedBitmap(index) : getDigitBitmap(index);
    }

    private void recycleBitmap(Bitmap bitmap) {
        // Returns without recycling when tinting is off, since the bitmap then came from
        // getDigitBitmap rather than being created here.
        if (!needTint) return;
        bitmap.recycle();
    }

    private Bitmap createTintedBitmap(int index) {
        Bitmap srcBitmap = getDigitBitmap(index);
        if (srcBitmap == null) {
            return null;
        }
        // ARGB_8888 keeps an alpha channel, which the DST_IN step needs to trim the tint to the
        // glyph's shape.
        Bitmap bitmap = Bitmap.createBitmap(
                srcBitmap.getWidth(),
                srcBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The source is stretched into a rect of the character's stored width and height, placed
        // at the copy's origin.
        bitmapRect.setEmpty();
        bitmapRect.left = 0;
        bitmapRect.top = 0;
        bitmapRect.right = bitmapRect.left + getCharWidth(index);
        bitmapRect.bottom = bitmapRect.top + getCharHeight(index);

        // The fill comes first, then the mask: the solid tint colour becomes the destination that
        // DST_IN trims to the digit's alpha.
        canvas.drawColor(tintColor);
        canvas.drawBitmap(srcBitmap, null, bitmapRect, maskPaint);

        return bitmap;
    }

    /**
     * 获取第几个数字 对应的bitmap
     */
    abstract Bitmap getDigitBitmap(int index);

    /**
     * 获取第digitAt位置的数字
     */
    protected int getDigitAt(int digitAt) {
        // Throws NumberFormatException when the position holds the dot.
        return Integer.parseInt(String.valueOf(getNumString().charAt(digitAt)));
    }


    /**
     * Reused for every character in onDraw, so no rect is allocated while drawing.
     */
    protected final Rect destRect = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for null or empty text.
        if (StringUtils.isEmpty(getNumString()))
            return;
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        // The total scaled size is centred in the view. Example: a 97dp measured width with no
        // extra width at scale 1 in a 300dp view gives startLeft = 150 - 48.5 = 101.5dp.
        final int width = (int) ((getExtraTextWidth() + measureNumWidth(numString)) * imageNumScale);
        final int height = (int) ((getExtraTextHeight() + getImageNumBitmapHeight()) * imageNumScale);
        startLeft = centerX - width / 2f;
        startTop = centerY - height / 2f + imageNumTranslationY;


        final int textLength = numString.length();
        currentX = (int) startLeft;

        for (int i = 0; i < textLength; i++) {
            Bitmap bitmap = getNumBitmap(i, needTint);
            if (bitmap == null) {
                // A missing bitmap stops drawing: characters already drawn stay, and the rest are
                // skipped.
                return;
            }
            final int charWidth = (int) (getCharWidth(i) * imageNumScale);
            final int charHeight = (int) (getCharHeight(i) * imageNumScale);
            final int charRealWidth = (int) (getCharRealWidth(i) * imageNumScale);



            final int destBitmapHeight = (int) (getImageNumBitmapHeight() * imageNumScale);
            final int baseOffset = (int) (getCharBaseOffset(i) * imageNumScale);
            destRect.setEmpty();
            // The bitmap is centred on its advance slot. A default-view '1' has a 43dp bitmap and
            // a 30dp advance, so it starts 6.5dp left of currentX.
            destRect.left = (int) (currentX - (charWidth - charRealWidth) / 2f);
            // All characters share a bottom line at the foot of the full-height row, raised by
            // each character's base offset. Shorter bitmaps extend upward from there.
            destRect.bottom = (int) (startTop + destBitmapHeight - baseOffset);
            destRect.top = destRect.bottom - charHeight;
            destRect.right = destRect.left + charWidth;

            canvas.drawBitmap(bitmap, null, destRect, drawPaint);
            // 染色时生成的Bitmap用完即回收
            recycleBitmap(bitmap);
            // Advancing by the real width rather than the bitmap width keeps the row the same
            // width as measureNumWidth, so it stays centred.
            currentX += charRealWidth;
        }
    }

}
