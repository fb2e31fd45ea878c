/*
 * Drives one slow-jogging session screen. It exposes the user, history count, target and start
 * data as LiveData, and forwards start, pause, resume, cadence and finish commands to a
 * JoggingManager that receives viewModelScope. When the manager invokes the completion lambda
 * given in startJogging, saveRecord builds a JSON object from the final state and uploadRecord
 * sends it, posting loading flags and a success-or-failure pair with the parsed bean. prepareStart
 * zeroes startTimestamp, so calling it after startJogging makes a later saved record start at 0.
 * The manager is released in onCleared.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.train

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingSaveResponseBean
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingStartBean
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingUploadBean
import app.logging.FileLogger
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import jogging.ui.JoggingHistoryRepository
import appcontext.AppContextHolder

class JoggingTrainViewModel : ViewModel() {
    /**
     * Both lazies defer their work until first use; userLazy then keeps the user read at that
     * moment for the rest of this ViewModel's life.
     */
    private val userLazy = lazy { loadCurrentUser() }
    private val serviceLazy = lazy { createApiService() }

    private val historyCount = MutableLiveData<Int>()
    private val targetValue = MutableLiveData<Int>()
    private val startBeanLiveData = MutableLiveData<JoggingStartBean>()

    private val uploadResultLiveData = MutableLiveData<Pair<Boolean, JoggingUploadBean>>()
    private val shortRunTipLiveData = MutableLiveData<Unit>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Start time in epoch seconds: 0 until startJogging runs, and reset to 0 by prepareStart.
     */
    private var startTimestamp = 0L

    /**
     * viewModelScope's coroutines are cancelled when this ViewModel is cleared, so nothing the
     * manager launches in it outlives the screen.
     */
    private val joggingManager = JoggingManager(
        viewModelScope,
        AppContextHolder.get()
    )

    private val stateFlow = joggingManager.stateFlow

    /**
     * 结束跑步（统一入口）
     */
    fun finishJogging() {
        joggingManager.finishSession()
    }

    fun getUser() = userLazy.value

    fun getHistoryCount(): LiveData<Int> = historyCount
    fun getService() = serviceLazy.value

    fun getStateFlow() = stateFlow


    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData
    fun getShortRunTipLiveData(): LiveData<Unit> = shortRunTipLiveData
    fun getStartBeanLiveData(): LiveData<JoggingStartBean> = startBeanLiveData

    fun getTargetValueLiveData(): LiveData<Int> = targetValue
    fun getUploadResultLiveData(): LiveData<Pair<Boolean, JoggingUploadBean>> = uploadResultLiveData

    fun prepareStart() {
        // 读取历史次数和目标值，并组装开始页数据
        val historyCountValue = ServiceRegistry.getInstance().getJogging().getJoggingDuration(getUser().getUserId())
        historyCount.postValue(historyCountValue)

        val targetValueValue = ServiceRegistry.getInstance().getJogging().getJoggingBpm(getUser().getUserId())
        targetValue.postValue(targetValueValue)

        // The start bean repeats the two values just posted, plus the user's height and the first
        // entry returned by getWeightAndBmi.
        startBeanLiveData.postValue(
            JoggingStartBean(
                historyCountValue,
                targetValueValue,
                getUser().getHeight(),
                UserInfoUtil.getWeightAndBmi(AppContextHolder.get())[0]
            )
        )

        startTimestamp = 0
    }

    /**
     * 更新目标值（用于UI显示）
     */
    fun updateTargetValue(value: Int) {
        targetValue.postValue(value)
    }

    /**
     * 检查运动时长：不足一分钟则提示，否则结束跑步
     */
    fun checkAndFinish() {
        // Reads the manager's current snapshot once; a session already marked finished ignores the
        // call, so finish is not requested twice.
        val currentState = joggingManager.stateFlow.value
        if (currentState.isFinished) {
            return
        }

        // The threshold is 60 whole seconds: 59 elapsed posts the short-run tip and leaves the
        // session unfinished, while 60 calls finishJogging.
        if (currentState.elapsedSeconds < 60) {
            // 运动时间小于一分钟，提示用户
            shortRunTipLiveData.postValue(Unit)
        } else {
            finishJogging()
        }
    }

    /**
     * 恢复跑步
     */
    fun resumeJogging() {
        joggingManager.resume()
    }

    /**
     * 暂停跑步
     */
    fun pauseJogging() {
        joggingManager.pause()
    }

    fun uploadBean(bean: JoggingUploadBean) {
        // Serialized with fastjson here, then parsed back inside uploadRecord to build the result
        // pair.
        val jsonString = JSON.toJSONString(bean)
        uploadRecord(jsonString)
    }

    /**
     * 开始跑步（统一入口）
     */
    fun startJogging(
        targetValue: Long,
        targetType: Int,
        height: Int,
        weight: Float,
        onFinished: () -> Unit
    ) {
        // Seconds rather than milliseconds, matching the timestamp saveRecord writes and the share
        // view later multiplies by 1000.
        startTimestamp = System.currentTimeMillis() / 1000
        joggingManager.start(
            targetValue,
            targetType,
            height,
            weight,
            onFinished,
            { finalState ->
                val endTimestamp = System.currentTimeMillis() / 1000;
                // The lambda reads startTimestamp when it runs, not when start is called, so a
                // later prepareStart or startJogging changes the start time saved here.
                saveRecord(finalState, startTimestamp, endTimestamp)
                FileLogger.logDebug("开始超慢跑  结束时间 = $endTimestamp")
            }
        )
        FileLogger.logDebug("开始超慢跑  开始时间 = $startTimestamp")
    }

    fun updateCadence(pace: Int) {
        joggingManager.updateCadence(pace)
    }

    fun uploadRecord(content: String) {
        // content is sent unchanged; the bean parsed from it is only what the result pair carries
        // back to observers.
        val uploadBean = FDJsonUtil.fromJson(content, JoggingUploadBean::class.java)
        FileLogger.logError("上报超慢跑  $content    uploadBean = $uploadBean")
        getService().getJoggingTop(content).subscribe(object :
                SimpleDisposableObserver<HttpResponse<JoggingSaveResponseBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<JoggingSaveResponseBean>) {
                    super.onNext(response)
                    loadingLiveData.postValue(false)
                    // On success the server's monthRecords is copied into the local bean, so the
                    // share view can show the month count.
                    if (response.checkIsAskSuccess(false)) {
                        val monthRecords = response.data.monthRecords

                        uploadBean.monthRecords = monthRecords
                        uploadResultLiveData.postValue(Pair(true, uploadBean))
                    } else {
                        uploadResultLiveData.postValue(Pair(false, uploadBean))
                    }
                }

                // Errors post the same failure pair as a rejected response, so observers cannot
                // tell the two apart.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingLiveData.postValue(false)
                    uploadResultLiveData.postValue(Pair(false, uploadBean))
                }

                // onStart posts true before the request; both onNext and onError post false.
                override fun onStart() {
                    super.onStart()
                    loadingLiveData.postValue(true)
                }
            }
            )
    }

    /**
     * 将最终状态组装为上报内容并上报
     */
    fun saveRecord(finalState: JoggingManager.JoggingState, start: Long, end: Long) {
        // The share view treats equal targetValue and duration as a completed target; here
        // targetValue comes from totalSeconds and duration from elapsedSeconds. Both timestamps
        // are epoch seconds.
        val uploadBean = JSONObject().apply {
            put("timestamp", start)
            put("targetValue", finalState.totalSeconds)
            put("distance", finalState.distance)
            put("energy", finalState.calories)
            put("duration", finalState.elapsedSeconds)
            put("avgPace", finalState.avgPace)
            put("endTimestamp", end)
            put("totalStep", finalState.steps)
            put("localRealPace", finalState.realPace)
        }
        val content = uploadBean.toJSONString()
        uploadRecord(content)
    }

    companion object {
        /**
         * 加载当前用户信息
         */
        private fun loadCurrentUser(): UserBase {
            return UserInfoUtil.getInstance().getCurrentUser()
        }

        /**
         * 创建API服务
         */
        private fun createApiService(): JoggingHistoryRepository {
            return JoggingHistoryRepository()
        }
    }

    override fun onCleared() {
        super.onCleared()
        joggingManager.release()
    }
}
