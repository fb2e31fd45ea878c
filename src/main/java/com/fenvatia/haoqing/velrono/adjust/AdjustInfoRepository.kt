/*
 * Runs one shared poll loop that asks the server whether a plan adjustment for a code has
 * finished, and publishes the result through adjustLiveData. startPolling cancels any earlier
 * loop, then schedules a 40-second timeout and a first request after 2 seconds.
 * AdjustStatusObserver handles each reply and either publishes a final status and stops, or
 * schedules the next request 2 seconds later. Every timer and the in-flight request are held in
 * disposables, so stopPolling cancels them all at once. Screens call registerPolling and
 * unregisterPolling to count their use, and the loop stops when that count drops to zero or below.
 */
package com.fenvatia.haoqing.velrono.adjust

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.fenvatia.haoqing.velrono.VelroNoLogger
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustInfoBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.AdjustApi
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object AdjustInfoRepository {

    /**
     * 轮询超时时间
     */
    private val timeoutSeconds = 40L

    /**
     * 轮询间隔时间
     */
    private val initialDelaySeconds = 2L

    /**
     * 轮询中的状态
     */
    private var polling = false

    /**
     * Cleared, not disposed, by stopPolling, so it stays usable for the next startPolling.
     */
    internal val disposables = CompositeDisposable()
    internal val timedOut = AtomicBoolean(false)
    /**
     * Set while a request is in flight so that a second timer firing cannot start an overlapping
     * request; the observer resets it on every reply or error.
     */
    internal val requesting = AtomicBoolean(false)

    internal var adjustType: AdjustType = AdjustType.NONE
        private set

    private var currentCode: String? = null

    /**
     * 动态提示结果数据
     */
    internal val adjustLiveData = MutableLiveData<Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>>()

    /**事务引用次数*/
    private var refCount = 0

    private val velroNoModel:AdjustApi by lazy { AdjustApi() }

    /**
     * 清除动态提示轮询
     * 重置引用次数并停止轮询
     */
    fun resetPolling(){
        VelroNoLogger.d("清除动态提示轮询 ----->>>>>")
        refCount = 0
        this.stopPolling()
    }

    /**
     * 注册动态提示 轮询
     * 只增加引用次数
     */
    fun registerPolling(){
        VelroNoLogger.d("注册动态提示轮询 ----->>>>>")
        refCount += 1
    }

    fun observeAdjust(): LiveData<Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>> = adjustLiveData

    fun startPolling(code: String?, adjustType: AdjustType) {
        if (code == null) {
            VelroNoLogger.d("开始动态提示轮询 ----->>>>> code 为null adjustType = $adjustType")
            return
        }
        // Only a repeated start for the same code while polling is ignored; a different code
        // restarts the loop with the new adjust type.
        if (polling && currentCode == code) {
            VelroNoLogger.d("开始动态提示轮询 ----->>>>>正在轮询中  return code = $code adjustType = $adjustType")
            return
        }
        this.adjustType = adjustType
        stopPolling()
        currentCode = code
        polling = true
        // Without this reset, timedOut would stay true after an earlier timeout and block every
        // request of the new loop.
        timedOut.set(false)
        requesting.set(false)
        scheduleTimeout()
        scheduleInitialPoll()
    }

    fun stopPolling() {
        VelroNoLogger.d("开始动态提示轮询 ----->>>>>停止轮询")
        polling = false
        disposables.clear()
        requesting.set(false)
    }

    /**
     * 注销动态提示轮询
     * 减少引用次数
     * 如果都释放，则销毁轮询
     */
    fun unregisterPolling(){
        VelroNoLogger.d("注销动态提示轮询 ----->>>>>")
        refCount -= 1
        if (refCount <= 0) {
            this.stopPolling()
        }
    }

    internal fun scheduleInitialPoll() {
        VelroNoLogger.d("开始动态提示轮询 ----->>>>>开启定时轮询")
        val d = Observable.timer(initialDelaySeconds, TimeUnit.SECONDS).subscribeOn(velroNoModel.obtainIoThread()).observeOn(
            AndroidSchedulers.mainThread()).subscribe { onInitialTimeout(it) }
        disposables.add(d)
    }

    private fun onInitialTimeout(tick: Long?) {
        VelroNoLogger.d("开始动态提示轮询 ----->>>>> 是否超时  ${timedOut.get()}")
        if (!timedOut.get()) {
            requestAdjustInfo()
        }
    }

    private fun requestAdjustInfo() {
        if (requesting.getAndSet(true)) {
            VelroNoLogger.d("开始动态提示轮询 ----->>>>>轮询中 过滤")
            return
        }
        val code = currentCode ?: return
        val observable = when (adjustType) {
            AdjustType.NONE -> return
            AdjustType.ADJUST_TIPS -> velroNoModel.queryAdjustTips(code)
            AdjustType.ADJUST_FOOD_PLAN -> velroNoModel.queryAdjustFoodPlan(code)
            AdjustType.ADJUST_FOOD_QUANTITY -> velroNoModel.queryAdjustFoodQuantity(code)
        }
        observable.subscribe(AdjustStatusObserver(AppContextHolder.getApplication()))
    }

    private fun scheduleTimeout() {
        VelroNoLogger.d("开始动态提示轮询 ----->>>>>开启超时轮询")
        val d = Observable.timer(timeoutSeconds, TimeUnit.SECONDS).subscribeOn(velroNoModel.obtainIoThread()).observeOn(
            AndroidSchedulers.mainThread()).subscribe { onTimeout(it) }
        disposables.add(d)
    }

    /**
     * Posts an empty bean as the timeout result, paired with the current adjust type, so observers
     * learn the loop ended without an answer.
     */
    private fun onTimeout(tick: Long) {
        timedOut.set(true)
        val timeoutData = TrainDashboardPlanAdjustInfoBean()
        adjustLiveData.postValue(Pair(adjustType, timeoutData))
        stopPolling()
    }
}
