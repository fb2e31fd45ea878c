package com.fenvatia.haoqing.ui.activity.setting.smartlock.domain

import java.io.Serializable

/**
 * 要锁定的应用的信息
 */
data class LockedAppInfo(
    var name: String="", // app显示名称
    var packageName: String="", // app包名
    var iconName: String="", //app图标名称
): Serializable{

}
