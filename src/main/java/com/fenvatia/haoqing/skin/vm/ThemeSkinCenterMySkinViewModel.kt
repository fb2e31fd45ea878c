/*
 * Backs the "my skins" tab. loadMySkinList requests the skin list from ThemeSkinCenterModel and
 * publishes successful results to skinListLiveData for observers. The view model also keeps a
 * used-skin slot whose setter logs every assignment, and a lazily built list adapter.
 */
package com.fenvatia.haoqing.skin.vm

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.skin.adapter.TabTypeTwoListAdapter
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean
import com.fenvatia.haoqing.skin.net.ThemeSkinCenterModel
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.lib.application.BaseApplication

import timber.log.Timber

/**
 * 皮肤中心,我的皮肤tab
 */
class ThemeSkinCenterMySkinViewModel: BaseViewModel() {

    var usedSkin: SkinCenterUsedSkinBean? = null
        set(value) {
            field = value
            // Logs each assignment as JSON, null included, after the field is stored.
            Timber.tag("ThemeSkinCenterMySkinViewModel").d("value : %s", JSON.toJSONString(value))
        }

    /**
     * This only receives data from loadMySkinList. It stays empty until a successful response
     * arrives.
     */
    val skinListLiveData = MutableLiveData<List<SkinCenterListBean>>()
    val tabTypeTwoListAdapter by lazy {
        TabTypeTwoListAdapter()
    }

    private val themeSkinCenterModel by lazy {
        ThemeSkinCenterModel()
    }

    /**
     * Each call starts a new subscription. No disposable is kept here, so repeated calls run
     * independently.
     */
    fun loadMySkinList() {
        themeSkinCenterModel.getSkinList().subscribe(object: SimpleDisposableObserver<HttpResponse<List<SkinCenterListBean>>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<List<SkinCenterListBean>>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    // Only responses passing checkIsAskSuccess(false) are published. On failure
                    // the previous list stays. LiveData's value setter must run on the main
                    // thread.
                    skinListLiveData.value = response.data
                }
            }
            // Errors are left entirely to the base observer. Nothing here changes
            // skinListLiveData.
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }
}
