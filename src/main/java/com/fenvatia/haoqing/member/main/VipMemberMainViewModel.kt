/*
 * Gathers the data for the VIP member home screen into four LiveData holders that the view
 * observes. loadAll fills the user first, then the VIP status for that user. It then starts the
 * gift list and fellow item requests, whose results arrive later in any order.
 */
package com.fenvatia.haoqing.member.main

import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.CourseInfoFormatter
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.VipMemberStatusManager
import com.fenvatia.haoqing.member.bean.VipMemberFellowItemBean
import com.fenvatia.haoqing.member.bean.VipGalvaNexListBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import appcontext.AppContextHolder

class VipMemberMainViewModel : BaseViewModel() {

    var userLiveData = MutableLiveData<UserBase>()
    var giftListLiveData = MutableLiveData<VipGalvaNexListBean>()
    var fellowLiveData = MutableLiveData<VipMemberFellowItemBean>()
    var statusLiveData = MutableLiveData<VipMemberStatusBean>()

    private val vipMemberModel: VipMemberApi by lazy {
        VipMemberApi()
    }

    /**
     * Requests the fellow item with the first value from CourseInfoFormatter's request params. A
     * response failing checkIsAskSuccess leaves fellowLiveData at its previous value.
     */
    private fun loadFellow() {
        val cover = CourseInfoFormatter.getRequestParams(AppContextHolder.getApplication())
        vipMemberModel.getFellowItem(cover.get(0))
            .subscribe(object : SimpleDisposableObserver<HttpResponse<VipMemberFellowItemBean>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<VipMemberFellowItemBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        fellowLiveData.value = t.data
                    }
                }
            })
    }

    private fun loadUser(){
        userLiveData.value = UserManager.getInstance().getCurrentUser()
    }

    private fun loadVipStatus(){
        // Needs loadUser to have run first; with no current user, no status is loaded at all.
        if (userLiveData.value == null)return
        // Publishes the stored status for this user at once, then lets the refresh callback
        // replace it; the callback's toast argument is ignored.
        statusLiveData.value = VipMemberStatusManager.VipMemberStatusManagerHolder.instance().getVipStatus(userLiveData.value!!.userId)
        VipMemberStatusManager.VipMemberStatusManagerHolder.instance()
            .refreshVipStatus { bean, toast ->
                statusLiveData.value = bean
            }
    }

    /**
     * Can also be called on its own to reload only the gifts; a response failing checkIsAskSuccess
     * leaves giftListLiveData unchanged.
     */
    fun loadGiftList(){
        vipMemberModel
            .getGiftList()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<VipGalvaNexListBean>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<VipGalvaNexListBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        giftListLiveData.value = t.data
                    }
                }
            })
    }

    /**
     * Order matters here: loadVipStatus reads userLiveData, so loadUser must come before it.
     */
    fun loadAll(){
        loadUser()
        loadVipStatus()
        loadGiftList()
        loadFellow()
    }

}
