/*
 * Binds each CourseTopCommonBean to a recommended-course row: a cover image sized at 92dp, the
 * name, and a description built by CourseUtils from duration, level and burn. A corner tag image
 * depends on courseType, so setCourseType should be called before rows are bound. In week-rank
 * mode the first three positions get rank badges; otherwise hot takes priority over new. Tapping a
 * row opens CourseDetailActivity with the item's courseNo.
 */
package com.fenvatia.scale.ui.activity.course.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseTopCommonBean
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.activity.course.recommend.RecommendCourseType
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtil

class CourseRecommendChildAdapter : BaseQuickAdapter<CourseTopCommonBean, BaseViewHolder>(R.layout.course_recommand_child_item) {

    /**
     * isHot and isNew count as set only when they equal 1; any other value is treated as off.
     */
    private val enabledFlag = 1
    /**
     * Computed on first use and then reused, so the dp conversion runs only once.
     */
    private val tagSizePx: Int by lazy {
        DensityUtil.dpToPx(context, 92f)
    }
    /**
     * Compared with RecommendCourseType.WEEK_RANK_COURSE.type in convert; a change affects only
     * rows bound after it.
     */
    private var courseType = 0

    fun setCourseType(type: Int) {
        this.courseType = type
    }

    @SensorsDataInstrumented
    private fun onItemClick(item: CourseTopCommonBean, view: View) {
        CourseDetailActivity.goActivity(
            context,
            item.courseNo
        )
    }

    override fun convert(helper: BaseViewHolder, item: CourseTopCommonBean) {
        helper.getView<ImageDraweeView>(R.id.courseImg)
            .setImageUrlResized(item.imgUrl, tagSizePx)
        helper.getView<TextView>(R.id.courseNameTv).text = item.name
        helper.getView<TextView>(R.id.courseDescTv)
            .text = CourseUtils.buildDescription(
                context, item.duration, item.level,
                item.burn
            )
        // In rank mode the tag stays visible on every row: positions 0, 1 and 2 get the top1 to
        // top3 badges, and position 3 onward has its image cleared.
        if(courseType == RecommendCourseType.WEEK_RANK_COURSE.type){
            helper.getView<ImageDraweeView>(R.id.iv_course_tag).visibility = View.VISIBLE
            when(helper.adapterPosition){
                0 ->helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResId(R.drawable.ic_course_rank_top1)
                1 ->helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResId(R.drawable.ic_course_rank_top2)
                2 ->helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResId(R.drawable.ic_course_rank_top3)
                else -> helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageUrl(null)
            }
        }else{
            // With isHot=1 and isNew=1 the hot badge shows; with isHot=0 and isNew=1 the new badge
            // shows; with both 0 the tag is hidden and cleared, which resets a recycled row.
            helper.getView<ImageDraweeView>(R.id.iv_course_tag).visibility =
                if (item.isHot == enabledFlag || item.isNew == enabledFlag) View.VISIBLE else View.GONE //是否是hot或者new
            if (item.isHot == enabledFlag) {
                helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResId(R.drawable.ic_course_tag_hot)
            } else if (item.isNew == enabledFlag) {
                helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResId(R.drawable.ic_course_tag_new)
            } else helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageUrl(null)
        }
        // The listener is set again on every bind, so a recycled row opens the course of its
        // current item.
        helper.itemView.setOnClickListener { v -> onItemClick(item, v) }
    }

}
