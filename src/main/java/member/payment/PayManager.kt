/*
 * Starts an in-app payment through either the Alipay SDK or the WeChat open SDK and reports the
 * outcome as calls on one VipPayMethodCallback. startPay stores the callback, rejects blank
 * parameters and dispatches by platform. For Alipay, payAli runs payV2 on an IO thread and passes
 * the result map to handleAliResult on the main thread. For WeChat, the API is registered and the
 * JSON parameters are parsed into a PayReq and sent, and handleWechatResult is the only method
 * here that reports a WeChat outcome. Both result handlers clear the stored callback, and calling
 * startPay again before a result arrives replaces the callback.
 */
package member.payment

import io.reactivex.Observer
import io.reactivex.Observable
import android.app.Activity
import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.pay.AliPayResultBean
import com.fenvatia.haoqing.pay.WXPayBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.logging.FileLogger
import io.reactivex.schedulers.Schedulers

class PayManager {
    /**
     * Created once by registerWechat and then reused; sendWechatPay only reaches it after
     * isWechatSupported has confirmed it is initialized.
     */
    private lateinit var wxApi: IWXAPI
    /**
     * Set by startPay and reset to null by each result handler, so any later result for the same
     * payment reaches no listener.
     */
    private var callback: VipPayMethodCallback? = null
    fun payAli(activity: Activity, orderInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on the IO scheduler, and its result
        // map is observed on the main thread before being turned into callbacks.
        Observable.create<Map<String, String>> { emitter ->
            //构造PayTask 对象
            val alipay = PayTask(activity)
            //调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            emitter.onNext(result)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<Map<String, String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: Map<String, String>) {
                    val bean = AliPayResultBean(result)
                    handleAliResult(bean)
                }

                // An exception thrown by payV2 ends up here and produces no callback, so the
                // stored callback stays set.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun registerWechat(context: Context?): Boolean {
        // A null context returns false before anything is created.
        context ?: return false
        // The first call builds the API from the application context, so no Activity is kept, and
        // returns what registerApp reports; later calls return true without registering again,
        // even if that first registration returned false.
        return if (!this::wxApi.isInitialized) {
            wxApi = WXAPIFactory.createWXAPI(context.applicationContext, "wx306f79327cd65ef6")
            wxApi.registerApp("wx306f79327cd65ef6")
        } else {
            true
        }
    }

    fun isWechatSupported(): Boolean {
        // Before registerWechat has run there is no API to query, so WeChat counts as unsupported.
        if (!this::wxApi.isInitialized) {
            return false
        }
        // 支持支付的最低微信 SDK 版本
        return wxApi.isWXAppInstalled && wxApi.wxAppSupportAPI >= 570425345
    }

    fun getWxApi(context: Context?): IWXAPI? {
        // Returns null when context is null or when the registration made during this call failed.
        if (registerWechat(context)) return wxApi
        return null
    }

    /**
     * 支付宝支付返回的结果
     *
     * @param bean 支付宝支付返回的支付结果
     */
    fun handleAliResult(bean: AliPayResultBean) {
        FileLogger.logError("======= 支付宝支付结果 ======$bean")
        val resultStatus: String? = bean.getResultStatus()
        // Status strings are matched against the companion constants: 9000 goes to onAlipayPay,
        // 8000 and 6004 go to onCancel, 6001 goes to onWechatPay, and 4000, 5000 and 6002 go to
        // onPayResult with their own message. A null or unlisted status falls to else.
        when (resultStatus) {
            PayManager.ALI_PAY_SUCCESS -> {
                callback?.onAlipayPay(VipPayMethodEnum.ALI_PAY)
            }

            PayManager.ALI_PAY_PROCESSING -> {
                callback?.onCancel(VipPayMethodEnum.ALI_PAY)
            }

            PayManager.ALI_PAY_CANCELLED -> {
                callback?.onWechatPay(VipPayMethodEnum.ALI_PAY)
            }

            PayManager.ALI_PAY_FAILED -> {
                callback?.onPayResult(VipPayMethodEnum.ALI_PAY, "支付宝支付支付失败")
            }

            PayManager.ALI_PAY_DUPLICATE -> {
                callback?.onPayResult(VipPayMethodEnum.ALI_PAY, "支付宝支付重复请求")
            }

            PayManager.ALI_PAY_NETWORK_ERROR -> {
                callback?.onPayResult(VipPayMethodEnum.ALI_PAY, "支付宝支付网络连接错误")
            }

            PayManager.ALI_PAY_UNKNOWN -> {
                callback?.onCancel(VipPayMethodEnum.ALI_PAY)
            }

            else -> {
                callback?.onPayResult(VipPayMethodEnum.ALI_PAY, "支付宝支付其他支付错误")
            }
        }
        // Clearing here means each startPay gets at most one result through this handler.
        callback = null
    }

    /**
     * 微信支付返回的结果
     *
     * @param code 微信支付返回码
     */
    fun handleWechatResult(code: Int) {
        // Only the three known codes produce a callback: 0 goes to onAlipayPay, -2 to onWechatPay
        // and -1 to onPayResult; any other code gives no callback but still clears the stored one.
        when (code) {
            WX_ERR_OK -> {
                callback?.onAlipayPay(VipPayMethodEnum.WECHAT_PAY)
            }

            WX_ERR_USER_CANCEL -> {
                callback?.onWechatPay(VipPayMethodEnum.WECHAT_PAY)
            }

            WX_ERR_COMMON -> {
                callback?.onPayResult(VipPayMethodEnum.WECHAT_PAY, "微信支付失败")
            }
        }
        callback = null
    }

    /**
     * 处理微信支付服务器返回的结果
     *
     * @param wxPayBean 微信支付返回的基本数据结构
     */
    fun parseWxBean(wxPayBean: String?): WXPayBean? {
        try {
            // A JSONException yields null, which sendWechatPay reports as a parameter format
            // error.
            val wxPayBean: WXPayBean? = JSON.parseObject(wxPayBean, WXPayBean::class.java)
            return wxPayBean
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 支付调用入口
     *
     * @param activity   上下文环境
     * @param wxPayBean  微信：微信的支付基本数据结构json支付宝：需要通过支付宝和签名的字符串
     * @param platform 支付类型：支付宝或者微信
     * @param callback   支付的回调
     */
    fun startPay(
        activity: Activity?, wxPayBean: String?,
        platform: VipPayMethodEnum,
        callback: VipPayMethodCallback?
    ) {
        // A missing or finishing Activity returns before the callback is stored, so the caller
        // never hears back.
        if (activity == null || activity.isFinishing) return
        this.callback = callback
        // The blank check reports through the callback just stored and does not clear it, so it
        // stays set until a later result handler runs.
        if (wxPayBean == null || wxPayBean.isBlank()) {
            this.callback?.onPayResult(platform, "支付参数不可为空")
            return
        }
        when (platform) {
            VipPayMethodEnum.ALI_PAY -> {
                // For Alipay the same parameter carries the signed order string, not JSON.
                payAli(activity, wxPayBean)
            }

            VipPayMethodEnum.WECHAT_PAY -> {
                // The return value is ignored; sendWechatPay checks support itself before touching
                // the API.
                registerWechat(activity)
                sendWechatPay(wxPayBean)
            }
        }
    }

    /**
     * 启动微信支付
     *
     * @param weixinBean 微信的支付基本数据结构json
     */
    fun sendWechatPay(weixinBean: String?) {
        // Fails through the callback when the API was never created, WeChat is not installed, or
        // its reported API level is below the threshold.
        if (!isWechatSupported()) {
            callback?.onPayResult(
                VipPayMethodEnum.WECHAT_PAY,
                "微信客户端未安装 或 微信版本不支持支付"
            )
            return
        } else {
            val wxPayBean = parseWxBean(weixinBean)
            if (wxPayBean != null) {
                val request = PayReq()
                request.appId = wxPayBean.getAppid()
                request.partnerId = wxPayBean.getPartnerid()
                request.prepayId = wxPayBean.getPrepayid()
                request.packageValue = wxPayBean.getPackageVal()
                request.nonceStr = wxPayBean.getNoncestr()
                request.timeStamp = wxPayBean.getTimestamp()
                request.sign = wxPayBean.getSign()
                // sendReq only hands the request to WeChat, and nothing is reported on success
                // here, so the outcome has to arrive through handleWechatResult.
                wxApi.sendReq(request)
            } else {
                callback?.onPayResult(VipPayMethodEnum.WECHAT_PAY, "微信支付参数格式错误")
            }
        }
    }

    /**
     * Holds the single PayManager that the companion's instance property reads once and keeps.
     */
    private object Holder {
        private val payManager = PayManager()

        val INSTANCE: PayManager
            get() = payManager
    }

    companion object {
        @JvmStatic
        val instance: PayManager = Holder.INSTANCE

        /**
         * Alipay resultStatus codes, kept as strings because payV2 returns a Map of strings.
         */
        const val ALI_PAY_SUCCESS: String = "9000"
        const val ALI_PAY_PROCESSING: String = "8000"
        const val ALI_PAY_FAILED: String = "4000" //订单支付失败
        const val ALI_PAY_DUPLICATE: String = "5000" // 重复请求
        const val ALI_PAY_CANCELLED: String = "6001"
        const val ALI_PAY_NETWORK_ERROR: String = "6002" //  网络连接出错
        const val ALI_PAY_UNKNOWN: String = "6004"

        /**
         * WeChat result codes checked by handleWechatResult.
         */
        const val WX_ERR_OK: Int = 0
        const val WX_ERR_COMMON: Int = -1 // 错误
        const val WX_ERR_USER_CANCEL: Int = -2
    }
}
