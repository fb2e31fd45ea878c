/*
 * A Serializable holder pairing a priority number with a mutable list of tip strings.
 */
package com.fenvatia.scale.ui.dialog

import java.io.Serializable

class TipsBean : Serializable {

    /**
     * 优先级
     */
    var priority = 0

    /**
     * 弹窗内容列表
     */
    var tipsStringList = mutableListOf<String>()
}
