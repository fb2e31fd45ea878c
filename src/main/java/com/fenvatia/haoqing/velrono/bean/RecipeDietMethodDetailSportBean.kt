/*
 * One sport entry listed in a diet method's detail, with nullable duration and fatBurning counts.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

class RecipeDietMethodDetailSportBean(
    var imgUrl: String? = "",
    var name: String? = "",
    var duration: Int? = 0,
    var level: String? = "",
    var fatBurning: Int? = 0
) : Serializable
