package app.step

import app.calorie.CalorieCalculator
import app.util7.UserInfoUtil
import appcontext.AppContextHolder
import com.fenvatia.haoqing.logic.offlinestep.OfflineStepDbManager
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep
import com.fenvatia.haoqing.running.StepCounterLogger
import com.fenvatia.haoqing.running.service.bean.RunStepBean
import steprecord.StepRecordQuery

/**
 * The offline step table (table_85, through OfflineStepRepository) and the daily step rows
 * (StepRecordQuery) kept in step with the cloud; RunStepRepository's OfflineStepApi calls land here.
 */
class OfflineStepSync private constructor() {

    private val repository = OfflineStepRepository()

    /** Uploads the user's unsynced offline steps; the rows the server accepted leave the offline table. */
    fun checkCloudStepUpdate() {
        val context = AppContextHolder.appContext
        val userId = UserInfoUtil.getInstance().userId
        repository.queryUnsyncedSteps(context, userId)
            .filter { it.isNotEmpty() }
            .flatMap { steps -> repository.saveBatchSteps(steps, userId).map { steps } }
            .subscribe({ OfflineStepDbManager(context).delete(it, YmOfflineStep::class.java) },
                { StepCounterLogger.logError("离线步数上传失败: " + it.message) })
    }

    /** Health-app steps the server accepted: each day's row takes the count and is marked synced (syncHealth 1). */
    fun syncHwHealthSteps(steps: List<YmOfflineStep?>?) {
        val context = AppContextHolder.appContext
        val query = StepRecordQuery()
        steps?.filterNotNull()?.forEach { step ->
            query.queryByDate(context, step.date)
                .flatMap { rows ->
                    val existing = rows.firstOrNull()
                    val bean = existing ?: RunStepBean().apply { curDate = step.date }
                    bean.steps = step.count.toString()
                    bean.syncHealth = 1
                    if (existing == null) query.insert(context, bean) else query.update(context, bean)
                }
                .subscribe({}, { StepCounterLogger.logError("健康步数缓存失败: " + it.message) })
        }
    }

    /**
     * Calories (kcal) of [steps] walked by a user of [weight] kg. The older SubStepVo turns steps into
     * walking seconds at 5 km/h and hands them with the weight to a walking calorie calculator that is
     * declared nowhere (its constant is unknown); the run calorie calculator (seconds at a pace, weight)
     * stands in for it: 5 km/h is 720 s/km.
     */
    fun calculateCalory(weight: Float, steps: Int): Int {
        val seconds = (calculateDistance(steps) * 60 * 60 / 5000f).toInt()
        return CalorieCalculator.calculateCaloriesWithWeight(seconds, 720, weight).toInt()
    }

    /** Removes the user's offline step rows of [date] (yyyyMMdd). */
    fun scheduleOfflineStepCheck(date: Int) {
        val context = AppContextHolder.appContext
        val userId = UserInfoUtil.getInstance().userId
        repository.queryOfflineStepsInRange(context, date, date)
            .subscribe({ rows ->
                OfflineStepDbManager(context).delete(rows.filter { it.userId == userId }, YmOfflineStep::class.java)
            }, { StepCounterLogger.logError("删除离线步数失败: " + it.message) })
    }

    /** Distance in metres: 0.8 m a step, as the older SubStepVo estimates it. */
    fun calculateDistance(steps: Int): Int = (steps * 0.8f).toInt()

    /** Keeps the step in the offline table as unsynced, then uploads the unsynced steps. */
    fun saveStepToServer(step: YmOfflineStep) {
        step.state = 0
        repository.saveOfflineStep(AppContextHolder.appContext, step)
            .subscribe({ checkCloudStepUpdate() }, { StepCounterLogger.logError("离线步数保存失败: " + it.message) })
    }

    companion object {
        @JvmStatic
        val instance: OfflineStepSync by lazy { OfflineStepSync() }
    }
}
