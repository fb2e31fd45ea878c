/*
 * Drives a rewarded video ad for the current screen as a lifecycle observer. On create, it
 * resolves a device id on the IO thread, caches it in RewardAdManager and preferences, and then
 * starts a preload on the main thread. showRewardAd shows a ready ad at once; otherwise it
 * attaches user and device data and starts a load, which the nested listener shows when it
 * arrives. The flags isDestroyed, isPlaying and isLoadRequested are shared between the handler and
 * the listener. isDestroyed starts true, so toasts and callbacks are ignored until onCreate runs.
 */
package app.reward

import analytics2.SensorsAnalytics
import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenvatia.haoqing.ui.ActivityStack
import app.logging.FileLogger
import app.manager.ManagerFactory
import jaldelio.JaldeLio
import app.util7.ApiManager2
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.fenvatia.haoqing.AdParamsHelper
import com.fenvatia.haoqing.ThirdAdLogger
import com.fenvatia.haoqing.ThirdPartyAdLoader
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.`fun`.advertise.R
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import widget.toast.CustomToastStyle

/**
 * 储值金
 *
 * 广告
 *
 */
class RewardAdHandler : DefaultLifecycleObserver {
    /**
     * Stays true before onCreate and after onDestroy; every listener callback and showToast return
     * early while it is set.
     */
    private var isDestroyed = true
    /**
     * Created on first use and attached on each showRewardAd call; it reads and writes this
     * handler's private flags directly.
     */
    private val adListener: RewardAdHandler.RewardListener by lazy {
        RewardListener(this)
    }
    /**
     * Built lazily in showRewardAd from the current activity, then reused for later shows and
     * loads.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null
    /**
     * Set on play start or when the listener shows a freshly loaded ad; cleared on end, failure or
     * close. Load callbacks use it to decide between showing, staying silent and toasting.
     */
    private var isPlaying = false
    /**
     * True only between a load started by showRewardAd and its result, so a background load
     * finishing later does not pop up an ad by itself.
     */
    private var isLoadRequested = false

    private fun showToast(msg: String?) {
        // Skips while destroyed or without an application context; null or blank messages are
        // dropped below.
        if (isDestroyed || BaseApplication.mContext == null) {
            return
        }
        if (!msg.isNullOrBlank()) {
            val style = CustomToastStyle(Gravity.CENTER, 0, null)
            val paramsToast: JaldeLioParams = JaldeLioParams(msg, Toast.LENGTH_SHORT, style)
            JaldeLio.show(paramsToast)
        }
    }

    private fun initData() {
        // Lookup may read preferences and analytics ids, so it runs on the IO scheduler; the
        // result arrives on the main thread, where the preload starts.
        Observable.create(ObservableOnSubscribe<String> { emitter: ObservableEmitter<String> ->
            fetchDeviceId(emitter)
        }).subscribeOn(ApiManager2.getInstance().obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleDisposableObserver<String>(BaseApplication.mContext) {
                override fun onNext(response: String) {
                    super.onNext(response)
                    // The emitted value is not passed on; preloadRewardVideo re-reads the id from
                    // RewardAdManager, which fetchDeviceId updated before emitting.
                    preloadRewardVideo()
                }
            })
    }

    /**
     * 使用设备id预加载激励广告
     */
    private fun preloadRewardVideo() {
        val deviceId: String = RewardAdManager.instance.deviceId
        ThirdAdLogger.logDebug("储值金任务  激励广告  准备预加载激励视频广告")
        //预加载激励视频广告
        val thirdPartyAdLoader = ThirdPartyAdLoader()
        // A new loader is made on each call and is not kept.
        thirdPartyAdLoader.loadAd(1, deviceId)
    }

    /**
     * Uses the first non-blank source: the singleton cache, the stored preference, the OAID, the
     * anonymous id, then a random UUID. Example: empty cache and preference, blank OAID, anonymous
     * id "abc" gives "abc". It emits exactly once and then completes.
     */
    private fun fetchDeviceId(emitter: ObservableEmitter<String>) {
        var deviceId: String = RewardAdManager.instance.deviceId
        // A cache hit returns without writing the preference again.
        if (!deviceId.isBlank()) {
            emitter.onNext(deviceId)
            emitter.onComplete()
            return
        }
        deviceId = ManagerFactory.getInstance().getAppSpSubManager().deviceId
        FileLogger.logDebug(">>>>>>>>>>>>>sp deviceId = $deviceId")
        if (deviceId.isBlank()) {
            //oaid
            deviceId = SensorsAnalytics.getOAId()
            FileLogger.logDebug(">>>>>>>>>>>>>oaid deviceId = $deviceId")
        }
        if (deviceId.isBlank()) {
            deviceId = SensorsAnalytics.getAnonymousId()
            FileLogger.logDebug(">>>>>>>>>>>>>androidId deviceId = $deviceId")
        }
        if (deviceId.isBlank()) {
            deviceId = UUID.randomUUID().toString()
            FileLogger.logDebug(">>>>>>>>>>>>>uuid deviceId = $deviceId")
        }
        // Stored in both places, so later calls in this process take the early return and the
        // preference lookup finds this value next time.
        ManagerFactory.getInstance().getAppSpSubManager().deviceId = deviceId
        RewardAdManager.instance.deviceId = deviceId
        emitter.onNext(deviceId)
        emitter.onComplete()
    }

    /**
     * 显示激励广告
     */
    fun showRewardAd() {
        // Both show paths need a live activity; with none, or with a finishing one, nothing
        // happens and no toast appears.
        var activity: Activity? = ActivityStack.getInstance().getCurrentActivity()
        if (null == activity || activity.isFinishing()) {
            return
        }
        if (null == rewardVideoAd) {
            rewardVideoAd = ATRewardVideoAd(activity, AdParamsHelper.PlacementHolder.rewardVideoId)
        }
        // Re-set on every call because releaseAd clears it.
        rewardVideoAd?.setAdListener(adListener)

        // A ready ad is shown immediately; isPlaying is set later by the play-start callback.
        if (rewardVideoAd?.isAdReady == true) {
            ThirdAdLogger.logDebug("储值金任务  激励广告  加载 已准备好 直接返回")
            ATRewardVideoAd.entryAdScenario(AdParamsHelper.PlacementHolder.rewardVideoId, "")
            rewardVideoAd?.show(activity)
            return
        }
        ///未加载广告
        ThirdAdLogger.logDebug("储值金任务  激励广告   未预加载  开始加载广告")
        AdParamsHelper.PlacementHolder.show(activity = activity)

        var deviceId: String = RewardAdManager.instance.deviceId
        val extras: MutableMap<String, Any?> = HashMap<String, Any?>()
        // The stored user id is sent as text, and deviceId is wrapped as JSON. Example: deviceId
        // "abc" gives user_custom_data = {"deviceId":"abc"}.
        extras.put("user_id", UserInfoUtil.getInstance().getStoredUId().toString())
        //在 user_custom_data 中传入 deviceId
        val userCustomData: MutableMap<String?, Any?> = JSONObject()
        userCustomData.put("deviceId", deviceId)
        val jsonString = JSON.toJSONString(userCustomData)
        extras.put("user_custom_data", jsonString)
        rewardVideoAd?.setLocalExtra(extras)

        // Must be set before load() so onRewardedVideoAdLoaded knows this load should be shown.
        isLoadRequested = true
        rewardVideoAd?.load()
    }

    /**
     * Only detaches listeners; the ad object stays in rewardVideoAd and is reused if showRewardAd
     * runs again.
     */
    private fun releaseAd() {
        FileLogger.logDebug("储值金任务  激励广告  释放资源 >>>>>>>>>")
        rewardVideoAd?.setAdSourceStatusListener(null)
        rewardVideoAd?.setAdDownloadListener(null)
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd?.setAdMultipleLoadedListener(null)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Enables toasts and callbacks, then starts the device id lookup and preload.
        isDestroyed = false
        initData()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }


    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Set first so callbacks arriving during teardown are ignored.
        isDestroyed = true
        releaseAd()
        super.onDestroy(owner)
    }


    /**
     * Every callback returns early once the handler is destroyed; the rest update the handler's
     * flags.
     */
    class RewardListener(handler: RewardAdHandler) : ATRewardVideoListener {
        private val mHandler = handler

        override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
            if (mHandler.isDestroyed) {
                return
            }
            ThirdAdLogger.logDebug("储值金任务  激励广告  开始播放 ✅✅✅ >>>>>>>>>")
            mHandler.isPlaying = true
            // Cleared before the next load, so that load stays ready for the next showRewardAd
            // call instead of being shown when it completes.
            mHandler.isLoadRequested = false
            //开始播放后预加载下一次广告
            mHandler.rewardVideoAd?.load()
        }

        override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
            if (mHandler.isDestroyed) {
                return
            }
            ThirdAdLogger.logDebug("储值金任务  激励广告  播放结束 ✅✅✅ >>>>>>>>>")
            mHandler.isPlaying = false
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
            if (mHandler.isDestroyed) {
                return
            }
            ThirdAdLogger.logDebug("储值金任务  激励广告  播放失败 ❌❌❌ >>>>>>>>>")
            // A playback failure always shows the empty tip and clears isPlaying, so a later
            // requested load can be shown.
            mHandler.showToast(ResourceUtils.getString(R.string.ad_reward_empty_tip))
            mHandler.isPlaying = false
        }

        override fun onRewardedVideoAdLoaded() {
            if (mHandler.isDestroyed) {
                return
            }
            ThirdAdLogger.logDebug("储值金任务  激励广告  加载成功 ✅✅✅ >>>>>>>>>")
            //判断是否已经播放了
            //没有播放,手动展示广告
            if (!mHandler.isPlaying && mHandler.isLoadRequested) {
                mHandler.isLoadRequested = false
                var activity: Activity? = ActivityStack.getInstance().getCurrentActivity()
                if (null == activity || activity.isFinishing()) {
                    return
                }
                ATRewardVideoAd.entryAdScenario(AdParamsHelper.PlacementHolder.rewardVideoId, "")
                mHandler.rewardVideoAd?.show(activity)
                // Set here, before the play-start callback, so another loaded event in between is
                // not shown.
                mHandler.isPlaying = true
            }
        }

        override fun onRewardedVideoAdFailed(error: AdError?) {
            if (mHandler.isDestroyed) {
                return
            }
            ThirdAdLogger.logDebug("储值金任务  激励广告  加载失败 ❌❌❌ >>>>>>>>> isPlaying = ${mHandler.isPlaying}")
            // A failed load during playback stays silent; only when nothing plays is the request
            // dropped and the tip shown.
            if (!mHandler.isPlaying) {
                mHandler.isLoadRequested = false
                //当前没有播放广告时才显示
                mHandler.showToast(ResourceUtils.getString(R.string.ad_reward_empty_tip))
            }
        }

        override fun onReward(info: ATAdInfo?) {
            if (mHandler.isDestroyed) {
                return
            }
            ThirdAdLogger.logDebug("储值金任务  激励广告  获得激励  ✅✅✅ >>>>>>>>>")
            //发放广告成功
            EventBus.getDefault().post(WebViewEventBusIds.AdRewardEvent())
        }

        override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
            if (mHandler.isDestroyed) {
                return
            }
            ThirdAdLogger.logDebug("储值金任务  激励广告  点击 ✅✅✅ >>>>>>>>>")
        }

        override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
            if (mHandler.isDestroyed) {
                return
            }
            ThirdAdLogger.logDebug("储值金任务  激励广告  广告关闭 ✅✅✅ >>>>>>>>>")
            // Closing also clears isPlaying, so a later requested load may be shown.
            mHandler.isPlaying = false
        }
    }
}
