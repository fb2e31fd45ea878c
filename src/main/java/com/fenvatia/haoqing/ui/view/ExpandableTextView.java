/*
 * Keeps the full text in originalText and builds what is shown in render. Text that fits within
 * collapsedMaxLines at the known width is shown unchanged. Otherwise the view shows either the
 * whole text with a close suffix or a cut prefix with "..." and an open suffix. Each suffix is a
 * ClickableSpan whose click sets expanded, re-renders and then tells the callback. setMaxLines
 * only stores the limit and leaves the TextView itself unlimited, so any cut comes from render.
 * The width must be known when setOriginalText runs, through initWidth or a laid-out view;
 * otherwise the full text is shown uncut.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that collapses to maxLines with a clickable "open" suffix; tapping it shows the whole
 * text with a "close" suffix (on its own line when closeInNewLine). initWidth gives the width the
 * text is laid out at before the view is measured.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }

    private CharSequence originalText = "";
    private int initWidth;
    // No initializer: keeps a value set by the parent constructor; 0 means no limit was set.
    private int collapsedMaxLines;
    private boolean closeInNewLine;
    private boolean hasAnimation;
    /**
     * Cleared by every setOriginalText, so new text always starts collapsed.
     */
    private boolean expanded;
    private String openSuffix = "";
    private String closeSuffix = "";
    private int openSuffixColor = Color.BLUE;
    private int closeSuffixColor = Color.BLUE;
    private OpenAndCloseCallback openAndCloseCallback;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initWidth(int width) {
        // This is read only at the next render; it does not re-render the current text.
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // The TextView itself stays unlimited so the expanded text is never clipped. The stored
        // limit takes effect at the next setOriginalText.
        collapsedMaxLines = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public int getMaxLines() {
        // A limit of 0 or below is reported as no limit.
        return collapsedMaxLines <= 0 ? Integer.MAX_VALUE : collapsedMaxLines;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public String getOpenSuffix() {
        return openSuffix;
    }

    public void setOpenSuffix(String openSuffix) {
        // Null becomes empty so appendSuffix can always append it.
        this.openSuffix = openSuffix == null ? "" : openSuffix;
    }

    public String getCloseSuffix() {
        return closeSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    public int getOpenSuffixColor() {
        return openSuffixColor;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public int getCloseSuffixColor() {
        return closeSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        this.openAndCloseCallback = callback;
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        // Without a LinkMovementMethod the ClickableSpan suffixes would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        render();
    }

    private void render() {
        // initWidth takes precedence. Otherwise the content width of the laid-out view is used,
        // which is 0 before layout, so the full text is shown.
        int width = initWidth > 0 ? initWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || collapsedMaxLines <= 0 || collapsedMaxLines == Integer.MAX_VALUE) {
            setText(originalText);
            return;
        }
        Layout layout = layoutOf(originalText, width);
        // Text that fits gets no suffix at all, not even the close one.
        if (layout.getLineCount() <= collapsedMaxLines) {
            setText(originalText);
            return;
        }
        if (expanded) {
            SpannableStringBuilder text = new SpannableStringBuilder(originalText);
            if (closeInNewLine) {
                // The newline puts the close suffix on its own line.
                text.append('\n');
            }
            setText(appendSuffix(text, closeSuffix, closeSuffixColor, false));
            return;
        }
        // Cut at the end of the last shown line, then drop characters until the suffix fits.
        int end = layout.getLineEnd(collapsedMaxLines - 1);
        String ellipsis = "...";
        // Each try lays out the prefix plus "..." plus openSuffix and stops at the first prefix
        // that fits, so every removed character costs another StaticLayout. If nothing fits, end
        // reaches 0 and only "..." and the suffix are shown.
        while (end > 0) {
            CharSequence candidate = new SpannableStringBuilder(originalText.subSequence(0, end))
                .append(ellipsis).append(openSuffix);
            if (layoutOf(candidate, width).getLineCount() <= collapsedMaxLines) {
                break;
            }
            end--;
        }
        // The prefix is rebuilt without the suffix so that appendSuffix can add it together with
        // its click span.
        SpannableStringBuilder text = new SpannableStringBuilder(originalText.subSequence(0, end)).append(ellipsis);
        setText(appendSuffix(text, openSuffix, openSuffixColor, true));
    }

    private SpannableStringBuilder appendSuffix(SpannableStringBuilder text, String suffix, int color, boolean open) {
        // The span covers only the suffix characters, and EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge out of it.
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Setting expanded before render makes the rebuilt text match the new state, and
                // the callback runs only after the new text is set.
                expanded = open;
                render();
                if (openAndCloseCallback != null) {
                    if (open) {
                        openAndCloseCallback.onOpen();
                    } else {
                        openAndCloseCallback.onClose();
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The suffix gets its own colour, without the default link underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private Layout layoutOf(CharSequence text, int width) {
        // Uses the view's paint, line spacing and font padding so the line counts match what the
        // TextView displays.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
            .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
            .setIncludePad(getIncludeFontPadding())
            .build();
    }
}
