/*
 * Serializable food item that carries only a name, which defaults to empty.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable

data class FoodItemBean(
    var name: String = ""
) : Serializable
