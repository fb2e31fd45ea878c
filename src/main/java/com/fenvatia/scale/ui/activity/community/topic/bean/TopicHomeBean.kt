/*
 * Serializable id and name pair; the topic home screen builds one tab per instance.
 */
package com.fenvatia.scale.ui.activity.community.topic.bean

import java.io.Serializable

data class TopicHomeBean(var id:Int = 0,var name:String = "") : Serializable
