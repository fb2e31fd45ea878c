/*
 * Carries the device uuid and first-use timestamp, serialized by Gson under the same names.
 */
package com.youzan.androidsdk.model.device

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DeviceLogModel {
    @SerializedName("uuid")
    var uuid = ""
    @SerializedName("ftTime")
    var ftTime = ""
}
