/*
 * Runs the two-step membership purchase. createOrder requests order info for a package and payment
 * method, stores the order number and card type, and starts the platform payment through
 * PayManager. payCallback then calls confirmPayment with those stored values on success or
 * confirm. A confirmed order posts MemberChangedEvent, refreshes the plus-member state and closes
 * the view. orderSn and cardType link the two steps, so confirmation always uses the latest order
 * response.
 */
package com.fenvatia.haoqing.member.plus

import logging.Logger
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMember
import com.fenvatia.haoqing.member.export.instance
import com.fenvatia.haoqing.member.plus.MemberPaymentContract.CourseListPresenterContract
import com.fenvatia.haoqing.member.plus.MemberPaymentContract.CourseListViewContract
import com.fenvatia.haoqing.pay.PayCallback
import com.fenvatia.haoqing.pay.PayManager
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.haoqing.ui.ActivityStack
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import event.MemberEvents.MemberChangedEvent

class MemberPaymentPresenter(val view: CourseListViewContract) :
    BaseDestroyPresenter(), CourseListPresenterContract {

    private val vipMemberModel by lazy { VipMemberApi() }

    /**
     * Set from the order response and read by payCallback; it stays empty until an order response
     * passes its check.
     */
    private var orderSn = ""
    private var cardType = ""

    override fun createOrder(platform: VipPayMethodEnum, packageId: String?) {
        // A null package id means no request is sent.
        if (packageId == null) return

        vipMemberModel.getOrderInfo(packageId, platform.payMethod)
            .subscribe(object : Observer<HttpResponse<VipMemberOrderInfoBean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResponse<VipMemberOrderInfoBean>) {
                    // Only a response that passes checkIsAskSuccess(false) stores the order fields
                    // and starts payment.
                    if (t.checkIsAskSuccess(false)) {
                        // These are stored before pay is called so that the callback confirms this
                        // order.
                        orderSn = t.data.goodsInfo.orderSn
                        cardType = t.data.cardType
                        // Payment starts from the activity at the top of ActivityStack, using the
                        // orderStr from the server.
                        PayManager.instance.pay(
                            ActivityStack.top().currentActivity,
                            t.data.orderStr, platform, payCallback
                        )
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    private fun confirmPayment(orderSn: String, cardType: String) {
        vipMemberModel.confirmOrder(orderSn, cardType)
            .subscribe(object : Observer<HttpResponse<Int>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResponse<Int>) {
                    // After confirmation succeeds, listeners hear of the change, member state is
                    // refreshed, and the dialog is dismissed.
                    if (t.checkIsAskSuccess(false)) {
                        EventBus.getDefault().post(MemberChangedEvent())
                        HaoqingPlusMember.instance().refresh()
                        view.finish()
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * onSuccess and onConfirm behave the same way: each shows the success toast and confirms with
     * the server. A cancel only logs, and a failure shows the failure toast and leaves the dialog
     * open.
     */
    private val payCallback = object : PayCallback {
        override fun onCancel(platform: VipPayMethodEnum) {
            Logger.d("=========支付取消")
        }

        override fun onConfirm(platform: VipPayMethodEnum) {
            Logger.d("=========支付确认")
            ToastUtils.show(ResourceUtils.getString(R.string.vip_member_pay_success),false)
            // The arguments are the fields saved by the most recent createOrder response.
            confirmPayment(orderSn, cardType)
        }

        override fun onFail(platform: VipPayMethodEnum, msg: String) {
            Logger.d("=========支付失败")
            ToastUtils.show(ResourceUtils.getString(R.string.vip_member_pay_fail),false)
        }

        override fun onSuccess(platform: VipPayMethodEnum) {
            Logger.d("=========支付成功")
            ToastUtils.show(ResourceUtils.getString(R.string.vip_member_pay_success),false)
            confirmPayment(orderSn, cardType)
        }
    }
}
