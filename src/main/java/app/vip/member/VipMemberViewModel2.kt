/*
 * Holds the observable state for a VIP membership screen: the current user, member status, product
 * packages with slogan and privileges, an equity comparison list, a purchase flag, the current
 * order and a loading flag. refreshAll fills this state from the repository, VipStatusManager and
 * two dictionary lookups. isBuyable then combines the user, member status and fellowCanBuy values
 * into buyEnabled. purchase creates an order and posts it to orderInfo. createOrder checks a
 * finished purchase and posts the resulting id to orderId.
 */
package app.vip.member

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.buildinfo3.VipMemberRepository
import app.buildinfo3.VipStatusManager
import appcontext.AppContextHolder
import app.date.DateUtils2
import app.locator.htmlShareApi
import app.registry.ServiceRegistry
import app.share3.HtmlShareApi
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.VipMemberCompareBean
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import java.util.ArrayList
import java.util.Date

class VipMemberViewModel2 : BaseViewModel() {

    /**
     * 用户信息
     */
    var userData = MutableLiveData<UserBase>()

    /**
     * 宣传语
     */
    var joinSlogan = MutableLiveData<String>()

    /**
     * vip会员充值套餐
     */
    var packages = MutableLiveData<List<VipMemberProductPackageBean>>()

    /**
     * vip会员权益
     */
    var privileges = MutableLiveData<List<VipMemberProductPrivilegesBean>>()

    /**
     * 权益对比列表
     */
    var compareList = MutableLiveData<List<VipMemberCompareBean>>()


    /**
     * 是否可购买
     */
    var buyEnabled = MutableLiveData<Boolean>()

    /**
     * vip会员订单详情
     */
    var orderInfo = MutableLiveData<VipMemberOrderInfoBean>()

    /**
     * 完成购买的数据信息
     */
    var orderId = MutableLiveData<Int>()

    /**
     * loading
     */
    var loading = MutableLiveData<Boolean>()

    /**
     * 付费标记
     * 是否允许付费购买
     */
    var fellowCanBuy = MutableLiveData<Boolean>()

    /**
     * 用户会员状态
     */
    var memberStatus = MutableLiveData<VipMemberStatusBean>()


    /**
     * The repository is built on first access through api, so a view model that never calls the
     * network never creates one.
     */
    private val apiLazy: Lazy<VipMemberRepository> = lazy { VipMemberRepository() }

    /**
     * api
     */
    private val api: VipMemberRepository
        get() = apiLazy.value

    /**
     * fellowCanBuy starts as true and stays true until the dictionary reply replaces it. loadUser
     * must run before loadMemberStatus, because loadMemberStatus returns early while userData is
     * still null. The network loads are only started here and finish in any order.
     */
    fun refreshAll() {
        this.fellowCanBuy.setValue(true)
        loadUser()
        loadMemberStatus()
        loadProductPackages()
        loadEquityCompare()
        loadFellowCanBuyStatus()
    }

    private fun loadUser() = userData.setValue(UserInfoUtil.getInstance().currentUser)


    /**
     * 拉取套餐
     */
    private fun loadProductPackages() {
        // All three LiveData fields come from one reply. If checkIsAskSuccess fails, nothing is
        // posted and earlier values stay as they were.
        api.fetchVipMemberProductPackage(1)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<VipMemberProductPackageListBean>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<VipMemberProductPackageListBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        joinSlogan.setValue(t.data.joinSlogan)
                        packages.setValue(t.data.rows)
                        privileges.setValue(t.data.privileges)
                    }
                }
            })
    }


    /**
     * 拉取亲友卡对比数据
     */
    fun loadEquityCompare() {

        // The dictionary entry carries a JSON array serialized as a string under "value". Each row
        // becomes one VipMemberCompareBean, kept in array order. sort_asc is stored on each bean,
        // but the list is not sorted here.
        HtmlShareApi.INSTANCE.htmlShareApi.getCommonDictList("equity_compare")
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        var dic = t.data

                        if (dic.containsKey("value")) {
                            // The null check skips posting when the "value" text yields no array.
                            // When parsing does succeed, an empty array posts an empty list.
                            val rows = JSON.parseArray(dic.getString("value"))
                            if (rows != null) {
                                val list: MutableList<VipMemberCompareBean> =
                                    ArrayList()
                                for (i in 0 until rows.size) {
                                    val row = rows.getJSONObject(i)
                                    val item = VipMemberCompareBean()
                                    // Each field is copied only when its key exists, so absent
                                    // keys leave the bean's defaults. For example,
                                    // {"equityName":"A","fellowCanUse":1} yields an item whose
                                    // freeCanUse and sort_asc are untouched.
                                    if (row.containsKey("equityName")) {
                                        item.equityName =
                                            row.getString("equityName")
                                    }
                                    if (row.containsKey("fellowCanUse")) {
                                        item.fellowCanUse =
                                            row.getIntValue("fellowCanUse")
                                    }
                                    if (row.containsKey("freeCanUse")) {
                                        item.freeCanUse =
                                            row.getIntValue("freeCanUse")
                                    }
                                    if (row.containsKey("sort_asc")) {
                                        item.sort_asc =
                                            row.getIntValue("sort_asc")
                                    }
                                    list.add(item)
                                }
                                compareList.setValue(list)
                            }
                        }

                    }
                }
            })

    }

    fun loadFellowCanBuyStatus() {

        HtmlShareApi.INSTANCE.htmlShareApi.getCommonDictList("fellow_can_buy_status")
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        var dic = t.data
                        if (dic.containsKey("value")) {
                            // The value is parsed as an int, and unparseable text falls back to 1.
                            // For example, "0" gives false, while "1" or "abc" give true. If the
                            // key is missing, fellowCanBuy keeps its current value.
                            val status = dic.getString("value").toIntOrNull() ?: 1
                            fellowCanBuy.value = status == 1;
                        }
                    }
                }
            })

    }


    /**
     * 拉取会员状态
     */
    private fun loadMemberStatus() {
        if (userData.value == null) return
        // The cached status is shown at once, and the refresh callback later overwrites it. That
        // callback may post a null bean, and it ignores the toast text.
        memberStatus.setValue(VipStatusManager.instance.getCachedStatus(userData.value!!.userId))
        VipStatusManager.instance
            .refreshVipStatus { bean: VipMemberStatusBean?, toast: String ->
                this@VipMemberViewModel2.memberStatus.setValue(bean)
            }
    }


    /**
     * 可以充值的权限判定
     *
     * @return true如果可购买 false不可购买
     */
    fun isBuyable(): Boolean {
        // When any input is missing, the method returns false without writing buyEnabled, so
        // observers still see the previous value.
        if (fellowCanBuy.value == null || memberStatus.value == null || userData.value == null) {
            return false;
        }

        // Buying is enabled only when three things hold: the value stored for this user by
        // getCountAt differs from today's start-of-day seconds, the member status is not 1, and
        // fellowCanBuy is true. For example, with status 2 and fellowCanBuy true, a stored value
        // equal to today's start gives false.
        buyEnabled.setValue(
            (ServiceRegistry.getInstance().vip.getCountAt(userData.value!!.userId)
                    != DateUtils2.startOfDaySeconds(Date())
                    &&
                    (memberStatus.value!!.status != 1 && fellowCanBuy.value!!))
        );

        // setValue updates the field synchronously, so this reads back the value just computed.
        return buyEnabled.value ?: false
    }


    /**
     * loading is set to true in onStart and cleared in both onNext and onError, so the indicator
     * ends whether the request succeeds or fails.
     */
    fun purchase(
        platform: VipPayMethodEnum,
        productBean: VipMemberProductPackageBean
    ) {
        api.createVipMemberOrder2(productBean.packageId, platform.payMethod)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<VipMemberOrderInfoBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<VipMemberOrderInfoBean>) {
                    super.onNext(response)
                    loading.setValue(false)
                    if (response.checkIsAskSuccess(false)) {
                        // The chosen pay method is attached to the order bean before posting, so
                        // observers of orderInfo know which platform to start payment with.
                        response.data.platform = platform
                        orderInfo.setValue(response.data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.setValue(false)
                }

                override fun onStart() {
                    super.onStart()
                    loading.setValue(true)
                }
            })
    }

    /**
     * Despite its name, this sends an order number and card type for verification and posts the
     * returned Int to orderId on success. Unlike purchase, it does not toggle loading.
     */
    fun createOrder(orderSn: String, orderCardType: String) {
        api.verifyVipMemberBuyResult2(orderSn, orderCardType)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<Int>>(AppContextHolder.getApplication()) {
                override fun onNext(strHttpResponse: HttpResponse<Int>) {
                    super.onNext(strHttpResponse)
                    if (strHttpResponse.checkIsAskSuccess(false)) {
                        orderId.setValue(strHttpResponse.data)

                    }
                }
            })
    }
}
