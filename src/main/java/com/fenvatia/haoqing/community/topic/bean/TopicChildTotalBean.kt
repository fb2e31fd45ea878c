/*
 * Serializable holder pairing a total count with a nullable list of nested topic entries; every
 * field has a default, so both classes can be built without arguments.
 */
package com.fenvatia.haoqing.community.topic.bean

import java.io.Serializable

data class TopicChildTotalBean(
        var total: Int = 0,
        var topicList: List<TopicChildListBean>? = null
) : Serializable {
    data class TopicChildListBean(
            var topicId: Int = 0,
            var topicName: String = "",
            var subTitle: String = "",
            var memo: String = "",
            var tagUrl: String = "",
            var imgUrl: String = "",
            var trackStatus: Boolean = false
    ) : Serializable
}
