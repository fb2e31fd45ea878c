/*
 * Builds one FastingStatusBean per FastingStatusDescription entry, in declaration order. The list
 * is published through LiveData, which callers observe via getStatusList.
 */
package fasting.explain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.fenvatia.haoqing.fasting.bean.FastingStatusBean
import com.fenvatia.haoqing.fasting.constant.FastingStatusDescription

class FastingStatusExplainViewModel : BaseViewModel() {
    private val statusList = MutableLiveData<ArrayList<FastingStatusBean>>()
    fun getStatusList(): LiveData<ArrayList<FastingStatusBean>> = statusList
    fun loadStatuses() {
        val list = ArrayList<FastingStatusBean>()
        FastingStatusDescription.entries.forEach {
            list.add(FastingStatusBean(it))
        }
        // Setting value needs the main thread, and each call replaces the list with a fresh one.
        statusList.value = list
    }
}
