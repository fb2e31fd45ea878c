/*
 * Serializable holder for a single user id, defaulting to zero.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import java.io.Serializable

data class ScanQRCodeBean(
    var userId: Int = 0
) : Serializable
