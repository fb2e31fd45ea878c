/*
 * Holds the state for a list of skins and the skin currently in use. loadSkinList fetches the list
 * through a lazily created SkinCenterRepository and publishes it on skinListLiveData. usedSkin
 * stores a skin bean and logs each value it is given.
 */
package app.statestore

import adapter.TabTypeTwoListAdapter
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean
import com.fenvatia.lib.application.BaseApplication
import logging.Logger
import skin3.SkinCenterRepository

class MySkinViewModel : BaseViewModel() {
    var usedSkin: SkinCenterUsedSkinBean? = null
        set(value) {
            field = value
            // Every assignment, including null, is serialized to JSON and logged under a fixed
            // tag.
            Logger.log("ThemeSkinCenterMySkinViewModel", "value : ${JSON.toJSONString(value)}")
        }

    /**
     * Built lazily on first access, and it is a TabTypeTwoListAdapter rather than a data source.
     */
    val repository by lazy { createRepository() }

    val api by lazy { createApi() }

    val skinListLiveData = MutableLiveData<List<SkinCenterListBean>>()

    private fun createRepository() = TabTypeTwoListAdapter()

    private fun createApi() = SkinCenterRepository()

    fun loadSkinList() {
        api.getSkinList().subscribe(object :
            SimpleDisposableObserver<HttpResponse<List<SkinCenterListBean>?>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<List<SkinCenterListBean>?>) {
                super.onNext(t)
                // Only a response that passes checkIsAskSuccess replaces the list. Because t.data
                // is nullable, a successful response without data can set null. A failed response
                // keeps the last value.
                if (t.checkIsAskSuccess(false)) {
                    skinListLiveData.value = t.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)

            }
        }
        )
    }

}
