/*
 * Binds each CourseBean to one row of the train list layout for the custom training preview. Every
 * row gets the lock status drawable, the course image, the course name, and an intro line.
 * SportTextUtils builds that intro from the training time, the fixed "L1" argument and fatBurning.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

/**
 * 自定义训练-训练预览
 */
class NewTrainPreviewAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_home_train_list_content) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        item.run {
            // The lock background is set for every item whatever the bean holds, so no row shows a
            // different status here.
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, R.drawable.ic_new_target_sport_lock)
            // The image is requested at the full screen width rather than at the size of the view.
            holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo).setImageUrl(imgUrl,DensityUtils.getScreenWidth(context))
            holder.setText(R.id.tv_sport_plan_item_name, courseName)
            holder.setText(
                R.id.tv_sport_plan_item_intro,
                SportTextUtils.describeRun(context, trainTime, "L1", fatBurning)
            )
        }
    }
}
