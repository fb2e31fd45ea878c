/*
 * Turns a chosen payment method into a paid and verified membership. onPayMethodChosen creates an
 * order for the package, stores the order number and card type in fields, and starts payment in
 * the top activity through PayManager with payCallback. Two of payCallback's methods show a
 * success toast and call confirmPayment. confirmPayment sends the stored values for verification,
 * and on a successful answer it posts an event, clears the cached member status and calls the
 * view's finish. Each new order overwrites the fields, so verification uses the most recent order.
 */
package app.member.pay

import io.reactivex.Observer
import com.fenvatia.haoqing.ui.ActivityStack
import app.buildinfo3.VipMemberRepository
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.logging.FileLogger
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.BasePresenter
import common.Containers
import io.reactivex.disposables.Disposable
import member.payment.PayManager
import member.payment.VipPayMethodCallback

/**
 * Creates the member order for the chosen payment method, starts the payment
 * and verifies the purchase once it is reported as paid.
 */
class MemberPaymentPresenter(
    val view: VipPayCallbacks.PayFinishListener
) : BasePresenter(), VipPayCallbacks.PayMethodListener {

    private val repository: VipMemberRepository by lazy { VipMemberRepository() }
    /**
     * Filled only from a successful order response and read by confirmPayment. It is empty until
     * the first order.
     */
    private var orderSn: String = ""
    private var cardType: String = ""

    override fun onPayMethodChosen(platform: VipPayMethodEnum, packageId: String?) {
        // Without a package id, no order is requested and nothing is shown to the user.
        val id = packageId ?: return
        repository.createVipMemberOrder2(id, platform.payMethod)
            .subscribe(object : Observer<HttpResponse<VipMemberOrderInfoBean>> {
                override fun onNext(response: HttpResponse<VipMemberOrderInfoBean>) {
                    // An unsuccessful response ends here silently, so no payment starts and no
                    // message is shown. An error shows the payment-failed toast.
                    if (response.checkIsAskSuccess(false)) {
                        // Stored before startPay because the callback receives no order data and
                        // needs these values to verify this order.
                        orderSn = response.data.goodsInfo.orderSn
                        cardType = response.data.cardType
                        PayManager.instance.startPay(
                            ActivityStack.getInstance().getTopActivity(),
                            response.data.orderStr,
                            platform,
                            payCallback
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(ResourceUtils.getString(R.string.vip_member_pay_fail), false)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Initialized during construction, so it exists before any order can be placed.
     */
    private val payCallback: VipPayMethodCallback = object : VipPayMethodCallback {
        // Only writes a log line: no toast is shown and no verification runs.
        override fun onWechatPay(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付取消")
        }

        // Handled like a completed payment: a success toast, then verification of the stored
        // order.
        override fun onCancel(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付确认")
            ToastUtils.showToast(ResourceUtils.getString(R.string.vip_member_pay_success), false)
            confirmPayment(orderSn, cardType)
        }

        // msg is not used, so the user sees only the generic failure toast.
        override fun onPayResult(platform: VipPayMethodEnum, msg: String) {
            FileLogger.logError("=========支付失败")
            ToastUtils.showToast(ResourceUtils.getString(R.string.vip_member_pay_fail), false)
        }

        override fun onAlipayPay(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付成功")
            ToastUtils.showToast(ResourceUtils.getString(R.string.vip_member_pay_success), false)
            confirmPayment(orderSn, cardType)
        }
    }

    private fun confirmPayment(orderSn: String, cardType: String) {
        repository.verifyVipMemberBuyResult2(orderSn, cardType)
            .subscribe(object : Observer<HttpResponse<Int>> {
                override fun onNext(response: HttpResponse<Int>) {
                    // An unsuccessful answer or an error leaves the sheet open and shows no
                    // message.
                    if (response.checkIsAskSuccess(false)) {
                        // Posts a Containers.Options event on the default EventBus, then clears
                        // the member status held by the PlusMemberService.DEFAULT repository
                        // before closing the sheet.
                        org.greenrobot.eventbus.EventBus.getDefault().post(Containers.Options())
                        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus()
                        view.finish()
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }
}
