/*
 * Codes 0 to 2 tell user, low-battery and automatic device shutdowns apart.
 */
package com.fenvatia.scale.gardania

/**
 * 筋膜枪关机Enum
 */
enum class GardaNiaPowerOffEnum(val type: Int, val desc: String) {

    USER(0, "用户主动关机"),
    POWER(1, "设备没电关机"),
    AUTO(2, "设备自主关机");

}
