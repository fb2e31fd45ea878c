package com.fenvatia.scale.dralerex.main.train.challenge.main.bean

import java.io.Serializable

//上跳记录时间日期

data class ChallengeDateBean(
    var count: Int = 0,
    var duration: Int = 0,
    var energy: Int = 0,
    var dateNum: Int = 0,
    var targetCount: Int? = 0,
    var hasClick: Boolean = false, //true代表可点击
) : Serializable
