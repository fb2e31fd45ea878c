package notify;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations2.k;

@StabilityInferred(parameters = 1)
public final class NotifyPaths {

    @k
    public static final NotifyPaths INSTANCE = new NotifyPaths();
    public static final int STABILITY_FLAG = 0;

    @k
    public static final String SETTING_GET_PATH = "behaviour/android/notify/setting/get.json";

    @k
    public static final String SETTING_SAVE_PATH = "behaviour/android/notify/setting/save.d";

    @k
    public static final String PUSH_PATH = "behaviour/android/wechatapp/push.d";
}
