/*
 * Lays out a string one code point at a time with fixed advances. Every CJK entry takes the width
 * of a sampled ideograph, and every other entry takes its measured width. The setters only store
 * values, converting dp or sp to pixels. refresh must then run to rebuild the paints, split text
 * into chars (layoutText), and trigger measurement. During measurement onMeasure calls
 * measureHeight, which wraps chars into rows in lines and records each row's leftover pixels in
 * gaps. drawText then spreads each row's leftover evenly across its entries, so rows are
 * justified. The fields chars, lines, gaps and charBounds carry this state from one step to the
 * next.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*******************************
 * 兼容中文数字英语解决行间距
 */
public class CustomMultiTextView extends View {
    public Context context = null;
    public int textColor = Color.parseColor("#323232");
    /** Colour of extraPaint, the secondary tips paint; 0 keeps textColor. */
    public int secondaryColor = 0;
    public int textSize = 0;
    public int lineSpacing = 0;
    public int wordSpacing = 0;
    public int startX = 0;
    public int rightPadding = 0;
    public int topPadding = 0;
    public int bottomPadding = 0;
    /**
     * Zero means the measured width is used. layoutText sets this to the content width when
     * wrapWidth is on.
     */
    public float fixedWidth = 0.0f;
    public Typeface typeface = null;
    public boolean wrapWidth = false;
    /**
     * This is filled in initPaints from the default display and stays 0 if the window service is
     * unavailable.
     */
    public int screenWidth = 0;
    /**
     * When true, row height comes from the bounds of "0" instead of the sampled ideograph.
     */
    public boolean digitHeight = false;

    public Paint textPaint = null;
    public Paint extraPaint = null;

    /**
     * These are the bounds of the sampled ideograph. Their width is the advance used for every CJK
     * entry in both measureHeight and drawText.
     */
    public Rect charBounds = null;
    public Rect digitBounds = null;

    public String text = null;

    /**
     * chars holds one entry per code point, lines holds the wrapped rows, and gaps maps a 1-based
     * row number to the leftover pixels at that row's end.
     */
    public ArrayList<String> chars = null;
    public ArrayList<ArrayList<String>> lines = null;
    public SparseIntArray gaps = null;

    public CustomMultiTextView(Context context) {
        this(context, null);
    }

    public CustomMultiTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMultiTextView(Context context,
                               @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        // Defaults must come before the paints, which read textSize. layoutText returns at once
        // here because text is still null.
        initDefaults();
        initPaints();
        layoutText();
    }

    /**
     * This only stores the string; refresh must be called to lay it out and redraw.
     */
    public CustomMultiTextView setText(String text) {
        this.text = text;
        return this;
    }

    public String getDrawTextStr() {
        return text;
    }

    /**
     * This setter and the padding and spacing setters below take dp and store pixels, for example
     * 5dp at density 3 becomes 15px.
     */
    public CustomMultiTextView setLineSpacing(int lineSpacing) {
        this.lineSpacing = dpToPx(lineSpacing);
        return this;
    }

    public CustomMultiTextView setStartX(int startX) {
        this.startX = dpToPx(startX);
        return this;
    }

    public CustomMultiTextView setRightPadding(int rightPadding) {
        this.rightPadding = dpToPx(rightPadding);
        return this;
    }

    public CustomMultiTextView setTopPadding(int topPadding) {
        this.topPadding = dpToPx(topPadding);
        return this;
    }

    public CustomMultiTextView setBottomPadding(int bottomPadding) {
        this.bottomPadding = dpToPx(bottomPadding);
        return this;
    }

    public CustomMultiTextView setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /**
     * 设置，宽度是否包围内容
     */
    public CustomMultiTextView setWrapWidth(boolean isWrap) {
        this.wrapWidth = isWrap;
        return this;
    }

    /**
     * 设置字符间距
     *
     * @param wordSpacing 字符间距
     */
    public CustomMultiTextView setWordSpacing(int wordSpacing) {
        this.wordSpacing = dpToPx(wordSpacing);
        return this;
    }


    /**
     * 设置字体高度，是否使用数字高度
     */
    public CustomMultiTextView setDigitHeight(boolean isDigitHeight) {
        this.digitHeight = isDigitHeight;
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param color color
     */
    public CustomMultiTextView setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public CustomMultiTextView setTipsSecondaryColor(int color) {
        this.secondaryColor = color;
        return this;
    }

    /**
     * 设置字体大小
     *
     * @param size size
     */
    public CustomMultiTextView setTextSize2(int size) {
        // Takes sp and stores pixels rounded to the nearest pixel, using the font scale so user
        // text-size settings apply.
        this.textSize = spToPx(size);
        return this;
    }

    /**
     * initPaints replaces chars, lines, gaps and the bounds rects, which discards the previous
     * layout. layoutText then refills chars and may set fixedWidth, and requestLayout leads to
     * onMeasure, which rebuilds lines and gaps.
     */
    public void refresh() {
        setFocusable(true);

        initPaints();

        layoutText();

        requestLayout();

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int measuredWidth = getDefaultSize(width, widthMeasureSpec);
        final int measuredHeight = getDefaultSize(height, heightMeasureSpec);

        // super.onMeasure has already set a default size, so returning here keeps that size and
        // leaves lines and gaps as they were.
        if (measuredWidth == 0 && fixedWidth == 0) {
            return;
        }

        // measureHeight only appends, and onMeasure can run several times per layout, so stale
        // rows must be cleared first.
        lines.clear();
        gaps.clear();

        float viewWidth = fixedWidth == 0 ? measuredWidth : fixedWidth;

        float mHeight = measureHeight(viewWidth);

        int viewW = (int) viewWidth;
        int viewH = (int) (mHeight + 4);

        setMeasuredDimension(viewW, viewH);
    }

    /**
     * 绘制
     * <p>
     * 将每个字符，依次排版
     */
    public final void drawText(Canvas canvas) {
        int height = 0;
        float girth = 0;
        float x = 0;
        int offset = 0;

        float remainSpace = 0.0f;

        ArrayList<String> line = null;
        String current = null;

        for (int i = 0, size = lines.size(); i < size; i++) {
            line = lines.get(i);
            offset = line.size();
            if (digitHeight) {
                // This is the baseline of row i. With topPadding 0, glyph height 40 and
                // lineSpacing 14, row 0 is drawn at y 40 and row 1 at y 94.
                height = topPadding + digitBounds.height() * (i + 1) + lineSpacing * i;
            } else {
                height = topPadding + charBounds.height() * (i + 1) + lineSpacing * i;
            }
            x = startX;

            // The gaps keys are 1-based, hence i + 1. The last row never gets a key, so get
            // returns 0 and that row is not stretched. For example, a gap of 28 over 4 entries
            // adds 7px after each entry.
            remainSpace = (float) (gaps.get(i + 1)) / (float) offset;

            for (int j = 0; j < offset; j++) {
                current = line.get(j);
                canvas.drawText(current, x, height, textPaint);
                // This advance must match the one used in measureHeight, or the recorded gaps
                // would not line up with what is drawn.
                girth = containsCjk(current) ? charBounds.width() : textPaint.measureText(current);
                x += girth + wordSpacing + remainSpace;
            }
        }
    }

    public final void layoutText() {
        if (text == null || text.trim().equals("")) {
            return;
        }

        // 中文文字（取样）
        textPaint.getTextBounds("谢", 0, 1, charBounds);

        chars.clear();

        String subStr = null;

        float w = 0;

        for (int i = 0; i < text.length(); i += subStr.length()) {
            // Each entry is one code point, so a surrogate pair stays a single entry.
            subStr = text.substring(i, i + Character.charCount(text.codePointAt(i)));
            chars.add(subStr);
            // w sums each entry's advance plus wordSpacing. Ten CJK entries 40px wide with spacing
            // 3 give 430, before startX and rightPadding are added.
            w += (containsCjk(subStr) ? charBounds.width() : textPaint.measureText(subStr)) + wordSpacing;
        }

        w += startX + rightPadding;

        // 宽度包围内容，最大不超过屏幕宽度
        if (wrapWidth) {
            if (w > screenWidth) {
                w = screenWidth;
            }

            // onMeasure then uses this instead of the parent's width, capped at screenWidth.
            fixedWidth = w;
        }
    }

    public final void initPaints() {
        textPaint = createPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }

        extraPaint = createPaint();
        extraPaint.setTextSize(textSize);
        // extraPaint is configured here, but only textPaint is used in drawText.
        extraPaint.setColor(secondaryColor != 0 ? secondaryColor : textColor);
        extraPaint.setStyle(Paint.Style.FILL);

        // New collections are created on every refresh, so references to the old lists held
        // elsewhere go stale.
        chars = new ArrayList<String>();
        lines = new ArrayList<ArrayList<String>>();
        gaps = new SparseIntArray();

        charBounds = new Rect();
        digitBounds = new Rect();

        textPaint.getTextBounds("谢", 0, 1, charBounds);

        textPaint.getTextBounds("0", 0, 1, digitBounds);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }
    }

    public final Paint createPaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        return paint;
    }

    public final void initDefaults() {
        textSize = spToPx(16);
        lineSpacing = dpToPx(5);
        wordSpacing = dpToPx(1);
    }

    /**
     * Wraps chars into rows that fit width minus startX and rightPadding, filling lines and gaps,
     * and returns the total height including paddings. With no chars nothing is added to lines,
     * but offset stays 1, so the height is one row plus paddings.
     */
    public final float measureHeight(float width) {
        String current = null;
        String next = null;

        float remain = width - startX - rightPadding;
        float girth = 0;

        float height = 0;
        int offset = 1;

        float widthUnit = 0;

        ArrayList<String> line = new ArrayList<String>();
        Rect bounds = new Rect();

        for (int i = 0, size = chars.size(); i < size; i++) {
            current = chars.get(i);
            next = (i < size - 1) ? chars.get(i + 1) : null;

            // girth is the width of the current row so far, counting wordSpacing after every
            // entry.
            girth += containsCjk(current) ? (charBounds.width() + wordSpacing) : (textPaint.measureText(current) + wordSpacing);

            // In wrap mode the row height becomes the tallest glyph seen across all entries. The
            // digitHeight mode below overrides this with the height of a digit.
            if (wrapWidth) {
                textPaint.getTextBounds(current, 0, current.length(), bounds);
                if (bounds.height() > widthUnit) {
                    widthUnit = bounds.height();
                }
            }

            if (digitHeight) {
                widthUnit = digitBounds.height();
            }

            boolean currIsCjkAndNext = false;
            if (next != null) {
                currIsCjkAndNext = containsCjk(next);
            } else {
                // The final row is added before its last entry, but the entry is appended to this
                // same list on the next line, so the row still ends up complete.
                lines.add(line);
            }

            line.add(current);

            if (currIsCjkAndNext) { // 下个是中文
                float nextCjkLen = charBounds.width();
                // A row breaks when adding the next entry would pass remain. For example, with
                // remain 200, CJK width 40 and spacing 3, four entries give a girth of 172, 160 <
                // 172 is true, so the row breaks and records a gap of 28.
                if (remain - nextCjkLen < girth) {
                    gaps.put(offset, (int) (remain - girth));

                    offset++;
                    height += charBounds.height();

                    lines.add(line);
                    line = new ArrayList<String>();

                    girth = 0;
                }
            } else if (next != null) { // 下个非中文
                float nextEngLen = textPaint.measureText(next);
                if (remain - nextEngLen < girth) {
                    // The gap can be negative when a single entry is wider than the row. drawText
                    // then shifts that row's entries closer together.
                    gaps.put(offset, (int) (remain - girth));

                    offset++;

                    lines.add(line);
                    line = new ArrayList<String>();

                    girth = 0;
                }
            }

        }

        if (wrapWidth) {
            // For example, 3 rows with a unit of 40 and spacing 14 give 120 + 28 = 148, before the
            // paddings are added.
            height = (offset * widthUnit) + (lineSpacing * (offset - 1));
        } else {
            height = (offset * charBounds.height())
                    + (lineSpacing * (offset - 1));
        }

        height += (topPadding + bottomPadding);

        return height;
    }

    /**
     * Besides ideographs, this also counts CJK and general punctuation and full-width forms, so
     * these also get the sampled ideograph's advance.
     */
    public static boolean isCjkChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * Each entry passed from this class holds one code point, so this in effect classifies a
     * single character.
     */
    public static boolean containsCjk(String target) {
        char[] chars = target.toCharArray();
        for (int i = 0, count = chars.length; i < count; i++) {
            if (isCjkChar(chars[i])) {
                return true;
            }
        }

        return false;
    }

    public final boolean isAlphabetic(String s) {
        // This is true for a string made only of lowercase or only of uppercase ASCII letters, and
        // also for an empty string, since * matches nothing.
        Pattern lowerPattern = Pattern.compile("[a-z]*");
        Pattern upperPattern = Pattern.compile("[A-Z]*");
        Matcher lowerMatcher = lowerPattern.matcher(s);
        Matcher upperMatcher = upperPattern.matcher(s);
        return lowerMatcher.matches() || upperMatcher.matches();
    }

    public final boolean isDigits(String text) {
        // An empty string also returns true here.
        Pattern pattern_digits = Pattern.compile("[0-9]*");
        Matcher isNum_digits = pattern_digits.matcher(text);
        return isNum_digits.matches();
    }

    public final boolean isPunctuation(String text) {
        String regEx = "[`~!@#$^&*()=|{}':;',\\\\[\\\\].<>/?~\uff01@#\uffe5\u2026\u2026&*\uff08\uff09()\u2014\u2014|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c'\u3002\uff0c\u3001\uff1f ]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        return m.matches();
    }

    public int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 5dp at density
        // 2.75 gives 13.75 + 0.5, truncated to 14.
        return (int) (dp * scale + 0.5f);
    }

    public int spToPx(float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }
}
