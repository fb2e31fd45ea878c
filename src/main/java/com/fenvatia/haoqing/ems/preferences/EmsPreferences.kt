/*
 * Keeps EMS strings in one named preferences file, reached through a single process-wide instance.
 * Per-device entries use a fixed prefix with the device id appended, and for upgrade data the MAC
 * as well, so each device gets its own entry. The two guide flags use fixed keys. Each write ends
 * with commit(), and each read gives an empty string when the key is absent.
 */
package com.fenvatia.haoqing.ems.preferences

import android.content.Context
import com.fenvatia.utils.preferences.DefaultOuterPreferences
import device.AndroidUtils

class EmsPreferences constructor(context: Context?) : DefaultOuterPreferences(context),
    IEmsPreferences {

    override fun getPreferenceName(): String {
        return IEmsConstants.MODEL_NAME
    }

    override fun saveEmsFirstData(did: Int, json: String) {
        // The id is appended with no separator, so did 7 gives the key "key_ems_first_data7".
        getPreferences().putString(IEmsConstants.KEY_EMS_FIRST_DATA + did, json).commit()
    }

    override fun getEmsFirstData(did: Int): String {
        return getPreferences().getString(IEmsConstants.KEY_EMS_FIRST_DATA + did, "")
    }

    /**
     * did and mac are joined with no separator, so both values together pick the entry.
     */
    override fun saveUpgradeDeviceData(did: Int, mac: String, versionAndMac: String) {
        getPreferences().putString(
            IEmsConstants.KEY_UPGRADE_DEVICE_DATA + did + mac,
            versionAndMac
        ).commit()
    }

    override fun getUpgradeDeviceData(did: Int, mac: String): String {
        return getPreferences().getString(IEmsConstants.KEY_UPGRADE_DEVICE_DATA + did + mac, "")
    }

    override fun getShowGuide(): String {
        return getPreferences().getString(IEmsConstants.SP_SHOW_GUIDE, "")
    }

    override fun saveShowGuide(json: String) {
        getPreferences().putString(IEmsConstants.SP_SHOW_GUIDE, json).commit()
    }

    override fun getShowGuideSucc(): String {
        return getPreferences().getString(IEmsConstants.SP_SHOW_GUIDE_SUCC, "")
    }

    override fun saveShowGuideSucc(json: String) {
        getPreferences().putString(IEmsConstants.SP_SHOW_GUIDE_SUCC, json).commit()
    }

    interface IEmsConstants {
        companion object {
            const val MODEL_NAME = "ems_devices_db"

            const val KEY_EMS_FIRST_DATA = "key_ems_first_data"
            const val KEY_UPGRADE_DEVICE_DATA = "key_emsupgrade_device"
            const val SP_SHOW_GUIDE = "show_ble_guide"
            const val SP_SHOW_GUIDE_SUCC = "show_ble_bind_succ_guide"
        }
    }

    /**
     * INSTANCE is built on the first access to SingleHolder, using whatever context AndroidUtils
     * returns at that moment; each later call to instance() returns that same object.
     */
    object SingleHolder {
        val INSTANCE: EmsPreferences = EmsPreferences(AndroidUtils.getInstance().getContext())
    }


    companion object {
        fun instance(): EmsPreferences {
            return SingleHolder.INSTANCE
        }
    }
}
