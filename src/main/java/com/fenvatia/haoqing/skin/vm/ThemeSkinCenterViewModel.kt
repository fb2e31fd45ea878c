/*
 * Loads skin center data through ThemeSkinCenterModel and publishes the results to LiveData or
 * directly into the adapter. Each call subscribes with a SimpleDisposableObserver that first runs
 * its base onNext or onError. State is updated only when checkIsAskSuccess passes. Errors get
 * nothing beyond the base handling, so the last published values stay in place.
 */
package com.fenvatia.haoqing.skin.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.skin.adapter.NewArrivalCalendarListAdapter
import com.fenvatia.haoqing.skin.bean.SkinCenterLaunchingBean
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.net.ThemeSkinCenterModel
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.lib.application.BaseApplication

class ThemeSkinCenterViewModel : BaseViewModel() {

    /**
     * Created on first access; loadLaunchingSkins writes its list into it directly rather than
     * through LiveData.
     */
    val newArrivalCalendarListAdapter:NewArrivalCalendarListAdapter by lazy { NewArrivalCalendarListAdapter() }

    private val themeSkinCenterModel:ThemeSkinCenterModel by lazy { ThemeSkinCenterModel() }

    private fun getModel() = themeSkinCenterModel

    val askSuccessLiveData = MutableLiveData<Boolean>()

    val skinCenterListLiveData = MutableLiveData<List<SkinCenterListBean>>()

    /**
     * Starts as GONE until a successful launching-skins response sets it.
     */
    val emptyViewVisibility = MutableLiveData<Int>(View.GONE)

    fun submitAsk(skinId :Int) {
        getModel()
            .getSkinBook(skinId)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    // Publishes the check result whether it is true or false, unlike the other
                    // loads, which publish only on success.
                    askSuccessLiveData.value = response.checkIsAskSuccess(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })

    }

    fun loadLaunchingSkins() {
        getModel()
            .getLaunchingSkins()
            .subscribe(object :SimpleDisposableObserver<HttpResponse<List<SkinCenterLaunchingBean>>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<List<SkinCenterLaunchingBean>>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        // VISIBLE when the returned list has items and GONE when it is empty; a
                        // failed check leaves both this value and the adapter untouched.
                        emptyViewVisibility.value = if(response.data.isNotEmpty()) View.VISIBLE else View.GONE
                        newArrivalCalendarListAdapter.setList(response.getData())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    fun loadSkinCenterList(){
        getModel()
            .onlineSkinList
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<SkinCenterListBean>>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<List<SkinCenterListBean>>) {
                    super.onNext(response)

                    if (response.checkIsAskSuccess(false)) {
                        // Replaces the whole list on each success, so observers receive the new
                        // list even when it is empty.
                        skinCenterListLiveData.value = response.getData()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

}
