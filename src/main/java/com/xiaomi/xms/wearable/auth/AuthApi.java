/*
 * Exposes permission checks and requests as asynchronous tasks; each method forwards its arguments
 * unchanged to the client inherited from the base class and returns that client's task.
 */
package com.xiaomi.xms.wearable.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

public class AuthApi extends WearableApi {
    public AuthApi(@NonNull Context context) {
        super(context);
    }

    public Task<Boolean> checkPermission(@NonNull String sourceNode, @NonNull Permission permission) {
        return this.apiClient.checkPermission(sourceNode, permission);
    }

    public Task<boolean[]> checkPermissions(@NonNull String sourceNode, @NonNull Permission[] permissions) {
        return this.apiClient.checkPermissions(sourceNode, permissions);
    }

    /**
     * The varargs form lets callers pass one or several permissions, and the task carries back an
     * array of permissions.
     */
    public Task<Permission[]> requestPermission(String sourceNode, Permission... permissions) {
        return this.apiClient.requestPermissions(sourceNode, permissions);
    }
}
