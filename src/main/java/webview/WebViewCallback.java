package webview;

import android.webkit.WebView;

/**
 * What a page hosting NativeWebFragment hears from its WebView (FragmentWebViewClient and the
 * fragment's chrome client call these). Only the URL check must be answered; the rest are optional.
 */
public interface WebViewCallback {
    /** True when the host takes the URL itself, so the WebView does not load it. */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    default void onPageStarted(String url) {
    }

    default void onPageFinished(String url) {
    }

    /** The page's history changed (a new URL, or the same one reloaded when isReload). */
    default void onUpdateVisitedHistory(String url, boolean isReload) {
    }

    default void onTitleChanged(String title) {
    }

    /** The page's answer to com.appShare(): its share info as JSON, or empty. */
    default void onAppShare(String shareInfo) {
    }
}
