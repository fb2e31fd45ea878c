/*
 * Stores device data in a preference store: one app-wide product info string, and a per-user
 * just-bound flag whose key is justBindDeviceKey followed by the user id.
 */
package com.fenvatia.haoqing.db.preferences.device;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import deviceproduct.DevicePreferences2;

public class DevicePreferences extends DefaultOuterPreferences implements DevicePreferences2 {
    
    /**
     * The key for the product info string; getProductInfo returns "" when it is unset.
     */
    public static final String productInfoCacheKey = "key_device_product_info_cache";
    public static final String justBindDeviceKey = "key_just_bind_device";
    public DevicePreferences(Context context) {
        super(context);
    }

    @Override
    public void setProductInfo(@NonNull String nfcProductInfoStr) {
        getPreferences().putString(productInfoCacheKey, nfcProductInfoStr).apply();
    }

    @Override
    public String getProductInfo() {
        return getPreferences().getString(productInfoCacheKey, "");
    }

    /** Per user: a device was bound and the home cards have not yet reacted to it. */
    public boolean isJustBindDevice(int userId) {
        return getPreferences().getBoolean(justBindDeviceKey + userId, false);
    }

    /**
     * Written with apply(); user 42 uses the key "key_just_bind_device42".
     */
    public void setJustBindDevice(int userId, boolean justBind) {
        getPreferences().putBoolean(justBindDeviceKey + userId, justBind).apply();
    }
}
