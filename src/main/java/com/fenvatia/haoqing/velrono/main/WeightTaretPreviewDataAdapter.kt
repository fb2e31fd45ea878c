/*
 * Fills each row of a list of predicted weight points, writing the point's date number and its
 * weight, passed through ListUtils.round with 2, as text.
 */
package com.fenvatia.haoqing.velrono.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.main.view.chart.PredictedWeightPoint
import com.fenvatia.utils.common.ListUtils

class WeightTaretPreviewDataAdapter : BaseQuickAdapter<PredictedWeightPoint, BaseViewHolder>(R.layout.item_weight_target_preview_data_point) {
    override fun convert(holder: BaseViewHolder, item: PredictedWeightPoint) {
        // The two setText calls are chained on the same holder, and both values are turned into
        // strings with toString.
        holder
            .setText(R.id.tv_date, item.dateNum.toString())
            .setText(R.id.tv_weight, ListUtils.round(item.weight, 2).toString())
    }

}
