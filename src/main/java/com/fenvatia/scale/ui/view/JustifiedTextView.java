/*
 * A TextView that draws its own lines to spread characters across the full width. onDraw walks the
 * Layout's line breaks, draws lines ending in '\n' flush left, and hands every other line to
 * drawJustifiedLine, which draws one character at a time with an added gap. The baseline field is
 * shared by both methods and moves down one line height per line.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import display.DensityUtil;

public class JustifiedTextView extends TextView {

    private int viewWidth;

    public static final String INDENT = "  ";

    private int baseline;


    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        // The first baseline is placed one text size below the top of the view.
        baseline = 0;
        baseline += getTextSize();

        Layout layout = getLayout();
        // Before the first layout there are no line breaks to use, so nothing is drawn.
        if (layout == null) {
            return;
        }


        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Example: with ascent -30 and descent 8 the height is 38; a multiplier of 1.2 and an add
        // of 0 give 45.6, which truncates to 45.
        int lineHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());


        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // This is the line's natural width; drawJustifiedLine spreads the gap between it and
            // the view width over the characters.
            float lineWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // Only lines ending in '\n' skip justification, so the final line of text is justified
            // when it has no trailing newline.
            if (needsJustify(line)) {
                drawJustifiedLine(canvas, lineStart, line, lineWidth);
            } else {
                float x = 0;
                canvas.drawText(line, x, baseline, paint);
            }
            baseline += lineHeight;
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        float x = 0;
        if (hasIndent(lineStart,line)) {
            canvas.drawText(INDENT, 0, baseline, getPaint());
            x += Layout.getDesiredWidth(INDENT, getPaint());
            line = line.substring(INDENT.length());
        }
        // The gap count is taken before the full-width spaces are removed, so those two characters
        // still count. Example: a 300 px view, a 282 px line and 10 characters give 9 gaps of 2 px
        // each.
        int totalTrailingSpacesCount = line.length() - 1;

        int startIndex = 0;

        // A leading pair of ideographic spaces is drawn as one block with no gaps between its two
        // characters.
        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
            String invisibleStr = line.substring(startIndex, startIndex + 2);
            float wbW = Layout.getDesiredWidth(invisibleStr, getPaint());

            canvas.drawText(invisibleStr, x, baseline, getPaint());
            x += wbW;
            startIndex += 2;
        }

        float perWordWidth = viewWidth - lineWidth;
        // A one-character line divides by zero. With positive spare width the float result is
        // infinite, and the cap below turns it into 1 dp.
        float charSpace = perWordWidth / (totalTrailingSpacesCount);

        // A gap wider than 6 dp falls back to 1 dp rather than 6 dp, so a short line keeps tight
        // spacing instead of being stretched.
        if (charSpace > DensityUtil.dpToPx(getContext(), 6.0f)) {
            charSpace = DensityUtil.dpToPx(getContext(), 1.0f);
        }

        for (int i = startIndex; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float len = Layout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, baseline, getPaint());
            x += len;
            x += charSpace;
        }
    }

    private boolean hasIndent(int last, String line) {
        // Needs two leading ASCII spaces and more than three characters in total; the lineStart
        // argument is not consulted.
        return line.length() > 3 &&
                line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * Determines if the line needs extra justify.
     *
     * @param line Line to be checked.
     * @return {@code true} if needs justifying, {@code false} if it's a last line.
     */
    private boolean needsJustify(final String line) {
        if (line == null || line.length() == 0) {
            return false;
        }
        return line.charAt(line.length() - 1) != '\n';
    }
}
