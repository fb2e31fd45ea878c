/*
 * Serializable pair of a related topic and a hot-topic list.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.bean

import java.io.Serializable

data class HotTopicBean(
        var relateTopic: TopicBean? = null,
        var hotTopics: List<TopicBean>? = null):Serializable
