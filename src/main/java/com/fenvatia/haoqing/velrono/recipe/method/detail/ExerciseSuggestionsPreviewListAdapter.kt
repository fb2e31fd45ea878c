/*
 * Binds each exercise suggestion row. The status icon always shows the lock drawable, the logo
 * image loads with the screen width as its size hint, and the intro text comes from
 * SportTextUtils.
 */
package com.fenvatia.haoqing.velrono.recipe.method.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailSportBean
import com.fenvatia.utils.common.DensityUtils

class ExerciseSuggestionsPreviewListAdapter :
    BaseQuickAdapter<RecipeDietMethodDetailSportBean, BaseViewHolder>(R.layout.item_exercise_suggestions_preview_list) {

    override fun convert(holder: BaseViewHolder, item: RecipeDietMethodDetailSportBean) {
        holder.setBackgroundResource(
            R.id.iv_sport_plan_item_status,
            R.drawable.ic_new_target_sport_lock
        ).apply {
            getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo).loadImage(
                item.imgUrl,
                DensityUtils.getScreenWidth(context)
            )
        }.setText(R.id.tv_sport_plan_item_name, item.name)
            .setText(
                R.id.tv_sport_plan_item_intro,
                SportTextUtils.describeRun(
                    context,
                    item.duration ?: 0,
                    item.level,
                    item.fatBurning ?: 0
                )
            )
    }
}
