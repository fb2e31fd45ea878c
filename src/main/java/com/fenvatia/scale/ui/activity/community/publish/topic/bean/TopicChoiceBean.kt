/*
 * Serializable page of topics: the rows plus a total count.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.bean

import java.io.Serializable

data class TopicChoiceBean(
        var rows: List<TopicBean>? = null,
        var total: Int = 0
) : Serializable
