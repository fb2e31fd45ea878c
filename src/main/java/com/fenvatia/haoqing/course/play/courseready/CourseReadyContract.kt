/*
 * Declares the view and presenter interfaces for a course-preparation screen. The presenter takes
 * a course position and info and starts a download. The view reports error, progress and
 * download-size states and starts the ready step with a challenge path.
 */
package com.fenvatia.haoqing.course.play.courseready

import android.content.Context
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class CourseReadyContract {
    interface View2 {
        fun showErrorStatus(error: String)
        fun showProgressStatus(status: Int, progress: Int)
        fun startReadyFunction(challengePath: String)
        fun showDownloadTip(resourceSize:Long)
        val context: Context
        fun finish()
        val gardaNiaMac:String?
        val sensorArray: Array<String>
        val isActive:Boolean
    }

    interface Presenter : IBasePresenter {
        fun prepareCourse()
        fun setCourseInfo(position: Int, courseInfo: CourseInfoBean)
        fun startDownload()
    }
}
