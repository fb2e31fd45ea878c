/*
 * Decides whether a rest hint view is shown for one day of a sport plan and, on tap, opens a
 * dialog suggesting rest. showRestHint hides the view, then asks checkFemaleCalendar, which
 * answers false at once for users whose sex is not 2 and otherwise answers from the menstruation
 * service's calendar sync, true only on cycle day one or two. The Context sits behind a
 * WeakReference and is read again on each access.
 */
package app.cydetor.inject

import android.content.Context
import android.view.View
import app.date.DateUtils2
import app.menstruation.MenstruationCycleUtil
import app.menstruation.MenstruationService
import app.menstruation.getService
import app.calendar.CalendarSyncListener
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import java.lang.ref.WeakReference
import java.util.Date

/**
 * 完全懒加载模式的运动计划Helper
 *
 * 特点：
 * 1. 使用Lazy委托，只有真正访问context时才初始化
 * 2. 避免在创建时就获取context
 */
class SportPlanLazyGuyManager(private val weakContext: WeakReference<Context>) {

    // 完全懒加载 - 只有第一次访问时才获取context
    private val lazyContext by lazy {
        weakContext.get()
    }

    // 懒加载的context访问
    private val context: Context? get() = weakContext.get()

    /**
     * 显示经期休息提示
     */
    fun showRestHint(
        targetView: View,
        bean: CourseEveryDayBean,
        dialogConfirmListener: (() -> Unit) = {},
    ) {
        // 只有真正需要操作UI时才检查context
        if (context == null) return

        // Hidden before the asynchronous check, so a reused view shows no stale hint; only the
        // callback can make it visible again.
        targetView.visibility = View.INVISIBLE
        checkFemaleCalendar { hasCycle ->
            val isVisible = bean.isRelaxDay == 0 &&
                    bean.status != 2 &&
                    bean.status != 3 &&
                    bean.menstrualAdjust != 1
            val noCompletedCourse = bean.userTrainCourseList.find { item -> item.statuss == 1 } == null
            val completedCourse = bean.userTrainCourseList.find { item -> item.statuss == 1 }
            // Shown only when today is cycle day one or two, the day is not a relax day, its
            // status is neither 2 nor 3, menstrualAdjust is not 1, and no course of the day has
            // statuss 1.
            if (hasCycle && isVisible && noCompletedCourse && completedCourse == null) {
                targetView.visibility = View.VISIBLE
                targetView.setOnClickListener {
                    YmThemeColorDialog(context).setTitle(context?.getString(R.string.menstruation_start))
                        .setContent(context?.getString(R.string.menstruation_suggest_rest))
                        .setNoBtnVisible(0).setButtonListener(object : YmThemeColorDialog.ButtonListener {
                            override fun onYesClick() {
                                dialogConfirmListener.invoke()
                            }

                            override fun onNoClick() {
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * 检查女性用户当天的经期日历状态
     */
    fun checkFemaleCalendar(listener: (hasMc: Boolean) -> Unit) {
        // 性别为2以外的用户不检查经期
        if (UserInfoUtil.getInstance().getCurrentUser().sex.toInt() != 2) {
            listener.invoke(false)
            return
        }
        // Each call registers a new CalendarSyncListener, and the answer comes from its
        // syncCalender callback rather than immediately.
        MenstruationService.getService().init()
        MenstruationService.getService().addListener(object : CalendarSyncListener {
            override fun syncCalender(mChangeCalender: List<out MenstruationMonthBean>) {
                val state = MenstruationService.getService().run {
                    // Cell states are keyed by today's midnight in epoch seconds (millis divided
                    // by 1000, narrowed to Int); a missing entry gives a null state and so false.
                    getCellStates()[(DateUtils2.startOfDayMillis(Date()) / 1000).toInt()]?.state
                }
                listener(state == MenstruationCycleUtil.DAY_ONE ||
                        state == MenstruationCycleUtil.DAY_TWO)
            }
        })
    }
}
