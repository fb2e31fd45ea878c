/*
 * Submits a redemption code with the current redeemType. When the response passes
 * checkIsAskSuccess, it publishes the returned RedeemBean through redeemLiveData and logs a
 * tracking event.
 */
package app.vip.member

import analytics2.SensorsTracker
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.buildinfo3.VipMemberRepository
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.member.bean.RedeemBean

class VipRedeemViewModel : BaseViewModel() {

    private val service by lazy { VipMemberRepository() }

    var redeemLiveData: MutableLiveData<RedeemBean> = MutableLiveData()

    /**
     * Sent with every redeem call; set it before calling redeem to change the request.
     */
    var redeemType = 2

    fun redeem(redeemCode: String) {
        service.redeemVipMember2(redeemCode, redeemType)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<RedeemBean>>(AppContextHolder.getApp()) {

                override fun onNext(responseBody: HttpResponse<RedeemBean>) {
                    super.onNext(responseBody)
                    if (responseBody.checkIsAskSuccess(false)) {
                        // Assigns value directly, so this callback has to run on the main thread.
                        redeemLiveData.value = responseBody.data
                        // A codeType of 1 maps to the fixed-code label and 2 to the random-code
                        // label. Any other value gives an empty label for tracking.
                        val vipCodeType =
                            if (responseBody.data.codeType == 1) "固定码" else if (responseBody.data.codeType == 2) "随机码" else ""
                        SensorsTracker.getInstance().trackCdkey(vipCodeType,"莱美会员",responseBody.data.interestsDays)
                    }
                }
            })
    }

}
