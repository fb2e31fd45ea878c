/*
 * Loads one of three AnyThink ad formats, chosen by an integer code, against the activity on top
 * of ActivityStack, and reports some outcomes through an optional ResultListener. loadAd sends 4
 * to splash, 0 to native and 1 to reward video. Each loader first stops if the top activity is
 * missing or finishing, and the splash and native loaders also stop when isVip() is true. The
 * three ad objects live in nullable fields and share one source-status listener that only logs.
 * Every release method also nulls callback, so after any release no result reaches the old
 * listener, even for another ad type.
 */
package com.fenvatia.haoqing

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.logging.FileLogger
import app.util7.UserInfoUtil
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.fenvatia.haoqing.ui.ActivityStack

@StabilityInferred(parameters = 0)
class ThirdPartyAdLoader @JvmOverloads constructor(var callback: ResultListener? = null) {
    private var splashAd: ATSplashAd? = null
    private var rewardVideoAd: ATRewardVideoAd? = null
    private var nativeAd: ATNative? = null

    @JvmOverloads
    fun loadAd(adType: Int, deviceId: String? = null) {
        when (adType) {
            4 -> { // 开屏广告
                this.loadSplashAd()
            }

            0 -> { // 原生广告
                this.loadNativeAd()
            }

            1 -> { // 激励视频
                this.loadRewardVideo(deviceId)
            }

            else -> {}
        }
    }

    /**
     * Uses the same codes as loadAd, and any other value is ignored.
     */
    fun release(adType: Int) {
        when (adType) {
            4 -> {
                this.releaseSplashAd()
            }

            0 -> {
                this.releaseNativeAd()
            }

            1 -> {
                this.releaseRewardVideoAd()
            }

            else -> {}
        }
    }

    private fun loadRewardVideo(deviceId: String?) {
        val topActivity = ActivityStack.getInstance().getTopActivity()
        if (topActivity == null) {
            callback?.onResult("topActivity is null")
            return
        }
        // A finishing activity reports the same message text as a missing one.
        if (topActivity.isFinishing) {
            callback?.onResult("topActivity is null")
            return
        }
        val countdownMonitor = AdParamsHelper
        val defaultUnitId = AdParamsHelper.PlacementHolder.rewardVideoId
        rewardVideoAd = ATRewardVideoAd(topActivity, defaultUnitId)
        val videoAd: ATRewardVideoAd? = rewardVideoAd
        // This is checked on the freshly built object. When it is true, the object is released
        // without loading, which clears callback without calling it.
        if (videoAd?.isAdReady() == true) {
            // 已有准备好的广告则直接释放
            ThirdAdLogger.logDebug("激励广告加载 已准备好 直接返回")
            this.releaseRewardVideoAd()
        } else {
            // 没有广告则加载广告
            ThirdAdLogger.logDebug("激励视频  加载激励视频广告")
            countdownMonitor.prepare(topActivity)
            val localExtras: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            // The UID becomes text as is, so 0 is sent as "0", unlike the empty string the JZ
            // banner path sends.
            val userId: String = java.lang.String.valueOf(UserInfoUtil.getInstance().storedUId)
            localExtras.put("user_id", userId)
            val customData: com.alibaba.fastjson.JSONObject = com.alibaba.fastjson.JSONObject()
            var codeId: String = deviceId ?: ""
            customData.put("deviceId", codeId)
            // The result looks like {"deviceId":"abc"}, and a null deviceId yields
            // {"deviceId":""}.
            val jsonString: String = com.alibaba.fastjson.JSON.toJSONString(customData)
            localExtras.put("user_custom_data", jsonString)
            // Only the source-status listener is set on the reward ad, so once loading starts this
            // path reports nothing to callback.
            videoAd!!.setLocalExtra(localExtras)

            // 设置广告源监听器
            videoAd!!.setAdSourceStatusListener(sourceStatusListener)
            videoAd!!.load()
        }
    }

    // 开屏广告
    private val splashListener = object : ATSplashAdListener {
        // The timeout flag is passed straight to onStatusChanged.
        override fun onAdLoaded(isTimeout: Boolean) {
            ThirdAdLogger.logDebug("开屏广告加载 是否超时：$isTimeout")
            val hasAdReady = splashAd?.isAdReady()
            // The callback runs before releaseSplashAd nulls it. Swapping the two calls would drop
            // the result.
            if (hasAdReady == true) callback?.onStatusChanged(isTimeout) else callback?.onResult("开屏广告没有准备好")
            // 释放广告
            this@ThirdPartyAdLoader.releaseSplashAd()
        }

        override fun onNoAdError(adError: AdError?) {
            ThirdAdLogger.logInfo("开屏广告加载异常 error：$adError")
            val callback: ResultListener? = this@ThirdPartyAdLoader.callback
            // A null error still produces a non-empty message.
            callback?.onResult(adError?.toString() ?: "onNoAdError")
            // 释放广告
            this@ThirdPartyAdLoader.releaseSplashAd()
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            FileLogger.debug(TAG, "开屏广告展示 entity：$adInfo")
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            FileLogger.debug(TAG, "开屏广告点击 entity：$adInfo")
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
            FileLogger.debug(TAG, "开屏广告关闭 entity：" + adInfo + " extraInfo：" + extraInfo)
        }

        // Only logs, and callback is not invoked here.
        override fun onAdLoadTimeout() {
            ThirdAdLogger.logInfo("开屏广告加载超时")
        }
    }

    //     原生广告
    private val nativeListener = object : ATNativeNetworkListener {
        // Whether the load succeeds or fails, the native ad is released at once and callback is
        // never told. Callers only see loadNativeAd's early-exit results.
        override fun onNativeAdLoaded() {
            ThirdAdLogger.logDebug("原生广告  加载原生广告成功")
            this@ThirdPartyAdLoader.releaseNativeAd()
        }

        override fun onNativeAdLoadFail(adError: AdError?) {
            ThirdAdLogger.logDebug("原生广告  加载原生广告失败")
            this@ThirdPartyAdLoader.releaseNativeAd()
        }
    }

    //     广告源监听器
    private val sourceStatusListener: ATAdSourceStatusListener =
        object : ATAdSourceStatusListener {
            // This listener is shared by all three formats. Every method only writes to FileLogger
            // and never touches callback or the ad fields.
            override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
                FileLogger.debug(TAG, "广告源开始加载回调 onAdSourceAttempt Info: " + adInfo)
            }

            override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
                FileLogger.debug(
                    TAG,
                    "广告源广告填充回调 ✅✅✅ onAdSourceLoadFilled Info: " + adInfo
                )
            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
                // When adError is null, the log shows "null" for the error.
                val error: String? = adError?.getFullErrorInfo()
                FileLogger.error(TAG,"广告源加载失败回调 ❌❌❌ onAdSourceLoadFail Info: " + adInfo + "  ❌❌❌ error: " + error)

            }

            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
                FileLogger.debug(
                    TAG,
                    "竞价广告源开始竞价回调 onAdSourceBiddingAttempt: Info: " + adInfo
                )
            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
                FileLogger.debug(
                    TAG,
                    "竞价广告源竞价成功回调 ✅✅✅ onAdSourceBiddingFilled: Info: " + adInfo
                )
            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {
                val error: String? = adError?.getFullErrorInfo()
                FileLogger.error(
                    TAG,"竞价广告源竞价失败回调 ❌❌❌ onAdSourceBiddingFail " +
                            "Info: " + adInfo +
                            "  ❌❌❌ error: " + error
                )
            }
        }

    private fun loadNativeAd() {
        val topActivity = ActivityStack.getInstance().getTopActivity()
        if (topActivity == null) {
            callback?.onResult("topActivity is null")
            return
        }
        if (topActivity.isFinishing) {
            callback?.onResult("topActivity is null")
            return
        }
        // 减免广告
        val hasRexiquan = RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()
        // When isVip() is true, the load stops before any ad object is built, and the reason goes
        // to onResult.
        if (hasRexiquan) {
            ThirdAdLogger.logDebug("原生广告加载 轻享权益生效中 不加载原生广告❌❌❌❌")
            callback?.onResult("轻享权益生效中")
            return
        }

        // nativeListener is given to the constructor. The source-status listener is attached
        // before makeAdRequest so that attempt and fill events get logged.
        nativeAd = ATNative(topActivity, "TOPON_NATIVE_PLACEMENT_ID", nativeListener)
        ThirdAdLogger.logDebug("原生广告  加载原生广告")
        val monitor = AdParamsHelper
        monitor.prepare(topActivity)

        // 设置广告加载返回监听
        nativeAd!!.setAdSourceStatusListener(sourceStatusListener)
        // 创建广告加载请求
        nativeAd!!.makeAdRequest()
    }

    private fun loadSplashAd() {
        val topActivity: Activity? = ActivityStack.getInstance().getTopActivity()
        if (topActivity == null) {
            callback?.onResult("topActivity is null")
            return
        }
        if (topActivity.isFinishing) {
            callback?.onResult("topActivity is null")
            return
        }
        val hasRexiquan = RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()
        if (hasRexiquan) {
            ThirdAdLogger.logDebug("开屏广告加载 轻享权益生效中 不加载开屏广告❌❌❌❌")
            callback?.onResult("轻享权益生效中")
            return
        }
        splashAd = ATSplashAd(topActivity, "TOPON_SPLASH_PLACEMENT_ID", splashListener)
        // 开屏广告加载前需要判断下是否有准备好的广告
        val hasAdReady = splashAd?.isAdReady()
        // When the new object is already ready, the caller gets onStatusChanged(false) and nothing
        // is loaded.
        if (hasAdReady == true) {
            ThirdAdLogger.logDebug("开屏广告加载 已准备好 直接返回")
            callback?.onStatusChanged(false)
            this.releaseSplashAd()
        } else {
            ThirdAdLogger.logDebug("开屏广告加载  加载开屏广告")
            val monitor = AdParamsHelper
            monitor.prepare(topActivity)
            // Local extras are read from AdParamsHelper after prepare(topActivity) has run.
            splashAd!!.setLocalExtra(monitor.getLocalExtra())
            // 设置广告加载返回监听
            splashAd!!.setAdSourceStatusListener(sourceStatusListener)
            // 加载广告
            splashAd!!.loadAd()
        }
    }

    private fun releaseNativeAd() {
        ThirdAdLogger.logDebug("原生广告 release ❌❌❌❌")
        // Clears the callback shared with the other formats, not only the native one.
        callback = null
        nativeAd?.setAdListener(null)
        nativeAd?.setAdSourceStatusListener(null)
        nativeAd?.setAdMultipleLoadedListener(null)
        // Once the field is null, a repeat release only logs and clears callback again.
        nativeAd = null
    }

    private fun releaseRewardVideoAd() {
        ThirdAdLogger.logDebug("激励广告 release ❌❌❌❌")
        callback = null
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd?.setAdDownloadListener(null)
        rewardVideoAd?.setAdSourceStatusListener(null)
        rewardVideoAd?.setAdMultipleLoadedListener(null)
        rewardVideoAd = null
    }

    private fun releaseSplashAd() {
        ThirdAdLogger.logDebug("开屏广告 release ❌❌❌❌")
        callback = null
        // Detaching splashListener means later SDK events for this object are no longer handled
        // here.
        splashAd?.setAdListener(null)
        splashAd?.setAdDownloadListener(null)
        splashAd?.setAdSourceStatusListener(null)
        splashAd = null
    }

    companion object {
        /**
         * Tag used for the FileLogger lines written by the listeners.
         */
        private const val TAG = "ThirdADLoader"
    }
}
