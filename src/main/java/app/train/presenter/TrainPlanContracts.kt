package app.train.presenter

import android.content.Context
import com.fenvatia.haoqing.ui.base.BasePresenter2

/**
 * Contract of the sport-day calendar of a special plan: the calendar screen and the presenter that
 * saves the chosen days.
 */
interface TrainPlanContracts {

    interface CalendarView2 {
        fun context(): Context?

        /** True once the screen is closing or detached. */
        fun isFinish(): Boolean

        fun showToast(text: String?)

        /** The chosen days were saved. */
        fun onTrainSetFinished()
    }

    interface TrainPlanPresenter : BasePresenter2
}
