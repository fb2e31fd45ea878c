/*
 * Serializable result holding a total count and an optional list of topic entries, each with id,
 * texts, image links and a tracking flag.
 */
package com.fenvatia.scale.ui.activity.community.topic.bean

import java.io.Serializable

/**
 * topicList defaults to null rather than empty, so readers must null-check it.
 */
data class TopicChildTotalBean (var total: Int = 0,var topicList:List<TopicChildListBean>? = null) : Serializable{
    data class TopicChildListBean(var topicId:Int= 0,
                                  var topicName:String = "",
                                  var subTitle:String = "",
                                  var memo:String = "",
                                  var tagUrl:String = "",
                                  var imgUrl:String = "",
                                  var trackStatus:Boolean = false):Serializable
}
