// Stand-in for the TPNS (Tencent push) SDK class com.tencent.android.tpush.XGPushManager. No push
// service is present; the registered notification builders are kept and never used.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.SparseArray;

public class XGPushManager {
    private static final SparseArray<XGBasicPushNotificationBuilder> BUILDERS = new SparseArray<>();

    public static void setPushNotificationBuilder(Context context, int builderId, XGBasicPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }
}
