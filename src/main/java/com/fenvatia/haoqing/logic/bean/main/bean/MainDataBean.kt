/*
 * Groups two serializable field holders for tips and ranked modules; every field has a default, so
 * each can be built with no arguments.
 */
package com.fenvatia.haoqing.logic.bean.main.bean

import java.io.Serializable

class MainDataBean {

    /**
     * urlId defaults to -1, while the other Int fields default to 0.
     */
    class TipsBean(
        var id: String = "",
        var type: Int = 0,
        var content: String = "",
        var schema: String = "",
        var tipsType: Int = 0,
        var tag: String = "",
        var urlId: Int = -1,
        var jumpUrl: String = "",
    ) : Serializable

    class ModuleRankBean(
            var moduleType: Int = 0,
            var moduleDesc: String = "",
            var iconUrl: String = ""
    ) : Serializable
}
