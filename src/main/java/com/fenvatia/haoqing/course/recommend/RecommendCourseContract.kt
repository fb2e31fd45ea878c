/*
 * Pairs the recommended-course screen with its presenter: the presenter loads one list type, and
 * the view toggles loading and receives the list.
 */
package com.fenvatia.haoqing.course.recommend

import com.fenvatia.haoqing.course.bean.RecommendCourseListBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class RecommendCourseContract {
    interface RecommendCourseView {
        fun refreshShowCourseList(courses: List<RecommendCourseListBean>)
        fun showLoading(visible: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun loadCourses(type: RecommendCourseType)
    }
}
