/*
 * Codes 0 and 1 mark keeping or switching the massage head.
 */
package com.fenvatia.scale.gardania

/**
 * 筋膜枪课程切换按摩头enum
 */
enum class FasciaCourseSwitchHeaderEnum(val type: Int, val desc: String) {
    KEEP(0, "不需要切换按摩头"),
    SWITCH(1, "需要切换按摩头");
}
