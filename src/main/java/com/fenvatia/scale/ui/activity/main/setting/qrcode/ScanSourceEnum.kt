package com.fenvatia.scale.ui.activity.main.setting.qrcode

/**
 * 扫码来源
 */
enum class ScanSourceEnum {
    // 扫码来源-我的
    USER_QR_CODE,
    // 食物码
    FOOD_BAR_CODE
}
