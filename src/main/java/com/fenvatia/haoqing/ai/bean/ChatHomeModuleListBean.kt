/*
 * Groups two nullable mutable lists of ChatHomeModuleBean, modules and toolBoxes, both null by
 * default.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatHomeModuleListBean(
    var modules: MutableList<ChatHomeModuleBean>? = null,
    var toolBoxes: MutableList<ChatHomeModuleBean>? = null
) : Serializable
