/*
 * Wraps the one chosen fasting mode, which may be null, for serialization.
 */
package com.fenvatia.haoqing.fasting.bean

import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import java.io.Serializable

data class FastingSettingBean(
    //    设置的模式
    var setting: FastingModeBean? = null,
) : Serializable
