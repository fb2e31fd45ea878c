/*
 * Builds the list of fasting statuses for the explain screen and publishes it through statusList.
 */
package com.fenvatia.haoqing.fasting.explain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.fasting.bean.FastingStatusBean
import com.fenvatia.haoqing.fasting.constant.FastingStatusDescription
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class FastingStatusExplainViewModel(): BaseViewModel() {
    private val _statusList = MutableLiveData<ArrayList<FastingStatusBean>>()
    val statusList: LiveData<ArrayList<FastingStatusBean>>
        get() = _statusList

    fun loadStatusList() {
        val list = arrayListOf<FastingStatusBean>()
        // One bean per FastingStatusDescription constant, in enum declaration order.
        FastingStatusDescription.values().forEach {
            list.add(FastingStatusBean(it))
        }
        // Each call publishes a fresh list, and setValue must run on the main thread.
        _statusList.value = list
    }
}
