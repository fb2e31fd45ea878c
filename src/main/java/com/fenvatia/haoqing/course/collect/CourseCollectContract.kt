/*
 * Pairs the presenter, which loads paged collected courses and the course permission, with the
 * view, which receives the rows, the empty state, loading toggles and toasts.
 */
package com.fenvatia.haoqing.course.collect

import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class CourseCollectContract {

    interface Presenter : IBasePresenter {

        /**
         * A pageIndex of 1 asks for the first page. itemWidth goes to the repository unchanged.
         */
        fun loadCollectList(itemWidth: Float, pageIndex: Int)

        fun loadLesMillsPermission()
    }

    interface CourseCollectView {

        fun showCollectList(collectList: List<CourseBean>)

        fun refreshComplete()

        fun showEmptyData()

        fun showLesMillsPermission(lesMillsPermission: CourseLesMillsPermissionBean)

        fun showOrHideLoading(visible: Boolean)

        /**
         * Toast提示语
         */
        fun showToast(strId: Int)

    }
}
