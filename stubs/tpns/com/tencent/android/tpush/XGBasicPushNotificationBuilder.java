// Stand-in for the TPNS (Tencent push) SDK class com.tencent.android.tpush.XGBasicPushNotificationBuilder
// (how pushed notifications look; the stand-in shows none).
package com.tencent.android.tpush;

import android.net.Uri;

public class XGBasicPushNotificationBuilder {
    private int icon;
    private Uri sound;
    private int defaults;
    private int flags;

    public XGBasicPushNotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public XGBasicPushNotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public XGBasicPushNotificationBuilder setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public XGBasicPushNotificationBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }
}
