// Stand-in for the Huawei HMS class com.huawei.hms.support.feature.service.AuthService. HMS Core is not
// present: sign-in and cancelling fail with ApiException.SERVICE_MISSING, and the sign-in intent opens
// the SDK's in-app bridge screen, which answers "not available" as on a phone without HMS Core.
package com.huawei.hms.support.feature.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

public class AuthService {
    public static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private final Context context;

    public AuthService(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent().setClassName(context, "com.huawei.hms.activity.BridgeActivity");
    }

    public Task<AuthAccount> silentSignIn() {
        return new Task<>(null, notAvailable());
    }

    public Task<Void> cancelAuthorization() {
        return new Task<>(null, notAvailable());
    }

    public static ApiException notAvailable() {
        return new ApiException(ApiException.SERVICE_MISSING, "HMS Core is not available");
    }
}
