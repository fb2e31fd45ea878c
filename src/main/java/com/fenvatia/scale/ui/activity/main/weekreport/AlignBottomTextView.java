/*
 * Renders a list of text segments as one styled string, where each segment can carry its own size,
 * colour, typeface, left margin and line spacing. Callers queue segments with addSpan, then call
 * showSpans, which joins their text in insertion order and applies each segment's style to its own
 * character range. The spans list is the state these calls share: clearSpans empties it so the
 * view can be rebuilt, and the shown text changes only when showSpans runs.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatia.haoqing.common.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class AlignBottomTextView extends AppCompatTextView {
    /**
     * Segments in insertion order; showSpans uses this order to work out each segment's character
     * offsets.
     */
    private List<SpanBuilder> spans;

    public AlignBottomTextView(Context context) {
        super(context);
        spans = new ArrayList<>();
    }

    public AlignBottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spans = new ArrayList<>();
        init();
    }

    public AlignBottomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spans = new ArrayList<>();
        init();
    }

    /**
     * start and end are offsets into the joined string, end exclusive; a negative offset skips the
     * segment. A textColor of 0 counts as unset, so the view's current text colour is used and
     * fully transparent 0x00000000 can never be requested.
     */
    private void applySpan(SpanBuilder span, SpannableString spannableString, int start, int end) {
        if (start < 0 || end < 0) {
            return;
        }

        SpanStyle style = new SpanStyle();
        style.setLeftMargin(span.leftMargin);
        style.setLineSpacing(span.lineSpacing);
        if (span.textColor != 0) {
            style.setTextColor(span.textColor);
        } else {
            style.setTextColor(getCurrentTextColor());
        }
        if (span.typeface != null) {
            style.setTypeface(span.typeface);
        }

        // A textSize of 0 means no size span is added; AbsoluteSizeSpan(int) reads the value as
        // pixels.
        if (span.textSize != 0) {
            style.setTextSize(span.textSize);
            spannableString.setSpan(new AbsoluteSizeSpan(span.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void addSpan(SpanBuilder span) {
        spans.add(span);
    }

    /**
     * Works in two passes because the whole text must exist before spans can be placed. For
     * example, segments "72.5" and "kg" join into "72.5kg", then get ranges [0,4) and [4,6) as
     * start advances by each text's length. An empty list sets empty text.
     */
    public void showSpans() {
        int spanCount = spans.size();
        int start = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < spanCount; i++) {
            SpanBuilder span = spans.get(i);
            sb.append(span.text);
        }

        SpannableString spannableString = new SpannableString(sb.toString());
        for (int i = 0; i < spanCount; i++) {
            SpanBuilder span = spans.get(i);
            applySpan(span, spannableString, start, start + span.text.length());
            start += span.text.length();
        }

        setText(spannableString, BufferType.SPANNABLE);
    }

    public void clearSpans() {
        spans.clear();
    }

    private void init() {

    }

    /**
     * Fluent holder for one segment; applySpan reads its package-private fields directly, and 0 or
     * null means the property was not set.
     */
    public static class SpanBuilder {
        String text;
        int leftMargin;
        int lineSpacing;
        int textSize;
        int textColor;
        Typeface typeface;

        public SpanBuilder(String text) {
            this.text = text;
        }

        public SpanBuilder setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public SpanBuilder setLineSpacing(int lineSpacing) {
            this.lineSpacing = lineSpacing;
            return this;
        }

        public SpanBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public SpanBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * The two typeface setters write the same field, so whichever is called last wins.
         */
        public SpanBuilder setBoldTypeface(Context context) {
            this.typeface = FontUtils.getBoldTypeface(context);
            return this;
        }

        public SpanBuilder setNormalTypeface(Context context) {
            this.typeface = FontUtils.getNormalTypeface(context);
            return this;
        }
    }
}
