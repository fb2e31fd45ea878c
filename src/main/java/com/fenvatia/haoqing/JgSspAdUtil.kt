/*
 * Configures the shared JZAdSdk instance and loads a JZ service ad into a caller-supplied
 * container, passing SDK events on to an optional listener. initSdk sets the HTTP base,
 * initializes the SDK with the app ID and then sets a WeChat app ID. loadJgSspAd builds a
 * JZServiceAd bound to the activity and container. It sets the ad ID, a scene map, the
 * landing-page flags and the channel, attaches a listener and starts the load. Each SDK event is
 * logged and mapped to one method of the AdListener, and both click overloads end in onAdClick.
 */
package com.fenvatia.haoqing

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.util7.UserInfoUtil
import cn.zallazo.admin.JZAdSdk
import cn.zallazo.admin.ad.bean.JZAdInfo
import cn.zallazo.admin.ad.impl.JZServiceAd
import cn.zallazo.admin.ad.listener.JZBannerAdListener
import cn.zallazo.admin.exception.JZAdError

@StabilityInferred(parameters = 1)
class JgSspAdUtil {

    companion object {
        private const val BASE_URL = "https://admin.zallazo.cn"
        const val SDK_APP_ID = "JZ_APP_ID_PLACEHOLDER"         // SDK APPID
        private const val AD_ID = "JZ_AD_ID_PLACEHOLDER"          // 广告位ID
        @JvmStatic
        fun initSdk(context: Context) {
            // 初始化SDK
            JZAdSdk.getInstance().setJZBaseHttp(BASE_URL)
            JZAdSdk.getInstance().initJZ(context,SDK_APP_ID)
            // 设置微信AppId
            JZAdSdk.getInstance().setJZWxAppId("WX_APP_ID_PLACEHOLDER")
        }

        @JvmStatic
        fun loadJgSspAd(activity: Activity, flContainer: ViewGroup, listener: AdListener? = null){
            // 创建广告对象
            val jzServiceAd =  JZServiceAd(activity, flContainer)
            // 设置广告对象
            jzServiceAd.apply {
                // 设置广告位ID
                setJZAdId(AD_ID)
                // 设置场景参数Map
                setJZScenes(
                    mapOf(
                        "userid" to
                                ((UserInfoUtil.getInstance().storedUId.takeIf { it > 0 }?.toString())
                                    ?: "")
                    )
                )
                // 设置默认浏览器开关
                setToggleFullLandingPage(true)
                // 是否允许下载类广告跳转落地页后自动下载
                setLandingPageDirection(true)
                // 设置广告来源渠道
                setJZChannel(Build.BRAND)
                // 设置广告加载、渲染、点击等状态回调监听
                setJZAdListener(object : JZBannerAdListener() {
                    override fun onAdFailed(adError: JZAdError) {
                        // 广告获取失败回调
                        ThirdAdLogger.logDebug("JgSspAdUtil广告获取失败")
                        listener?.onAdLoadFailed()
                    }

                    // info is nullable here and is not forwarded, so a receive with null info
                    // still reports onAdLoaded.
                    override fun onAdReceive(info: JZAdInfo?) {
                        // 广告获取成功回调
                        ThirdAdLogger.logDebug("JgSspAdUtil广告获取")
                        listener?.onAdLoaded()
                    }


                    override fun onAdExpose(info: JZAdInfo?) {
                        // 广告曝光回调
                        ThirdAdLogger.logDebug("JgSspAdUtil广告曝光")
                        listener?.onAdExpose()
                    }

                    override fun onAdClick(ad:JZAdInfo) {
                        // 广告点击回调
                        ThirdAdLogger.logDebug("JgSspAdUtil广告点击")
                        listener?.onAdClick()
                    }

                    // This overload reports the same onAdClick as the other one, so a listener
                    // cannot tell them apart. skipUrl only reaches the log.
                    override fun onAdClick(ad: JZAdInfo, skipUrl: String) {
                        // 带跳转地址的广告点击回调
                        ThirdAdLogger.logDebug("JgSspAdUtil广告点击skipUrl:" + skipUrl)
                        listener?.onAdClick()
                    }

                    override fun onAdClose(ad:JZAdInfo) {
                        // 广告关闭回调
                        ThirdAdLogger.logDebug("JgSspAdUtil广告关闭")
                        listener?.onAdClose()
                    }

                })
            }

            // The load starts only after the listener is attached, so every event of this load is
            // routed through it.
            jzServiceAd.loadJZAd()
        }
    }

}
