// Stand-in for the Huawei HMS class com.huawei.hms.support.account.request.AccountAuthParams (what a
// sign-in asks for).
package com.huawei.hms.support.account.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

public class AccountAuthParams {
    private final List<Scope> scopes;

    AccountAuthParams(List<Scope> scopes) {
        this.scopes = new ArrayList<>(scopes);
    }

    public List<Scope> getScopes() {
        return scopes;
    }
}
