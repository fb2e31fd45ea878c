/*
 * Holds the relative request paths for reading and saving notification settings and for a push
 * call. They are reached as static constants or through the single INSTANCE.
 */
package notify;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class NotifyPaths {

    @NotNull
    public static final NotifyPaths INSTANCE = new NotifyPaths();
    public static final int STABILITY_FLAG = 0;

    @NotNull
    public static final String SETTING_GET_PATH = "behaviour/android/notify/setting/get.json";

    @NotNull
    public static final String SETTING_SAVE_PATH = "behaviour/android/notify/setting/save.d";

    @NotNull
    public static final String PUSH_PATH = "behaviour/android/wechatapp/push.d";
}
