package app.cydetor.inject

import app.date.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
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

        val buffer = StringBuffer()
        // Only whole multiples of 7 above 7 show in weeks. For example, 14 gives "2周 · ", 7 gives
        // "7天 · " and 10 gives "10天 · ".
        if (item.totalDay > 7 && item.totalDay % 7 == 0) {
            buffer.append(item.totalDay / 7)
            buffer.append("周 · ")
        } else {
            buffer.append(item.totalDay)
            buffer.append("天 · ")
        }
        item.showGoals?.let {
            for (tag in it) {
                buffer.append(tag).append("/")
            }
        }
        // This trims the trailing "/". For example, 14 days with goals A and B gives "2周 · A/B".
        // With no goals there is no "/", so only the duration shows, without the trailing " · ".
        val lastIndex = buffer.lastIndexOf("/")
        var subString = ""
        if (lastIndex > 0) {
            subString = buffer.substring(0, lastIndex)
        } else {
            subString = buffer.removeSuffix(" · ").toString()
        }

        helper.setText(R.id.tv_skip_this_day, item.name)
            .setText(R.id.tv_skip_times_hint, item.subTitle)
            .setText(R.id.tv_confirm_skip_hint, subString)
        // Hot takes precedence over new when both are set.
        if (item.isHot == 1) {
            helper.setVisible(R.id.iv_course_tag, true)
            helper.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_hot_large)
        } else if (item.isNew == 1) {
            helper.setVisible(R.id.iv_course_tag, true)
            helper.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_new_large)
        } else {
            // Loading null clears a tag image left over from a recycled row.
            helper.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage(null)
        }
    }
}
