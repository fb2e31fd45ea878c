/*
 * Exposes the fasting mode list as LiveData for the list screen, filled from the
 * FastingDataInstance cache or by the screen itself.
 */
package com.fenvatia.haoqing.fasting.mode.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.fasting.repository.FastingDataInstance
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class FastingModeListViewModel : BaseViewModel() {

    private val fastingModes = MutableLiveData<List<FastingModeBean>>()

    /**
     * If the repository has no setting and no modes, this starts a fetch and leaves the LiveData
     * unchanged. Otherwise it publishes the repository's own list object.
     */
    fun refresh() {
        if (FastingDataInstance.isEmpty()) {
            FastingDataInstance.fetchModes()
        } else {
            fastingModes.value = FastingDataInstance.getModes()
        }
    }

     fun getFastingModes(): LiveData<List<FastingModeBean>> = fastingModes

     fun setFastingModes(fastingModeList: List<FastingModeBean>) {
        fastingModes.value = fastingModeList
    }





}
