/*
 * Pairs a food name with an integer ratio inside one meal's list.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

class RecipeDietMethodDetailFoodRatioBean(var name: String = "", var ratio: Int = 0) :
    Serializable
