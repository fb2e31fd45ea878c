/*
 * Holds the fasting-mode list as LiveData. The list is filled from the shared fasting data, or
 * pushed in through setFastingModes.
 */
package fasting.mode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.fasting2.FastingDataInstance
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean

public class FastingModeListViewModel : BaseViewModel() {
    private val fastingModes = MutableLiveData<List<FastingModeBean>>()

    public fun loadFastingModes() {
        val fastingData = FastingDataInstance
        // Without data, this call only starts a settings fetch and returns, so the LiveData keeps
        // its old value.
        if (fastingData.hasNoData()) {
            fastingData.fetchSetting()
            return
        }
        fastingModes.value = fastingData.templates
    }

    public fun get(): LiveData<List<FastingModeBean>> = fastingModes

    public fun setFastingModes(fastingModeList: List<FastingModeBean>) {
        fastingModes.value = fastingModeList
    }
}
