package trainstep

import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainRun
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import java.util.Calendar

/**
 * Told by the training-plan set-up steps what the user chose and when to go to the next step.
 * Every choice defaults to doing nothing, so a screen takes only the ones it shows.
 */
interface StepChangeListener {
    fun next() {}

    fun changeTarget(target: TrainTarget) {}

    fun changeRun(run: TrainRun) {}

    fun changeRope(rope: Boolean) {}

    fun changeGardaNia(gardaNia: Boolean) {}

    fun changeGrade(grade: TrainGrade) {}

    fun changeDuration(duration: TrainDuration) {}

    fun changeWeekdays(weekdays: IntArray, days: String) {}

    fun changeStartDate(startDay: Int, startCalendar: Calendar) {}

    /** The number of sport days added (negative: removed). */
    fun changeSportDay(sportDay: Int) {}
}
