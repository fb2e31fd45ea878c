/*
 * Turns HMS account and Health Kit callbacks, and the app's own Rx-style step and weight sources,
 * into suspend functions built on suspendCancellableCoroutine. Each function builds its request,
 * registers a callback, and resumes the continuation from that callback. Each resume is guarded by
 * isActive, so a callback that arrives after cancellation or after an earlier resume is ignored.
 * Most data functions resume with an empty list or map on failure instead of throwing.
 * cancelHuaweiHealthAuthorization and checkHuaweiHealthSignIn instead rethrow the task's
 * exception. Time windows come from the shared day offsets and are given in milliseconds, seconds
 * or date numbers, depending on what each source expects.
 */
package com.fenvatia.haoqing.oblanor.hihealth

import appcontext.AppContextHolder
import app.date.CalendarUtil
import app.date.DateUtils2
import app.device.WeightRepository
import app.locator.OfflineStepApi
import app.locator.resolve
import app.logging.FileLogger
import app.scale.service.toProfileService
import app.statistics.remote.StatisticsApi
import app.statistics.remote.toStatsService
import com.huawei.hihealth.listener.ResultCallback
import com.huawei.hihealthkit.HiHealthDataQuery
import com.huawei.hihealthkit.HiHealthDataQueryOption
import com.huawei.hihealthkit.data.HiHealthPointData
import com.huawei.hihealthkit.data.HiHealthSetData
import com.huawei.hihealthkit.data.store.HiHealthDataStore
import com.huawei.hms.common.ApiException
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.data.DataType
import com.huawei.hms.hihealth.data.Field
import com.huawei.hms.hihealth.options.ReadOptions
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.api.entity.auth.Scope
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthLog
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.running.service.bean.RunStepBean
import com.fenvatia.haoqing.oblanor.hihealth.sync.HiHealthStepBean
import com.fenvatia.haoqing.oblanor.hihealth.sync.HiHealthWeightBean
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepBean
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepListBean
import com.fenvatia.utils.common.EnumDateFormatter
import kotlinx.coroutines.suspendCancellableCoroutine
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** 华为运动健康查询相关协程。 */
const val RECENT_DAYS_OFFSET = -29

/**
 * Both offsets are -29 and are passed to CalendarUtil.addDaysStartOfDay. WEIGHT_DAYS_OFFSET sets
 * the window start in requestWeightInfoList and requestHiHealthWeightList, and RECENT_DAYS_OFFSET
 * does the same in requestHiHealthSteps and requestRunStepMap.
 */
const val WEIGHT_DAYS_OFFSET = -29

/**
 * 取消华为授权。
 */
suspend fun cancelHuaweiHealthAuthorization(): Boolean = suspendCancellableCoroutine { continuation ->
    val scopeList = arrayListOf(
        Scope("https://www.huawei.com/healthkit/extend/fatreduction.write"),
        Scope("https://www.huawei.com/healthkit/heightweight.read"),
        Scope("https://www.huawei.com/healthkit/extend/sport.read")
    )

    // Requests the same three scopes that hasBatchScopesAuthorized checks, so the set being
    // revoked matches the set that is verified.
    val authParams = AccountAuthParamsHelper().setIdToken().setId()
        .setScopeList(scopeList).createParams()

    val authService = AccountAuthManager.getService(AppContextHolder.getApplication(), authParams)
    // The completion listener handles both outcomes: success resumes true, and failure rethrows
    // the task exception to the caller, so this function never returns false.
    authService.cancelAuthorization().addOnCompleteListener { task ->
        if (task.isSuccessful) {
            HealthLog.logInfo("取消华为运动健康取消授权成功 >>>>>>>>>> ")
            if (continuation.isActive) {
                continuation.resume(true)
            }
            return@addOnCompleteListener
        }
        val exception = task.exception
        HealthLog.logError("取消华为运动健康取消授权失败 >>>>>>>>>> exception $exception")
        if (continuation.isActive) {
            continuation.resumeWithException(exception!!)
        }
    }
}

/**
 * 检查华为账号是否已登录。
 */
suspend fun checkHuaweiHealthSignIn(): Boolean = suspendCancellableCoroutine { continuation ->
    val authParams = AccountAuthParamsHelper().setIdToken().setAccessToken().setId().createParams()
    // Asks for id token, access token and id. Success resumes true and failure rethrows the
    // exception, so a caller gets either true or an exception, never false.
    val service = AccountAuthManager.getService(AppContextHolder.getApplication(), authParams)
    val task = service.silentSignIn()
    task.addOnSuccessListener {
        HealthLog.logInfo("获取华为运动健康授权成功 >>>>>>>>>> 下一步")
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }.addOnFailureListener { exception ->
        HealthLog.logError("获取华为运动健康授权失败 >>>>>>>>>> exception $exception")
        if (continuation.isActive) {
            continuation.resumeWithException(exception!!)
        }
    }
}

/**
 * 华为运动健康权限详情。
 */
suspend fun hasScopeAuthorized(scope: Scope): Boolean = suspendCancellableCoroutine { continuation ->
    val authParams = AccountAuthParamsHelper().setIdToken().setId()
        .setScopeList(listOf(scope)).createParams()
    // Signs in silently with only the requested scope, then looks for that scope among the
    // account's granted scopes. Both a sign-in failure and a null scope list give false rather
    // than an exception.
    AccountAuthManager.getService(AppContextHolder.getApplication(), authParams).silentSignIn()
        .addOnSuccessListener {
            HealthLog.logInfo("获取华为运动健康权限成功 >>>>>>>>>> 开始检查是否请求权限")
            if (continuation.isActive) {
                val authorizedScopes = it.authorizedScopes
                if (authorizedScopes != null) {
                    var hasAuthorized = false
                    for (authScope in authorizedScopes) {
                        HealthLog.logInfo("获取华为运动健康权限成功 >>>>>>>>>> 已授权： ${authScope.scopeUri}   请求： ${scope.scopeUri}")
                        // Scopes are compared with ==, which calls equals, so a match depends on
                        // Scope's own equality and not on comparing the logged scopeUri strings.
                        if (authScope == scope) {
                            hasAuthorized = true
                            break
                        }
                    }
                    HealthLog.logInfo("获取华为运动健康权限成功 >>>>>>>>>> 请求权限是否有某个给予 $hasAuthorized")
                    continuation.resume(hasAuthorized)
                } else {
                    continuation.resume(false)
                }
            }

        }.addOnFailureListener {
            HealthLog.logError("获取华为运动健康权限失败 >>>>>>>>>> exception $it")
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
}


/**
 * Returns true only when all three scopes are among the granted scopes. The outer loop takes each
 * requested scope and the inner loop searches the granted list, breaking on a match. If a scope
 * finds no match, the outer loop stops with false. An empty granted list leaves hasAuthorized
 * false.
 */
suspend fun hasBatchScopesAuthorized(): Boolean = suspendCancellableCoroutine { continuation ->
    val scopes = arrayListOf(
        Scope("https://www.huawei.com/healthkit/extend/fatreduction.write"),
        Scope("https://www.huawei.com/healthkit/heightweight.read"),
        Scope("https://www.huawei.com/healthkit/extend/sport.read")
    )
    val authParams = AccountAuthParamsHelper().setIdToken().setId()
        .setScopeList(scopes).createParams()
    AccountAuthManager.getService(AppContextHolder.getApplication(), authParams).silentSignIn()
        .addOnSuccessListener {
            FileLogger.logDebug("获取华为运动健康批量权限成功 >>>>>>>>>> 请求权限是否给予 开始检查是否请求权限")
            if (continuation.isActive) {
                val authorizedScopes = it.authorizedScopes
                if (authorizedScopes != null) {
                    var hasAuthorized = false
                    for (scope in scopes) {
                        for (authScope in authorizedScopes) {
                            FileLogger.logDebug("获取华为运动健康批量权限成功 >>>>>>>>>> 遍历 ${authScope.scopeUri}   请求 ${scope.scopeUri}")
                            hasAuthorized = authScope == scope
                            if (hasAuthorized) {
                                break
                            }
                        }
                        if (!hasAuthorized) break
                    }
                    FileLogger.logDebug("获取华为运动健康批量权限成功 >>>>>>>>>> 请求权限是否给予 $hasAuthorized")
                    continuation.resume(hasAuthorized)
                } else {
                    continuation.resume(false)
                }
            }
        }.addOnFailureListener {
            FileLogger.logDebug("获取华为运动健康批量权限失败 >>>>>>>>>> exception $it")
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }

}
/**
 * Fetches the server step list for the 90 days before today's value, counted in seconds: 90 * 24 *
 * 3600 = 7,776,000. A null payload or any error resumes with an empty list, so callers cannot tell
 * an error from having no data.
 */
suspend fun requestStatisticsSteps(): List<StatisticsStepBean> = suspendCancellableCoroutine { continuation ->
    val today = DateUtils2.todaySeconds()
    toStatsService().getStepList(today - 90 * 24 * 3600, today).subscribe(object : SimpleDisposableObserver<HttpResponse<StatisticsStepListBean>>(AppContextHolder.getApplication()){

            override fun onNext(
                response: HttpResponse<StatisticsStepListBean>
            ) {
                super.onNext(response)
                if (continuation.isActive) {
                    val value = response.data
                    val list = value?.list ?: arrayListOf()
                    continuation.resume(list)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (continuation.isActive) {
                    continuation.resume(arrayListOf())
                }
            }
        })
}

/**
 * Loads stored weights for the user between the date number of the window start and today's. The
 * query runs synchronously inside the coroutine block, so it resumes before the block returns, and
 * an exception from it is thrown to the caller.
 */
suspend fun requestWeightInfoList(userId: Int): List<WeightInfo> = suspendCancellableCoroutine { continuation ->
    val beforeCalendar = CalendarUtil.addDaysStartOfDay(Calendar.getInstance(), WEIGHT_DAYS_OFFSET)
    val startDate = DateUtils2.getDateNum(java.util.Date(beforeCalendar.timeInMillis))
    val endDate = DateUtils2.getDateNum(java.util.Date())

    val list = WeightRepository.DEFAULT.toProfileService().queryWeights(userId, startDate, endDate)
    if (continuation.isActive) {
        continuation.resume(list)
    }
}

/**
 * Reads points of query type 40002 from HiHealthDataStore, from the start of the day
 * RECENT_DAYS_OFFSET days back up to now, with both bounds in milliseconds.
 */
suspend fun requestHiHealthSteps(): List<HiHealthStepBean> = suspendCancellableCoroutine { continuation ->
    val endTime = System.currentTimeMillis()
    val beforeCalendar = CalendarUtil.addDaysStartOfDay(Calendar.getInstance(), RECENT_DAYS_OFFSET)
    val startTime = beforeCalendar.timeInMillis
    val startTimeStr = DateUtils2.format2(java.util.Date(startTime), EnumDateFormatter.DATE_TIME_STR)
    val endTimeStr = DateUtils2.format2(java.util.Date(endTime), EnumDateFormatter.DATE_TIME_STR)
    HealthLog.logInfo("运动健康 步数数据获取  查询开始时间: $startTimeStr 查询结束时间: $endTimeStr startTime: $startTime endTime: $endTime")
    val healthDataQuery = HiHealthDataQuery(40002, startTime, endTime, HiHealthDataQueryOption())
    HiHealthDataStore.execQuery(AppContextHolder.getApplication(), healthDataQuery, 30, object : ResultCallback {
            override fun onResult(p0: Int, p1: Any?) {
                HealthLog.logInfo("运动健康 步数数据获取 查询每日步数数据 responseCode: $p0")
                val stepList: ArrayList<HiHealthStepBean> = arrayListOf()
                // Only response code 0 with a list result is parsed. Any other code resumes with
                // an empty list rather than an error.
                if (p0 == 0 && p1 is List<*>) {
                    for (bean in p1 as java.util.ArrayList<*>) {
                        if (bean is HiHealthPointData) {
                            // Points with a value of 0 or less are skipped, so they are missing
                            // from the result rather than present with zero.
                            if (bean.value <= 0) continue
                            stepList.add(HiHealthStepBean(bean.startTime, bean.value))
                        }
                    }
                }
                if (continuation.isActive) {
                    continuation.resume(stepList)
                }
            }
        })
}

suspend fun requestHiHealthTodayWeightList(): List<HiHealthWeightBean> = suspendCancellableCoroutine { continuation ->
    val startTime = DateUtils2.todaySeconds()
    val endTime = System.currentTimeMillis()
    // todaySeconds is in seconds, so it is multiplied by 1000 to match the millisecond end time;
    // for example, 1,700,000,000 s becomes 1,700,000,000,000 ms.
    val readRequest = ReadOptions.Builder()
        .read(DataType.DT_INSTANTANEOUS_BODY_WEIGHT)
        .setTimeRange(startTime * 1000L, endTime, TimeUnit.MILLISECONDS)
        .build()
    // Returned samples are logged by TodayWeightSuccessListener. Failures are logged by
    // DailySummationFailureListener, which releases HwHealthManager on status code 50005.
    HuaweiHiHealth.getDataController(AppContextHolder.getApplication()).read(readRequest)
        .addOnSuccessListener(TodayWeightSuccessListener)
        .addOnFailureListener(DailySummationFailureListener)
    if (continuation.isActive) {
        continuation.resume(arrayListOf())
    }
}


/**
 * Reads sets of query type 10006 from HiHealthDataStore for the ten days ending now. It keeps only
 * entries that hold Float values under both keys 2004 and 2022.
 */
suspend fun requestHiHealthStoreWeightList(): List<HiHealthWeightBean> = suspendCancellableCoroutine { continuation ->
    val endCalendar = CalendarUtil.addDaysEndOfDay(Calendar.getInstance(), 0)
    val startCalendar = CalendarUtil.addDaysStartOfDay(Calendar.getInstance(), RECENT_DAYS_OFFSET / 4)
    val endTime = System.currentTimeMillis()
    // 查询最近 10 天
    val startTime = endTime - 864000000L
    val startTimeStr = DateUtils2.format2(java.util.Date(startTime), EnumDateFormatter.DATE_TIME_STR)
    val endTimeStr = DateUtils2.format2(java.util.Date(endTime), EnumDateFormatter.DATE_TIME_STR)
    HealthLog.logInfo("运动健康 体重数据获取  查询开始时间: $startTimeStr 查询结束时间: $endTimeStr startTime: $startTime endTime: $endTime")
    val dataQueryWeight = HiHealthDataQuery(10006, startTime, endTime, HiHealthDataQueryOption())
    HiHealthDataStore.execQuery(
        AppContextHolder.getApplication(),
        dataQueryWeight,
        30,
        object : ResultCallback {
            override fun onResult(p0: Int, p1: Any?) {
                HealthLog.logInfo("运动健康 体重数据获取 查询体重数据获取 responseCode: $p0")
                val weightList = ArrayList<HiHealthWeightBean>()
                if (p0 == 0 && p1 is List<*>) {
                    for (bean in p1 as java.util.ArrayList<*>) {
                        if (bean is HiHealthSetData) {
                            val weightMap = bean.map
                            if (weightMap == null) continue
                            // A missing key, or a value of another type such as Double, makes as?
                            // Float yield null, and then the whole entry is skipped.
                            val weightValue = weightMap[2004] as? Float ?: continue
                            val bmiValue = weightMap[2022] as? Float ?: continue
                            val weight = HiHealthWeightBean(bean.startTime, weightValue, bmiValue)
                            HealthLog.logInfo("运动健康 体重数据获取 查询体重数据获取 weight: $weight")
                            weightList.add(weight)
                        }
                    }
                }
                if (continuation.isActive) {
                    continuation.resume(weightList)
                }
            }
        })
}

/**
 * Reads body-weight samples from the Health Kit data controller, starting WEIGHT_DAYS_OFFSET days
 * back. It keeps at most one reading per local calendar day and returns the readings newest first.
 */
suspend fun requestHiHealthWeightList(): List<HiHealthWeightBean> = suspendCancellableCoroutine { continuation ->
    val weightList = ArrayList<HiHealthWeightBean>()
    val startCalendar = CalendarUtil.addDaysStartOfDay(Calendar.getInstance(), WEIGHT_DAYS_OFFSET)
    val readRequest = ReadOptions.Builder().read(DataType.DT_INSTANTANEOUS_BODY_WEIGHT)
        .setTimeRange(startCalendar.timeInMillis, System.currentTimeMillis(), TimeUnit.MILLISECONDS)
        .build()

    HuaweiHiHealth.getDataController(AppContextHolder.getApplication()).read(readRequest)
        .addOnSuccessListener {
            // The format uses the default locale and time zone, so samples are grouped by the
            // device's local calendar day.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val resultMap = mutableMapOf<String, HiHealthWeightBean>()
            val sampleSets = it.sampleSets
            sampleSets?.forEach {
                val samplePoints = it.samplePoints
                samplePoints.forEach { samplePoint ->
                    //判断是否有所有需要的字段
                    val fieldList = samplePoint.dataType.fields
                    // The flags reset for each sample point, so a sample lacking either the weight
                    // or the BMI field never reaches the storing branch and is ignored.
                    var hasWeight = false
                    var hasBmi = false
                    var weightValue = 0f
                    var bmiValue = 0f
                    for (field in fieldList) {
                        if (field == Field.FIELD_BODY_WEIGHT) {
                            hasWeight = true
                            // The field value is parsed from its string form and rounded half-up
                            // to two decimals, so 65.125 becomes 65.13. A null or non-numeric
                            // value becomes 0f, which the range check below rejects.
                            weightValue = samplePoint.getFieldValue(field).toString().toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toFloat() ?: 0f
                        } else if (field == Field.FIELD_BMI) {
                            hasBmi = true
                            bmiValue = samplePoint.getFieldValue(field).toString().toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toFloat() ?: 0f
                        }
                        if (hasWeight && hasBmi) {
                            FileLogger.logError("运动健康 获取体重数据: 体重  BMI解析成功  跳过其他成分解析")
                            // Converting to seconds and back to milliseconds drops the sub-second
                            // part: 1,700,000,000,456 ms becomes 1,700,000,000,000 ms.
                            val timestamp = samplePoint.getStartTime(TimeUnit.SECONDS) * 1000
                            val date = format.format(Date(timestamp))
                            val weightInfo = resultMap[date]
                            // Keeps the later reading for a day. If 08:00 is stored and a 07:00
                            // sample arrives, the 07:00 sample is skipped, and an equal time also
                            // keeps the stored one.
                            if (weightInfo != null && timestamp <= weightInfo.startTime) break
                            // Weights of 0 or less, or above 150, are not stored for that day.
                            if (weightValue <= 0f || weightValue > 150f) {
                                FileLogger.logError("运动健康 获取体重数据: 体重数据不在范围内 移除")
                                resultMap.remove(date)
                                break
                            }
                            resultMap[date] = HiHealthWeightBean(timestamp, weightValue, bmiValue)
                            break
                        }
                    }
                }
            }
            // Cleared before refilling, so the returned list holds only the per-day map's values,
            // ordered by startTime.
            weightList.clear()
            weightList.addAll(resultMap.values.sortedWith(WeightBeanDescendingComparator())) //降序排序
            if (continuation.isActive) {
                continuation.resume(weightList)
            }
        }
        .addOnFailureListener {
            FileLogger.logError("运动健康  获取体重数据 : $it")
            // Status code 50005 triggers HwHealthManager.release(), as
            // DailySummationFailureListener does. The caller still receives the empty list instead
            // of an exception.
            if (it is ApiException && it.statusCode == 50005) {
                HwHealthManager.release()
            }
            if (continuation.isActive) {
                continuation.resume(weightList)
            }
        }
}

/**
 * Loads offline run steps, keyed by Int, between the date numbers of the window start and today.
 * An error resumes with an empty map.
 */
suspend fun requestRunStepMap(): HashMap<Int, RunStepBean> = suspendCancellableCoroutine { continuation ->
    val endTime = DateUtils2.getDateNum(Date())
    val beforeCalendar = CalendarUtil.addDaysStartOfDay(Calendar.getInstance(), RECENT_DAYS_OFFSET)
    val startTime = DateUtils2.getDateNum(beforeCalendar.time)

    OfflineStepApi.INSTANCE.resolve().loadSteps(startTime, endTime).subscribe(object : SimpleDisposableObserver<HashMap<Int, RunStepBean>>(AppContextHolder.getApplication()) {

            override fun onNext(response: HashMap<Int, RunStepBean>) {
                super.onNext(response)
                // isActive becomes false after the first resume, so only the first emitted map is
                // delivered and later emissions are ignored.
                if (continuation.isActive) {
                    continuation.resume(response)
                }
            }


            override fun onError(e: Throwable) {
                super.onError(e)
                if (continuation.isActive) {
                    continuation.resume(hashMapOf())
                }
            }
        })
}
