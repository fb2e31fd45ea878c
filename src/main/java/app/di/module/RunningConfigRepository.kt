/*
 * Implements RunStepCallback as an injected singleton. init fetches the running_offline_config
 * dictionary entry and stores it through JaldeRioConfig. The other methods read JaldeRioConfig or
 * StepSettingCache, or delete a run through RunningRepository.
 */
package app.di.module

import io.reactivex.Observable
import android.content.Context
import app.api.CourseApi
import app.locator.RecordLocator
import app.locator.RunStepCallback
import app.persistence.StepSettingCache
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.running.RunningRepository
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.schedulers.Schedulers
import jalderio.JaldeRioConfig

@Singleton
class RunningConfigRepository @Inject constructor() : RunStepCallback {
    override fun init(context: Context) {
        // Only subscribeOn(io) is applied, so applyOfflineConfig runs on the thread that delivers
        // the response, not the main thread.
        RecordLocator.resolve(CourseApi.DEFAULT).getCommonDictList("running_offline_config").subscribeOn(Schedulers.io())
            .subscribe({ response ->
                applyOfflineConfig(context, response)
            }, { e ->
                onConfigError(e)
            })
    }

    /**
     * A null response, a null result or a nonzero code leaves the stored config unchanged. Code 0
     * with null data resets it; otherwise the data's value string is applied.
     */
    private fun applyOfflineConfig(context: Context, response: HttpResponse<JSONObject>?) {
        if (response == null) return
        val result = response.result ?: return
        if (result.code != 0) return
        val data = response.data
        if (data == null) {
            JaldeRioConfig.resetOfflineConfig(context)
        } else {
            JaldeRioConfig.applyOfflineConfig(context, data.getString("value"))
        }
    }

    /**
     * Failures are dropped here, so a failed fetch keeps whatever config was stored before.
     */
    private fun onConfigError(e: Throwable) {
    }

    override fun getTitle(context: Context): String {
        return JaldeRioConfig.getOfflineText(context)
    }

    override fun isReady(context: Context): Boolean {
        return JaldeRioConfig.isPending(context)
    }

    override fun isAvailable(context: Context): Boolean {
        return JaldeRioConfig.showOfflineToastIfNeeded(context)
    }

    override fun deleteRunRecord(runId: Int): Observable<HttpResponse<Any?>> {
        // A new RunningRepository is created for each delete.
        return RunningRepository().deleteRunRecord2(runId)
    }

    override fun isConnected(context: Context): Boolean {
        return StepSettingCache.helper.isEnabled(context)
    }
}
