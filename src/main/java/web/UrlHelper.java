package web;

import android.content.Context;
import android.net.Uri;

/** Which URLs the app's WebViews may load (NativeWebFragment, FragmentWebViewClient), and which stay on their start page's site. */
public final class UrlHelper {
    private UrlHelper() {
    }

    /**
     * False for a blank URL, one without a scheme, script URLs, and local files other than the
     * app's bundled assets; true for the rest (web pages and app/deep-link schemes).
     */
    public static boolean canLoad(Context context, String url) {
        if (context == null || url == null || url.trim().isEmpty()) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("javascript")) {
            return false;
        }
        if (scheme.equalsIgnoreCase("file")) {
            return url.trim().startsWith("file:///android_asset/");
        }
        return true;
    }

    /** True when pageUrl has the scheme, host and port of startUrl; false when either is null. */
    public static boolean isSameOrigin(String pageUrl, String startUrl) {
        if (pageUrl == null || startUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri start = Uri.parse(startUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(start.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getPort() == start.getPort();
    }
}
