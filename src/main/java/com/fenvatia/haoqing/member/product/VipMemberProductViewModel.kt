/*
 * Backs a VIP membership purchase screen with LiveData fields that a view observes, filled from
 * network requests and local managers. load() seeds fellowStatus, reads the user synchronously,
 * then starts the member-status, package, comparison and fellow-status requests. Each observer
 * writes its result into LiveData only when the response reports success. checkCanBuy combines
 * fellowStatus, memberStatus and user with the last health-record day to publish canBuy.
 * createOrder and queryOrderResult drive the purchase itself, toggling loading and publishing
 * orderInfo or orderResult.
 */
package com.fenvatia.haoqing.member.product

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.community.Community
import com.fenvatia.haoqing.export.getInstance
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.VipMemberStatusManager
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.VipMemberCompareBean
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

import com.fenvatia.utils.common.DateUtils

import appcontext.AppContextHolder

import app.registry.ServiceRegistry

import java.util.Date

class VipMemberProductViewModel : BaseViewModel() {

    var user = MutableLiveData<UserBase>()

    var joinSlogan = MutableLiveData<String>()

    var packageList = MutableLiveData<List<VipMemberProductPackageBean>>()

    var privileges = MutableLiveData<List<VipMemberProductPrivilegesBean>>()

    var compareList = MutableLiveData<List<VipMemberCompareBean>>()

    var canBuy = MutableLiveData<Boolean>()

    var orderInfo = MutableLiveData<VipMemberOrderInfoBean>()

    /**
     * Raw Int returned by queryOrder; it is set only on a successful response and is not
     * interpreted here.
     */
    var orderResult = MutableLiveData<Int>()

    var loading = MutableLiveData<Boolean>()

    /**
     * Set to true in load() before the dictionary request returns, so checkCanBuy treats fellow
     * purchase as allowed until the server says otherwise.
     */
    var fellowStatus = MutableLiveData<Boolean>()

    var memberStatus = MutableLiveData<VipMemberStatusBean>()

    /**
     * Created on first use and shared by the package, order-creation and order-query calls.
     */
    private val vipMemberModel: VipMemberApi by lazy {
        VipMemberApi()
    }


    private fun loadFellowStatus() {
        Community.getInstance().getCommonDictList("fellow_can_buy_status")
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        val json = t.data
                        // If the key is absent, fellowStatus keeps its earlier value, which is
                        // true after load().
                        if (json.containsKey("value")) {
                            val value = json.getString("value")
                            // Only a parsed value of exactly 1 enables fellow purchase: "0" gives
                            // false, while a non-numeric string such as "abc" falls back to 1 and
                            // gives true.
                            val valueFlag: Int = value.toIntOrNull() ?: 1
                            fellowStatus.value = valueFlag == 1
                        }
                    }
                }
            })
    }

    private fun loadCompareList() {
        Community.getInstance().getCommonDictList("equity_compare")
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        val json = t.data
                        if (json.containsKey("value")) {
                            val valueStr = json.getString("value")
                            // The dictionary value is a JSON array string; a null parse returns
                            // early and leaves the published compareList unchanged.
                            val list = JSON.parseArray(valueStr) ?: return
                            val compareList = mutableListOf<VipMemberCompareBean>()
                            for (index in 0 until list.size) {
                                val item = list.getJSONObject(index)
                                // Keys missing from an item leave that bean's field at its
                                // default, so a partial item still yields one row.
                                val bean = VipMemberCompareBean().apply {
                                    if (item.containsKey("equityName")) {
                                        equityName = item.getString("equityName")
                                    }
                                    if (item.containsKey("fellowCanUse")) {
                                        fellowCanUse = item.getIntValue("fellowCanUse")
                                    }
                                    if (item.containsKey("freeCanUse")) {
                                        freeCanUse = item.getIntValue("freeCanUse")
                                    }
                                    if (item.containsKey("sort_asc")) {
                                        sort_asc = item.getIntValue("sort_asc")
                                    }
                                }
                                compareList.add(bean)
                            }
                            // Qualified with this@ because the local list shadows the field of the
                            // same name.
                            this@VipMemberProductViewModel.compareList.value = compareList
                        }
                    }
                }
            })
    }


    private fun loadPackageList() {
        vipMemberModel.getPackageList(1)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<VipMemberProductPackageListBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<VipMemberProductPackageListBean>) {
                    super.onNext(response)
                    // The slogan, package rows and privileges all come from one response, so they
                    // are published together or not at all.
                    if (response.checkIsAskSuccess(false)) {
                        joinSlogan.value = response.data.joinSlogan
                        packageList.value = response.data.rows
                        privileges.value = response.data.privileges
                    }
                }
            })
    }

    private fun loadUser() {
        user.value = UserManager.getInstance().getUser()
    }

    private fun loadMemberStatus() {
        // Needs loadUser to have run first; with no user, memberStatus stays null, and checkCanBuy
        // keeps returning false.
        if (user.value == null) return
        // Publishes the cached status right away, then the queryStatus callback replaces it with
        // the refreshed bean; its second argument is ignored.
        memberStatus.value = VipMemberStatusManager.getInstance().getMemberStatus(user.value!!.userId)

        VipMemberStatusManager.getInstance().queryStatus { bean, _ ->
            memberStatus.value = bean
        }
    }

    /**
     * A failed or unsuccessful query leaves orderResult at its previous value, so observers see no
     * change.
     */
    fun queryOrderResult(orderSn: String, orderCardType: String) {
        vipMemberModel.queryOrder(orderSn, orderCardType)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<Int>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<Int>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        orderResult.value = response.data
                    }
                }

            })
    }

    /**
     * Returns false without touching canBuy while any of fellowStatus, memberStatus or user is
     * still null, so observers keep the last published value.
     */
    fun checkCanBuy(): Boolean {
        if (fellowStatus.value == null) {
            return false
        }
        if (memberStatus.value == null) {
            return false
        }

        if (user.value == null) {
            return false
        }
        var canBuyProduct = false

        val healthDao = ServiceRegistry.getInstance().healthRecordDao
        // The day returned here is compared with today's date number; a record made today blocks
        // purchase outright.
        val lastRecord = healthDao.getLastRecordDay(user.value!!.userId)

        val today = DateUtils.getDateNum(Date())

        // Only when the stored day isn't today, the member status isn't 1 and fellow purchase is allowed
        if (lastRecord != today) {
            val status = memberStatus.value!!.status
            // Example: status 1 gives false whatever fellowStatus holds; status 0 with no record
            // today and fellowStatus true gives true.
            if (status != 1) {
                canBuyProduct = fellowStatus.value!!
            }
        }
        canBuy.value = canBuyProduct
        // Returns the value just published, so the caller and observers of canBuy see the same
        // result.
        return canBuy.value == true
    }

    /**
     * The chosen payment method is sent as its payMethod and also kept for the result, because the
     * response alone does not carry it.
     */
    fun createOrder(platform: VipPayMethodEnum, productBean: VipMemberProductPackageBean) {
        vipMemberModel.createOrder(productBean.packageId, platform.payMethod)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<VipMemberOrderInfoBean>>(AppContextHolder.getApplication()) {
                override fun onStart() {
                    super.onStart()
                    // loading turns true when the request starts and false on error or on any
                    // onNext, including unsuccessful ones, so the indicator never stays on after a
                    // reply.
                    loading.value = true
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = false
                }

                override fun onNext(response: HttpResponse<VipMemberOrderInfoBean>) {
                    super.onNext(response)
                    loading.value = false
                    if (response.checkIsAskSuccess(false)) {
                        // Stamps the chosen platform onto the returned order info so the observer
                        // knows which payment flow to launch.
                        response.data.platform = platform
                        orderInfo.value = response.data
                    }
                }
            })
    }

    fun load() {
        // Seeded before any request so that checkCanBuy sees a non-null fellowStatus;
        // loadFellowStatus may later overwrite it.
        fellowStatus.value = true
        // loadUser must precede loadMemberStatus, which reads user.value synchronously and skips
        // when it is null.
        loadUser()
        loadMemberStatus()
        loadPackageList()
        loadCompareList()
        loadFellowStatus()
    }
}
