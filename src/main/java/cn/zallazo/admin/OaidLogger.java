/*
 * Debug logger under the OAID tag that prints nothing unless debugEnabled is set.
 */
package cn.zallazo.admin;

import android.util.Log;

public abstract class OaidLogger {
    public static boolean debugEnabled;

    public static void log(Object o) {
        if (!debugEnabled) {
            return;
        }
        if (o == null) {
            // A null argument is logged as a placeholder string instead of throwing.
            o = "<null>";
        }
        Log.d("OAID", o.toString());
    }
}
