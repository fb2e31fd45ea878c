/*
 * Binds each collected course to one row of the course_collect_item layout. Each row gets a cover
 * image loaded at a fixed pixel width, the course name, a duration, level and burn summary built
 * by SportTextUtils.describeRun, and a line that depends on how often the course was completed.
 * The adapter has no list logic of its own; the fragment feeds it with setList and addData.
 */
package com.fenvatia.haoqing.course.collect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.locator.SportTextUtils
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class CourseCollectAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.course_collect_item) {

    /**
     * Converted once, on first use, and reused for every row as the target width passed to the
     * image loader.
     */
    private val coverWidth: Int by lazy {
        DensityUtils.dpToPx(context, 136f)
    }

    override fun convert(holder: BaseViewHolder, courseBean: CourseBean) {
        val imageView = holder.getView<ImageDraweeView>(R.id.iv_cover)
        AppImageLoader.getInstance().loadImage(
            courseBean.imgUrl,
            imageView,
            coverWidth,
            R.drawable.hotgroup_img_default,
            R.drawable.hotgroup_img_default)
        // A count of zero picks the not-yet-trained string. Any other count is turned into text
        // and formatted into course_already_tarin_num; for example, 3 is passed as "3".
        val lastTime: String = if (courseBean.completeCount == 0) {
            context.resources.getString(R.string.course_already_tarin_no)
        } else {
            context.resources.getString(R.string.course_already_tarin_num, courseBean.completeCount.toString())
        }
        holder.setText(R.id.tv_course_name, courseBean.name)
                .setText(R.id.tv_course_info,
                        SportTextUtils.describeRun(
                            context,
                            courseBean.duration,
                            courseBean.level,
                            courseBean.burn
                        ))
                .setText(R.id.tv_last_time, lastTime)
    }

}
