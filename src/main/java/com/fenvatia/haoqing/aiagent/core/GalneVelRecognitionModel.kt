/*
 * Runs food photo recognition for the AI agent: it uploads a photo, submits an image URL for
 * recognition, then polls for the result and reports progress through one AiAgentCallback.
 * recognizeImage posts the URL, and with the returned unique code startPolling arms a 40-second
 * timeout and a chain of 2-second polls, each scheduled only after the previous query answers. The
 * timeout timer, poll timers and in-flight query observers share one CompositeDisposable, so
 * clearing it stops them together, and the timedOut flag keeps late responses from scheduling more
 * polls. Set the callback before starting, or results are dropped.
 */
package com.fenvatia.haoqing.aiagent.core

import observer.HttpObserver
import io.reactivex.Observable
import app.image.AppImageManager
import app.health.ReportEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.logging.FileLogger
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.EditPhotoBean
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPostBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean
import com.fenvatia.haoqing.ui.base.BaseModel
import schedulers.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import appcontext.AppContextHolder
import toast.AppToast

class GalneVelRecognitionModel @Inject constructor(
) : BaseModel() {
    /**
     * Nullable, so every notification uses a safe call; after clearCallback, results still arrive
     * but nothing is notified.
     */
    private var callback: AiAgentCallback? = null

    /**
     * Total time allowed for one polling run, counted from startPolling, not per request.
     */
    private val pollTimeoutSeconds = 40L

    fun setCallback(callback: AiAgentCallback?) {
        this.callback = callback
    }

    fun clearCallback() {
        this.callback = null
    }

    /**
     * Holds the timeout timer, the pending poll timer and the current query observer, so clear()
     * cancels all outstanding work while leaving the container usable for the next run.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set when the timeout fires and checked before each new poll, so a response arriving after
     * the timeout does not start another round; reset at the start of each run.
     */
    private var timedOut = AtomicBoolean(false)

    fun uploadPhoto(photoBean: EditPhotoBean){
        val uploadPhotoBean=UploadPhotoBean();
        uploadPhotoBean.height = photoBean.height
        uploadPhotoBean.width = photoBean.width
        uploadPhotoBean.localpath =photoBean.path
        // The upload is not added to disposables, so stopPolling does not cancel an upload in
        // progress.
        AppImageManager.getInstance()
            .uploadMomentImage(
                uploadPhotoBean,
                UserInfoUtil.getInstance().storedUId,
                BlucktType.foodRecognition
            )
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
            .subscribe(object : HttpObserver<UploadPhotoBean>() {
                override fun onNext(t: UploadPhotoBean) {
                    // The uploaded image's thumbnail URL goes to both onHint and onStreamText.
                    callback?.onHint(t.thumbnailUrl)
                    callback?.onStreamText(t.thumbnailUrl)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                   AppToast.makeToast(ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_failure_toast))
                    callback?.onFinished()
                    // The failure path ends the flow with onFinished and clears the hint by
                    // passing null.
                    callback?.onHint(null)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })

    }

    // Meal type code for the current time of day
    fun computeMealType(): Int {
        val now = System.currentTimeMillis()
        val calendar = java.util.Calendar.getInstance()
        // Calendar.getInstance uses the default time zone, so the boundaries are local wall-clock
        // times for today.
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
        calendar.set(java.util.Calendar.MINUTE, 0)
        calendar.set(java.util.Calendar.SECOND, 0)
        calendar.set(java.util.Calendar.MILLISECOND, 0)
        val base = calendar.timeInMillis
        val morningStart = base + 5 * 3600_000L
        val morningEnd = base + 10 * 3600_000L
        val lunchStart = base + 11 * 3600_000L
        val lunchEnd = base + 14 * 3600_000L + 30 * 60_000L
        val teaStart = base + 16 * 3600_000L
        val dinnerStart = base + 21 * 3600_000L
        // Ranges are inclusive at both ends, each later one starting 1 ms after the previous end;
        // times before 05:00 and after 21:00 both fall to else and give 1008. Example: at 12:00
        // now lies between 11:00 and 14:30, giving 7; at 15:00 it lies between 14:30 and 16:00,
        // giving 1007.
        return when {
            now in morningStart..morningEnd -> 6
            now in (morningEnd+1)..lunchStart -> 1006
            now in (lunchStart+1)..lunchEnd -> 7
            now in (lunchEnd+1)..teaStart -> 1007
            now in (teaStart+1)..dinnerStart -> 8
            else -> 1008
        }
    }

    fun recognizeImage(imgUrl: String) {
        // The returned observable is subscribed as is, with no scheduler set here.
        EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), ReportEntryPoint::class.java).reportUseCase.postRecognitionFoodImg3(imgUrl)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HealthAIRecognitionPostBean>>(
                AppContextHolder.getApplication()
            ) {
                override fun onNext(response: HttpResponse<HealthAIRecognitionPostBean>) {
                    super.onNext(response)
                    val uniqueCode: String? = response.data?.uniqueCode
                    // A null uniqueCode makes startPolling report an error instead of polling; the
                    // same code is then passed to onErrorMessage.
                    startPolling(uniqueCode)
                    callback?.onErrorMessage(uniqueCode)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = if (e is HttpResultError) {
                        // Server code 232004 selects the limit message; every other failure, HTTP
                        // or not, selects the generic error text.
                        if (e.code == 232004) R.string.ai_agent_punch_food_recognition_limit
                        else R.string.ai_agent_punch_food_recognition_error
                    } else R.string.ai_agent_punch_food_recognition_error
                    callback?.onTitleChanged(ResourceUtils.getString(errorMessage))
                }
            })
    }


    /**
     * Resetting timedOut and clearing disposables first stops any earlier run's timeout, poll
     * timer and query before the new run starts.
     */
    private fun startPolling(recordId: String?) {
            timedOut.set(false)
            disposables.clear()
            if (recordId == null) {
                callback?.onTitleChanged(ResourceUtils.getString(R.string.ai_agent_punch_food_recognition_error))
            } else {
                startTimeout()
                scheduleNextPoll(recordId)
            }
    }



    private fun startTimeout() {
        // Fires once after pollTimeoutSeconds unless a result or cancel clears it first.
        var timeoutDisposable = Observable.timer(pollTimeoutSeconds, TimeUnit.SECONDS)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
            .subscribe {
                handleTimeout(it)
            }
        disposables.add(timeoutDisposable)
    }



    /**
     * timedOut is set before clearing, so a query response already under way sees the flag and
     * schedules no further poll.
     */
    private fun handleTimeout(it:Long) {
        timedOut.set(true)
        FileLogger.logError(" AI智能识别  轮询识别结果超时  ❌❌❌❌❌")
        stopPolling()
        callback?.onTitleChanged(ResourceUtils.getString(R.string.ai_agent_punch_food_recognition_error))
        callback?.onFinished()
    }

    /**
     * Also clears the timeout, so no timeout error is reported after a stop.
     */
    fun stopPolling() {
        cancelPolling()
    }


    private fun scheduleNextPoll(recordId: String) {
        // Each poll waits 2 seconds after the previous response instead of running on a fixed
        // interval, so slow responses widen the gap and at most about 20 polls fit in the 40
        // seconds.
        var nextRequestPollDisposable = Observable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
            .subscribe {
                onPollTick(recordId, it)
            }
        disposables.add(nextRequestPollDisposable)
    }

    private fun onPollTick(recordId: String, it:Long) {
        if(!timedOut.get()){
            FileLogger.logError(" AI智能识别  开始下一次轮询 ✅✅✅✅✅")
            queryRecognitionResult(recordId)
        }
    }

    private fun cancelPolling() {
            disposables.clear()
            FileLogger.logError(" AI智能识别  停止轮询识别结果 >>>>>>>✅✅✅✅✅>>>>>>>>")

    }

    private fun queryRecognitionResult(uniqueCode: String) {
        EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), ReportEntryPoint::class.java).reportUseCase.getRecognitionFoodImgResult3(uniqueCode)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HealthAIRecognitionResultBean>>(
                AppContextHolder.getApplication()
            ) {
                override fun onNext(response: HttpResponse<HealthAIRecognitionResultBean>) {
                    super.onNext(response)
                    // When checkIsAskSuccess(false) is false, the status checks are skipped and
                    // the response falls through to another poll.
                    if(response.checkIsAskSuccess(false)){
                        val data = response.data
                        // Status -1 ends polling with an error, status 1 ends it with foods or a
                        // prompt, and any other status counts as pending and leads to the next
                        // poll.
                        if (data.status == -1) {
                            FileLogger.logError(" AI智能识别  轮询识别结果结束 不存在或者已经超时被清除了>>>>>>>❌❌❌❌❌>>>>>>>>")
                            cancelPolling()
                            callback?.onTitleChanged(ResourceUtils.getString(R.string.ai_agent_punch_food_recognition_error))
                            callback?.onFinished()
                            return
                        } else {
                            if (data.status == 1) {
                                FileLogger.logError(" AI智能识别  轮询识别结果结束 识别成功>>>>>>>✅✅✅✅✅>>>>>>>>")
                                stopPolling()
                                val foods = data.foods
                                // A non-empty food list gets the current meal type, and each
                                // food's id is copied into rawId before onRecognized and
                                // onFinished.
                                if (foods!= null&&foods.isNotEmpty()) {
                                    data.mealType=computeMealType()
                                    data.foods?.forEach {
                                        it.rawId = it.id
                                    }
                                    data?.let {
                                        callback?.onRecognized(data)
                                        callback?.onFinished()
                                    }
                                    return
                                }
                                // With status 1 but no foods, either the authorization tip is
                                // shown with galneVelId or the generic error title is set; both
                                // end with onFinished.
                                if(data.isNeedAuthDialog){
                                    callback?.onTip(data.galneVelId)
                                }else{
                                    callback?.onTitleChanged(
                                            ResourceUtils.getString(
                                                R.string.ai_agent_punch_food_recognition_error
                                            )
                                        )
                                }
                                callback?.onFinished()
                                return
                            }
                        }
                    }
                    // Reached for pending statuses and for unsuccessful responses.
                    if(!timedOut.get()){
                        scheduleNextPoll(uniqueCode)
                    }
                }

                override fun onError(error: Throwable) {
                    HttpExceptionHelper.handleException(AppContextHolder.getApplication(), error)
                    // HttpResultError counts as retryable and leads to another poll while time
                    // remains; any other exception stops polling and reports the error.
                    if (error is HttpResultError) {
                        if(!timedOut.get()){
                            scheduleNextPoll(uniqueCode)
                        }
                    } else {
                        cancelPolling()
                        callback?.onTitleChanged(
                                ResourceUtils.getString(
                                    R.string.ai_agent_punch_food_recognition_error
                                )
                            )
                        callback?.onFinished()
                    }
                }

                override fun onStart() {
                    super.onStart()
                    // Registering the observer lets stopPolling, startPolling and the timeout
                    // dispose a query still in flight.
                    disposables.add(this)
                }
            })
    }
}
