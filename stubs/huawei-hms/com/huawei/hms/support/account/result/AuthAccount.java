// Stand-in for the Huawei HMS class com.huawei.hms.support.account.result.AuthAccount (a signed-in
// Huawei account; the stand-in never signs in, so none is made).
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Set;

public class AuthAccount {
    private int status;
    private String authorizationCode;
    private Set<Scope> authorizedScopes;
    private Set<Scope> requestedScopes;
    private Set<Scope> extensionScopes;

    public int getStatus() {
        return status;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public Set<Scope> getAuthorizedScopes() {
        return authorizedScopes;
    }

    public Set<Scope> getRequestedScopes() {
        return requestedScopes;
    }

    public Set<Scope> getExtensionScopes() {
        return extensionScopes;
    }
}
