/*
 * Binds recommended course rows. Each row gets a resized image, the name, and a text built from
 * duration, level and burn; tapping a row opens the course detail for its course number. A corner
 * tag view shows a rank badge on the first three rows when the adapter's type is the weekly-rank
 * type. Otherwise it shows a hot or new badge from the item's flags. setCourseType only stores the
 * type, so it has to be set before rows are bound; rows already bound keep their old tag until
 * they are bound again.
 */
package course.adapter

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.date.DensityUtils
import app.locator.SportTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean
import com.fenvatia.haoqing.course.detail.CourseDetailActivity
import com.fenvatia.haoqing.course.recommend.RecommendCourseType
import com.fenvatia.haoqing.ui.view.ImageDraweeView

@StabilityInferred(parameters = 0)
class CourseRecommendAdapter2 : BaseQuickAdapter<CourseTopCommonBean, BaseViewHolder>(R.layout.course_recommand_child_item) {
    private var courseType = 0

    /**
     * A flag value of 1 marks a course as hot or new; any other value counts as unset.
     */
    private val tagFlag = 1
    /**
     * Computed once, on first use, from the adapter's context and reused as the target size for
     * every row's image.
     */
    val imageSize: Int by lazy { DensityUtils.dp2px(context, 92f) }

    fun setCourseType(courseType: Int) {
        this.courseType = courseType
    }

    override fun convert(helper: BaseViewHolder, item: CourseTopCommonBean) {
        helper.getView<ImageDraweeView>(R.id.courseImg).loadImageResized(item.imgUrl, imageSize)
        helper.getView<TextView>(R.id.courseNameTv).text = item.name
        helper.getView<TextView>(R.id.courseDescTv).text = SportTextUtils.describeRun(context, item.duration, item.level, item.burn)
        if (courseType == RecommendCourseType.WEEK_RANK_COURSE.type) {
            helper.getView<ImageDraweeView>(R.id.iv_course_tag).visibility = View.VISIBLE
            // Positions 0, 1 and 2 get the top1, top2 and top3 badges. From position 3 on, the tag
            // view stays visible but its image is cleared.
            when (helper.adapterPosition) {
                0 -> helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId(R.drawable.ic_course_rank_top1)
                1 -> helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId(R.drawable.ic_course_rank_top2)
                2 -> helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId(R.drawable.ic_course_rank_top3)
                else -> helper.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage(null)
            }
        } else {
            if (item.isHot == tagFlag || item.isNew == tagFlag) {
                helper.getView<ImageDraweeView>(R.id.iv_course_tag).visibility = View.VISIBLE
            } else {
                helper.getView<ImageDraweeView>(R.id.iv_course_tag).visibility = View.GONE
            }
            // Hot takes precedence over new: an item with isHot = 1 and isNew = 1 shows only the
            // hot badge.
            if (item.isHot == tagFlag) {
                helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId(R.drawable.ic_course_tag_hot)
            } else if (item.isNew == tagFlag) {
                helper.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId(R.drawable.ic_course_tag_new)
            } else {
                helper.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage(null)
            }
        }
        helper.itemView.setOnClickListener {
            CourseDetailActivity.goActivity(context, item.courseNo)
        }
    }
}
