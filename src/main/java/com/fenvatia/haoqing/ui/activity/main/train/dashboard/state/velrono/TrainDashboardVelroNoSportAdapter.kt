/*
 * Binds each Sport row of the dashboard course list, showing only its name.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.scale.R

class TrainDashboardVelroNoSportAdapter : BaseQuickAdapter<Sport, BaseViewHolder>(R.layout.item_train_dashboard_weight_target_sport) {
    override fun convert(holder: BaseViewHolder, item: Sport) {
        var name: String = item.name
        // A 12-character name becomes its first 10 characters plus "..."; names of 10 characters
        // or fewer pass unchanged.
        if (name.length > 10) {
            name = name.substring(0, 10) + "..."
        }
        holder.setText(R.id.tv_course_name, name)
    }

}
