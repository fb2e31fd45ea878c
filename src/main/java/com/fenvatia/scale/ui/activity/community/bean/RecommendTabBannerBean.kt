/*
 * Serializable banner entry holding a name, link URL and image URL, all nullable.
 */
package com.fenvatia.scale.ui.activity.community.bean

import java.io.Serializable

data class RecommendTabBannerBean(var name:String?=null,
                                  var linkUrl:String?=null,
                                  var imgUrl:String?=null):Serializable
