/*
 * Declares the view and presenter interfaces for a category screen; the view receives a total
 * count with a list of category beans through refresh.
 */
package com.fenvatia.haoqing.course.exclusive.category

import android.content.Context
import com.fenvatia.haoqing.course.bean.CourseLesMillsCateoryBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class CourseExclusiveCategoryContract {
    interface View2 {

        fun refresh(total: Int, list: List<CourseLesMillsCateoryBean>)


        fun getContext(): Context
    }

    interface Presenter : IBasePresenter {

        fun loadCategories()

    }
}
