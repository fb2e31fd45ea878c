package com.fenvatia.haoqing.db.preferences.device;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import deviceproduct.DevicePreferences2;

/**
 * The product info is stored under one key for the whole device, not per user. getProductInfo
 * returns "" when nothing is stored.
 */
public class DevicePreferences extends DefaultOuterPreferences implements DevicePreferences2 {
    
    public static final String productInfoCacheKey = "key_device_product_info_cache";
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
}
