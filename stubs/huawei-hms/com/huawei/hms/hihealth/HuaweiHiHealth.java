// Stand-in for the Huawei Health Kit class com.huawei.hms.hihealth.HuaweiHiHealth.
package com.huawei.hms.hihealth;

import android.content.Context;

public class HuaweiHiHealth {

    public static DataController getDataController(Context context) {
        return new DataController();
    }
}
