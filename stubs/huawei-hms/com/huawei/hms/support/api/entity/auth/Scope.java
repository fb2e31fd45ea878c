// Stand-in for the Huawei HMS class com.huawei.hms.support.api.entity.auth.Scope (an authorization
// scope, equal to another with the same URI).
package com.huawei.hms.support.api.entity.auth;

import java.util.Objects;

public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && Objects.equals(scopeUri, ((Scope) o).scopeUri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(scopeUri);
    }

    @Override
    public String toString() {
        return "Scope{" + scopeUri + '}';
    }
}
