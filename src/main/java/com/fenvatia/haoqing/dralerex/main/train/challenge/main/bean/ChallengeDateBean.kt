/*
 * Holds one day's challenge figures and a hasClick flag; it is Serializable so it can be passed
 * whole.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean

import java.io.Serializable

data class ChallengeDateBean(
    var count: Int = 0,// 挑战次数
    var duration: Int = 0,
    var energy: Int = 0,// 消耗热量
    var dateNum: Int = 0,// 日期（日）
    var targetCount: Int? = 0,// 目标次数
    var hasClick: Boolean = false,
) : Serializable
