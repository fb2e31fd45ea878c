/*
 * Logs a warning under the shared PullToRefresh tag that names a deprecated attribute and its
 * replacement.
 */
package app.pulltorefresh;

import android.util.Log;

public class PullToRefreshLog {
    public static final String TAG = "PullToRefresh";

    public static void logDeprecatedAttr(String attrId, String newAttrId) {
        Log.w(TAG, "You're using the deprecated " + attrId + " attr, please switch over to " + newAttrId);
    }
}
