/*
 * Serializable setting entry with code and text; settingVal defaults to 1, not null.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatPushSettingConfigBean(
    var settingCode: String? = null,
    var settingTxt: String? = null,
    var settingVal: Int? = 1,
) : Serializable {
}
