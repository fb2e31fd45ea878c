package com.fenvatia.haoqing.community.publish.topic.bean

import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import java.io.Serializable

/**
 * @功能描述：热门话题bean
 */
data class HotTopicBean(

    /**
     * 为您精选出的相关的话题
     */
    var relateTopic: TopicBean? = null,
    /**
     * 热门话题
     */
    var hotTopics: List<TopicBean>? = null
) : Serializable
