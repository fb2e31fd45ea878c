/*
 * Subclass of WebView that passes each vertical scroll position to a single optional listener, so
 * a caller can react to how far the page has scrolled.
 */
package com.fenvatia.scale.app.student.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    private ScrollListener scrollCallback;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // Only the new top offset is sent. A horizontal-only scroll still fires the callback, with
        // top unchanged.
        if (scrollCallback != null) {
            scrollCallback.onScrolled(top);
        }
    }

    public void setOnScrollChangedCallback(ScrollListener callback) {
        scrollCallback = callback;
    }

    public interface ScrollListener {
        void onScrolled(int scrollY);
    }
}
