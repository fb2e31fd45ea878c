// Stand-in for the Huawei HMS class com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager (older Huawei ID
// API), on a phone with HMS Core: the sign-in screen's answer (the scopes it granted) is the signed-in Huawei ID;
// no answer is a failed sign-in.
package com.huawei.hms.support.hwid;

import android.content.Intent;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.feature.service.AuthService;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;

public class HuaweiIdAuthAPIManager {

    public static class HuaweiIdAuthAPIService {
        public static HuaweiIdAuthResult parseHuaweiIdFromIntent(Intent data) {
            if (data == null || !data.hasExtra(AuthService.EXTRA_SCOPES)) {
                return new HuaweiIdAuthResult(ApiException.SIGN_IN_CANCELLED, null);
            }
            return new HuaweiIdAuthResult(0, new AuthHuaweiId(
                    AuthService.account(data.getStringArrayListExtra(AuthService.EXTRA_SCOPES)).getAuthorizedScopes()));
        }
    }
}
