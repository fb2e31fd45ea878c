/*
 * Handles the result of the course lookup that onRecordClick starts when the record has a positive
 * velroNoPlanId. On any emitted value it resets the course repository, posts the record's
 * userTrainCourseId on EventBus and shows the train UI for the day course.
 */
package com.fenvatia.haoqing.gardania.record

import android.content.Context

import app.buildinfo2.FasciaLogger
import course2.CourseRepository
import app.locator.resolve
import app.locator.Wrappers
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean

class VelroNoFeedbackObserver(
    private val bean: GardaNiaRecordBean,
    private val presenter: GardaNiaRecordPresenter,
    private val dayCourse: CourseEveryDayBean,
    context: Context
) : SimpleDisposableObserver<Any>(context) {
    override fun onNext(t: Any) {
        super.onNext(t)
        // A non-Boolean value makes this cast throw; the value itself only reaches the log.
        t as Boolean
        FasciaLogger.logDebug("筋膜枪结算页 上报体重目标课程完成 saveCourseFeedback aBoolean = $t")
        CourseRepository.instance.resolve().reset()
        org.greenrobot.eventbus.EventBus.getDefault().post(Wrappers.IntValueHolder(bean.getUserTrainCourseId()))
        presenter.view.showTrainUI(dayCourse)
    }

    /**
     * On error nothing beyond the base handling and logging happens, so the train UI keeps its
     * state.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        FasciaLogger.logDebug("筋膜枪结算页 上报体重目标课程完成 saveCourseFeedback onError = ${e.message}")
    }
}
