/*
 * Persists firmware-upgrade data in the preferences store named by getPreferenceName(), as JSON or
 * plain strings, and reads it back. Per-device upgrade entries are keyed by a prefix, the stored
 * user id from UserInfoUtil and the MAC, joined with no separator, so entries written under one
 * stored user id are not found under another. The TALDALIX and ROPE entries are keyed by a prefix
 * and the device type, plus the MAC for ROPE data, so they do not depend on the user. Each getter
 * reads the key its matching setter writes, and the plain string getters return an empty string
 * when nothing is stored.
 */
package com.fenvatia.haoqing.db.preferences.upgrade

import android.content.Context
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.utils.preferences.DefaultOuterPreferences
import device.DeviceDataStore
import app.date.StringUtil
import app.util7.UserInfoUtil

class UpgradePreferencess(context: Context) : DefaultOuterPreferences(context), DeviceDataStore {


    /**
     * Holds the store name and key prefixes. Each prefix is always extended with a user id, device
     * type or MAC before use, so no prefix is read or written on its own.
     */
    interface UpgradeKeys {
        companion object {
            const val PREFERENCE_NAME = "UpgradePreferences"
            const val UPGRADE_DATA_KEY = "key_upgrade_data"
            const val UPGRADE_DEVICE_KEY = "key_upgrade_device"


            const val TALDALIX_DATA_KEY = "key_taldalix_upgrade_data"
            const val TALDALIX_DEVICE_KEY = "key_taldalix_upgrade_device"

            const val ROPE_DATA_KEY = "key_rope_upgrade_data"
            const val ROPE_DEVICE_KEY = "key_rope_upgrade_device"
        }
    }

    override fun getPreferenceName(): String = UpgradeKeys.PREFERENCE_NAME


    override fun getLocalDevice(mac: String): LocalDevicesBean {
        // Reads the entry saveDeviceVersion writes. A missing or empty string gives a fresh
        // LocalDevicesBean instead of being parsed. Example: uid "42" and mac "AA:BB" give the key
        // "key_upgrade_device42AA:BB".
        getPreferences().let { prefs ->
            prefs.getString(UpgradeKeys.UPGRADE_DEVICE_KEY + UserInfoUtil.getInstance().storedUId + mac, "")
                .let { json ->
                    return if (json.isNullOrEmpty()) LocalDevicesBean() else FDJsonUtil.getBean(
                        json,
                        LocalDevicesBean::class.java
                    )
                }
        }
    }

    override fun getUpgradeBean(mac: String): HardwareUpgradeBean? {
        // Parses the entry saveUpgradeBean writes. When nothing is stored, the empty default goes
        // straight to FDJsonUtil, unlike getLocalDevice, which checks for empty first.
        return FDJsonUtil.getBean(
            getPreferences().getString(UpgradeKeys.UPGRADE_DATA_KEY + UserInfoUtil.getInstance().storedUId + mac, ""),
            HardwareUpgradeBean::class.java,
        )
    }

    override fun saveDeviceVersion(json: String, mac: String) {
        // The uid is read at call time, so a value saved before the stored user id changes is not
        // found by the getters afterwards.
        getPreferences().putString(UpgradeKeys.UPGRADE_DEVICE_KEY + UserInfoUtil.getInstance().storedUId + mac, json)
            .apply()
    }

    override fun saveUpgradeBean(json: String, mac: String) {
        getPreferences().putString(UpgradeKeys.UPGRADE_DATA_KEY + UserInfoUtil.getInstance().storedUId + mac, json)
            .apply()
    }


    override fun isUpgradeAvailable(mac: String): Boolean {
        // Only checks that the upgrade entry is non-empty. The JSON is not parsed, so any
        // non-empty string counts, whatever it contains.
        getPreferences().getString(UpgradeKeys.UPGRADE_DATA_KEY + UserInfoUtil.getInstance().storedUId + mac, "")
            .let {
                return if (StringUtil.isNullOrEmpty(it)) {
                    false
                } else {
                    true
                }
            }
    }

    // Removes the stored upgrade data of this device; true only if it existed and was removed
    override fun isDeviceBound(mac: String): Boolean {
        // The user id is read once, so the contains check and the remove use the same key.
        val uid = UserInfoUtil.getInstance().storedUId
        getPreferences().apply {
            if (contains(UpgradeKeys.UPGRADE_DATA_KEY + uid + mac)) {
                // The result is whatever commit() reports for the removal.
                return remove(UpgradeKeys.UPGRADE_DATA_KEY + uid + mac).commit()
            }
            return false
        }
    }

    /**
     * The TALDALIX and ROPE keys are keyed by device type, not by user, so all users share them.
     * These setters use commit(), which blocks the caller until written.
     */
    override fun setDeviceSetting(deviceType: Int, versionAndMac: String) {
        // Example: deviceType 3 gives the key "key_taldalix_upgrade_device3", which getDeviceType
        // reads back.
        getPreferences().putString(UpgradeKeys.TALDALIX_DEVICE_KEY + deviceType, versionAndMac).commit()
    }

    override fun getDeviceType(deviceType: Int): String {
        return getPreferences().getString(UpgradeKeys.TALDALIX_DEVICE_KEY + deviceType, "")
    }

    override fun setDeviceName(deviceType: Int, json: String) {
        // Written under the TALDALIX data prefix; getDeviceName reads the same key.
        getPreferences().putString(UpgradeKeys.TALDALIX_DATA_KEY + deviceType, json).commit()
    }

    override fun getDeviceName(deviceType: Int): String {

        return getPreferences().getString(UpgradeKeys.TALDALIX_DATA_KEY + deviceType, "")
    }

    override fun setDeviceMac(deviceType: Int, versionAndMac: String) {
        // Pairs with getDeviceMac under the ROPE device prefix.
        getPreferences().putString(UpgradeKeys.ROPE_DEVICE_KEY + deviceType, versionAndMac).commit()
    }

    override fun getDeviceMac(deviceType: Int):  String {
        return getPreferences().getString(UpgradeKeys.ROPE_DEVICE_KEY + deviceType, "")
    }
    override fun updateDeviceInfo(deviceType: Int, mac: String, json: String) {
        // The key joins type and MAC with no separator. For example, type 2 and mac "AA:BB" give
        // "key_rope_upgrade_data2AA:BB", which getDeviceValue reads.
        getPreferences().putString(UpgradeKeys.ROPE_DATA_KEY + deviceType + mac, json).commit()
    }

    override fun getDeviceValue(deviceType: Int, mac: String):  String {
        return getPreferences().getString(UpgradeKeys.ROPE_DATA_KEY + deviceType + mac, "")
    }

    // Names the firmware-upgrade screens read the same entries by.
    fun hasUpgrade(mac: String): Boolean = isUpgradeAvailable(mac)
    /**
     * These are pure delegation, so changing a key in the overrides changes it for these names
     * too.
     */
    fun getHardwareUpgrade(mac: String): HardwareUpgradeBean? = getUpgradeBean(mac)
    fun getLocalDevicesBean(mac: String): LocalDevicesBean = getLocalDevice(mac)
    fun saveUpgradeJson(json: String, mac: String) = saveUpgradeBean(json, mac)
}
