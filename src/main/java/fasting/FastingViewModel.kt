/*
 * Exposes the current fasting mode and the FAQ list to the UI as LiveData. FAQs are requested from
 * the repository with argument 7, and the list is published only when the response passes its
 * success check. The mode comes from FastingDataInstance: if it has no data, a fetch starts and
 * the LiveData keeps its previous value; otherwise the current setting is published. Saving sends
 * the mode's time fields to the repository, and a successful reply triggers a new fetch of the
 * shared setting.
 */
package fasting

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.fasting.net.FastingRepository
import app.fasting2.FastingDataInstance
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fasting.bean.FastingFaqBean
import com.fenvatia.haoqing.fasting.bean.FastingFaqListBean
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import appcontext.AppContextHolder

class FastingViewModel : BaseViewModel() {

    val repository: FastingRepository = FastingRepository()

    private val modeLiveData: MutableLiveData<FastingModeBean> = MutableLiveData()

    /**
     * Holds null when the response has no question list, so observers must handle a null value.
     */
    private val faqLiveData: MutableLiveData<MutableList<FastingFaqBean>?> = MutableLiveData()

    fun loadFaqs() {
        repository.getFastingFaq2(7)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<FastingFaqListBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<FastingFaqListBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        // Assigning value is only allowed on the main thread, so onNext must be
                        // delivered there. toMutableList makes a new list, so later edits do not
                        // touch the response data.
                        faqLiveData.value = response.data.questions?.toMutableList()
                    }
                }
            })
    }

    fun getFaqLiveData(): LiveData<MutableList<FastingFaqBean>?> = faqLiveData

    fun refreshMode(){
        // While there is no data, this only starts a fetch. The mode is published on a later call,
        // once data exists.
        if(FastingDataInstance.hasNoData()){
            FastingDataInstance.fetchSetting()
        }else{
            modeLiveData.value = FastingDataInstance.currentSetting
        }
    }

    fun getModeLiveData(): LiveData<FastingModeBean> = modeLiveData

    fun setMode(bean: FastingModeBean?) {
       // A null bean is stored as given and reaches observers.
       modeLiveData.value = bean
    }

    fun saveMode(modeBean: FastingModeBean){
        // Without a settingId, no request is sent and the call returns at once.
        val settingId = modeBean.settingId ?: return
        repository.updateFastingSetting2(settingId,modeBean.startHour,modeBean.startMinute,modeBean.startSecond,modeBean.jejunitasMinute)
            .subscribe(SettingSaveObserver(AppContextHolder.getApplication()))

    }

    /**
     * On a reply that passes the success check, reloads the shared setting so later refreshMode
     * calls read the saved values.
     */
    class SettingSaveObserver(application: Application): SimpleDisposableObserver<HttpResponse<FastingSettingBean>>(application){
        override fun onNext(t: HttpResponse<FastingSettingBean>) {
            super.onNext(t)
            if(t.checkIsAskSuccess(false)){
                FastingDataInstance.fetchSetting()
            }
        }
    }
}
