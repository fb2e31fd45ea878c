/*
 * Builds the SportPlanDayCompleteBean used by the day-complete dialog from one of two training
 * models. Both paths choose the progress format by versionCode: below 3 it is the course finish
 * percentage, otherwise finished days over plan days, with curPercent rounded half up to two
 * decimals and scaled to a whole percent. fromTrainDetail also fills the course count and day
 * number from the day's course list, while fromLastState fills neither and marks the training
 * finished.
 */
package app.cydetor.complete

import app.date.NumberUtils
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean
import com.fenvatia.haoqing.ui.activity.cydetor.home.complete.SportPlanDayCompleteBean

class SportPlanDayCompleteMapper {

    fun fromTrainDetail(
        trainDetailBean: TrainDetailBean,
        bean: CourseEveryDayBean?,
    ): SportPlanDayCompleteBean {
        return SportPlanDayCompleteBean().also { oldBean ->
            val trainData = trainDetailBean.trainData
            // With no train data, versionCode and both percent fields keep the bean's defaults.
            if (trainData != null) {
                oldBean.versionCode = trainDetailBean.versionCode
                if (trainDetailBean.versionCode < 3) {
                    oldBean.curPercentStr = "${trainData.courseFinPer}%"
                    oldBean.curPercent = trainData.courseFinPer
                } else {
                    oldBean.curPercentStr = "${trainData.finishDayCount}/${trainDetailBean.trainDay}"
                    // A non-positive trainDay is replaced by 1 only for the division; the label
                    // keeps the raw value. Example: 3 of 7 days gives 0.428…, rounded to 0.43, so
                    // curPercent 43.
                    val trainDay = if (trainDetailBean.trainDay <= 0) 1 else trainDetailBean.trainDay
                    oldBean.curPercent = (NumberUtils.roundHalfUp(trainData.finishDayCount.times(1f / trainDay.times(1f)), 2) * 100).toInt()
                }
            }
            bean?.let {
                // A null day bean leaves courseCount at its default, and the dialog then skips the
                // animations for a count of 0.
                oldBean.courseCount = it.userTrainCourseList.size
                oldBean.courseDayNum = it.dayNum
            }
        }
    }

    fun fromLastState(lastStateBean: TrainLastStateBean): SportPlanDayCompleteBean {
        return SportPlanDayCompleteBean().also { oldBean ->
            val userTrainData = lastStateBean.userTrainData
            if (userTrainData != null) {
                oldBean.versionCode = lastStateBean.versionCode
                if (lastStateBean.versionCode < 3) {
                    oldBean.curPercentStr = "${userTrainData.courseFinPer}%"
                    oldBean.curPercent = userTrainData.courseFinPer
                } else {
                    // A null finishDayCount counts as 0 and a null trainDay as 1; a trainDay of 0
                    // or less is also treated as 1 in the division.
                    oldBean.curPercentStr = "${userTrainData.finishDayCount ?: 0}/${lastStateBean.trainDay ?: 1}"
                    val trainDay = lastStateBean.trainDay ?: 1
                    oldBean.curPercent = ((userTrainData.finishDayCount ?: 0)
                        .times((1f / (trainDay.takeIf { day -> day > 0 } ?: 1) * 1f)))
                        .let { rate -> (NumberUtils.roundHalfUp(rate, 2) * 100).toInt() }
                }
            }
            // Set on every bean built here, so the dialog's button shows the complete text.
            oldBean.trainFinish = true
        }
    }
}
