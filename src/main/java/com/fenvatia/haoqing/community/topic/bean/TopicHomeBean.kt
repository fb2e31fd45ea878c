package com.fenvatia.haoqing.community.topic.bean

import java.io.Serializable

/**
 *  话题首页
 */
data class TopicHomeBean(
        var id: Int = 0,
        var name: String = ""
) : Serializable
