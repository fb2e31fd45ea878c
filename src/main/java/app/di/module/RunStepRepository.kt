/*
 * Implements OfflineStepApi as an injected singleton that holds no state and forwards each call.
 * Loading goes to StepRecordQuery, sync, calculation and scheduling go to
 * OfflineStepSync.instance, network uploads go to a new OfflineStepRepository per call, and run
 * step data goes to RunningPreferences.instance.
 */
package app.di.module

import io.reactivex.Observable
import app.step.OfflineStepRepository
import app.step.OfflineStepSync
import app.locator.OfflineStepApi
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep
import com.fenvatia.haoqing.running.preferences.RunningPreferences
import com.fenvatia.haoqing.running.service.bean.RunStepBean
import javax.inject.Inject
import javax.inject.Singleton
import steprecord.StepRecordQuery

@Singleton
class RunStepRepository @Inject constructor() : OfflineStepApi {
    override fun loadSteps(dayTime: Int, dayCount: Int): Observable<HashMap<Int, RunStepBean>> {
        // Uses the application context from AppContextHolder rather than a caller's context;
        // dayTime and dayCount pass through unchanged.
        return StepRecordQuery().getDateRangeStep(AppContextHolder.appContext, dayTime, dayCount)
    }

    override fun clearSteps() {
        // Despite the method name, this only triggers checkCloudStepUpdate.
        OfflineStepSync.instance.checkCloudStepUpdate()
    }

    override fun syncSteps(
        steps: List<YmOfflineStep>,
        dayTime: Int
    ): Observable<SimpleHttpResponse> {
        // The Observable is returned as built by the repository; subscribing and scheduling are
        // left to the caller.
        return OfflineStepRepository().syncBatchStepsFromHealth(steps, dayTime)
    }

    override fun cacheSteps(steps: List<YmOfflineStep?>?) {
        OfflineStepSync.instance.syncHwHealthSteps(steps)
    }

    override fun calcStep(value: Float, stepsPerMinute: Int): Int {
        return OfflineStepSync.instance.calculateCalory(value, stepsPerMinute)
    }

    override fun deleteStep(dayTime: Int) {
        // Deleting here means scheduling an offline step check for dayTime.
        OfflineStepSync.instance.scheduleOfflineStepCheck(dayTime)
    }

    override fun uploadSteps(
        steps: List<YmOfflineStep>,
        dayTime: Int
    ): Observable<SimpleHttpResponse> {
        return OfflineStepRepository().uploadEditedSteps(steps, dayTime)
    }

    override fun getStepCount(dayTime: Int): Int {
        // Returns calculateDistance for dayTime.
        return OfflineStepSync.instance.calculateDistance(dayTime)
    }

    override fun uploadStep(stepBean: YmOfflineStep) {
        OfflineStepSync.instance.saveStepToServer(stepBean)
    }

    override fun getStepText(stepsPerMinute: Int): String {
        return RunningPreferences.instance.getFirstData(stepsPerMinute)
    }

    override fun saveStep(runId: Int, stepCount: Int, json: String) {
        RunningPreferences.instance.saveStepData(runId, stepCount, json)
    }
}
