/*
 * Applies a fasting mode from the detail screen, either by creating a setting from a template or
 * by updating an existing setting. Each path sends the mode's start time and jejunitasMinute. On
 * success, it asks FastingDataInstance to refetch modes before setting its done flag to true.
 */
package com.fenvatia.haoqing.fasting.mode.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.fasting.repository.FastingDataInstance
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import app.fasting.net.FastingRepository as FastingApiRepository

class FastingModeDetailViewModel : BaseViewModel() {
    private val repository = FastingApiRepository()

    /**
     * Both flags are only ever set to true; because LiveData keeps its last value, an observer
     * that attaches later also receives true.
     */
    private val _templateDone = MutableLiveData<Boolean>()
    val templateDone: LiveData<Boolean>
        get() = _templateDone
    private val _settingDone = MutableLiveData<Boolean>()
    val settingDone: LiveData<Boolean>
        get() = _settingDone

    /**
     * Keyed by templateId and sent through saveFastingSetting2 rather than the update call.
     */
    fun applyTemplate(mode: FastingModeBean) {
        repository.saveFastingSetting2(
            mode.templateId, mode.startHour, mode.startMinute, mode.startSecond, mode.jejunitasMinute
        ).subscribe(object : SimpleDisposableObserver<HttpResponse<FastingSettingBean>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<FastingSettingBean>) {
                super.onNext(t)
                // A failed response leaves templateDone unchanged, so observers never receive a
                // false signal.
                if (t.checkIsAskSuccess(false)) {
                    FastingDataInstance.fetchModes()
                    _templateDone.value = true
                }
            }
        })
    }

    fun applySetting(mode: FastingModeBean) {
        // A null settingId sends nothing, and settingDone does not change for that call.
        mode.settingId?.let {
            repository.updateFastingSetting2(it, mode.startHour, mode.startMinute, mode.startSecond, mode.jejunitasMinute)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<FastingSettingBean>>(AppContextHolder.getApplication()) {
                    override fun onNext(t: HttpResponse<FastingSettingBean>) {
                        super.onNext(t)
                        if (t.checkIsAskSuccess(false)) {
                            FastingDataInstance.fetchModes()
                            _settingDone.value = true
                        }
                    }
                })
        }
    }
}
