// Stand-in for the Huawei HMS class com.huawei.hms.support.account.AccountAuthManager. HMS Core is not
// present, so no sign-in result is ever successful.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.feature.service.AuthService;

public class AccountAuthManager {

    public static AuthService getService(Context context, AccountAuthParams params) {
        return new AuthService(context);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent intent) {
        return new Task<>(null, AuthService.notAvailable());
    }
}
