/*
 * Feeds a list of recommended courses to a banner carousel. The banner asks onCreateHolder for a
 * holder wrapping the inflated course layout, then onBindView hands each page's bean to that
 * holder's bind, which fills the views.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.recommend

import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.fenvatia.scale.R

class MenstruationRecommendCourseAdapter(courseList: List<MenstruationRecommendCourseBean>) :
    BannerAdapter<MenstruationRecommendCourseBean, MenstruationRecommendCourseHolder>(courseList) {


    override fun onBindView(
        holder: MenstruationRecommendCourseHolder,
        bean: MenstruationRecommendCourseBean,
        position: Int,
        size: Int
    ) {
        holder.bind(bean)
    }

    /**
     * BannerUtils.getView inflates the course layout against the parent; viewType is ignored, so
     * every page gets the same layout and holder type.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MenstruationRecommendCourseHolder {
        return MenstruationRecommendCourseHolder(
            BannerUtils.getView(parent, R.layout.item_menstruation_recommend_course)
        )
    }
}
