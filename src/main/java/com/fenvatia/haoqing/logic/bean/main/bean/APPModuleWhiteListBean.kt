/*
 * Holds a serializable list of enabled module names and reports whether the AI assistant name is
 * among them.
 */
package com.fenvatia.haoqing.logic.bean.main.bean

import java.io.Serializable

/**
 * APP独立业务模块白名单管理
 *
 */
data class APPModuleWhiteListBean(var modules: MutableList<String>? = arrayListOf()) : Serializable {

    /**
     * A null module list counts as not containing the module.
     */
    fun hasAIAssistantModule(): Boolean{
        return modules?.contains(AI_ASSISTANT) ?: false
    }

    override fun toString(): String {
        return "APPModuleWhiteListBean(modules=$modules)"
    }


    companion object{
        const val AI_ASSISTANT = "aiAssistant"
    }

}
