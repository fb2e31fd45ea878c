/*
 * Binds each CourseTopCommonBean to one list row: its name, a description built from the course
 * figures, and a cover image scaled to the screen width, with one default drawable for both
 * fallback slots.
 */
package vipmember

import androidx.compose.runtime.internal.StabilityInferred
import app.image.AppImageManager
import app.locator.SportTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.export.bean.CourseTopCommonBean
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

@StabilityInferred(parameters = 0)
class VipMemberCourseAdapter : BaseQuickAdapter<CourseTopCommonBean, BaseViewHolder>(
    R.layout.item_vip_member_course
) {
    /**
     * Passed as the scaling size. It is lazy so context is first read at bind time, once the
     * adapter is attached.
     */
    private val screenWidth by lazy { DensityUtils.getScreenWidth(context) }

    override fun convert(holder: BaseViewHolder, item: CourseTopCommonBean) {
        // SportTextUtils turns duration, level and burn into one line of text; only name and
        // imgUrl are read directly.
        val description = SportTextUtils.describeRun(context, item.duration, item.level, item.burn)
        holder.setText(R.id.tv_vip_member_course_name, item.name)
            .setText(R.id.tv_vip_member_course_desc, description)

        val iconView: ImageDraweeView = holder.getView(R.id.iv_vip_member_course_cover)
        // The same default drawable is passed for both fallback image arguments.
        val defaultImageResId = com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
        AppImageManager.getInstance().displayImageScaled(
            item.imgUrl,
            iconView,
            screenWidth,
            defaultImageResId,
            defaultImageResId
        )
    }
}
