/*
 * Sells course membership packages. loadProductPackages fetches packages for a fixed member type
 * and the product ids from OuterCourseHelper. payProduct creates a server order and hands its
 * order string to PayManager. The success or confirm callback then asks the server to confirm that
 * order, posts PaySuccessEvent and finishes the view. payProduct must succeed before the callback
 * fires, because it stores the orderSn and cardType the callback reads.
 */
package com.fenvatia.haoqing.course.detail

import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.home.outer.OuterCourseHelper
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import com.fenvatia.haoqing.pay.PayCallback
import com.fenvatia.haoqing.pay.PayManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import logging.Logger
import appcontext.AppContextHolder
import events.VipMemberEvents
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class CourseLesmillsPaymentPresenter(val view: CourseLesmillsPaymentContract.View) : BaseDestroyPresenter(),
    CourseLesmillsPaymentContract.Presenter {

    /**
     * Created on first use and shared by all three requests.
     */
    private val vipMemberModel: VipMemberApi by lazy { VipMemberApi() }

    /**
     * Sent as the member type on every package load; never changed.
     */
    private val memberType = 2
    /**
     * Empty until the first successful createOrder; each new order overwrites it and cardType, so
     * the callback confirms the latest order.
     */
    private var orderSn = ""
    private var cardType = ""

    /**
     * Success and confirm both toast and confirm the order; fail only toasts; cancel only logs.
     */
    private val payCallback: PayCallback = object : PayCallback {
        override fun onPaySuccess(platform: VipPayMethodEnum) {
            Logger.d("=========支付成功")
            ToastUtils.show(ResourceUtils.getString(R.string.vip_member_pay_success), false)
            requestConfirm(orderSn, cardType)
        }

        override fun onPayFail(platform: VipPayMethodEnum) {
            Logger.d("=========支付失败")

            ToastUtils.show(ResourceUtils.getString(R.string.vip_member_pay_fail), false)
        }

        override fun onPayCancel(platform: VipPayMethodEnum, msg: String) {
            Logger.d("=========支付取消")
        }

        override fun onPayConfirm(platform: VipPayMethodEnum) {
            Logger.d("=========支付确认")
            ToastUtils.show(ResourceUtils.getString(R.string.vip_member_pay_success), false)
            requestConfirm(orderSn, cardType)
        }
    }

    private fun requestConfirm(orderSn: String, cardType: String) {
        // Errors and non-success responses are ignored here, so the view stays open with no
        // message.
        vipMemberModel.confirmOrder(orderSn, cardType).subscribe(object : Observer<HttpResponse<Int>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: HttpResponse<Int>) {
                // Only a successful confirmation notifies listeners and closes the screen.
                if (response.checkIsAskSuccess(false)) {
                    EventBus.getDefault().post(VipMemberEvents.PaySuccessEvent())
                    view.finish()
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }


    override fun loadProductPackages() {
        vipMemberModel.getProductPackages(memberType, OuterCourseHelper.getProductIds())
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<VipMemberProductPackageListBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<VipMemberProductPackageListBean>) {
                    // The base observer's handling runs before the packages reach the view.
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        view.onProductPackagesLoaded(response.data)
                    }
                }
            })
    }


    override fun payProduct(platform: VipPayMethodEnum, productBean: VipMemberProductPackageBean) {
        // The same platform supplies the server's pay method and picks the payment channel below.
        vipMemberModel.createOrder(productBean.packageId, platform.payMethod).subscribe(object : Observer<HttpResponse<VipMemberOrderInfoBean>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: HttpResponse<VipMemberOrderInfoBean>) {
                if (response.checkIsAskSuccess(false)) {
                    // Both values are saved before pay starts so payCallback can read them later.
                    orderSn = response.data.goodsInfo.orderSn
                    cardType = response.data.cardType
                    // The top activity of ActivityStack hosts the payment flow.
                    PayManager.getInstance().pay(ActivityStack.getInstance().getTopActivity(), response.data.orderStr, platform, payCallback)
                }
            }

            // Only a failed request shows the failure toast; a non-success response passes
            // silently.
            override fun onError(e: Throwable) {
                ToastUtils.show(ResourceUtils.getString(R.string.vip_member_pay_fail), false)
            }

            override fun onComplete() {}
        })
    }
}
