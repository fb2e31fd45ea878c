/*
 * Wraps the member endpoints of VipMemberHttpService as RxJava Observables that carry the server's
 * HttpResponse wrapper. Every public method follows one pattern: it gets the service through
 * BaseModel.getRetrofitService and calls a single endpoint with the caller's arguments, most of
 * them also passing MemberConstants.PAGE_FIRST. It then moves subscription and disposal onto
 * obtainIoThread() and delivery onto the Android main thread. The class keeps no fields, so the
 * methods can be called in any order and on any instance.
 */
package app.buildinfo3

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.member.VipMemberHttpService
import com.fenvatia.haoqing.member.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.member.bean.DeviceBenefitsBean
import com.fenvatia.haoqing.member.bean.PlusMemberOperationPopupContentBean
import com.fenvatia.haoqing.member.bean.RedeemBean
import com.fenvatia.haoqing.member.bean.VipMemberFellowItemBean
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean
import com.fenvatia.haoqing.member.bean.VipGalvaNexListBean
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import com.fenvatia.haoqing.member.bean.VipMemberRecordListBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import com.fenvatia.haoqing.member.export.bean.AllVipStatusBean
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Subclassing BaseModel is what supplies getRetrofitService and obtainIoThread; since no state is
 * added, callers may create a new instance per request.
 */
class VipMemberRepository : BaseModel() {

    fun fetchMyAllVipInfo(): Observable<HttpResponse<AllVipStatusBean>> {
        // subscribeOn runs the network call on the IO scheduler, observeOn delivers results and
        // errors on the main thread so observers may touch views, and unsubscribeOn keeps disposal
        // work off the main thread; every method below ends with the same three steps.
        return getRetrofitService(VipMemberHttpService::class.java)
            .getMyAllVipInfo()
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * orderFromType is forwarded unchanged; the emitted DeviceBenefitsBean is the same type that
     * receiveDeviceBenefits2 emits.
     */
    fun fetchDeviceBenefitsDays(orderFromType: Int): Observable<HttpResponse<DeviceBenefitsBean>> {
        return getRetrofitService(VipMemberHttpService::class.java).getDeviceBenefitsDays(orderFromType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * A fixed comma-separated id list, used only by fetchVipMemberFellowItems, so changing it
     * changes every fellow-item request.
     */
    private fun getAllProductIds(): String {
        return "1,2,3,4,5"
    }

    /**
     * Unlike the other order-source parameters this one is a Float and is passed through as such,
     * after PAGE_FIRST and the id list from getAllProductIds.
     */
    fun fetchVipMemberFellowItems(orderFromType: Float): Observable<HttpResponse<VipMemberFellowItemBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .getVipMemberFellowItemList(MemberConstants.PAGE_FIRST, getAllProductIds(), orderFromType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    fun fetchVipMemberOrderList(orderFromType: Int): Observable<HttpResponse<VipMemberRecordListBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .getVipMemberOrderList(MemberConstants.PAGE_FIRST, orderFromType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * When omitted, productIds takes its empty-string default, and either way it is forwarded as
     * given after PAGE_FIRST and orderType.
     */
    fun fetchVipMemberProductPackage(orderType: Int, productIds: String = ""): Observable<HttpResponse<VipMemberProductPackageListBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .getVipMemberProductPackage(MemberConstants.PAGE_FIRST, orderType, productIds)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * VipStatusManager.refreshVipStatus calls this with orderType 1 and subscribes to the result.
     */
    fun fetchVipMemberStatus(orderType: Int): Observable<HttpResponse<VipMemberStatusBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .getVipMemberStatus(MemberConstants.PAGE_FIRST, orderType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    fun fetchVipGalvaNexList(): Observable<HttpResponse<VipGalvaNexListBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .getVipGalvaNexList(MemberConstants.PAGE_FIRST)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * The caller's productIds string is the only argument sent here; no PAGE_FIRST value goes with
     * it.
     */
    fun fetchLesMillsPermission(productIds: String): Observable<HttpResponse<CourseLesMillsPermissionBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .getLesMillsPermission(productIds)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    fun fetchPlusMemberOperationPopupContent(): Observable<HttpResponse<PlusMemberOperationPopupContentBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .getPlusMemberOperationPopupContent()
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Like the other methods ending in 2, this only builds the request chain; nothing here
     * inspects the HttpResponse, so the subscriber must check for success.
     */
    fun createVipMemberOrder2(packageId: String, orderFromType: Int): Observable<HttpResponse<VipMemberOrderInfoBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .createVipMemberOrder(MemberConstants.PAGE_FIRST, packageId, orderFromType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Sends PAGE_FIRST, the order serial and the card type; the payload comes back as a bare Int
     * rather than a bean.
     */
    fun verifyVipMemberBuyResult2(orderSn: String, cardType: String): Observable<HttpResponse<Int>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .verifyVipMemberBuyResult(MemberConstants.PAGE_FIRST, orderSn, cardType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * The redeem code and orderFromType are forwarded without PAGE_FIRST.
     */
    fun redeemVipMember2(redeemCode: String, orderFromType: Int): Observable<HttpResponse<RedeemBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .redeemVipMember(redeemCode, orderFromType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * getType is forwarded after PAGE_FIRST; this emits a single VipGalvaNexBean, whereas
     * fetchVipGalvaNexList emits the list form.
     */
    fun receiveVipGalvaNex2(getType: Int): Observable<HttpResponse<VipGalvaNexBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .receiveVipGalvaNex(MemberConstants.PAGE_FIRST, getType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * num is the only argument sent.
     */
    fun receiveDeviceBenefits2(num: Int): Observable<HttpResponse<DeviceBenefitsBean>> {
        return getRetrofitService(VipMemberHttpService::class.java)
            .receiveDeviceBenefits(num)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }
}
