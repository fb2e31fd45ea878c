/*
 * Polls a backend until an adjustment job identified by a code finishes, then publishes the
 * outcome through one shared LiveData. start records the code and adjustment type, arms a
 * 40-second timeout and a 2-second delayed poll. Each poll sends at most one request, and each
 * response or error schedules the next poll unless the job reached status 1 or -1 or the timeout
 * fired. Every timer and in-flight request is held in one CompositeDisposable, so stopPolling
 * cancels them all at once. ViewModels call register and unregister to keep a count of users, and
 * polling stops when that count falls to zero.
 */
package velrono.adjust

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.velrono.adjust.AdjustType
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustInfoBean
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import logging.DebugLogger
import app.velrono.repository.VelroNoRepository
import io.reactivex.Observable
import schedulers.RxSchedulers

/**
 * 轮询动态调整提示状态
 */
object AdjustInfoRepository {
    /**
     * Chooses which endpoint requestAdjustInfo calls and is paired with every posted result; NONE
     * makes a poll send nothing.
     */
    private var adjustType = AdjustType.NONE
    /**
     * Number of registered users; unregister stops polling once it falls to zero or below.
     */
    private var pollCount = 0
    private val api by lazy { newApiService() }

    /**
     * Code of the job being polled; start compares against it so a repeated call for the same code
     * does not restart the timers.
     */
    private var currentCode: String? = null

    /**
     * True between start and stopPolling; it is read only by start's duplicate check.
     */
    private var polling = false
    private val disposables = CompositeDisposable()

    private const val delaySeconds = 2L          // 每次间隔 2 秒
    /**
     * Set only by the timeout task and cleared by start; once true, pollOnce and both response
     * handlers stop scheduling further polls.
     */
    private val timedOut    = AtomicBoolean(false)

    /**
     * Guards against overlapping requests: it is set when a request is sent and cleared by either
     * response handler, by start and by stopPolling.
     */
    private val requesting = AtomicBoolean(false)
    private val _result =
        MutableLiveData<Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>>()
    val result: LiveData<Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>>
        get() = _result
    /**
     * With a 2-second gap plus request time between polls, the timeout allows at most about 20
     * requests, e.g. 40 / 2 = 20 if responses were instant.
     */
    private const val timeoutSeconds = 40L   // 注册 40 秒强制超时

    private fun newApiService(): VelroNoRepository {
        return VelroNoRepository()
    }
    /*---------------------- 公开 API ---------------------------*/

    fun start(code: String?, adjustType: AdjustType) {
        if (code == null) {
            DebugLogger.log("开始动态提示轮询 ----->>>>> code 为null adjustType = $adjustType")
            return
        }
        if (polling && currentCode == code) {
            DebugLogger.log("开始动态提示轮询 ----->>>>>正在轮询中  return code = $code adjustType = $adjustType")
            return                  // 已在轮询
        }
        this.adjustType=adjustType
        // Cancels the previous job's timers and request before switching codes, so a late response
        // from the old job cannot schedule another poll.
        stopPolling()
        currentCode = code
        polling     = true
        timedOut.set(false)
        requesting.set(false)
        // The timeout is armed once per start and is not reset by later polls, so the 40 seconds
        // count from this call.
        scheduleTimeout()
        scheduleDelayedPoll()
    }

    fun stopPolling() {
        DebugLogger.log("开始动态提示轮询 ----->>>>>停止轮询")
        polling = false
        // clear disposes everything but keeps the container usable, which lets a later start add
        // new timers to it.
        disposables.clear()
        requesting.set(false)
    }

    /*---------------------- 内部核心 ---------------------------*/

    /** 安排下一次轮询 */
    private fun scheduleDelayedPoll() {
        DebugLogger.log("开始动态提示轮询 ----->>>>>开启定时轮询")
        // Each poll waits the fixed delay first, so the first request goes out 2 seconds after
        // start rather than immediately.
        val d = Observable.timer(delaySeconds, TimeUnit.SECONDS)
            .subscribeOn(api.obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .subscribe { tick -> pollOnce(tick) }
        disposables.add(d)
    }

    /** 一次轮询动作：未超时则发接口 */
    private fun pollOnce(tick: Long) {
        DebugLogger.log("开始动态提示轮询 ----->>>>> 是否超时  " + timedOut.get())
        // Covers a poll timer that fires after the timeout has already ended the job.
        if (timedOut.get()) return
        requestAdjustInfo()
    }

    /*---------------------- 请求 入口 ---------------------------*/
    private fun requestAdjustInfo() {
        /* 若上一条请求仍在飞，丢弃本次，等它结束再决定下一步 */
        if (!requesting.getAndSet(true)) {
            val code = currentCode ?: return
            // Each adjustment type maps to its own status endpoint; all three return the same
            // response type, so one observer handles them.
            val observable = when (adjustType) {
                AdjustType.NONE -> return
                AdjustType.ADJUST_TIPS -> {
                    api.getAiVelroNoAdjustInfoByCode(code)
                }
                AdjustType.ADJUST_FOOD_PLAN -> {
                    api.getAdjustFoodPlanRes2(code)
                }
                AdjustType.ADJUST_FOOD_QUANTITY -> {
                    api.getAdjustFoodQuantityRes2(code)
                }
            }
            observable.subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustInfoBean>>(AppContextHolder.application()){
                override fun onStart() {
                    super.onStart()
                    DebugLogger.log("开始动态提示轮询 ----->>>>>轮询开始   go go go go")
                    // Adding the observer to disposables lets stopPolling and the next start
                    // cancel a request still in flight.
                    disposables.add(this)
                }
                override fun onNext(response: HttpResponse<TrainDashboardPlanAdjustInfoBean>) {
                    super.onNext(response)
                    // Cleared before the status checks so the next scheduled poll is allowed to
                    // send again.
                    requesting.set(false) //本条结束之前不会发下一条，从而避免并发。
                    val bean = response.checkIsAskSuccess(false)
                    if (bean){
                        //状态：1-成功；-1 失败。
                        val status = response.data.status
                        // Status 1 and -1 both publish the bean and end polling; any other status,
                        // or a response failing checkIsAskSuccess, falls through to another poll.
                        if (status == 1) {
                            DebugLogger.log("开始动态提示轮询 ----->>>>>轮询结果 成功 ✅✅✅✅✅")
                            _result.postValue(Pair(adjustType,response.data))
                            stopPolling()
                            return
                        }
                        if (status == -1) {
                            DebugLogger.log("开始动态提示轮询 ----->>>>>轮询结果 超时/失败/code错误 ❌❌❌❌ ")
                            //失败的时候也通知刷新界面
                            _result.postValue(Pair(adjustType,response.data))
                            stopPolling()
                            return
                        }
                    }
                    if (!timedOut.get()){
                        DebugLogger.log("开始动态提示轮询 ----->>>>>轮询 未超时 开始下一次轮询 ")
                        scheduleDelayedPoll()
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed request is retried after the normal delay, so errors end polling
                    // only through the timeout.
                    requesting.set(false)
                    DebugLogger.log("开始动态提示轮询 ----->>>>>轮询异常  "+e.message+" ")
                    if (!timedOut.get()){
                        DebugLogger.log("开始动态提示轮询 ----->>>>>轮询 未超时 开始下一次轮询 ") //延时后开始下一次轮询
                        scheduleDelayedPoll()
                    }
                }
            });
        } else{
            DebugLogger.log("开始动态提示轮询 ----->>>>>轮询中 过滤")
        }
    }
    /** 注册超时任务，到点直接停轮询 */
    private fun scheduleTimeout() {
        DebugLogger.log("开始动态提示轮询 ----->>>>>开启超时轮询")
        // On timeout, observers receive an empty bean paired with the current type instead of no
        // result at all.
        val d = Observable.timer(timeoutSeconds, TimeUnit.SECONDS)
            .subscribeOn(api.obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .subscribe { tick ->
                timedOut.set(true)
                // 产出一条默认的 Bean
                _result.postValue(Pair(adjustType,TrainDashboardPlanAdjustInfoBean()))
                stopPolling()
            }
        disposables.add(d)
    }
    fun register(){
        DebugLogger.log("注册动态提示轮询 ----->>>>>")
        pollCount++
    }
    fun unregister(){
        DebugLogger.log("注销动态提示轮询 ----->>>>>")
        pollCount--
        if (pollCount<=0){
            stopPolling()
        }
    }
    fun reset(){
        DebugLogger.log("清除动态提示轮询 ----->>>>>")
        // Forgets every registration regardless of how many register calls were made, then stops
        // polling.
        pollCount=0
        stopPolling()
    }
}
