/*
 * Sends the given setting id through the repository's exitFasting2 call and turns the reply into
 * one true or false value on a LiveData that screens observe through getSaveResult. A successful
 * reply publishes true, refetches the shared fasting setting and rebuilds the fasting alarms. A
 * failed reply or a stream error publishes false and changes nothing else.
 */
package app.fasting3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.fasting.alarm.FastingAlarms
import app.fasting.net.FastingRepository
import app.fasting2.FastingDataInstance
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean

class FastingSettingViewModel : BaseViewModel() {

    val repository = FastingRepository()

    private var mSaveResult = MutableLiveData<Boolean>()


    fun loadFastingSetting(settingId: String) {
        repository
            .exitFasting2(settingId)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<FastingSettingBean>>(AppContextHolder.getApp()) {
                override fun onNext(fastingSettingBeanHttpResponse: HttpResponse<FastingSettingBean>) {
                    super.onNext(fastingSettingBeanHttpResponse)
                    val isSaveSuccess = fastingSettingBeanHttpResponse.checkIsAskSuccess(true)
                    mSaveResult.setValue(isSaveSuccess)
                    // The refetch and alarm reset run only on success, after observers have
                    // already been given true.
                    if (isSaveSuccess) {
                        FastingDataInstance.fetchSetting()
                        FastingAlarms.let {
                            it.resetAlarms(AppContextHolder.getApp())
                            it.enableAllAlerts()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An error still publishes false, so an observer waiting for the outcome
                    // always gets one.
                    mSaveResult.setValue(false)
                }
            })


    }

    fun getSaveResult(): LiveData<Boolean> = mSaveResult
}
