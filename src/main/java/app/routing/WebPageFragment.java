package app.routing;

import android.webkit.WebView;

/** A web page fragment as its hosts see it (NativeWebFragment implements it). */
public interface WebPageFragment {
    /** Null before the view exists or once the fragment is gone. */
    WebView getWebView();

    void loadUrl(String url);
}
