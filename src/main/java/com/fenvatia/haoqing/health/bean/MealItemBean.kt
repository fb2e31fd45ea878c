package com.fenvatia.haoqing.health.bean

import java.io.Serializable

//健康--推荐-餐饮
data class MealItemBean(
    var mealType: Int = 0,   //1->早餐；2->午餐；3->晚餐；4->加餐
    var tips: String = "", //健康提示
    var dishes: MutableList<DishItemBean> = mutableListOf(),

    ) : Serializable
