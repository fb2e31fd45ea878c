package com.fenvatia.haoqing.dralerex.main.train.bean

import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean
import java.io.Serializable

/**
 *
 * 商品推荐
 */
data class RopeGoodsRecommendBean(
    var rows: MutableList<GoodsBean> = mutableListOf(),
    var total : Int = 0,
): Serializable
