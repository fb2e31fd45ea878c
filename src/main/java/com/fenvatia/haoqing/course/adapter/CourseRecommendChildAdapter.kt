/*
 * Binds the course cards of one recommendation row. Each card shows an image, a name and a
 * description built from duration, level and burn. A tap opens the course detail page by courseNo.
 * For the weekly-rank type, set through setRankType, the tag shows top-1/2/3 badges by position.
 * Otherwise it shows a hot or new tag from the item's flags.
 */
package com.fenvatia.haoqing.course.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean
import com.fenvatia.haoqing.course.detail.CourseDetailActivity
import com.fenvatia.haoqing.course.recommend.RecommendCourseType
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class CourseRecommendChildAdapter : BaseQuickAdapter<CourseTopCommonBean, BaseViewHolder>(R.layout.course_recommand_child_item) {

    private var rankType = 0
    /**
     * Both flags count as true only when equal to 1.
     */
    private val flagTrueValue = 1
    /**
     * Computed on first use from the adapter's context, when the first card binds.
     */
    private val imageSize: Int by lazy { DensityUtils.dp2px(context, 92f) }

    override fun convert(holder: BaseViewHolder, item: CourseTopCommonBean) {
        holder.getView<ImageDraweeView>(R.id.courseImg).loadImageResized(
            item.imgUrl,
            imageSize
        )
        holder.getView<TextView>(R.id.courseNameTv).text = item.name
        holder.getView<TextView>(R.id.courseDescTv).text = SportTextUtils.describeRun(
            context,
            item.duration,
            item.level,
            item.burn
        )
        // 课程排行
        if (rankType == RecommendCourseType.WEEK_RANK_COURSE.type) {
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).visibility = View.VISIBLE
            // Positions 3 and above have their image cleared, but the tag view stays VISIBLE.
            when (holder.adapterPosition) {
                0 -> holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                    .setImageResourceId(R.drawable.ic_course_rank_top1)
                1 -> holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                    .setImageResourceId(R.drawable.ic_course_rank_top2)
                2 -> holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                    .setImageResourceId(R.drawable.ic_course_rank_top3)
                else -> holder.getView<ImageDraweeView>(R.id.iv_course_tag).setImageURI(null as String?)
            }
        } else {
            // 课程标签
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).visibility =
                if (item.isHot == flagTrueValue || item.isNew == flagTrueValue) View.VISIBLE else View.GONE
            // Hot takes priority when an item is both hot and new.
            if (item.isHot == flagTrueValue) {
                holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                    .setImageResourceId(R.drawable.ic_course_tag_hot)
            } else if (item.isNew == flagTrueValue) {
                holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                    .setImageResourceId(R.drawable.ic_course_tag_new)
            } else {
                holder.getView<ImageDraweeView>(R.id.iv_course_tag).setImageURI(null as String?)
            }
        }
        holder.itemView.setOnClickListener {
            CourseDetailActivity.goActivity(context, item.courseNo)
        }
    }

    /**
     * Only stores the type. Cards already bound keep their tags until they are bound again.
     */
    fun setRankType(type: Int) {
        this.rankType = type
    }
}
