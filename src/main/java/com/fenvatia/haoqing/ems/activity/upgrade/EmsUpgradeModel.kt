package com.fenvatia.haoqing.ems.activity.upgrade

import android.content.Context

import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.ems.net.EmsConfig
import com.fenvatia.haoqing.ems.preferences.EmsPreferences
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.ui.base.BaseModel

import io.reactivex.Observable

/**
 * EMS firmware records: the downloaded packages stored per user and mac (EmsUpgradeModelDao), and
 * each device's last reported version, cached per user and mac in EmsPreferences as JSON.
 */
class EmsUpgradeModel : BaseModel() {

    fun getUpgradeBean(context: Context, userId: Int, mac: String): Observable<List<HardwareUpgradeBean>> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).queryByUserId(userId, mac)
    }

    fun updateUpgradeBean(context: Context, upgradeBean: HardwareUpgradeBean): Observable<Boolean> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).updateUpgradeBean(upgradeBean)
    }

    fun insertUpgradeBean(context: Context, upgradeBean: HardwareUpgradeBean): Observable<Boolean> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).insertUpgradeBean(upgradeBean)
    }

    companion object {

        /** The cached version of the current EMS user's device; a blank bean when nothing is cached. */
        @JvmStatic
        fun getDeviceVersion(context: Context, mac: String): LocalDevicesBean {
            val dataJson = EmsPreferences.instance().getUpgradeDeviceData(EmsConfig.getEmsUserInfo().userId, mac)
            return if (dataJson.isEmpty()) {
                LocalDevicesBean()
            } else {
                FDJsonUtil.getBean(dataJson, LocalDevicesBean::class.java) ?: LocalDevicesBean()
            }
        }

        @JvmStatic
        fun saveDeviceVersion(context: Context, versionAndMac: String, mac: String) {
            EmsPreferences.instance().saveUpgradeDeviceData(EmsConfig.getEmsUserInfo().userId, mac, versionAndMac)
        }

        /** An empty entry reads back as a blank bean. */
        @JvmStatic
        fun clearDeviceVersion(context: Context, mac: String) {
            EmsPreferences.instance().saveUpgradeDeviceData(EmsConfig.getEmsUserInfo().userId, mac, "")
        }
    }
}
