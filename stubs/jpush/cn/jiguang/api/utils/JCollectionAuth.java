// Stand-in for the JCore (JPush) SDK class cn.jiguang.api.utils.JCollectionAuth. No push service is
// present; nothing is collected, so the consent switches change nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean isAuth) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }

    public static void enableAppTerminate(Context context, boolean enable) {
    }
}
