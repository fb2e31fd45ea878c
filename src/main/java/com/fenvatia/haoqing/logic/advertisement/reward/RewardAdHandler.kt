/*
 * Drives reward video ads for one lifecycle owner. onCreate clears the destroyed flag and resolves
 * a device id on the io scheduler, then preloads an ad on the main thread. showRewardAd creates
 * the ATRewardVideoAd on the top activity once and attaches the shared AdRewardListener. It then
 * either shows a ready ad or starts a load carrying user and device extras, and the listener shows
 * that ad when it arrives. destroyed starts true, so listener callbacks and toasts do nothing
 * until onCreate and again after onDestroy.
 */
package com.fenvatia.haoqing.logic.advertisement.reward

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.fenvatia.haoqing.AdConfig
import com.fenvatia.haoqing.AdLogger
import com.fenvatia.haoqing.AdPreloader
import com.fenvatia.haoqing.common.SchedulerProvider
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.sensors.DeviceIdUtils
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams
import toast.ToastHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import toastlayout.ConfirmListener
import app.registry.ServiceRegistry
import logging.Logger
import java.util.UUID

/**
 * 激励广告逻辑处理.
 */
class RewardAdHandler : DefaultLifecycleObserver {
    // 正在播放中
    internal var isPlaying: Boolean = false

    // 生命周期已销毁
    private var destroyed: Boolean = true

    // 激励广告对象.
    internal var rewardVideoAd: ATRewardVideoAd? = null

    /**
     * A single lazy listener means repeated showRewardAd calls attach the same instance.
     */
    private val adRewardListener by lazy { AdRewardListener(this) }

    companion object {
        /**
         * The first non-blank id wins, in this order: the manager cache, preferences, OAID,
         * anonymous id, then a random UUID. A newly resolved id is stored in preferences and in
         * the manager, so later calls stop at the cache. Exactly one value is emitted, then the
         * stream completes.
         */
        private fun fetchDeviceId(emitter: ObservableEmitter<String>) {
            val instance = RewardAdManager.Companion.getInstance()
            var deviceId = instance.deviceId
            if (deviceId.isBlank()) {
                deviceId = ServiceRegistry.getInstance().getCachePreferences().getDeviceId()
                Logger.log(">>>>>>>>>>>>>sp deviceId = ${deviceId}")
                if (deviceId.isBlank()) {
                    deviceId = DeviceIdUtils.getOAId()
                    Logger.log(">>>>>>>>>>>>>oaid deviceId = ${deviceId}")
                }
                if (deviceId.isBlank()) {
                    deviceId = DeviceIdUtils.getAnonymousId()
                    Logger.log(">>>>>>>>>>>>>androidId deviceId = ${deviceId}")
                }
                if (deviceId.isBlank()) {
                    deviceId = UUID.randomUUID().toString()
                    Logger.log(">>>>>>>>>>>>>uuid deviceId = ${deviceId}")
                }

                ServiceRegistry.getInstance().getCachePreferences().setDeviceId(deviceId)
                instance.deviceId = deviceId
            }

            emitter.onNext(deviceId)
            emitter.onComplete()
        }
    }

    internal val isDestroyed: Boolean
        get() = this.destroyed

    // 预加载广告s
    private fun preloadRewardAd() {
        val deviceId = RewardAdManager.Companion.getInstance().deviceId
        AdLogger.logger.log("储值金任务  激励广告  准备预加载激励视频广告")
        // By this point fetchDeviceId has stored a non-blank id in the manager, so the preload
        // carries it.
        AdPreloader().preload(1, deviceId)
    }

    // 释放广告资源
    private fun releaseAd() {
        Logger.log("储值金任务  激励广告  释放资源 >>>>>>>>>")
        // Only the listeners are detached. rewardVideoAd keeps its object, so a later showRewardAd
        // reuses it and attaches adRewardListener again.
        rewardVideoAd?.setAdSourceStatusListener(null)
        rewardVideoAd?.setAdDownloadListener(null)
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd?.setAdMultipleLoadedListener(null)
    }

    internal fun showToast(toastStr: String?) {
        // Nothing is shown after destroy, without an application context, or for null or blank
        // text.
        if (isDestroyed || BaseApplication.mContext == null || toastStr.isNullOrBlank()) {
            return
        }
        ToastHelper.show(JaldeLioParams(
            toastStr,
            Toast.LENGTH_SHORT,
            ConfirmListener(
                Gravity.CENTER,
                0,
                null)))
    }

    private fun initData() {
        // Device id lookup may touch preferences and device identifiers, so it runs on io. The
        // preload is observed on the main thread.
        Observable.create { emitter: ObservableEmitter<String> ->
            fetchDeviceId(emitter)
        }.subscribeOn(SchedulerProvider.getInstance().io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleDisposableObserver<String>(BaseApplication.mContext) {
                override fun onNext(response: String) {
                    super.onNext(response)
                    preloadRewardAd()
                }
            })
    }

    fun showRewardAd() {
        // Returns silently when there is no top activity or that activity is finishing.
        val activity: Activity = ActivityStack.getInstance().getTopActivity() ?: return
        if (activity.isFinishing) {
            return
        }
        // The ad object is built only with the first top activity seen. Later calls reuse it even
        // if a different activity is on top.
        if (rewardVideoAd == null) {
            rewardVideoAd = ATRewardVideoAd(activity, AdConfig.config.getRewardPlacementId())
        }
        // The listener is attached on every call because releaseAd may have set it to null.
        rewardVideoAd?.setAdListener(adRewardListener)
        rewardVideoAd?.let { rewardVideo ->
            if (rewardVideo.isAdReady) {
                // 已加载，直接播放
                AdLogger.logger.log("储值金任务  激励广告  加载 已准备好 直接返回")
                ATRewardVideoAd.entryAdScenario(AdConfig.config.getRewardPlacementId(), "")
                rewardVideo.show(activity)
            } else {
                // 手动加一次
                AdLogger.logger.log("储值金任务  激励广告   未预加载  开始加载广告")
                AdConfig.config.initAd(activity)
                // This id comes from the manager cache and is blank until fetchDeviceId has stored
                // one. For example, user id 42 and device id "abc" give extras user_id "42" and
                // user_custom_data {"deviceId":"abc"}.
                val deviceId = RewardAdManager.Companion.getInstance().deviceId
                val localExtra: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                localExtra.put("user_id", UserManager.getInstance().getUserId().toString())
                var extraKey = JSONObject()
                extraKey.put("deviceId", deviceId)
                val jsonString = JSON.toJSONString(extraKey)
                localExtra.put("user_custom_data", jsonString)
                rewardVideo.setLocalExtra(localExtra)
                // The result arrives in AdRewardListener.onRewardedVideoAdLoaded, which shows the
                // ad if none is playing.
                rewardVideo.load()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The flag is cleared before initData so that the preload and listener callbacks are not
        // ignored.
        destroyed = false
        initData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The flag is set first, so any callback arriving during or after release returns early.
        destroyed = true
        releaseAd()
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
