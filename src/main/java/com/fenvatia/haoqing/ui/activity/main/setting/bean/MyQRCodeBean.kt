/*
 * Serializable holder for one QR code string, which is null until set.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.bean

import java.io.Serializable

data class MyQRCodeBean(
    var qrcode: String? = null,
) : Serializable
