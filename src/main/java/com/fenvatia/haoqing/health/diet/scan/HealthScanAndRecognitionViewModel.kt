/*
 * Shares the latest Insets with observers through LiveData; postInsets uses postValue, so callers
 * may post from any thread and only the last pending value is delivered.
 */
package com.fenvatia.haoqing.health.diet.scan

import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class HealthScanAndRecognitionViewModel : BaseViewModel() {

    private val insetsLiveData = MutableLiveData<Insets>()

    val insets: LiveData<Insets>
        get() = insetsLiveData

    fun postInsets(rect: Insets) {
        insetsLiveData.postValue(rect)
    }
}
