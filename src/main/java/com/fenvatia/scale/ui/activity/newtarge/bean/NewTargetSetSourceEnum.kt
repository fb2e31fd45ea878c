/*
 * Two target-setting sources, each carrying a fixed text label as enterMode.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean

enum class NewTargetSetSourceEnum(val enterMode: String) {
    WEIGHT_TARGET("体重目标"),
    PHYSICAL("详细身体数据")
}
