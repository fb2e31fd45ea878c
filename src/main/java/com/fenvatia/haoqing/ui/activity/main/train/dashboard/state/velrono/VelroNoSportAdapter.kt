/*
 * Binds each recommended Sport's name into the course row, shortening long names.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.scale.R

/**
 * title: 推荐的运动适配器
 *
 */
class VelroNoSportAdapter:BaseQuickAdapter<Sport, BaseViewHolder>(R.layout.item_train_dashboard_weight_target_sport){
    override fun convert(holder: BaseViewHolder, item: Sport) {
        var name: String = item.name
        // Names longer than 10 characters keep their first 10 plus "...", so a 14-character name
        // shows as 13 characters; names of 10 or fewer show unchanged.
        if (name.toString().length > 10) {
            name = name.toString().substring(0, 10) + "..."
        }
        holder.setText(R.id.tv_course_name, name)
    }
}
