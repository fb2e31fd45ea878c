// Stand-in for the Huawei HMS class com.huawei.hms.support.feature.service.AuthService, on a phone with HMS Core
// and a user who grants what the app asks. The sign-in intent opens the SDK's in-app bridge screen with the scopes
// asked for, which grants them. The scopes granted are kept for the process: a silent sign-in succeeds, with the
// account and all scopes granted, once the user has signed in and the asked scopes are among those granted (else it
// fails with ApiException.SIGN_IN_AUTH); cancelling the authorization forgets them.
package com.huawei.hms.support.feature.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AuthService {
    /** The extra the sign-in intent asks its scope URIs in, and the bridge screen answers the granted ones in. */
    public static final String EXTRA_SCOPES = "com.huawei.hms.scopes";

    private static final Set<Scope> granted = new LinkedHashSet<>();

    private final Context context;
    private final List<Scope> scopes;

    public AuthService(Context context, List<Scope> scopes) {
        this.context = context;
        this.scopes = scopes;
    }

    public Intent getSignInIntent() {
        ArrayList<String> uris = new ArrayList<>();
        for (Scope scope : scopes) {
            uris.add(scope.getScopeUri());
        }
        return new Intent().setClassName(context, "com.huawei.hms.activity.BridgeActivity")
                .putStringArrayListExtra(EXTRA_SCOPES, uris);
    }

    public Task<AuthAccount> silentSignIn() {
        synchronized (granted) {
            if (!granted.isEmpty() && granted.containsAll(scopes)) {
                return new Task<>(new AuthAccount(scopes, granted), null);
            }
        }
        return new Task<>(null, new ApiException(ApiException.SIGN_IN_AUTH, "the user has not granted " + scopes));
    }

    public Task<Void> cancelAuthorization() {
        synchronized (granted) {
            granted.clear();
        }
        return new Task<>(null, null);
    }

    /** The user grants the scopes (URIs) the sign-in screen asks for. */
    public static void grant(List<String> uris) {
        synchronized (granted) {
            granted.addAll(toScopes(uris));
        }
    }

    /** The account signed in by asking for the scopes (URIs): they and all scopes granted. */
    public static AuthAccount account(List<String> uris) {
        synchronized (granted) {
            return new AuthAccount(toScopes(uris), granted);
        }
    }

    private static List<Scope> toScopes(List<String> uris) {
        List<Scope> scopes = new ArrayList<>();
        if (uris != null) {
            for (String uri : uris) {
                scopes.add(new Scope(uri));
            }
        }
        return scopes;
    }
}
