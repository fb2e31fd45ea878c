/*
 * Handles each poll reply for AdjustInfoRepository and decides whether the loop ends or continues.
 * A status of 1 or -1 in a successful response is final: it is posted with the current adjust type
 * and polling stops. Any other status, a failed response or an error schedules another request 2
 * seconds later, unless the 40-second timeout has already fired.
 */
package com.fenvatia.haoqing.velrono.adjust

import android.app.Application
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.velrono.VelroNoLogger
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustInfoBean

class AdjustStatusObserver(application: Application) : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustInfoBean>>(application) {

    override fun onStart() {
        super.onStart()
        VelroNoLogger.d("开始动态提示轮询 ----->>>>>轮询开始   go go go go")
        // Registering itself here lets stopPolling dispose a request that is still in flight.
        AdjustInfoRepository.disposables.add(this)
    }

    override fun onNext(response: HttpResponse<TrainDashboardPlanAdjustInfoBean>) {
        super.onNext(response)
        // Cleared before the status checks so that the next scheduled request is not filtered out
        // as overlapping.
        AdjustInfoRepository.requesting.set(false)

        if (response.checkIsAskSuccess(false)) {
            val data = response.data
            // 成功
            if (data.status == 1) {
                VelroNoLogger.d("开始动态提示轮询 ----->>>>>轮询结果 成功 ✅✅✅✅✅")
                AdjustInfoRepository.adjustLiveData.postValue(
                    Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>(
                        AdjustInfoRepository.adjustType,
                        data
                    )
                )
                AdjustInfoRepository.stopPolling()
                return
            } else if (data.status == -1) {
                // （超时时-1、失败时-1、code错误时-1、）
                VelroNoLogger.d("开始动态提示轮询 ----->>>>>轮询结果 超时/失败/code错误 ❌❌❌❌ ")
                AdjustInfoRepository.adjustLiveData.postValue(
                    Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>(
                        AdjustInfoRepository.adjustType,
                        data
                    )
                )
                AdjustInfoRepository.stopPolling()
                return
            }
        }

        if (!AdjustInfoRepository.timedOut.get()) {
            VelroNoLogger.d("开始动态提示轮询 ----->>>>>轮询 未超时 开始下一次轮询 ")
            AdjustInfoRepository.scheduleInitialPoll()
        }
    }

    override fun onError(e: Throwable) {
        // An error posts nothing; the loop goes on until a final status, the timeout or a stop
        // call.
        AdjustInfoRepository.requesting.set(false)
        VelroNoLogger.d("开始动态提示轮询 ----->>>>>轮询异常  ${e.message} ")
        if (!AdjustInfoRepository.timedOut.get()) {
            VelroNoLogger.d("开始动态提示轮询 ----->>>>>轮询 未超时 开始下一次轮询 ")
            AdjustInfoRepository.scheduleInitialPoll()
        }
    }

}
