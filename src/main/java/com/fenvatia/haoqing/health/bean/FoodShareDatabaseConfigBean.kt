package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 * 共享库设置开关
 */
data class FoodShareDatabaseConfigBean(
    var switchOn: Int = 0
) : Serializable
