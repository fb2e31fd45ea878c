/*
 * Binds each SpecialPlanBean into a card: a cover resized to 328dp, the name, subtitle and
 * duration-goal label in three text views, and a corner tag. Hot is checked before new, so a plan
 * flagged both shows the hot badge.
 */
package app.cydetor.inject

import app.date.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.durationGoalsLabel
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/**
 * 更多专项计划
 */
class MoreSpecialPlansAdapter :
    BaseQuickAdapter<SpecialPlanBean, BaseViewHolder>(R.layout.item_more_special_plans) {

    override fun convert(helper: BaseViewHolder, item: SpecialPlanBean) {
        val ivSportPlanItemLogo =
            helper.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
        ivSportPlanItemLogo.loadImageResized(item.imgUrl, DensityUtils.dip2px(context, 328f))

        helper.setText(R.id.tv_skip_this_day, item.name)
            .setText(R.id.tv_skip_times_hint, item.subTitle)
            .setText(R.id.tv_confirm_skip_hint, item.durationGoalsLabel())
        if (item.isHot == 1) {
            helper.setVisible(R.id.iv_course_tag, true)
            helper.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_hot_large)
        } else if (item.isNew == 1) {
            helper.setVisible(R.id.iv_course_tag, true)
            helper.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_new_large)
        } else {
            // With neither flag set, setVisible is not called, so the tag view keeps the
            // visibility from an earlier bind; only its image is passed null.
            helper.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage(null)
        }
    }
}
