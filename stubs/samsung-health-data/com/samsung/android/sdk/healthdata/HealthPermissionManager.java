// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
package com.samsung.android.sdk.healthdata;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Asks for and checks read and write rights on data types; the user grants all that is asked. */
public class HealthPermissionManager {

    public enum PermissionType {
        READ, WRITE
    }

    public static class PermissionKey {
        private final String dataType;
        private final PermissionType permissionType;

        public PermissionKey(String dataType, PermissionType permissionType) {
            this.dataType = dataType;
            this.permissionType = permissionType;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PermissionKey)) {
                return false;
            }
            PermissionKey other = (PermissionKey) o;
            return Objects.equals(dataType, other.dataType) && permissionType == other.permissionType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(dataType, permissionType);
        }
    }

    public static class PermissionResult extends HealthResultHolder.BaseResult {
        private final Map<PermissionKey, Boolean> resultMap;

        public PermissionResult(Map<PermissionKey, Boolean> resultMap) {
            super(STATUS_SUCCESSFUL, resultMap.size());
            this.resultMap = resultMap;
        }

        public Map<PermissionKey, Boolean> getResultMap() {
            return resultMap;
        }
    }

    /** What the user has granted this app, kept by the platform for the process's life. */
    private static final Set<PermissionKey> GRANTED = new HashSet<>();

    private final HealthDataStore store;

    public HealthPermissionManager(HealthDataStore store) {
        this.store = store;
    }

    public Map<PermissionKey, Boolean> isPermissionAcquired(Set<PermissionKey> keys) {
        store.checkConnected();
        Map<PermissionKey, Boolean> map = new HashMap<>();
        synchronized (GRANTED) {
            for (PermissionKey key : keys) {
                map.put(key, GRANTED.contains(key));
            }
        }
        return map;
    }

    /** The user grants every key asked. */
    public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> keys, Activity activity) {
        store.checkConnected();
        synchronized (GRANTED) {
            GRANTED.addAll(keys);
        }
        return new ReadyResultHolder<>(new PermissionResult(isPermissionAcquired(keys)));
    }
}
