/*
 * Holds a read-only type number, unique code and nullable generic value, defaulting to zero, empty
 * and null.
 */
package com.fenvatia.scale.logic.bean

import java.io.Serializable

/**
 * 目标对象
 */
data class CommonDictListBean<T>(
    val type: Int = 0,
    val uniqueCode: String = "",
    val value: T? = null,
) : Serializable {

    /**
     * Fixed string keys, usable without an instance.
     */
    companion object {

        /**
         * 体重目标随机文案
         */
        const val WEIGHT_GUIDE_TEXT = "weight_guide_txt"

        const val DEVICE_TAG = "device_tag"

        const val USER_TARGET = "user_target"

        const val WEIGHT_TARGET_THING = "weight_target_thing"
    }
}
