package domain;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Decides whether a web page may be loaded into the app's web views (and get the user's cookies
 * and the JS bridge): an http or https address with a host passes; other schemes (file:,
 * javascript:, content:, ...), relative or empty addresses fail.
 */
public final class DomainChecker {

    private DomainChecker() {
    }

    public static boolean check(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && !TextUtils.isEmpty(uri.getHost());
    }
}
