/*
 * Loads one page of VIP purchase records and publishes its rows through the records LiveData for a
 * screen to observe. loadRecords subscribes to the API call. Only a reply that passes
 * checkIsAskSuccess(false) reaches records, and each such page replaces the previous value rather
 * than being added to it.
 */
package com.fenvatia.haoqing.member.record

import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.bean.VipMemberRecordBean
import com.fenvatia.haoqing.member.bean.VipMemberRecordListBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import appcontext.AppContextHolder

class VipMemberBuyRecordViewModel : BaseViewModel(){

    var records = MutableLiveData<List<VipMemberRecordBean>>()

    /**
     * 加载vip记录
     */
    fun loadRecords(page : Int){
        VipMemberApi().getVipMemberRecordList(page)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<VipMemberRecordListBean>>(AppContextHolder.getApplication()){
            override fun onNext(t: HttpResponse<VipMemberRecordListBean>) {
                super.onNext(t)
                // A failed reply leaves records untouched, so observers keep showing the last page
                // they received.
                if(t.checkIsAskSuccess(false)){
                    records.value = t.data.rows
                }
            }

            override fun onError(ex: Throwable) {
                super.onError(ex)
            }
        })
    }
}
