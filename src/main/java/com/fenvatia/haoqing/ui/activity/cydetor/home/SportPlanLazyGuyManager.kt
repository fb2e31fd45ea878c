/*
 * Decides whether a "rest during menstruation" entry on a day's course view should be shown.
 * checkIsCanRestInMenstruation hides the view, asks queryIsMenstruating for today's state, and
 * shows the view again only when the day qualifies. Tapping the view opens a confirm dialog whose
 * confirm button runs the caller's callback. queryIsMenstruating either answers at once or loads
 * the menstruation calendar, and MenstruationSyncListener reads today's cell state when the sync
 * reports back.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.content.Context
import android.view.View
import calendar.CalendarSyncCallback
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.menstruation.export.MenstruationCellStates
import com.fenvatia.haoqing.menstruation.export.MenstruationManagerProvider
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean
import com.fenvatia.haoqing.menstruation.export.instance
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import com.fenvatia.utils.common.DateUtils
import java.lang.ref.WeakReference
import java.util.Date

/**
 * 课表懒人模式逻辑管理类
 */
class SportPlanLazyGuyManager(private val weakContext: WeakReference<Context>) {
    /**
     * Resolved on first access and then cached; if the reference is already cleared at that
     * moment, it stays null for this manager's whole life.
     */
    private val context: Context? by lazy {
        weakContext.get()
    }

    //检测是否经期
    fun checkIsCanRestInMenstruation(
        targetView: View,bean: CourseEveryDayBean,
        dialogConfirmListener: () -> Unit = { }
    ) {
        if (context == null) {
            return
        }

        // The view is hidden before the query starts, so it stays hidden unless the result
        // qualifies; INVISIBLE keeps its space in the layout.
        targetView.setVisibility(View.INVISIBLE)
        queryIsMenstruating { isMenstruating ->
            val canRest =
                (bean.isRelaxDay == 0) && (bean.getStatus() != 2) && (bean.getStatus() != 3) && (bean.getMenstrualAdjust() != 1)
            // The day qualifies only when isRelaxDay is 0, the status is neither 2 nor 3,
            // menstrualAdjust is not 1 and no course has statuss 1. For example, isRelaxDay 0,
            // status 1 and menstrualAdjust 0 with no course at statuss 1 shows the view if the
            // user is menstruating.
            val hasActive = bean.userTrainCourseList.any { (it.statuss == 1) }
            if (isMenstruating && canRest && !hasActive) {
                targetView.setVisibility(View.VISIBLE)
                // Setting the listener replaces any earlier one, so repeated checks do not stack
                // dialogs.
                targetView.setOnClickListener {
                    val dialog: YmThemeColorDialog = YmThemeColorDialog(context)
                    dialog.setTitle(context?.getString(R.string.menstruation_start))
                        .setMessage(
                            context?.getString(R.string.menstruation_suggest_rest)
                        )
                        .setButtonMode(0)
                        .setConfirmCallback(object : YmThemeColorDialog.ConfirmCallback {
                            // Only confirm runs the caller's callback; cancel does nothing.
                            override fun onConfirm() {
                                dialogConfirmListener.invoke()
                            }

                            override fun onCancel() {}
                        })
                        .show()
                }
            }
        }
    }

    //检测是否经期
    fun queryIsMenstruating(listener: (Boolean) -> Unit) {
        // Any sex value other than 2 answers false synchronously, so the callback may run before
        // this method returns or later, after the sync.
        if (UserManager.getInstance().getUser().sex != 2) {
            listener.invoke(false)
            return
        }


        // init runs before every load, and the answer arrives only when the calendar sync calls
        // syncCalender.
        MenstruationManagerProvider.instance().init()
        MenstruationManagerProvider.instance().loadCalendar(MenstruationSyncListener(listener))
    }

    internal class MenstruationSyncListener(private val listener: (Boolean) -> Unit) :
        CalendarSyncCallback {
        /**
         * The changed months passed in are ignored. Today's state is looked up in the provider's
         * cell map under the millisecond time divided by 1000 and cast to Int; for example,
         * 86,400,000 ms gives key 86,400. A missing cell or any other state answers false.
         */
        override fun syncCalender(mChangeCalender: List<MenstruationMonthBean>) {
            val today = MenstruationManagerProvider.instance().getCellStates()
                .get((DateUtils.getTimeMillis(Date()) / 1000).toInt()) as MenstruationMonthBean.CellState?
            val state = today?.state
            if (state == MenstruationCellStates.MENSTRUATION || state == MenstruationCellStates.MENSTRUATION_PREDICTED) {
                listener.invoke(true)
            } else {
                listener.invoke(false)
            }
        }
    }


}
