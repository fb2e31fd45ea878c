/*
 * Works with VipMemberRepository for the payment dialog. onPayCancelled loads product packages and
 * passes them to the view. onPayMethodSelected creates an order and starts payment through
 * PayManager, and the payment callback then triggers verifyOrder. orderSn and cardType are written
 * when an order succeeds and read later by the callback, so verification always uses the most
 * recent order. A successful verification posts PaySuccessEvent and calls view.finish, which the
 * dialog maps to dismiss.
 */
package com.fenvatia.haoqing.course.detail

import com.fenvatia.haoqing.ui.ActivityStack
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.BasePresenter
import course.home.CourseHomePresenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import member.payment.PayManager
import member.payment.VipPayMethodCallback
import app.buildinfo3.VipMemberRepository
import app.util7.ResourceUtils
import events.VipMemberEvents

/**
 * 课程详情 Lesmills 会员支付 Presenter：拉取商品列表、下单并发起支付，支付完成后验单。
 */
class VipPaymentPresenter(val view: CoursePayContract.ProductListCallback) :
    BasePresenter(),
    CoursePayContract.PayCallback {
    /** 会员数据仓库（商品列表 + 下单 + 验单） */
    val service: VipMemberRepository by lazy { VipMemberRepository() }
    /**
     * Fixed type sent with every package fetch.
     */
    private val productType: Int = 2
    /** 下单返回的订单号，验单时使用 */
    private var orderSn: String = ""
    /**
     * Card type from the latest order; it is sent back together with orderSn when verifying.
     */
    private var cardType: String = ""

    /**
     * Passed to PayManager with each order. onAlipayPay and onCancel show the success toast and
     * verify the stored order, onWechatPay shows the failure toast without verifying, and
     * onPayResult only logs.
     */
    private val callback: VipPayMethodCallback = object : VipPayMethodCallback {
        override fun onWechatPay(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付失败")
            ToastUtils.showToast(ResourceUtils.getString(R.string.vip_member_pay_fail), false)
        }

        override fun onAlipayPay(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付确认")
            ToastUtils.showToast(ResourceUtils.getString(R.string.vip_member_pay_success), false)
            verifyOrder(orderSn, cardType)
        }

        override fun onPayResult(platform: VipPayMethodEnum, msg: String) {
            FileLogger.logError("=========支付取消")
        }

        override fun onCancel(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付成功")
            ToastUtils.showToast(ResourceUtils.getString(R.string.vip_member_pay_success), false)
            verifyOrder(orderSn, cardType)
        }
    }

    /**
     * 验单：成功后发送事件并关闭支付弹窗。
     */
    fun verifyOrder(orderNo: String, cardType: String) {
        // Errors and non-success responses are silent: onError is empty and the dialog stays open.
        service.verifyVipMemberBuyResult2(orderNo, cardType)
            .subscribe(object : Observer<HttpResponse<Int>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HttpResponse<Int>) {
                    // Only a successful response broadcasts the event and closes the view.
                    if (response.checkIsAskSuccess(false)) {
                        EventBus.getDefault().post(VipMemberEvents.PaySuccessEvent())
                        view.finish()
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    /** 拉取商品列表并回调给 view */
    override fun onPayCancelled() {
        // Read on every call, so each fetch uses the current product ids.
        val productIds: String = CourseHomePresenter.getProductIds()
        val retrofitCall =
            service.fetchVipMemberProductPackage(
                productType,
                productIds
            )
        val context = AppContextHolder.getAppContext()

        retrofitCall.subscribe(
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<VipMemberProductPackageListBean>>(
                    context
                ) {
                // The base observer's onNext runs first, and only a success response reaches the
                // view.
                override fun onNext(response: HttpResponse<VipMemberProductPackageListBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        view.onProductListLoaded(response.data)
                    }
                }
            })
    }

    /**
     * 支付方式被选中后下单：创建订单 → 调 PayManager 发起支付 → 支付回调处理。
     */
    override fun onPayMethodSelected(platform: VipPayMethodEnum, productBean: VipMemberProductPackageBean) {
        val packageId = productBean.getPackageId()
        service.createVipMemberOrder2(packageId, platform.payMethod)
            .subscribe(object : Observer<HttpResponse<VipMemberOrderInfoBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: HttpResponse<VipMemberOrderInfoBean>) {
                    if (response.checkIsAskSuccess(false)) {
                        // Stored before startPay so the callback can verify this order; a later
                        // order overwrites both fields.
                        orderSn = response.data.goodsInfo.orderSn
                        cardType = response.data.cardType
                        // Payment runs on the current top activity, using the orderStr returned by
                        // the server.
                        PayManager.instance.startPay(
                            ActivityStack.getInstance().currentActivity,
                            response.data.orderStr, platform, callback
                        )
                    }
                }

                // Only stream errors show a failure toast here; a non-success response starts no
                // payment and shows nothing.
                override fun onError(e: Throwable) { ToastUtils.showToast(ResourceUtils.getString(R.string.vip_member_pay_fail), false) }
                override fun onComplete() {}
            })
    }

}
