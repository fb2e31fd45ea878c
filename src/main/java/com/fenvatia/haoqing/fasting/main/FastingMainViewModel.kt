/*
 * Holds the fasting main screen's current mode and FAQ list as LiveData. The mode comes from the
 * shared FastingDataInstance cache or from setMode, and the FAQs come from the network.
 * updateSetting sends edits whose success handling lives in SettingSaveObserver.
 */
package com.fenvatia.haoqing.fasting.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fasting.bean.FastingFaqBean
import com.fenvatia.haoqing.fasting.bean.FastingFaqListBean
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.fasting.repository.FastingDataInstance
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import app.fasting.net.FastingRepository as FastingApiRepository

class FastingMainViewModel : BaseViewModel() {
    private val repository = FastingApiRepository()

    private val _mode = MutableLiveData<FastingModeBean>()
    val mode: LiveData<FastingModeBean>
        get() = _mode

    private val _faqs = MutableLiveData<List<FastingFaqBean>>()
    val faqs: LiveData<List<FastingFaqBean>>
        get() = _faqs

    fun loadFaqs() {
        repository.getFastingFaq2(7).subscribe(object : SimpleDisposableObserver<HttpResponse<FastingFaqListBean>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<FastingFaqListBean>) {
                super.onNext(t)
                // Only a successful response replaces the FAQs; a failure keeps the previous
                // value.
                if (t.checkIsAskSuccess(false)) {
                    _faqs.value = t.data.questions
                }
            }
        })
    }

    fun refreshMode() {
        val instance = FastingDataInstance
        // With an empty cache, a fetch is started and _mode is not changed in this call.
        if (instance.isEmpty()) {
            instance.fetchModes()
        } else {
            _mode.value = instance.getSelectedMode()
        }
    }

    /**
     * Accepts null, which is published to observers as is.
     */
    fun setMode(mode: FastingModeBean?) {
        _mode.value = mode
    }

    fun updateSetting(mode: FastingModeBean) {
        // A mode without a settingId sends no request. _mode is not updated here; on success,
        // SettingSaveObserver refreshes FastingDataInstance instead.
        mode.settingId?.let {
            repository.updateFastingSetting2(it, mode.startHour, mode.startMinute, mode.startSecond, mode.jejunitasMinute)
                    .subscribe(SettingSaveObserver(AppContextHolder.getApplication()))
        }
    }
}
