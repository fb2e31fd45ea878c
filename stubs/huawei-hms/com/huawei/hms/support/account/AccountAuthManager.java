// Stand-in for the Huawei HMS class com.huawei.hms.support.account.AccountAuthManager, on a phone with HMS Core: the
// service asks for the params' scopes, and the sign-in screen's answer (the scopes it granted) is the signed-in
// account; no answer is a failed sign-in.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.feature.service.AuthService;

public class AccountAuthManager {

    public static AuthService getService(Context context, AccountAuthParams params) {
        return new AuthService(context, params.getScopes());
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(AuthService.EXTRA_SCOPES)) {
            return new Task<>(null, new ApiException(ApiException.SIGN_IN_CANCELLED, "no sign-in"));
        }
        return new Task<>(AuthService.account(intent.getStringArrayListExtra(AuthService.EXTRA_SCOPES)), null);
    }
}
