/*
 * Binds each predicted weight point to one row of item_weight_target_preview_data_point. The date
 * number is shown as-is, and the weight is rounded half-up to two decimals, so 61.236 is shown as
 * 61.24.
 */
package com.fenvatia.haoqing.velrono.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.main.view.chart.PredictedWeightPoint
import app.date.NumberUtils

class PredictedWeightPointAdapter :
    BaseQuickAdapter<PredictedWeightPoint, BaseViewHolder>(R.layout.item_weight_target_preview_data_point) {

    override fun convert(
        holder: BaseViewHolder,
        item: PredictedWeightPoint
    ) {
        holder.setText(R.id.tv_date, item.dateNum.toString())
            .setText(R.id.tv_weight, NumberUtils.roundHalfUp(item.weight, 2).toString())
    }
}
