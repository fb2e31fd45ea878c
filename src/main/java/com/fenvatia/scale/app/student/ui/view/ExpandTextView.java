/*
 * A TextView that cuts its text to a set number of lines, appends a clickable label, and switches
 * between this collapsed form and the full text when the label is tapped. Each setText call stores
 * the untrimmed text, then measures it with a StaticLayout. This finds where the last allowed line
 * ends and whether trimming is needed, and the text is then rendered through updateText. The trim
 * flag picks the collapsed or expanded form. ToggleSpan flips that flag and re-renders from the
 * stored text without measuring again. A custom touch listener maps taps to the span under them so
 * the label responds.
 */
package com.fenvatia.scale.app.student.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import app.date.DensityUtils;

/**
 * 可以展开折叠的text view
 */
public class ExpandTextView extends AppCompatTextView {
    private static final int TRIM_MODE_LINES = 0;
    private static final int TRIM_MODE_LENGTH = 1;

    private static final int DEFAULT_TRIM_LENGTH = 240;
    private static final int DEFAULT_TRIM_LINES = 2;
    private static final boolean DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true;
    private static final String ELLIPSIS = "... ";//省略号

    /**
     * The untrimmed text from the last setText; every displayed form is rebuilt from it.
     */
    private CharSequence fullText;
    private int trimLength;

    private CharSequence trimCollapsedText ;
    private CharSequence trimExpandedText ;

    private int colorClickableText;
    /**
     * Buffer type from the last setText, reused whenever updateText re-renders.
     */
    private BufferType bufferType;
    /**
     * True shows the collapsed form and false the expanded form; ToggleSpan flips it.
     */
    private boolean trim = true;
    private int trimMode;           //可展开，可折叠模式
    private int trimLines;
    /**
     * Character offset in fullText where the last kept line ends, set by computeTrimIndex. A value
     * of 0 or less makes applyTrim show the text unchanged.
     */
    private int trimEndIndex;
    private boolean showTrimExpandedText;
    /**
     * One span instance serves both the collapsed and the expanded label.
     */
    private ToggleSpan toggleSpan;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);

        trimLength = a.getInt(R.styleable.ReadMoreTextView_trimLength, DEFAULT_TRIM_LENGTH);

        // The label ids default to read_more and read_less and are turned into strings here.
        int trimCollapsedTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.read_more);
        int trimExpandedTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.read_less);

        trimCollapsedText = getResources().getString(trimCollapsedTextId);
        trimExpandedText = getResources().getString(trimExpandedTextId);

        trimLines = a.getInt(R.styleable.ReadMoreTextView_trimLines, DEFAULT_TRIM_LINES);
        colorClickableText = a.getColor(R.styleable.ReadMoreTextView_colorClickableText, ContextCompat.getColor(context, R.color.calendar_completed));
        showTrimExpandedText = a.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText, DEFAULT_SHOW_TRIM_EXPANDED_TEXT);
        trimMode = a.getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES);
        a.recycle();

        toggleSpan = new ToggleSpan();
        setupTouchListener();
    }

    private void setupTouchListener() {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean redraw = false;
                TextView widget = (TextView) view;
                CharSequence text = widget.getText();
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();

                // Both DOWN and UP are checked. Returning true on DOWN over a span keeps the
                // gesture with this view so the UP arrives, and the click fires only on UP.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Convert the touch point into layout coordinates by removing padding and
                    // adding the scroll offset, so the offset lookup below matches the laid-out
                    // text.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += view.getScrollX();
                    y += view.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // A zero-width range finds any span that covers the touched character; only
                    // the first match is clicked.
                    ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        redraw = true;
                    }
                }

                // Taps outside any span return false, so the view's normal touch handling still
                // runs.
                return redraw;
            }
        });

    }

    /**
     * Calls super.setText so the overridden setText does not overwrite fullText with the trimmed
     * result or measure the text again.
     */
    private void updateText() {
        super.setText(getDisplayableText(), bufferType);
        setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence getDisplayableText() {
        return applyTrim(fullText);
    }

    /**
     * Entry point for all new text: store it, measure it, then render. The order matters because
     * updateText reads the trimEndIndex and isTrimmed values that computeTrimIndex sets.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        computeTrimIndex();
        updateText();
    }

    private CharSequence applyTrim(CharSequence text) {
        // Text passes through unchanged when the mode is not line mode, when it is null, or when
        // no end index was found.
        if (trimMode != TRIM_MODE_LINES || text == null || trimEndIndex <= 0) {
            return text;
        }

        if (trim) {
            return getCollapsedText();
        } else {
            return getExpandedText();
        }
    }

    private CharSequence getCollapsedText() {
        // If the layout fit within trimLines, the full text is shown even in the collapsed state,
        // with no label.
        if (isTrimmed) {
            int endIndex;
            switch (trimMode) {
                case TRIM_MODE_LINES:
                    if (trimEndIndex < 0) {
                        endIndex = trimLength;
                    }
                    break;
                case TRIM_MODE_LENGTH:
                    endIndex = trimLength;
                    break;
            }
            // The cut-off point comes from trimEndIndex through getSubText, and the appended label
            // is then made clickable.
            return applyToggleSpan(getSubText(), trimCollapsedText);
        }
        return fullText;
    }

    /**
     * 全角字符按长度2计算，例如 “abc文件”的长度按7计，以此从末尾截掉足够放下省略号和展开文字的长度。
     */
    private SpannableStringBuilder getSubText() {
        // Units to free at the cut: a 4-character label gives 4 * 2 + 4 = 12, where ELLIPSIS adds
        // 4.
        int subTextLength = trimCollapsedText.length() * 2 + ELLIPSIS.length();
        int trimEndIdx = trimEndIndex;
        int textLength = 0;
        // Walk back from the line end one character at a time, counting 2 units for characters in
        // the range and 1 for others, until enough units are freed or the start is reached. For 12
        // units this drops 6 range characters or 12 others.
        while (subTextLength > textLength && trimEndIdx > 0) {
            if (String.valueOf(fullText.toString().substring(trimEndIdx - 1, trimEndIdx)).matches("[Α-￥]")) {
                textLength = textLength + 2;
            } else {
                textLength++;
            }
            trimEndIdx--;
        }

        // Keeps fullText, spans included, up to the walked-back index, then appends ELLIPSIS and
        // the collapsed label.
        return new SpannableStringBuilder(fullText, 0, trimEndIdx).append(ELLIPSIS).append(trimCollapsedText);
    }

    private CharSequence getExpandedText() {
        // Appends the expanded label only when the option is on and the text was actually trimmed.
        // Otherwise the full text shows with no label.
        if (showTrimExpandedText) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText, 0, fullText.length());
            if (isTrimmed) {
                spannableStringBuilder.append(trimExpandedText);
                return applyToggleSpan(spannableStringBuilder, trimExpandedText);
            }
        }
        return fullText;
    }

    private CharSequence applyToggleSpan(SpannableStringBuilder builder, CharSequence trimText) {
        // If the builder is shorter than the label, no span is set.
        if (builder.length() - trimText.length() < 0) return builder;
        // The span covers exactly the trailing label characters, so only the label is clickable.
        builder.setSpan(toggleSpan, builder.length() - trimText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Clickable label span. A tap reports to VdsAgent, flips trim, and re-renders from fullText
     * without measuring again, since the text is unchanged.
     */
    private class ToggleSpan extends ClickableSpan {
        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            trim = !trim;
            updateText();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colorClickableText);
        }
    }

    //Setter

    public void setTrimLength(int trimLength) {
        // Re-renders at once, using the current trimEndIndex.
        this.trimLength = trimLength;
        updateText();
    }

    public void setColorClickableText(int colorClickableText) {
        // This setter and those below only store their value. It takes effect on the next render,
        // and trimLines only after the next setText measures again.
        this.colorClickableText = colorClickableText;
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    /**
     * True when measuring found more lines than trimLines; only then are the collapse and expand
     * labels shown.
     */
    private boolean isTrimmed;

    private void computeTrimIndex() {
        try {
            StaticLayout tempTextLayout = new StaticLayout(fullText, getPaint(),
                    DensityUtils.getScreenSize(getContext()).x
                            - DensityUtils.dip2px(getContext(), 20.0F), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                    getLineSpacingExtra(), false);
            // Reset only after the layout is built. If building throws, trimEndIndex and isTrimmed
            // keep their previous values and the exception is only printed.
            isTrimmed = false;
            if (trimLines == 0) {
                this.trimEndIndex = tempTextLayout.getLineEnd(0);
            } else if (trimLines > 0 && tempTextLayout.getLineCount() > trimLines) {
                this.trimEndIndex = tempTextLayout.getLineEnd(trimLines - 1);
                isTrimmed = true;
            } else {
                this.trimEndIndex = tempTextLayout.getLineEnd(tempTextLayout.getLineCount() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
