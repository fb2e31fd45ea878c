/*
 * Sends a VIP gift receive request through VipMemberRepository and, when the response passes its
 * success check, hands the returned bean to the listener given at construction.
 */
package com.fenvatia.haoqing.member.gift

import app.buildinfo3.VipMemberRepository
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean
import com.fenvatia.haoqing.ui.base.BasePresenter

class VipGalvaNexPresenter(val giftView: GalvaNexListeners.OnGiftClickListener) : BasePresenter(), GalvaNexListeners.OnIndexSelectedListener {
    private val giftService by lazy { VipMemberRepository() }

    override fun onIndexSelected(index: Int) {
        // The value arrives unchanged from the caller; the receive dialog passes the bean's
        // welFareId here.
        val request = giftService.receiveVipGalvaNex2(index)
        val observer = object : SimpleErrorToastDisposableObserver<HttpResponse<VipGalvaNexBean>>(
                AppContextHolder.getContext()) {
            override fun onNext(t: HttpResponse<VipGalvaNexBean>) {
                super.onNext(t)
                // The listener is not called when this check fails, so the view stays as it was.
                if (t.checkIsAskSuccess(false)) {
                    giftView.onGiftClick(t.data)
                }
            }
        }
        request.subscribe(observer)
    }

}
