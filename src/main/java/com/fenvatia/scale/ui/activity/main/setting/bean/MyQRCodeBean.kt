/*
 * Serializable holder for an optional QR code string, null until set.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import java.io.Serializable

data class MyQRCodeBean(
    var qrcode: String? = null
) : Serializable
