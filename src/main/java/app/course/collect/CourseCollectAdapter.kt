/*
 * Binds each collected course to a list row. The cover is loaded scaled to a 136dp width, with the
 * same default drawable passed for both fallback image arguments. The text shows the name, a
 * summary built from duration, level and burn, and a line about how often the course was
 * completed.
 */
package app.course.collect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.locator.SportTextUtils
import app.date.DensityUtils
import app.image.AppImageManager

class CourseCollectAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.course_collect_item) {

    /**
     * Pixel width for 136dp, computed once on first bind and reused for every row's image request.
     */
    private val imageWidth by lazy { DensityUtils.dp2px(context, 136f) }
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        // 图片展示
        holder.getView<ImageDraweeView>(R.id.iv_cover).also {
            val hotgroup_img_default = com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
            AppImageManager.getInstance().displayImageScaled(item.imgUrl,it, imageWidth,hotgroup_img_default, hotgroup_img_default)
        }

        // 文本
        holder.setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_course_info, SportTextUtils.describeRun(context, item.duration, item.level, item.burn))
            .setText(R.id.tv_last_time, if(item.completeCount!=0)context.resources.getString(R.string.course_already_tarin_num, item.completeCount.toString()) else context.resources.getString(R.string.course_already_tarin_no))
    }
}
