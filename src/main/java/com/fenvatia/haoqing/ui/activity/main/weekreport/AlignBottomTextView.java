/*
 * Text view that renders a sequence of styled text segments as one spannable string. Callers queue
 * TextSegment objects with addSegment, then applySegments joins their texts, gives each character
 * range its own StyledReplacementSpan (plus a size span when a size is set), and sets the result
 * as the view's text. The segment list is kept after applying, so segments added later appear only
 * after another applySegments call, and clearSegments must be called before building different
 * text.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import com.fenvatia.haoqing.ui.view.StyledReplacementSpan;

import java.util.ArrayList;
import java.util.List;

import app.util7.FontCache;

public class AlignBottomTextView extends androidx.appcompat.widget.AppCompatTextView {

    public List<TextSegment> segments = new ArrayList<>();

    public AlignBottomTextView(Context context) {
        super(context);
    }

    public AlignBottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlignBottomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    public void addSegment(TextSegment segment) {
        segments.add(segment);
    }

    /**
     * Styles the range [start, end) of the spannable with one segment; a negative bound skips the
     * segment entirely. A textColor of 0 means unset and falls back to the view's current text
     * color, so a fully transparent color cannot be requested this way. A textSize of 0 leaves the
     * size alone; any other size goes into both the replacement span and an AbsoluteSizeSpan,
     * which measures in pixels.
     */
    public final void applySegment(TextSegment segment, SpannableString spannable, int start, int end) {
        if (start >= 0 && end >= 0) {
            StyledReplacementSpan span = new StyledReplacementSpan();
            span.setLeftPadding(segment.leftPadding);
            span.setRightPadding(segment.rightPadding);
            if (segment.textColor != 0) {
                span.setTextColor(segment.textColor);
            } else {
                span.setTextColor(getCurrentTextColor());
            }

            if (segment.typeface != null) {
                span.setTypeface(segment.typeface);
            }

            if (segment.textSize != 0) {
                span.setTextSize(segment.textSize);
                spannable.setSpan(new AbsoluteSizeSpan(segment.textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void applySegments() {
        int count = segments.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(segments.get(i).text);
        }

        SpannableString spannable = new SpannableString(builder.toString());

        // Ranges follow cumulative offsets: segments "12" and "kg" produce the text "12kg", styled
        // as [0, 2) and [2, 4).
        int currentStart = 0;
        for (int i = 0; i < count; i++) {
            TextSegment segment = segments.get(i);
            applySegment(segment, spannable, currentStart, currentStart + segment.text.length());
            currentStart += segment.text.length();
        }

        setText(spannable, BufferType.SPANNABLE);
    }

    public void clearSegments() {
        segments.clear();
    }

    /**
     * Builder-style segment whose with methods each return this for chaining. Fields left at zero
     * mean unset, and the two typeface methods overwrite each other, so the last call wins.
     */
    public static class TextSegment {
        public String text;
        public int leftPadding;
        public int rightPadding;
        public int textColor;
        public int textSize;
        public Typeface typeface;

        public TextSegment(String text) {
            this.text = text;
        }

        public TextSegment withLeftPadding(int leftPadding) {
            this.leftPadding = leftPadding;
            return this;
        }

        public TextSegment withRightPadding(int rightPadding) {
            this.rightPadding = rightPadding;
            return this;
        }

        public TextSegment withTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TextSegment withTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public TextSegment withBoldTypeface(Context context) {
            this.typeface = FontCache.getBoldTypeface(context);
            return this;
        }

        public TextSegment withRegularTypeface(Context context) {
            this.typeface = FontCache.getRegularTypeface(context);
            return this;
        }
    }
}
