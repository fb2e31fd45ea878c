/*
 * Sends a fasting setting change through FastingSettingRepository and publishes whether it worked
 * as Boolean LiveData. On success it also refreshes the shared fasting data and the fasting
 * notifier.
 */
package com.fenvatia.haoqing.fasting.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean
import com.fenvatia.haoqing.fasting.repository.FastingDataInstance
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import fastingmodel.FastingSettingRepository
import fastingnotifier.FastingNotifier

class FastingSettingViewModel : BaseViewModel() {

    private val repository = FastingSettingRepository()
    /**
     * Holds the latest outcome. It is true only when the response passes checkIsAskSuccess(true),
     * and false for a failed response or a stream error.
     */
    private val settingResult = MutableLiveData<Boolean>()
    fun updateSetting(settingId: String) {
        repository.updateSetting(settingId).subscribe(object : SimpleDisposableObserver<HttpResponse<FastingSettingBean>>(
                AppContextHolder.getContext()
            ) {
            override fun onNext(t: HttpResponse<FastingSettingBean>) {
                super.onNext(t)
                val isSuccess = t.checkIsAskSuccess(true)
                settingResult.value = isSuccess
                if (isSuccess) {
                    FastingDataInstance.refresh()
                    // The notifier is initialised with the app context before refresh is called.
                    FastingNotifier.init(AppContextHolder.getContext())
                    FastingNotifier.refresh()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                settingResult.value = false
            }
        })

    }

    /**
     * Read-only view of settingResult for observers.
     */
    val resultData: LiveData<Boolean>
        get() = settingResult
}
