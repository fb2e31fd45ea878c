/*
 * Binds each Sport to a row with its name, an image, and a description built from duration, level
 * and fat burning. Each row also shows either a start button or a lock, chosen by comparing the
 * adapter's selectDate with today's index.
 */
package com.fenvatia.haoqing.velrono.main

import appcontext.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.DensityUtils

/**
 * AI 健康档案首页 （减重计划） - 运动adapter
 *
 */
class VelroNoAIHomeSportAdapter(var selectDate: Int) :
    BaseQuickAdapter<Sport, BaseViewHolder>(R.layout.item_weight_target_ai_sport) {

    override fun convert(holder: BaseViewHolder, item: Sport) {
        // 选择日期在今天之后且 source 为 1 时隐藏开始按钮并显示锁
        val realShowAddButton = selectDate > DateUtils.getTodayIndex() && item.source == 1

        // The two setGone calls take opposite values, so exactly one of the start button and the
        // lock is shown. For example, selectDate 5, today 3 and source 1 shows the lock.
        holder.setText(R.id.tv_sport_name, item.name)
            .setText(
                R.id.tv_sport_plan_item_intro,
                SportTextUtils.describeRun(
                    context,
                    item.duration,
                    item.level,
                    item.fatBurning
                )
            )
            .setGone(
                R.id.tv_start_sport,
                realShowAddButton
            ).setGone(R.id.iv_sport_lock, !realShowAddButton)

        holder.getView<ImageDraweeView>(R.id.iv_course_logo).setImage(
            item.imgUrl, DensityUtils.getScreenWidth(AppContextHolder.get())
        )
    }
}
