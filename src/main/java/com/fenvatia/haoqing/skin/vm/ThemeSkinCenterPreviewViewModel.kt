/*
 * Backs the skin preview page. loadSkinList fetches recommended skins into skinListLiveData, and
 * loadSkin fetches one skin's detail into skinLiveData. Each publishes only responses that pass
 * checkIsAskSuccess(false). getSkinState reduces a skin bean to a numeric state code from its
 * receive flag, launch time, charge flag and activity URL.
 */
package com.fenvatia.haoqing.skin.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.skin.adapter.HotRecommendListAdapter
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.skin.net.ThemeSkinCenterModel
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.lib.application.BaseApplication

/**
 * 皮肤中心,皮肤预览页面
 */
class ThemeSkinCenterPreviewViewModel : BaseViewModel() {
    private val themeSkinCenterModel by lazy {
        ThemeSkinCenterModel()
    }

    val hotRecommendListAdapter by lazy {
        HotRecommendListAdapter()
    }

    val userId by lazy {
        UserManager.getInstance().getUser().userId
    }

    val skinListLiveData = MutableLiveData<List<SkinCenterSkinBean>>()
    val skinLiveData = MutableLiveData<SkinCenterSkinBean>()

    /**
     * 状态 1: receive=1; 2: 未到上线时间; 3: chargeFlag=0 activityUrl为空; 4: chargeFlag=0 activityUrl有地址;
     * 5: chargeFlag=1 activityUrl为空; 6: chargeFlag=1 activityUrl有地址; 其他为0
     */
    fun getSkinState(data: SkinCenterSkinBean): Int {
        // The checks run in order, and receive == 1 wins over every other field, even if the skin
        // is not yet launched.
        return if (data.receive == 1) {
            1
        } else {
            // launchTime is treated as seconds and scaled to milliseconds as a Long to compare
            // with the clock. For example, 1,700,000,000 times 1000 would overflow an Int.
            if (System.currentTimeMillis() < data.launchTime * 1000L) {
                2
            } else if (data.chargeFlag == 0 && TextUtils.isEmpty(data.activityUrl)) {
                3
            } else if (data.chargeFlag == 0 && !TextUtils.isEmpty(data.activityUrl)) {
                4
            } else if (data.chargeFlag == 1 && TextUtils.isEmpty(data.activityUrl)) {
                5
            } else if (data.chargeFlag == 1 && !TextUtils.isEmpty(data.activityUrl)) {
                6
            } else {
                // Reached only when chargeFlag is neither 0 nor 1, because the URL checks cover
                // both empty and non-empty cases.
                0
            }
        }
    }

    /**
     * Each call issues a fresh request, and a successful response replaces the whole list.
     */
    fun loadSkinList() {
        themeSkinCenterModel.recommendSkinList.subscribe(object : SimpleDisposableObserver<HttpResponse<List<SkinCenterSkinBean>>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<List<SkinCenterSkinBean>>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    skinListLiveData.value = response.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * Fetches detail for the given skinId. If several calls overlap, whichever successful response
     * arrives last sets skinLiveData.
     */
    fun loadSkin(skinId: Int) {
        themeSkinCenterModel.getSkinDetail(skinId).subscribe(object : SimpleDisposableObserver<HttpResponse<SkinCenterSkinBean>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<SkinCenterSkinBean>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    // Published only on success. A failed request leaves the previously shown skin
                    // unchanged.
                    skinLiveData.value = response.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }
}
