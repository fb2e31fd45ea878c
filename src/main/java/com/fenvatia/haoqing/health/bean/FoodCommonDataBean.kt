/*
 * Serializable holder pairing a nullable food list with a nullable category list.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable

class FoodCommonDataBean(
    var foodList: List<FoodBean>? = null,//产品列表
    var categories: List<FoodCommonCategoryBean>? = null//分类列表
) : Serializable
