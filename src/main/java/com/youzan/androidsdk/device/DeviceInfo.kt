/*
 * Supplies a persistent device id and first-use timestamp from preferences, generating and storing
 * both when either is missing. getDeviceInfo is the public entry: it moves an id from the older
 * "device.id" key into "du.id", reads "log.ft.time", and falls back to createDeviceLog.
 */
package com.youzan.androidsdk.device

import android.text.TextUtils
import com.youzan.androidsdk.YouzanLog
import com.youzan.androidsdk.model.device.DeviceLogModel
import com.youzan.androidsdk.tool.Preference
import java.util.UUID

class DeviceInfo {
   companion object {
       private fun createDeviceLog(): DeviceLogModel {
           val deviceLogModel = DeviceLogModel()
           val uuid = UUID.randomUUID().toString()
           val ftTime = System.currentTimeMillis()

           // Both values are persisted before returning, so later calls read them back instead of
           // regenerating.
           saveUuid(uuid)
           saveFtTime(ftTime)
           deviceLogModel.uuid = uuid
           deviceLogModel.ftTime = ftTime.toString()
           YouzanLog.addLog(YouzanLog.S_EVENT_TYPE_SDK, "写入uuid:$uuid ftTime:$ftTime")
           return deviceLogModel
       }

       private fun saveUuid(uuid: String) {
           Preference.instance().setString("du.id", uuid)
       }

       private fun saveFtTime(ftTime: Long) {
           Preference.instance().setString("log.ft.time", ftTime.toString())
       }

       fun getDeviceInfo(): DeviceLogModel {
           var deviceLogModel = DeviceLogModel()
           var uuid = Preference.instance().getString("du.id", "")
           if (uuid.isEmpty()) {
               // Migrate an id stored under the legacy key
               val deviceId = Preference.instance().getString("device.id", "")
               if (deviceId.isNotEmpty()) {
                   uuid = deviceId
                   saveUuid(uuid)
                   Preference.instance().remove("device.id")
               }
           }
           val ftTime = Preference.instance().getString("log.ft.time", "")
           // If either value is empty both are regenerated, so a stored id without a timestamp is
           // replaced by a new random UUID.
           if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(ftTime)) {
               deviceLogModel = createDeviceLog()
           } else {
               deviceLogModel.uuid = uuid
               deviceLogModel.ftTime = ftTime
           }
           // This logs the values read from preferences, which are empty on the call that creates
           // them.
           YouzanLog.addLog(YouzanLog.S_EVENT_TYPE_SDK, "获取uuid:$uuid ftTime:$ftTime")
           return deviceLogModel
       }
   }
}
