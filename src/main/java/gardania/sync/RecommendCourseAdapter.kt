/*
 * Binds each CourseBean to a recommended-course item, loading its image at the screen width and
 * setting its name and duration text. The screen width is read once per adapter, lazily, from the
 * application context.
 */
package gardania.sync

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.BaseApplication
import app.date.DensityUtils

/**
 * 筋膜枪 - 推荐课程适配器
 */
class RecommendCourseAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fascia_gun_recommend_course_list) {

    /**
     * Computed on the first bind and then reused for every item, so it does not follow later
     * changes to the screen width.
     */
    private val screenWidth by lazy { computeScreenWidth() }

    companion object {
        private fun computeScreenWidth(): Int = DensityUtils.getScreenWidth(BaseApplication.mContext)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        val ivCourseLogo = holder.getView<ImageDraweeView>(R.id.iv_course_logo)
        ivCourseLogo.loadImageResized(item.imgUrl, screenWidth)
        holder.setText(R.id.tv_fascia_course_name, item.name)
            .setText(R.id.tv_fascia_course_desc, item.durationStr)
    }
}
