package com.fenvatia.haoqing.ui.activity.main.setting.bean

import java.io.Serializable

/**
扫描二维码bean
 */
data class ScanQRCodeBean(
    var userId: Int = 0,
) : Serializable
