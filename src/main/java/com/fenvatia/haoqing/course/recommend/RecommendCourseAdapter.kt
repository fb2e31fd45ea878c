/*
 * Binds one recommended-course row with an image, the name, a summary of minutes, level and
 * kilocalories, and a trained count. The item's courseType is stamped by the presenter and picks
 * the layout. Weekly-rank rows hide the trained count and the hot/new tag, and get a rank badge
 * based on their adapter position. Other rows hide both rank views and show at most one tag.
 */
package com.fenvatia.haoqing.course.recommend

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.RecommendCourseListBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

/**
 *
 * desc : 推荐课程列表adapter
 */
class RecommendCourseAdapter : BaseQuickAdapter<RecommendCourseListBean, BaseViewHolder>(R.layout.item_recommend_course_list) {
    //热门、新增标签的启用值
    private val activeFlag = 1

    override fun convert(helper: BaseViewHolder, item: RecommendCourseListBean) {

        helper.getView<ImageDraweeView>(R.id.iv_course_logo).loadImageResized(
            item.imgUrl,
            DensityUtils.dip2px(144f)
        )

        helper.setText(R.id.tv_course_name, item.name)
            .setText(
                R.id.tv_course_desc, "${item.durationMinute}分钟 · ${item.level} · ${item.burn}千卡"
            )
            .setText(R.id.tv_course_train_count, item.trainsCountString + "人练过")
            .setVisible(
                R.id.tv_course_train_count,
                item.courseType != RecommendCourseType.WEEK_RANK_COURSE
            )
        // Fetched before the branch but used only on the ranking path below, because the early
        // return keeps other rows from reaching it.
        val rankTV = helper.getView<ImageDraweeView>(R.id.iv_course_rank)
        if (item.courseType == RecommendCourseType.WEEK_RANK_COURSE) {
            //排行榜不显示标签
            helper.setGone(R.id.iv_course_tag, true)
        } else {
            // Rows are recycled across list types, so a view that last held a ranking row must
            // have both rank views hidden explicitly.
            helper.setGone(R.id.iv_course_rank, true).setGone(R.id.rank_tv, true)

            val mCustomImg = helper.getView<ImageDraweeView>(R.id.iv_course_tag)
            // Hot wins over new: when isHot and isNew are both 1, the hot drawable is shown.
            mCustomImg.isVisible = item.isHot == activeFlag || item.isNew == activeFlag
            if (item.isHot == activeFlag) {
                mCustomImg.setImageResourceId(R.drawable.ic_course_tag_hot)
            } else if (item.isNew == activeFlag) {
                mCustomImg.setImageResourceId(R.drawable.ic_course_tag_new)
            } else {
                // Clearing the image keeps a recycled row from carrying the previous row's tag
                // image while hidden.
                mCustomImg.setImageURI(null as String?)
            }
            return
        }

        // Positions 0 to 2 get medal images, and only the text rank is hidden for them.
        when (helper.getAdapterPosition()) {
            0 -> {
                rankTV.setImageResourceId(R.drawable.ic_course_rank_top1)
                helper.setGone(R.id.iv_course_rank, false)
                    .setGone(R.id.rank_tv, true)
            }

            1 -> {
                rankTV.setImageResourceId(R.drawable.ic_course_rank_top2)
                helper.setGone(R.id.iv_course_rank, false)
                    .setGone(R.id.rank_tv, true)
            }

            2 -> {
                rankTV.setImageResourceId(R.drawable.ic_course_rank_top3)
                helper.setGone(R.id.iv_course_rank, false)
                    .setGone(R.id.rank_tv, true)
            }

            else -> {
                // Positions 3 to 9 show a text rank of position plus one, so position 4 shows "5".
                // From position 10 on, both rank views stay hidden.
                rankTV.setImageURI(null as String?)
                helper.setGone(R.id.iv_course_rank, true).setGone(R.id.rank_tv, true)
                if (helper.getAdapterPosition() < 10) {
                    helper.setText(
                        R.id.rank_tv,
                        (helper.getAdapterPosition() + 1).toString()
                    )
                        .setGone(R.id.iv_course_rank, true)
                        .setGone(R.id.rank_tv, false)
                }
            }
        }
    }
}
