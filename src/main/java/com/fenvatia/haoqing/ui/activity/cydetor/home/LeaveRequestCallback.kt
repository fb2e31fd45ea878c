/*
 * Handles confirmation of the skip dialog in two steps. It first asks the fragment's presenter to
 * reload the course list for this train from the start of today. It then sends a skip-confirm
 * analytics event built from the train, the day and the chosen reason.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import analytics2.SensorsTracker
import app.date.DateUtils2
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import java.util.Date

    class LeaveRequestCallback(
        private val fragment: CydeTorFragment,
        private val trainDetail: TrainDetailBean,
        private val courseEveryDay: CourseEveryDayBean
    ) : SkipSportPlanDialog.OnSkipConfirmListener {
        override fun onConfirm(reasonName: String, reasonFlag: Boolean, extraFlag: Boolean) {
            // Assumes the fragment's presenter is a CydeTorPresenter; any other type throws
            // ClassCastException.
            val presenter = (fragment.mPresenter as CydeTorPresenter)
            // The reload starts at midnight of the current day, in seconds, for this user's train
            // id.
            presenter.loadCourseList(
                trainDetail.userTrainId,
                true,
                DateUtils2.startOfDaySeconds(Date())
            )
            // The event carries the train id as a string, the plan name, the skipped day's number,
            // the reason and its flag, and the fixed label "请假".
            SensorsTracker.getInstance().trackSkipSureClick(
                trainDetail.trainId.toString(),
                trainDetail.name,
                courseEveryDay.dayNum,
                reasonName,
                reasonFlag,
                "请假"
            )
        }

    }
