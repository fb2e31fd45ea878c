package com.fenvatia.haoqing.member

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.member.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.member.bean.DeviceBenefitsBean
import com.fenvatia.haoqing.member.bean.RedeemBean
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean
import com.fenvatia.haoqing.member.bean.VipMemberFellowItemBean
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import com.fenvatia.haoqing.member.bean.VipMemberRecordListBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import com.fenvatia.haoqing.ui.base.BaseModel
import device.AndroidUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The membership server calls (VipMemberHttpService): products, status, orders and their
 * verification, records, gifts, redeem codes and device benefits. Replies arrive on the main
 * thread. A payment is only ever taken as done when the server's verification says so.
 */
class VipMemberApi : BaseModel() {

    private val service: VipMemberHttpService
        get() = getRetrofitService(VipMemberHttpService::class.java)

    private val versionCode: Int
        get() = AndroidUtils.getVersionCode(AppContextHolder.getContext())

    private fun <T> Observable<T>.onMain(): Observable<T> =
        subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())

    /** Packages of a membership card type, for the given device products (null: none). */
    fun getVipMemberProducts(cardType: Int, productIds: String?): Observable<HttpResponse<VipMemberProductPackageListBean>> =
        service.getVipMemberProductPackage(versionCode, cardType, productIds).onMain()

    fun getProductPackages(cardType: Int, productIds: String?) = getVipMemberProducts(cardType, productIds)

    fun getPackageList(cardType: Int) = getVipMemberProducts(cardType, null)

    fun getVipMemberStatus(cardType: Int): Observable<HttpResponse<VipMemberStatusBean>> =
        service.getVipMemberStatus(versionCode, cardType).onMain()

    /** A new order for a package, paid with payMethod (VipPayMethodEnum's code). */
    fun createOrder(packageId: String, payMethod: Int): Observable<HttpResponse<VipMemberOrderInfoBean>> =
        service.createVipMemberOrder(versionCode, packageId, payMethod).onMain()

    fun getOrderInfo(packageId: String, payMethod: Int) = createOrder(packageId, payMethod)

    /** The server's verification of an order's payment. */
    fun confirmOrder(orderSn: String, cardType: Any?): Observable<HttpResponse<Int>> =
        service.verifyVipMemberBuyResult(versionCode, orderSn, cardType?.toString() ?: "").onMain()

    fun queryOrder(orderSn: String, cardType: Any?) = confirmOrder(orderSn, cardType)

    fun getPayStatus(orderSn: String, cardType: Any?) = confirmOrder(orderSn, cardType)

    fun redeem(redeemCode: String, cardType: Int): Observable<HttpResponse<RedeemBean>> =
        service.redeemVipMember(redeemCode, cardType).onMain()

    /** The purchase records of a card type. */
    fun getVipMemberRecordList(cardType: Int): Observable<HttpResponse<VipMemberRecordListBean>> =
        service.getVipMemberOrderList(versionCode, cardType).onMain()

    /** The member items (courses, plans, recipes) for the supported course types and the user's weight. */
    fun getFellowItem(supportCourseTypes: String): Observable<HttpResponse<VipMemberFellowItemBean>> =
        service.getVipMemberFellowItemList(
            versionCode, supportCourseTypes, UserManager.getInstance().getCurrentUser().basisWeight
        ).onMain()

    fun receiveVipGift(welfareId: Int): Observable<HttpResponse<VipGalvaNexBean>> =
        service.receiveVipGalvaNex(versionCode, welfareId).onMain()

    fun getLesMillsPermission(productId: String?): Observable<HttpResponse<CourseLesMillsPermissionBean>> =
        service.getLesMillsPermission(productId).onMain()

    /** Free member days a bound device brings, waiting to be received. */
    fun getDeviceBenefits(cardType: Int): Observable<HttpResponse<DeviceBenefitsBean>> =
        service.getDeviceBenefitsDays(cardType).onMain()

    fun receiveDeviceBenefits(cardType: Int): Observable<HttpResponse<DeviceBenefitsBean>> =
        service.receiveDeviceBenefits(cardType).onMain()
}
