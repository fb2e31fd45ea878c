/*
 * Runs photo-based food recognition and meal check-in. uploadPhoto uploads a local image and
 * passes its thumbnail URL to recognizeImage. recognizeImage posts that URL and receives a unique
 * code, then polls for the result every 2 seconds until the status is 1 or -1, a
 * non-HttpResultError error occurs, or a 40-second timeout fires. The poll timers, the timeout
 * timer and each in-flight poll observer all sit in one CompositeDisposable, together with the
 * pollingStopped flag, so clearing the set ends the whole round. Outcomes reach the UI through
 * LiveData, and submitPunch posts the user's selected foods and reports analytics.
 */
package com.fenvatia.haoqing.health.airecognition

import observer.HttpObserver
import io.reactivex.Observable
import analytics2.SensorsTracker
import app.base.BaseViewModel
import app.date.NumberUtils
import app.date.StringUtil
import app.image.AppImageManager
import app.logging.FileLogger
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import schedulers.RxSchedulers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionFreeBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPostBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPunchResultBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.airecognition.example.HealthAIRecognitionExampleBean
import com.fenvatia.haoqing.health.airecognition.meal.HealthAIRecognitionMealTypeBean
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.export.R
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import appcontext.AppContextHolder
import java.math.BigDecimal
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** AI智能识别ViewModel类。 */
class HealthAIRecognitionViewModel : BaseViewModel() {
    // 上传后的图片地址
    private var imageUrl: String? = null

    // 轮询识别结果超时时间（秒）
    private val timeoutSeconds = 4 * 10L

    // 识别示例列表
    private val examples = MutableLiveData<List<HealthAIRecognitionExampleBean>>()

    // 是否失败状态
    private val failureState = MutableLiveData<Boolean>()

    // 识别结果
    private val resultData = MutableLiveData<HealthAIRecognitionResultBean>()

    // 餐别类型列表
    private val mealTypes = MutableLiveData<List<HealthAIRecognitionMealTypeBean>>()

    // 当前餐别类型
    private val punchType = MutableLiveData<Int>()

    // 授权弹窗
    private val authDialog = MutableLiveData<Pair<Boolean, String?>>()

    // 打卡成功
    private val punchSuccess = MutableLiveData<Boolean>()

    // 打卡loading
    private val loading = MutableLiveData<Boolean>()

    // 拍照可用次数
    private val availableTimes = MutableLiveData<Int>()

    // API接口懒加载
    private val api: HealthRepository by lazy { HealthRepository() }

    // 用于管理所有Disposable的集合
    private var disposables = CompositeDisposable()

    // 标识是否已经停止轮询的原子布尔值
    private val pollingStopped = AtomicBoolean(false)

    /**
     * Read-only view of the remaining photo count, filled by loadFreeTimes.
     */
    fun getAvailableTimes(): LiveData<Int>{
        return availableTimes
    }

    //加载剩余拍照次数
    fun loadFreeTimes(){
        // Runs at start-up and again after every poll round that ends with timeout, status -1,
        // status 1 or a non-HttpResultError error, so the count is re-read after an attempt has
        // been used.
        api.getRecognitionFoodFreeTimes2()
            .subscribe(
                object : SimpleDisposableObserver<HttpResponse<HealthAIRecognitionFreeBean>>(
                    AppContextHolder.getContext()
                ) {
                    override fun onNext(response: HttpResponse<HealthAIRecognitionFreeBean>) {
                        super.onNext(response)
                        // A response without data is shown as 0 remaining.
                        availableTimes.value = response.data?.availableTimes ?: 0
                    }
                }
            )
    }

    /** 加载示例列表。 */
    fun loadExamples() {
        // When the preference is set, the method returns before posting, so examples never
        // receives a value.
        if (HealthPreferences.isAiRecognitionFoodExample()) return
        val items = mutableListOf<HealthAIRecognitionExampleBean>()
        val foodTypes = ResourceUtils.getStringArray2(com.fenvatia.haoqing.health.R.array.health_ai_recognition_food_example)
        val resIds =
            mutableListOf(
                com.fenvatia.haoqing.health.R.drawable.ic_health_ai_recognition_food_example_1,
                com.fenvatia.haoqing.health.R.drawable.ic_health_ai_recognition_food_example_2,
                com.fenvatia.haoqing.health.R.drawable.ic_health_ai_recognition_food_example_3
            )
        // Tips and drawables are paired by index. A tip with no matching drawable falls back to
        // the first one, so a fourth tip (index 3) shows example_1.
        foodTypes.forEachIndexed { index, name ->
            items.add(
                HealthAIRecognitionExampleBean(
                    exampleTip = name,
                    exampleIcon = resIds.getOrElse(index) { com.fenvatia.haoqing.health.R.drawable.ic_health_ai_recognition_food_example_1 }
                )
            )
        }
        examples.value = items
    }

    /** 根据当前时间获取默认的打卡类型。 */
    fun getCurrentMealType(): Int {
        // Both ends of every range are inclusive. Each start is the previous end plus 1 ms, so no
        // instant falls into two meals. At exactly 10:00:00.000 the result is breakfast (6), and
        // at 10:00:00.001 it is morning snack (1006).
        val now = System.currentTimeMillis()
        // The calendar starts at the current date in the default time zone, and the fields set
        // below truncate it to that day's midnight.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val zeroTime = calendar.getTimeInMillis()
        val breakfastStart = zeroTime + 5 * 60 * 60 * 1000  // 05:00
        val breakfastEnd = zeroTime + 10 * 60 * 60 * 1000   // 10:00
        val morningSnackStart = breakfastEnd + 1
        val morningSnackEnd = zeroTime + 11 * 60 * 60 * 1000  // 11:00
        val lunchStart = morningSnackEnd + 1
        val lunchEnd = zeroTime + 14 * 60 * 60 * 1000 + 30 * 60 * 1000  // 14:30
        val afternoonSnackStart = lunchEnd + 1
        val afternoonSnackEnd = zeroTime + 16 * 60 * 60 * 1000      // 16:00
        val dinnerStart = afternoonSnackEnd + 1
        val dinnerEnd = zeroTime + 21 * 60 * 60 * 1000       // 21:00

        // For example, 12:00 lies in the lunch range and gives 7. Times before 05:00 or after
        // 21:00 match no range and give 1008.
        return when {
            now in breakfastStart..breakfastEnd -> 6
            now in morningSnackStart..morningSnackEnd -> 1006
            now in lunchStart..lunchEnd -> 7
            now in afternoonSnackStart..afternoonSnackEnd -> 1007
            now in dinnerStart..dinnerEnd -> 8
            else -> 1008
        }
    }

    /** 获取餐别类型列表。 */
    fun getMealTypes(): LiveData<List<HealthAIRecognitionMealTypeBean>> = mealTypes

    /** 获取打卡成功状态。 */
    fun getPunchSuccess(): LiveData<Boolean> = punchSuccess

    /** 获取识别结果数据。 */
    fun getResultData(): LiveData<HealthAIRecognitionResultBean> = resultData

    /** 计算食物量。 */
    fun calculateQuantity(quantity: Int, percentage: Int): Int {
        // The integer product is divided as a float, then rounded away from zero. For quantity 150
        // and percentage 33: 4950 / 100 = 49.5, which rounds to 50. For quantity 200 and
        // percentage 50 the result is exactly 100.
        val result = (quantity * percentage) / 100.0f
        // Building the BigDecimal from the float's string keeps the value as printed (for example
        // "49.5"), not the float's full binary expansion.
        return BigDecimal(result.toString()).setScale(0, BigDecimal.ROUND_UP).toInt()
    }

    /** 加载初始化数据。 */
    fun loadInitialData() {
        // refreshMealTypes also sets punchType, which a later successful recognition copies into
        // the result's mealType.
        loadExamples()
        refreshMealTypes()
        loadFreeTimes()
    }

    /** 刷新餐别类型列表。 */
    fun refreshMealTypes() {
        val currentMealType = getCurrentMealType()
        // punchType starts as the time-based meal. A successful poll reads it as the default meal
        // of the result.
        punchType.setValue(currentMealType)

        val types = mutableListOf<HealthAIRecognitionMealTypeBean>()
        // The six entries always appear in this fixed order. getCurrentMealType returns one of
        // these six codes, so exactly one entry is marked selected.
        types.add(HealthAIRecognitionMealTypeBean(6, currentMealType == 6))
        types.add(HealthAIRecognitionMealTypeBean(1006, currentMealType == 1006))
        types.add(HealthAIRecognitionMealTypeBean(7, currentMealType == 7))
        types.add(HealthAIRecognitionMealTypeBean(1007, currentMealType == 1007))
        types.add(HealthAIRecognitionMealTypeBean(8, currentMealType == 8))
        types.add(HealthAIRecognitionMealTypeBean(1008, currentMealType == 1008))

        mealTypes.value = types
    }

    /** 取消轮询识别程序。 */
    fun cancelPolling() {
        // Clearing the shared set disposes the pending 2-second timer, the timeout timer and any
        // poll request whose observer registered itself in onStart. No further poll is scheduled
        // after that.
        stopPolling()
    }

    /** 识别图片。 */
    fun recognizeImage(imgUrl: String) {
        // The URL is kept so that submitPunch can send it. If no URL was ever stored, submitPunch
        // sends an empty string.
        imageUrl = imgUrl
        api.postRecognitionFoodImg2(imgUrl)
            .subscribe(
                object : SimpleDisposableObserver<HttpResponse<HealthAIRecognitionPostBean?>>(AppContextHolder.getContext()) {
                    override fun onNext(response: HttpResponse<HealthAIRecognitionPostBean?>) {
                        super.onNext(response)
                        // A missing data object or a missing code both arrive as null, which
                        // onUniqueCodeReceived treats as failure.
                        val uniqueCode = response.data?.uniqueCode
                        onUniqueCodeReceived(uniqueCode)
                    }

                    override fun onError(e: Throwable) {
                        val throwable = HttpExceptionHelper.toResponseThrowable(AppContextHolder.getContext(), e)
                        // A server HttpResultError with a non-empty msg shows the server text.
                        // Every other case shows the message of the converted throwable.
                        // super.onError is not called here.
                        val message = if (e is HttpResultError) {
                            if (StringUtil.hasValue(e.msg)) e.msg else throwable.msg
                        } else {
                            throwable.msg
                        }
                        failureState.setValue(true)
                        getMessage().value = message
                    }
                }
            )
    }

    /** 获取失败状态。 */
    fun getFailureState(): LiveData<Boolean> = failureState

    /** 获取Loading状态。 */
    fun getLoading(): LiveData<Boolean> = loading

    private fun onUniqueCodeReceived(uniqueCode: String?) {
        // The flag is reset and the previous round's timers are cleared before new ones start.
        // Otherwise a timeout left over from an earlier round could end this round early.
        pollingStopped.set(false)
        disposables.clear()
        if (uniqueCode != null) {
            startTimeout()
            startPolling(uniqueCode)
        } else {
            failureState.setValue(true)
            getMessage().value = ResourceUtils.getString(R.string.health_ai_recognition_failure_toast)
        }
    }

    /**
     * Each call schedules exactly one poll after 2 seconds. Polling continues only because
     * pollRecognitionResult calls this method again when the status is still pending. The timer's
     * emitted value (0) is passed on but not used.
     */
    private fun startPolling(uniqueCode: String) {
        Observable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(api.obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(api.obtainIoThread())
            .subscribe { retryPollingResult(uniqueCode, it) }
            .also { disposables.add(it) }
    }

    /**
     * timeoutSeconds is 4 * 10 = 40, counted from receipt of the unique code, regardless of how
     * many polls have run.
     */
    private fun startTimeout() {
        Observable.timer(timeoutSeconds, TimeUnit.SECONDS)
            .subscribeOn(api.obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(api.obtainIoThread())
            .subscribe { onPollTimeout(it) }
            .also { disposables.add(it) }
    }

    private fun stopPolling() {
        // clear() disposes the members but leaves the set usable, so the next round can add timers
        // to it. dispose() would make later adds dispose immediately.
        disposables.clear()
        FileLogger.logError(" AI智能识别  停止轮询识别结果 >>>>>>>✅✅✅✅✅>>>>>>>>")
    }

    private fun onPollTimeout(t: Long) {
        // The flag is set before clearing so that the guards in retryPollingResult and
        // pollRecognitionResult refuse to reschedule if a callback still gets through.
        pollingStopped.set(true)
        FileLogger.logError(" AI智能识别  轮询识别结果超时  ❌❌❌❌❌")

        stopPolling()
        failureState.setValue(true)
        getMessage().value = ResourceUtils.getString(R.string.health_ai_recognition_failure_toast)
        loadFreeTimes()
    }

    /** 提交反馈。 */
    fun submitFeedback(good: Boolean, id: String?) {
        // good maps to 1 and anything else to 0. ResultObserver reads the result code but does
        // nothing with it.
        api.saveFoodShareDatabaseConfig2(id, if (good) 1 else 0)
            .subscribe(ResultObserver(BaseApplication.mContext))
    }

    /** 提交打卡。 */
    fun submitPunch(resultBean: HealthAIRecognitionResultBean?, type: Int) {
        // A null bean does nothing. Because the request sits inside the foods block, a bean with
        // null foods sends no punch either.
        resultBean?.let { bean ->
            val foodsArray = JSONArray()
            bean.foods?.let { foods ->
                for (food in foods) {
                    // Only foods marked as eaten are sent, so the array may be empty when nothing
                    // is selected.
                    if (food.isEatSelected) {
                        val foodJson = JSONObject()
                        // calory is treated as per 100 units of weight and scaled by the eaten
                        // share. For calory 200, weight 150 and eatPercent 50: 200 / 100 * 150 *
                        // 50 / 100 = 150. The quantity for the same food is calculateQuantity(150,
                        // 50) = 75.
                        val calory = NumberUtils.roundFloatToInt(
                            food.calory / 100.0f * food.weight * food.eatPercent / 100.0f
                        ).toInt()
                        foodJson["calory"] = calory
                        foodJson["foodId"] = food.id
                        foodJson["quantity"] = calculateQuantity(food.weight, food.eatPercent)
                        foodJson["unit"] = food.unit
                        foodJson["unitId"] = food.unitId
                        foodJson["galneVelName"] = food.galneVelName
                        // rawId is copied from id when the poll succeeds, so this field carries
                        // the recognized id.
                        foodJson["relatedFoodId"] = food.rawId

                        val foodDetail = JSONObject()
                        foodDetail["calory"] = food.calory
                        foodDetail["id"] = food.id
                        foodDetail["name"] = food.name
                        foodDetail["type"] = food.type
                        foodDetail["unit"] = food.unit
                        foodJson["food"] = foodDetail

                        foodsArray.add(foodJson)
                    }
                }

                val currentMealType = getCurrentMealType()
                // The comparison uses the meal for the current clock time, not the time of
                // recognition. The reported name is also the one for the clock-time meal, not the
                // chosen one.
                val isTypeAlter = currentMealType != bean.mealType
                reportPunchType(isTypeAlter, HealthCalculationHelper.getPunchTypeName(currentMealType))
                // bean.mealType, the meal the user chose or the default, is what gets saved.
                api.saveAIRecognitionFoodPunch2(
                    bean.mealType,
                    type,
                    bean.imgFoodCount.toInt(),
                    imageUrl ?: "",
                    bean.uniqueCode,
                    foodsArray.toJSONString()
                )
                    .subscribe(
                        object : SimpleDisposableObserver<HttpResponse<HealthAIRecognitionPunchResultBean>?>(
                            AppContextHolder.getContext()
                        ) {
                            override fun onStart() {
                                super.onStart()
                                loading.value = true
                            }

                            // loading is turned off on error as well, so the indicator never stays
                            // on after a failed request.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                loading.value = false
                            }

                            override fun onNext(response: HttpResponse<HealthAIRecognitionPunchResultBean>) {
                                super.onNext(response)
                                loading.value = false
                                // A non-blank image-check error takes priority. Only the message
                                // is shown, and no food report, dialog or success follows.
                                if (response?.data?.imgCheckError?.isNullOrBlank() == false) {
                                    getMessage().value = response.data?.imgCheckError
                                } else if (response.checkIsAskSuccess(true)) {
                                    bean.foods?.let { foodList ->
                                        for (food in foodList) {
                                            if (food.isEatSelected) {
                                                // Calories are recomputed with the same formula as
                                                // the request body, once for each eaten food, so
                                                // each one is reported separately.
                                                val calory = NumberUtils.roundFloatToInt(
                                                    food.calory / 100.0f * food.weight * food.eatPercent / 100.0f
                                                )
                                                reportFoodAdded(food, bean.mealType, calory)
                                            }
                                        }
                                    }

                                    // Unlike the poll path, which posts false first, this path
                                    // posts true first. punchSuccess is posted only when no
                                    // authorization dialog is needed.
                                    if (response?.data?.isNeedAuthDialog() == true) {
                                        authDialog.value = Pair(true, response.data?.galneVelId)
                                    } else {
                                        punchSuccess.value = true
                                    }
                                }
                            }
                        }
                    )
            }
        }
    }

    private fun reportPunchType(isChanged: Boolean, mealTypeStr: String) {
        SensorsTracker.getInstance().trackGalneVelTypeAlter(isChanged, mealTypeStr)
    }

    /**
     * Every record reported from here carries the fixed source label for AI photo check-in.
     */
    private fun reportFoodAdded(record: FoodBean, mealType: Int, calories: Int) {
        SensorsTracker.getInstance().trackRecordFood(
            record.isPicture,
            HealthCalculationHelper.getPunchTypeName(mealType),
            record.name,
            calories.toString(),
            "AI拍照打卡"
        )
    }

    /** 设置识别结果数据。 */
    fun setResultData(resultBean: HealthAIRecognitionResultBean) {
        resultData.value = resultBean
    }

    /**
     * The upload is not added to disposables, because onSubscribe ignores the handle.
     * cancelPolling therefore cannot stop an upload that has already started.
     */
    fun uploadPhoto(localPath: String) {
        val photoBean = UploadPhotoBean()
        photoBean.localpath = localPath

        AppImageManager.getInstance()
            .uploadMomentImage(photoBean, UserInfoUtil.getInstance().getStoredUId(), BlucktType.foodRecognition)
            .subscribeOn(api.obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(api.obtainIoThread())
            .subscribe(
                object : HttpObserver<UploadPhotoBean>() {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: UploadPhotoBean) {
                        // Recognition uses the thumbnail URL, so that URL is also the one later
                        // sent with the punch.
                        recognizeImage(t.thumbnailUrl)
                    }

                    override fun onError(e: Throwable) {
                        failureState.value = true
                        getMessage().value = ResourceUtils.getString(R.string.health_ai_recognition_failure_toast)
                    }

                    override fun onComplete() {
                    }
                }
            )
    }

    /** 获取授权弹窗。 */
    fun getAuthDialog(): LiveData<Pair<Boolean, String?>> = authDialog

    /** 获取打卡类型。 */
    fun getPunchType(): LiveData<Int> = punchType

    /** 获取示例列表。 */
    fun getExamples(): LiveData<List<HealthAIRecognitionExampleBean>> = examples

    /**
     * Each poll is a single request. Only a pending status, an unsuccessful response or an
     * HttpResultError schedules the next one.
     */
    private fun pollRecognitionResult(uniqueCode: String) {
        api.getRecognitionFoodImgResult2(uniqueCode)
            .subscribe(
                object : SimpleDisposableObserver<HttpResponse<HealthAIRecognitionResultBean>>(AppContextHolder.getContext()) {
                    override fun onStart() {
                        super.onStart()
                        // Registering the observer lets stopPolling and cancelPolling dispose a
                        // request that is still in flight.
                        disposables.add(this)
                    }

                    override fun onNext(response: HttpResponse<HealthAIRecognitionResultBean>) {
                        super.onNext(response)
                        // 没有解析成功 不做识别结果结束的操作
                        if (!response.checkIsAskSuccess(false)) {
                            if (pollingStopped.get()) {
                                return
                            }
                            startPolling(uniqueCode)
                            return
                        }
                        val data = response.data
                        // Status -1 and status 1 end the round. Any other status falls through to
                        // the last branch and polls again.
                        if (data.status == -1) {
                            // 识别失败
                            FileLogger.logError(" AI智能识别  轮询识别结果结束 不存在或者已经超时被清除了>>>>>>>❌❌❌❌❌>>>>>>>>")
                            stopPolling()
                            failureState.value = true
                            getMessage().value = ResourceUtils.getString(R.string.health_ai_recognition_failure_toast)
                            loadFreeTimes()
                        } else if (data.status == 1) {
                            // 识别成功
                            FileLogger.logError(" AI智能识别  轮询识别结果结束 识别成功>>>>>>>✅✅✅✅✅>>>>>>>>")
                            stopPolling()
                            if (data.foods != null && data.foods?.isNotEmpty() == true) {
                                // 设置餐别
                                data.mealType = punchType.value ?: 6
                                // 设置原始id
                                data.foods?.forEach { it.rawId = it.id }
                                resultData.value = data
                                loadFreeTimes()
                            } else if (data.isNeedAuthDialog) {
                                // 需要授权
                                authDialog.value = Pair(false, data.galneVelId)
                                loadFreeTimes()
                            } else {
                                // 按照失败处理
                                failureState.value = true
                                getMessage().value = ResourceUtils.getString(R.string.health_ai_recognition_failure_toast)
                                loadFreeTimes()
                            }
                        } else {
                            if (pollingStopped.get()) {
                                return
                            }
                            startPolling(uniqueCode)
                        }
                    }

                    // super.onError is not called. The converted throwable is used only for the
                    // message on the terminal path.
                    override fun onError(e: Throwable) {
                        val throwable = HttpExceptionHelper.toResponseThrowable(AppContextHolder.getContext(), e)
                        // HttpResultError counts as a retryable failure and keeps the round going
                        // until the timeout.
                        if (e is HttpResultError) {
                            // HttpResultError 时继续轮询
                            if (pollingStopped.get()) {
                                return
                            }
                            startPolling(uniqueCode)
                            return
                        }
                        stopPolling()
                        failureState.value = true
                        getMessage().value = throwable.msg
                        loadFreeTimes()
                    }
                }
            )
    }

    private fun retryPollingResult(uniqueCode: String, aLong: Long) {
        // The timer that calls this method is normally disposed on timeout. The flag check stops a
        // poll if the timer fires anyway.
        if (pollingStopped.get()) {
            return
        }
        FileLogger.logError(" AI智能识别  开始下一次轮询 ✅✅✅✅✅")
        pollRecognitionResult(uniqueCode)
    }

    /**
     * Feedback results are received and the code is read, but nothing is done with the outcome.
     */
    private class ResultObserver(context: Context) : SimpleDisposableObserver<SimpleHttpResponse>(context) {
        override fun onNext(response: SimpleHttpResponse) {
            super.onNext(response)
            response.result?.code
        }
    }
}
