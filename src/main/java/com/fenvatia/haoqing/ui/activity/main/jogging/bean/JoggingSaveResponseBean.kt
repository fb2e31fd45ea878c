/*
 * Holds a single monthly record count, which defaults to 1 rather than 0.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.bean

import java.io.Serializable

data class JoggingSaveResponseBean(
    var monthRecords: Int = 1//本月记录数
) : Serializable
