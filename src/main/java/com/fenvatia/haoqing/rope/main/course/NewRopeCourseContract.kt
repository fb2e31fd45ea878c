/*
 * Pairs the rope course list screen with its presenter: the presenter loads pages, and the view
 * shows loading and receives each page of rows.
 */
package com.fenvatia.haoqing.rope.main.course

import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface NewRopeCourseContract  {
    interface NewRopeCourseView{
        fun showLoading()
        fun hideLoading()
        fun refreshData(courseInfoList: List<RopeV2CourseBean.CourseInfoBean>)
    }

    interface Presenter: IBasePresenter{
        fun loadCourseList(allReset: Boolean)
    }
}
