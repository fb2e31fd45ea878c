package com.fenvatia.haoqing.health.bean

import java.io.Serializable

//健康--摄入量
data class HealthIntakeBean(
    var inTake: Int? = 0             //摄入量，单位：千卡
) : Serializable
