/*
 * Sends a receive request through VipMemberApi and hands the returned bean to the view only when
 * the response reports success. Failures surface as toasts through the observer base class.
 */
package com.fenvatia.haoqing.member.gift

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class VipGalvaNexReceivePresenter(val view: GalvaNexContract.View2):
    BaseDestroyPresenter(), GalvaNexContract.Presenter {

    private val vipMemberModel: VipMemberApi by lazy { VipMemberApi() }

    override fun receiveGift(welFareId: Int) {
        vipMemberModel.receiveVipGift(welFareId)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<VipGalvaNexBean>>(AppContextHolder.a()){
                override fun onNext(response: HttpResponse<VipGalvaNexBean>) {
                    // Runs the base observer's handling first, before the success check.
                    super.onNext(response)
                    // On failure nothing is called on the view.
                    if(response.checkIsAskSuccess(false)){
                        view.onReceiveSuccess(response.data)
                    }
                }
            })
    }

}
