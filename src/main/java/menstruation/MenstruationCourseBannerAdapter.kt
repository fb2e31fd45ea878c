/*
 * Feeds the recommended-course list to a banner. onCreateHolder inflates the course item layout
 * into a MenstruationCourseViewHolder. onBindView then passes each bean to that holder's bind,
 * which fills in the image and texts.
 */
package menstruation

import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.fenvatia.haoqing.menstruation.R
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendCourseBean

class MenstruationCourseBannerAdapter(courseList: List<MenstruationRecommendCourseBean>)
    : BannerAdapter<MenstruationRecommendCourseBean, MenstruationCourseViewHolder>(courseList) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MenstruationCourseViewHolder {
        val view = BannerUtils.getView(parent, R.layout.item_menstruation_recommend_course)
        return MenstruationCourseViewHolder(view)
    }

    override fun onBindView(
        holder: MenstruationCourseViewHolder,
        bean: MenstruationRecommendCourseBean,
        position: Int,
        size: Int,
    ) {
        // The position and size arguments are ignored, so what a page shows depends only on its
        // bean.
        holder.bind(bean)
    }
}
