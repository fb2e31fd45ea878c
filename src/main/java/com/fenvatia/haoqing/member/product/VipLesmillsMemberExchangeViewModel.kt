/*
 * Redeems a code through the member API and publishes the outcome. redeem sends the code together
 * with the current redeemType. On a response that passes checkIsAskSuccess(false), it posts the
 * bean to redeemResult and records a tracking event labelled by the code's type. Only onNext is
 * overridden, so a failed request leaves redeemResult unchanged.
 */
package com.fenvatia.haoqing.member.product

import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import analytics2.SensorsTracker
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.bean.RedeemBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import appcontext.AppContextHolder

class VipLesmillsMemberExchangeViewModel : BaseViewModel() {

    private val vipMemberModel: VipMemberApi by lazy { VipMemberApi() }

    /**
     * Read on each redeem call, so a change made before calling redeem applies to that request;
     * the default is 2.
     */
    var redeemType = 2

    /**
     * Set only after a successful check, so observers receive successful redemptions only.
     */
    var redeemResult = MutableLiveData<RedeemBean>()

    fun redeem(redeemCode: String) {
        vipMemberModel.redeem(redeemCode, redeemType)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<RedeemBean>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<RedeemBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        redeemResult.value = t.data
                        // codeType 1 and 2 map to the two labels; any other value sends an empty
                        // label to the tracker.
                        var remantype = ""
                        if (t.data.codeType == 1) {
                            remantype = "固定码"
                        } else if (t.data.codeType == 2) {
                            remantype = "随机码"
                        }
                        SensorsTracker.getInstance().trackRedeemCode(
                            remantype,
                            "莱美会员",
                            t.data.interestsDays
                        )
                    }
                }
            })
    }
}
