// Stand-in for the Huawei HMS class com.huawei.hms.support.account.result.AuthAccount (a signed-in
// Huawei account: the scopes its sign-in asked for and all scopes the user has granted the app).
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class AuthAccount {
    private final Set<Scope> authorizedScopes;
    private final Set<Scope> requestedScopes;

    public AuthAccount(Collection<Scope> requestedScopes, Collection<Scope> authorizedScopes) {
        this.requestedScopes = new LinkedHashSet<>(requestedScopes);
        this.authorizedScopes = new LinkedHashSet<>(authorizedScopes);
    }

    public int getStatus() {
        return 0;
    }

    public String getAuthorizationCode() {
        return null;
    }

    public Set<Scope> getAuthorizedScopes() {
        return authorizedScopes;
    }

    public Set<Scope> getRequestedScopes() {
        return requestedScopes;
    }

    public Set<Scope> getExtensionScopes() {
        return null;
    }
}
