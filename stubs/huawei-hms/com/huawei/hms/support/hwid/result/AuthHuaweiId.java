// Stand-in for the Huawei HMS class com.huawei.hms.support.hwid.result.AuthHuaweiId (a signed-in Huawei
// ID, older API; the stand-in never signs in, so none is made).
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Set;

public class AuthHuaweiId {
    private Set<Scope> authorizedScopes;

    public Set<Scope> getAuthorizedScopes() {
        return authorizedScopes;
    }
}
