/*
 * Binds each special plan to a row: a cover image loaded at 328dp converted to pixels, the name,
 * the subtitle and a duration label, plus a tag icon that marks hot or new plans. Implementing
 * LoadMoreModule lets the list use the base adapter's load-more support.
 */
package app.train.dashboard

import app.date.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.durationGoalsLabel
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.chad.library.adapter.base.module.LoadMoreModule

class SpecialPlanAdapter : BaseQuickAdapter<SpecialPlanBean, BaseViewHolder>(R.layout.item_more_special_plans), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: SpecialPlanBean) {
        // 骨点图
        holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo).loadImageResized(
            item.imgUrl,
            DensityUtils.dp2px(context, 328f)
        )

        // 数据
        holder.setText(R.id.tv_skip_this_day, item.name)
            .setText(R.id.tv_skip_times_hint, item.subTitle)
            .setText(R.id.tv_confirm_skip_hint, item.durationGoalsLabel())

        // 标签
        if (item.isHot == 1) {
            // isHot is checked first, so a plan with both isHot and isNew equal to 1 shows only
            // the hot icon.
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_hot_large)
        } else if (item.isNew == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_new_large)
        } else {
            // With neither flag at 1, the tag image is cleared; visibility is not changed in this
            // branch.
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage(null)
        }


    }


}
