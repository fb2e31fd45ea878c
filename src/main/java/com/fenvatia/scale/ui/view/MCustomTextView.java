/*
 * Draws its text itself, splitting it into lines by measuring each character with its own Paint
 * and painting the pieces one line at a time. wrapText fills the lines vector and lineCount,
 * onDraw paints them, and the split is redone from onLayout, setText and setHelTypeface. Splitting
 * needs a known width, which onLayout and a global layout listener record in viewWidth; until then
 * wrapText does nothing and onDraw paints no lines.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import logging.AppLogger;
import com.fenvatia.utils.common.DensityUtil;

import java.util.Vector;

public class MCustomTextView extends TextView {

    /**
     * This class copies the text color and size into this Paint only in the constructor.
     */
    private Paint paint = null;
    private String text = "";
    /**
     * Filled only by wrapText; entries 0 to lineCount - 1 are the lines onDraw paints.
     */
    private Vector<String> lines = new Vector<>();
    /**
     * Becomes true after the first wrap that runs, after which onLayout rewraps only when the
     * layout changes.
     */
    private boolean wrapped = false;
    private int bottomPadding = 0;
    float lineHeight ;
    private int viewWidth;

    int lineCount;

    public MCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

        paint.setAntiAlias(true);

        paint.setColor(getTextColors().getDefaultColor());

        paint.setTextSize(getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height spans ascent to descent; onDraw adds the font's leading between lines.
        lineHeight = fm.descent - fm.ascent;

        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Records the width after each layout pass so wrapText can run once the
                        // view has a size.
                        viewWidth = getWidth();
                        AppLogger.debug("MCustomTextView (onGlobalLayout): text width - " + viewWidth);
                    }
                });

        bottomPadding = DensityUtil.dpToPx(context, bottomPadding);

        AppLogger.debug("MCustomTextView textView height - " + getHeight());
        //bottomPadding 底部的补偿值
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //num 行号，是相对于整天文本来说的
        float height = lineHeight;
        for (int num = 0; num < lineCount; num++) {

            canvas.drawText(lines.elementAt(num).toString(), 0, height, paint);
            if (num == lineCount - 1) {
                height += bottomPadding + paint.getFontMetrics().leading;
            } else {
                height += lineHeight + paint.getFontMetrics().leading;
                AppLogger.debug("MCustomTextView onDraw: y - " + height);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        text = getText() + "";

        // A zero width means the view has no size yet, so wrapping is deferred to a later layout.
        if ((right - left) == 0) {
            return;
        }
        viewWidth = (right - left);

        // Wraps from layout the first time and whenever the layout changes. Later text changes
        // rewrap through setText or setHelTypeface.
        if (!wrapped || changed) {
            wrapText(text, paint, getWidth() - 5);
        }
    }

    public void setHelTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (paint != null) {
            paint.setTypeface(typeface);
            Paint.FontMetrics fm = paint.getFontMetrics();
            lineHeight = fm.descent - fm.ascent;
        }
        text = getText() + "";
        wrapText(text, paint, getWidth() - 5);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        //保存原始文本 text
        this.text = getText().toString();

        wrapText(this.text, paint, getWidth() - 5);

        if (this.text.trim().equals("")) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        invalidate();
    }

    private Typeface typeface;

    private void wrapText(String content, Paint paint, float textViewWidth) {
        // Returning here also covers calls made before this object's fields are initialised.
        if (viewWidth == 0) return;
        lines.clear();
        lineCount = 0;
        int lineStart = 0;  // 每行的起始位置
        int widthAccumulator = 0;  //每行的文本宽度累计


        // Walks characters one by one: a newline ends the current line, otherwise the character's
        // rounded-up width is added and the line breaks just before the first character that
        // pushes the total past viewWidth. Example: width 100 and characters 30 wide break after
        // three characters, since 120 > 100.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            float[] widths = new float[1];
            String str = String.valueOf(c);
            paint.getTextWidths(str, widths);

            if (c == '\n') {
                lineCount++;
                lines.addElement(text.substring(lineStart, i));
                lineStart = i + 1;
            } else {

                widthAccumulator += (int) Math.ceil(widths[0]);
                if (widthAccumulator <= viewWidth) {
                    if (i == text.length() - 1) {
                        lineCount++;
                        lines.addElement(text.substring(lineStart, text.length()));
                    }
                    continue;
                } else {
                    AppLogger.debug("mCustomTextView (textViewWidth) " + widthAccumulator + "  " + viewWidth);
                    lineCount++;
                    if (i == lineStart) {
                        // A character wider than the view gets a line of its own.
                        lines.addElement(text.substring(lineStart, i + 1));
                        lineStart = i + 1;
                        widthAccumulator = 0;
                        continue;
                    }
                    lines.addElement(text.substring(lineStart, i));
                    lineStart = i;
                    // Stepping back makes the loop measure this character again as the first of
                    // the new line.
                    i--;
                    widthAccumulator = 0;
                    continue;
                }
            }
            // Reached only after a newline, so the next line starts from zero width.
            widthAccumulator = 0;
        }
        wrapped = true;
    }
}
