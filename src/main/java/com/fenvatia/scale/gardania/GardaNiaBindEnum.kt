/*
 * Enumerates five binding stages, coded 1 to 5, from start to exit.
 */
package com.fenvatia.scale.gardania

/**
 * 筋膜枪绑定enum
 */
enum class GardaNiaBindEnum(val type: Int, val desc: String) {

    START(1, "发起绑定"),
    CONFIRM(2, "绑定确认"),
    SUCCESS(3, "绑定成功"),
    FAILURE(4, "绑定失败"),
    EXIT(5, "退出绑定");

}
