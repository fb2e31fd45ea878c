/*
 * Serializable holder of an id, nullable image URL and texts, and two integer fields.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

class RecipeDietMethodDataBean(
    var id: Int = 0,
    var imgUrl: String? = "",
    var name: String? = "",
    var subTitle: String? = "",
    var recommend: Int = 0,
    var currUse: Int = 0,
) : Serializable
