/*
 * Holds the views of one recommended-course card and fills them from a course bean. The views are
 * looked up once in init, and bind sets the image, the name, and a description built from
 * duration, level, burn and trainee count.
 */
package menstruation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locator.SportTextUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendCourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class MenstruationCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These are nullable, and bind reaches them through safe calls, so a view missing from the
     * inflated layout is skipped instead of failing the bind.
     */
    private var imageView: ImageDraweeView? = null
    private var nameView: TextView? = null
    private var descView: TextView? = null

    /**
     * Each holder converts 343 dp to pixels on its first bind and keeps the result, so the
     * conversion runs once per holder rather than once per bind.
     */
    private val imageSize = lazy { computeImageSize() }

    init {
        this.imageView = itemView.findViewById(R.id.item_course_img)
        this.nameView = itemView.findViewById(R.id.item_course_name)
        this.descView = itemView.findViewById(R.id.item_course_desc)
    }

    fun bind(courseBean: MenstruationRecommendCourseBean) {
        imageView?.loadImageResized(courseBean.imgUrl, imageSize.value)
        nameView?.text = courseBean.name
        // The description is built with the item view's context, so it follows that context's
        // resources.
        descView?.text = SportTextUtils.describeCourse(itemView.context,
            courseBean.duration, courseBean.level, courseBean.burn, courseBean.trainsUserCount)
    }

    private fun computeImageSize(): Int = DensityUtil.dpToPx(343f)
}
