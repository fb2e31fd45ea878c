/*
 * Serializable holder for one page of recommended goods rows plus their total count.
 */
package com.fenvatia.scale.dralerex.main.train.bean

import com.fenvatia.scale.ui.activity.main.body.BodyRecommendBean
import java.io.Serializable

data class RopeGoodsRecommendBean(
    var rows: MutableList<BodyRecommendBean.BodyBean.GoodsBean> = mutableListOf(), var total: Int = 0
) : Serializable
