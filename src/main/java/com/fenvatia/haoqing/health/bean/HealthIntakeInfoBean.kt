package com.fenvatia.haoqing.health.bean

import java.io.Serializable

//健康--首页摄入量、推荐摄入量相关的bean
data class HealthIntakeInfoBean(
    var sysRecommendIntake: Int = 0,             //推荐摄入量，单位：千卡
) : Serializable
