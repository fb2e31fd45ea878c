/*
 * Loads everything the membership purchase screen shows and publishes it through LiveData, then
 * places orders and queries their payment state. loadAll starts five independent loads: the
 * current user synchronously, member status and product packages keyed by cardType, permission and
 * products keyed by the bound devices' product ids, and detail image addresses from a common
 * dictionary entry. Each network result is written only when checkIsAskSuccess(false) passes, so a
 * failed request leaves the previous value in place. createOrder publishes orderInfo tagged with
 * the chosen pay method, and queryPayStatus then fills paymentStatus for that order.
 */
package com.fenvatia.haoqing.member.product

import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.device.export.DeviceInfo
import com.fenvatia.haoqing.device.export.instance
import com.fenvatia.haoqing.export.http.HttpApi
import com.fenvatia.haoqing.export.instance
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

class VipLesmillsMemberProductViewModel : BaseViewModel() {

    var userLiveData = MutableLiveData<UserBase>()
    var joinSlogan = MutableLiveData<String>()
    var packageList = MutableLiveData<List<VipMemberProductPackageBean>>()
    var privilegesList = MutableLiveData<List<VipMemberProductPrivilegesBean>>()
    var detailImages = MutableLiveData<List<String>>()
    /**
     * Set to true only when the server reports hasPermission as exactly 1.
     */
    var hasPermission = MutableLiveData<Boolean>()
    var orderInfo = MutableLiveData<VipMemberOrderInfoBean>()
    /**
     * Raw integer returned by the pay status request; it is not interpreted here.
     */
    var paymentStatus = MutableLiveData<Int>()
    /**
     * True from the start of createOrder until its response or error arrives.
     */
    var loading = MutableLiveData<Boolean>()
    var memberStatus = MutableLiveData<VipMemberStatusBean?>()

    // member card type sent with the product and status requests
    var cardType = 2

    /**
     * Created on first use and then shared by every request this view model makes.
     */
    private val vipMemberModel: VipMemberApi by lazy { VipMemberApi() }


    /**
     * Uses a bare Observer with empty callbacks, so an error is dropped without any handling. The
     * response's "value" field holds a JSON array string: for example, ["a.jpg","b.jpg"] becomes a
     * two-element list. If the key is absent, detailImages keeps its old value.
     */
    private fun loadDetailImages() {
        HttpApi.instance.getCommonDictList("laimei_fellow_detail_imgs").subscribe(object :
            Observer<HttpResponse<JSONObject>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: HttpResponse<JSONObject>) {
                if (t.checkIsAskSuccess(false)) {
                    if (t.data.containsKey("value")) {
                        val list =
                            JSON.parseArray(t.data.getString("value"), String::class.java)
                        detailImages.value = list
                    }
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }

        })
    }


    private fun loadLesMillsPermission() {
        // Joins the product id of every bound device with commas: devices with ids 3 and 7 give
        // "3,7". The device list is read at call time, so devices bound later need another load.
        val productId =
            DeviceInfo.instance.deviceList.joinToString(",") { device -> device.productId.toString() }
        Timber.d("获取莱美权益  产品ID---> ${productId}")
        vipMemberModel.getLesMillsPermission(productId = productId)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<CourseLesMillsPermissionBean>>(
                    AppContextHolder.getApplication()
                ) {
                override fun onNext(t: HttpResponse<CourseLesMillsPermissionBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        // Any other value, such as 0, publishes false rather than leaving the old
                        // value.
                        hasPermission.value = t.data.hasPermission == 1
                    }
                }
            })
    }

    private fun loadVipMemberProduct() {
        val productId =
            DeviceInfo.instance.deviceList.joinToString(",") { device -> device.productId.toString() }
        Timber.d("获取莱美权益  产品ID---> ${productId}")
        // One response fills three LiveData in a fixed order: the slogan first, then the packages,
        // then the privileges.
        vipMemberModel.getVipMemberProducts(cardType, productId)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<VipMemberProductPackageListBean>>(
                    AppContextHolder.getApplication()
                ) {
                override fun onNext(t: HttpResponse<VipMemberProductPackageListBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        joinSlogan.value = t.data.joinSlogan
                        packageList.value = t.data.rows
                        privilegesList.value = t.data.privileges
                    }
                }

            })
    }

    private fun loadUser() {
        // Synchronous, so userLiveData is already set when loadAll returns.
        userLiveData.value = UserManager.instance.getCurrentUser()
    }

    private fun loadMemberStatus() {
        vipMemberModel.getVipMemberStatus(cardType).subscribe(object :
            SimpleDisposableObserver<HttpResponse<VipMemberStatusBean>>(
                AppContextHolder.getApplication()
            ) {
            override fun onNext(t: HttpResponse<VipMemberStatusBean>) {
                super.onNext(t)
                if (t.checkIsAskSuccess(false)) {
                    memberStatus.value = t.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }


    /**
     * Runs a single query per call; a caller that waits for payment has to call it again.
     * orderCardType is passed as given and is independent of the cardType field.
     */
    fun queryPayStatus(orderSn: String, orderCardType: String) {
        vipMemberModel.getPayStatus(orderSn, orderCardType).subscribe(object :
            SimpleDisposableObserver<HttpResponse<Int>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<Int>) {
                super.onNext(t)
                if (t.checkIsAskSuccess(false)) {
                    paymentStatus.value = t.data
                }

            }
        })
    }


    fun createOrder(platform: VipPayMethodEnum, productBean: VipMemberProductPackageBean) {

        // loading is cleared in both onNext and onError. In onNext it is cleared before the
        // success check, so a rejected response also ends the loading state.
        vipMemberModel.createOrder(productBean.packageId, platform.payMethod)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<VipMemberOrderInfoBean>>(AppContextHolder.getApplication()) {
                override fun onStart() {
                    super.onStart()
                    loading.value = true
                }

                override fun onNext(t: HttpResponse<VipMemberOrderInfoBean>) {
                    super.onNext(t)
                    loading.value = false
                    if (t.checkIsAskSuccess(false)) {
                        // The returned order is tagged with the pay method the user picked, so
                        // orderInfo observers receive both together.
                        t.data.platform = platform
                        orderInfo.value = t.data
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = false
                }
            })

    }


    /**
     * The requests run concurrently, so their LiveData updates can arrive in any order. Set
     * cardType before calling, because it is read when each request is built.
     */
    fun loadAll() {
        loadUser()
        loadMemberStatus()
        loadLesMillsPermission()
        loadVipMemberProduct()
        loadDetailImages()
    }
}
