// Stand-in for the Huawei HMS class com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager (older Huawei ID
// API). HMS Core is not present, so no sign-in result is ever successful.
package com.huawei.hms.support.hwid;

import android.content.Intent;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;

public class HuaweiIdAuthAPIManager {

    public static class HuaweiIdAuthAPIService {
        public static HuaweiIdAuthResult parseHuaweiIdFromIntent(Intent data) {
            return new HuaweiIdAuthResult(ApiException.SERVICE_MISSING, null);
        }
    }
}
