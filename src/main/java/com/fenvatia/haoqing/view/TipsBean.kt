package com.fenvatia.haoqing.view

import java.io.Serializable

/**
 * Tips are typed in list order. An empty list finishes immediately.
 */
class TipsBean : Serializable {
    var priority: Int = 0 // the less the priority, the higher
    var tipsStringList = mutableListOf<String>()
}
