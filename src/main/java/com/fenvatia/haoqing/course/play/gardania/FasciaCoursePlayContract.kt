/*
 * Declares the contract between the fascia course play screen and its presenter. The presenter
 * drives playback, moves between actions and records practice, and it reports back through the
 * View2 callbacks. Those callbacks cover setup, progress, per-action state, timers, failures and
 * completion. The contract holds no state, and the order of calls is left to the implementations.
 */
package com.fenvatia.haoqing.course.play.gardania

import android.content.Context
import android.widget.LinearLayout

import com.fenvatia.haoqing.course.play.client.smart.SmartPlayerHandle
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

import java.util.ArrayList

class FasciaCoursePlayContract {
    interface View2 {
        val context: Context

        // region 业务回调
        fun onPlayInit()

        fun showTip(isShow: Boolean)

        /**
         * total and effectIds set up the progress display; onProgress later sends values of the
         * same kind together with the current progress.
         */
        fun initProgressView(
            total: Long,
            effectIds: ArrayList<Long>?,
        )

        fun startAction()

        fun onShowForwardIcon(show: Boolean)

        fun onShowBackIcon(show: Boolean)

        /**
         * Sends the current position together with the previous and next action positions, so the
         * view can update all three rows in one call.
         */
        fun refreshActionState(
            position: Int,
            lastActionPos: Int,
            nextActionPos: Int,
        )

        fun onPlayActonName(
            actionName: String?,
            actionType: Int,
            position: Int,
            total: Int,
            value: Int,
            duration: Int,
        )

        fun onPlayFail(
            errorCode: Int,
            curStep: Int,
        )

        /**
         * Progress for the whole course; onActionProgress gives the same measure for the single
         * action at position.
         */
        fun onProgress(
            total: Long,
            progress: Long,
            progressEffectIds: ArrayList<Long>?,
        )

        fun onActionProgress(
            position: Int,
            total: Long,
            progress: Long,
        )

        fun onPlayTimer(
            mCountTime: String,
            actionType: Int,
        )

        fun onPlayComplete(isMaxTimeComplete: Boolean)

        fun trackCourseExit(from: String)

        fun initCourseAction(datas: ArrayList<CourseActionBean>?)

        fun showCourseResourceError()

        // endregion

        fun getVideoRootView(): LinearLayout?

        fun getCurrentCoursesFilePath(): String?
    }

    /**
     * Extends IBasePresenter; onDestroy is declared here for teardown on top of that.
     */
    interface Presenter : IBasePresenter {
        fun recordAction(
            needUpload: Boolean,
            courseActionId: String?,
            practiceTime: Int,
            endTime: String,
        )

        fun onDestroy()

        /**
         * getCurrentIndex returns a position, while getCurrentAction returns that action or null.
         */
        fun getCurrentIndex(): Int

        fun getCurrentAction(): CourseActionBean?

        fun getPreviousAction(): CourseActionBean?

        fun getNextAction(): CourseActionBean?

        fun getTotalActions(): Int

        fun getCurrentProgress(): Int

        fun getSmartPlayClient(): SmartPlayerHandle?

        fun setCourseInfo(bean: CourseInfoBean?)

        /**
         * Takes a nullable bean, like setCourseInfo.
         */
        fun updateCourseInfo(bean: CourseInfoBean?)

        fun createCourseRecordBean(): GardaNiaRecordBean

        fun pausePlay()
    }
}
