/*
 * Holds the VIP page state as LiveData fields that the screen observes. loadPageData fills them by
 * reading the cached current user and starting four independent requests, for status, permission,
 * products and detail images, whose results can arrive in any order. Each result is posted only
 * when the response passes checkIsAskSuccess(false), so a failed request leaves the previous value
 * in place. createOrder toggles payLoading around the order request and publishes the order with
 * the chosen platform attached, and fetchOrderId publishes the id returned for an order number.
 */
package app.vip.member

import app.base.BaseViewModel
import app.buildinfo3.VipMemberRepository
import app.api.CourseApi
import app.locator.RecordLocator
import app.util7.UserInfoUtil
import observer.HttpObserver
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import device.export.AppConstants
import device.export.toJService
import logging.Logger
import io.reactivex.disposables.Disposable
import appcontext.AppContextHolder

/**
 * 描述：VIP会员 vm
 */
class VipMemberViewModel : BaseViewModel() {

    /**
     * This is a snapshot taken from UserInfoUtil at load time and does not refresh by itself.
     */
    var userInfo = MutableLiveData<UserBase?>()

    var slogan = MutableLiveData<String>()

    /**
     * 商品列表
     */
    var productPackages = MutableLiveData<List<VipMemberProductPackageBean>>()

    /**
     * 权益列表
     */
    var privileges = MutableLiveData<List<VipMemberProductPrivilegesBean>>()

    /**
     * 权益详情图片
     */
    var detailImages = MutableLiveData<List<String>>()

    /**
     * 是否有权益
     */
    var hasPermission = MutableLiveData<Boolean>()

    /**
     * 创建成功的订单信息
     */
    var orderInfo = MutableLiveData<VipMemberOrderInfoBean>()
    var orderId = MutableLiveData<Int>()
    var payLoading = MutableLiveData<Boolean>()

    var vipStatus = MutableLiveData<VipMemberStatusBean>()

    /**
     * Sent with the status and product requests, so it must be set before loadPageData runs.
     */
    var memberType = 2

    // 在你的 ViewModel 中声明一个懒加载的 apiService 属性
    private val apiService: VipMemberRepository by lazy {
        VipMemberRepository()
    }

    private fun loadVipStatus() {
        // 使用懒加载的 apiService 属性进行网络请求
        apiService.fetchVipMemberStatus(memberType).subscribe(object :
            SimpleDisposableObserver<HttpResponse<VipMemberStatusBean>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<VipMemberStatusBean>) {
                super.onNext(t)
                // A failed response leaves vipStatus unchanged. Because value is assigned
                // directly, this callback has to run on the main thread, as LiveData requires.
                if (t.checkIsAskSuccess(false)) {
                    vipStatus.value = t.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    private fun loadUserInfo() {
        userInfo.value = UserInfoUtil.getInstance().currentUser
    }

    fun loadPageData() {
        loadUserInfo()
        loadVipStatus()
        loadPermissions()
        loadProducts()
        loadDetailImages()
    }

    fun fetchOrderId(orderSn: String, orderCardType: String) {
        // 使用懒加载的 apiService 属性进行网络请求
        apiService.verifyVipMemberBuyResult2(orderSn, orderCardType)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<Int>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<Int>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        orderId.value = t.data
                    }
                }
            })
    }

    /**
     * payLoading turns true in onStart and false on both success and error, so the loading state
     * always ends.
     */
    fun createOrder(platform: VipPayMethodEnum, productBean: VipMemberProductPackageBean) {
        // 使用懒加载的 apiService 属性进行网络请求
        apiService.createVipMemberOrder2(productBean.packageId, platform.payMethod).subscribe(object :
            SimpleDisposableObserver<HttpResponse<VipMemberOrderInfoBean>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<VipMemberOrderInfoBean>) {
                super.onNext(response)
                // Cleared before the success check, so loading also stops when the server rejects
                // the order.
                payLoading.value = false
                if (response.checkIsAskSuccess(false)) {
                    // The chosen platform is stored on the returned order, so observers of
                    // orderInfo receive it together with the order data.
                    response.data.platform = platform
                    orderInfo.value = response.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                payLoading.value = false
            }

            override fun onStart() {
                super.onStart()
                payLoading.value = true
            }
        })
    }

    fun loadDetailImages() {
        // The entry's value field holds a JSON array of strings, which is parsed into the image
        // list. The subscribe, error and complete callbacks do nothing, so a failure leaves
        // detailImages unset.
        RecordLocator.resolve(CourseApi.DEFAULT).getCommonDictList("laimei_fellow_detail_imgs")
            .subscribe(object : HttpObserver<HttpResponse<JSONObject>>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
                override fun onNext(response: HttpResponse<JSONObject>) {
                    // A successful response without a value key also leaves the list unchanged.
                    if (response.checkIsAskSuccess(false) && response.data.containsKey("value")) {
                        val iamgeList = JSON.parseArray(
                            response.data.getString("value"),
                            String::class.java
                        )
                        detailImages.setValue(iamgeList)
                    }
                }

                override fun onComplete() {}
            })
    }

    fun loadPermissions() {
        // The product ids of the devices are joined with commas, so ids 12 and 34 give "12,34". An
        // empty device list yields an empty string, which is still sent.
        val permissionDevices =
            toJService(AppConstants).getProductDeviceList().joinToString(",") {
                it.productId.toString()
            }
        Logger.debug("获取莱美权益  产品ID---> $permissionDevices")

        // 使用懒加载的 apiService 属性进行网络请求
        apiService.fetchLesMillsPermission(permissionDevices).subscribe(object :
            SimpleDisposableObserver<HttpResponse<CourseLesMillsPermissionBean>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<CourseLesMillsPermissionBean>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    // Only exactly 1 counts as having permission; any other number posts false.
                    hasPermission.value = (response.data.hasPermission == 1)
                }
            }
        })
    }

    fun loadProducts() {
        // This is built the same way as in loadPermissions, so both requests read the device list
        // as it is when each one starts.
        val packageDevices =
            toJService(AppConstants).getProductDeviceList().joinToString(",") {
                it.productId.toString()
            }
        Logger.debug("获取莱美权益  产品ID---> $packageDevices")

        // 使用懒加载的 apiService 属性进行网络请求
        apiService.fetchVipMemberProductPackage(memberType, packageDevices)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<VipMemberProductPackageListBean>>(
                    AppContextHolder.getApplication()
                ) {
                override fun onNext(response: HttpResponse<VipMemberProductPackageListBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        // All three fields come from one response and are posted one after
                        // another, so the slogan, the packages and the privileges stay consistent
                        // with each other.
                        slogan.value = response.data.joinSlogan
                        productPackages.value = response.data.rows
                        privileges.value = response.data.privileges
                    }
                }
            })
    }
}
