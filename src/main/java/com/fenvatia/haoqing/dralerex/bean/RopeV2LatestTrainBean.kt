package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

/**
 * 备注：跳绳主页最近一次训练
 */
data class RopeV2LatestTrainBean (
        var rows: List<RopeV2LatestTrainRowBean> = arrayListOf(),
        var total: Int = 0
): Serializable
