/*
 * Start and end hour and minute of a lock window, saved as JSON by DisableTimeDialog.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.domain

import java.io.Serializable

class LockAppDuration(
    var startLockHour: Int=0,
    var startLockMinute: Int=0,
    var endLockHour: Int=0,
    var endLockMinute: Int=0,
): Serializable{
}
