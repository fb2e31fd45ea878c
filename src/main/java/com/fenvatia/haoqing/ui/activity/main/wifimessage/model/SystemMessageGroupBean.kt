package com.fenvatia.haoqing.ui.activity.main.wifimessage.model

/**
 * 系统消息
 * 分组消息实体类
 *
 */
data class SystemMessageGroupBean(
    var infoList: MutableList<Pair<Int, String?>> = mutableListOf()
) : SystemMessageBean()
