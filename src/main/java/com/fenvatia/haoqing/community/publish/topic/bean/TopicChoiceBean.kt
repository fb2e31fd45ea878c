package com.fenvatia.haoqing.community.publish.topic.bean

import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import java.io.Serializable

/**
 * @功能描述：话题列表
 */
data class TopicChoiceBean(
    var rows: List<TopicBean>? = null,
    var total: Int = 0
) : Serializable
