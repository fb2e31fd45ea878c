/*
 * Sends the create or update request for an intermittent-fasting setting built from a
 * FastingModeBean and reports the result through LiveData. On a successful response it first asks
 * FastingDataInstance to fetch the setting again and then sets the matching flag to true. A failed
 * response leaves both flags untouched, so observers here only ever receive true.
 */
package fasting2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.fasting.net.FastingRepository
import app.fasting2.FastingDataInstance
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import appcontext.AppContextHolder

/**
 * 间歇性断食viewmodel
 */
class FastingViewModel : BaseViewModel() {

    private val repository = FastingRepository()

    /**
     * Set only to true, and only after a successful create; the UI reads it through createSuccess.
     */
    private val _createSuccess = MutableLiveData<Boolean>()
    val createSuccess: LiveData<Boolean>
        get() = _createSuccess

    private val _updateSuccess = MutableLiveData<Boolean>()
    val updateSuccess: LiveData<Boolean>
        get() = _updateSuccess

    fun createFastingSetting(modeBean: FastingModeBean) {
        repository.saveFastingSetting2(
            modeBean.templateId,
            modeBean.startHour,
            modeBean.startMinute,
            modeBean.startSecond,
            modeBean.jejunitasMinute
        ).subscribe(object : SimpleDisposableObserver<HttpResponse<FastingSettingBean>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<FastingSettingBean>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    FastingDataInstance.fetchSetting()
                    // Assigning value directly is only valid on the main thread, so the repository
                    // stream must deliver its result there.
                    _createSuccess.value = true
                }
            }
        })
    }

    fun updateFastingSetting(modeBean: FastingModeBean) {
        // Without a settingId no request is sent and updateSuccess stays unchanged.
        modeBean.settingId?.let {
            repository.updateFastingSetting2(
                it,
                modeBean.startHour,
                modeBean.startMinute,
                modeBean.startSecond,
                modeBean.jejunitasMinute
            ).subscribe(object : SimpleDisposableObserver<HttpResponse<FastingSettingBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<FastingSettingBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        FastingDataInstance.fetchSetting()
                        _updateSuccess.value = true
                    }
                }
            })
        }
    }
}
