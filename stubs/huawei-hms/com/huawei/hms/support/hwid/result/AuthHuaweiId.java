// Stand-in for the Huawei HMS class com.huawei.hms.support.hwid.result.AuthHuaweiId (a signed-in Huawei
// ID, older API, with the scopes the user has granted the app).
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Set;

public class AuthHuaweiId {
    private final Set<Scope> authorizedScopes;

    public AuthHuaweiId(Set<Scope> authorizedScopes) {
        this.authorizedScopes = authorizedScopes;
    }

    public Set<Scope> getAuthorizedScopes() {
        return authorizedScopes;
    }
}
