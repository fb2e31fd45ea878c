/*
 * Shows a bottom-sheet dialog with a calendar of the days on which the user earned a video reward,
 * and lets them watch another reward video while chances remain. When the view is created it
 * resolves a device id, fetches this month's reward data, marks the returned days on the calendar
 * and stores the remaining count in RewardAdManager's shared progress. The play button either
 * refreshes that data and then plays, or opens the server's fallback url when no chances are left.
 * The fragment is its own ad listener: a finished load shows the ad, onReward lowers progress and
 * marks today, and isPlaying keeps a background reload from showing a second ad.
 */
package com.fenvatia.haoqing.logic.advertisement.reward

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.fenvatia.haoqing.AdConfig
import com.fenvatia.haoqing.AdLogger
import com.fenvatia.haoqing.AdPreloader
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.export.obtainScheme
import com.fenvatia.haoqing.export.scheme.Scheme
import com.fenvatia.haoqing.`fun`.advertise.R
import com.fenvatia.haoqing.`fun`.advertise.databinding.FragmentRewardAdCalendarBinding
import com.fenvatia.haoqing.logic.advertisement.AdvertisementService
import com.fenvatia.haoqing.logic.advertisement.bean.RewardAdCalendarBean
import com.fenvatia.haoqing.logic.sensors.DeviceIdUtils
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.dialog.BaseBottomSheetDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams
import logging.Logger
import toast.ToastHelper
import toastparams.ToastGravity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.registry.ServiceRegistry
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

class RewardAdCalendarDialog : BaseBottomSheetDialogFragment(), ATRewardVideoListener {
    private lateinit var binding: FragmentRewardAdCalendarBinding
    private var rewardVideoAd: ATRewardVideoAd? = null
    private var rewardBean: RewardAdCalendarBean? = null
    /**
     * Set true when an ad is shown or starts playing, and cleared on play end, close or play
     * failure; while true, a finished load shows nothing and a load failure gives no toast.
     */
    private var isPlaying = false
    private val adModel: AdvertisementService by lazy { AdvertisementService() }
    override fun getTheme(): Int = R.style.RewardAdCalendarStyle

    /**
     * preloadAd runs before the fetch, so it uses whatever progress RewardAdManager already holds
     * from an earlier fetch; passing true refreshes the data without auto-playing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRewardAdCalendarBinding.inflate(inflater, container, false)
        initViews()
        preloadAd()
        requestRewardInfo(true)
        return binding.root
    }

    /**
     * Clearing the listeners stops the ad object calling back into this fragment once its views
     * are gone; playOrOpenAd attaches the ad listener again on each play.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rewardVideoAd?.setAdSourceStatusListener(null)
        rewardVideoAd?.setAdDownloadListener(null)
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd?.setAdMultipleLoadedListener(null)
    }

    private fun initViews() {
        if (checkStateInvalid()) return
        batchViewOnClick(binding.tvRewardAdMoreTitle, binding.tvRewardAdPlay, binding.ivClose) {
            when (this) {
                binding.ivClose -> dismiss()
                binding.tvRewardAdMoreTitle -> rewardBean?.rightTopBtnUrl?.let { url ->
                    Scheme.obtainScheme().open(url)
                }
                // With chances left the tap refetches first, and requestRewardInfo(false) plays
                // after the response; otherwise playOrOpenAd goes straight to the no-chance url.
                binding.tvRewardAdPlay -> {
                    if (RewardAdManager.getInstance().progress > 0) {
                        requestRewardInfo(false)
                    } else {
                        playOrOpenAd()
                    }
                }
            }
        }
    }

    /**
     * silenceLoad false means playOrOpenAd runs once the response is rendered. The device id is
     * taken from the saved preference, else the oaid, else the android id.
     */
    private fun requestRewardInfo(silenceLoad: Boolean) {
        Observable.create<String> { emitter ->
            var deviceId = ServiceRegistry.getInstance().spConfig.deviceId
            Logger.log(">>>>>>>>>>>>>sp deviceId = $deviceId")
            if (deviceId.isNullOrBlank()) {
                // 获取oaID，如果能获取就取这个，不能就取下方的androidId
                deviceId = DeviceIdUtils.getOaid()
                Logger.log(">>>>>>>>>>>>>oaid deviceId = $deviceId")
            }
            if (deviceId.isNullOrBlank()) {
                // android id
                deviceId = DeviceIdUtils.getAndroidId()
                Logger.log(">>>>>>>>>>>>>androidId deviceId = $deviceId")
            }
            if (deviceId.isNullOrBlank()) {
                // A random UUID is the last resort; because it is saved on the next lines, later
                // requests reuse the same value instead of making a new one.
                deviceId = UUID.randomUUID().toString()
                Logger.log(">>>>>>>>>>>>>uuid deviceId = $deviceId")
            }
            ServiceRegistry.getInstance().spConfig.deviceId = deviceId
            RewardAdManager.getInstance().deviceId = deviceId
            emitter.onNext(deviceId)
            emitter.onComplete()
        }.flatMap {
            // Builds the first day of the current month at 00:00:00.000 in the default time zone,
            // so any day in a month yields that month's start, sent to the server in seconds.
            val calendar = java.util.Calendar.getInstance()
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
            calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
            calendar.set(java.util.Calendar.MINUTE, 0)
            calendar.set(java.util.Calendar.SECOND, 0)
            calendar.set(java.util.Calendar.MILLISECOND, 0)
            // Called before the request, so it still sees the progress held before this response
            // arrives.
            preloadAd()
            val timestamp = calendar.timeInMillis / 1000
            adModel.requestRewardCalendarData(it, timestamp.toInt())
        }
            .subscribeOn(adModel.obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(adModel.obtainIoThread())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<RewardAdCalendarBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<RewardAdCalendarBean>) {
                    super.onNext(t)
                    // Only a successful response updates the shared progress; the rendering below
                    // still runs on failure, with null-safe reads, so a missing count shows the
                    // no-chance texts.
                    if (t.checkIsAskSuccess(false)) {
                        RewardAdManager.getInstance().progress = t.data.remainNum
                        RewardAdManager.getInstance().notifyProgress()
                    }
                    rewardBean = t.data
                    renderBean(t.data)
                    updateTexts(t.data?.remainNum ?: 0)
                    if (!silenceLoad) {
                        playOrOpenAd()
                    }
                }
            })
    }

    /**
     * A count above zero shows the receive texts; zero or less shows the received title and the
     * server's noChanceBtnTxt, which is read from rewardBean, so that field must be set before
     * this call.
     */
    private fun updateTexts(remainNum: Int) {
        if (checkStateInvalid()) return
        if (remainNum > 0) {
            binding.tvRewardAdTitle.text = ResourceUtils.getString(R.string.ad_reward_receive_title)
            binding.tvRewardAdPlay.text = ResourceUtils.getString(R.string.ad_reward_receive_button_tip)
        } else {
            binding.tvRewardAdTitle.text = ResourceUtils.getString(R.string.ad_reward_received_title)
            binding.tvRewardAdPlay.text = rewardBean?.noChanceBtnTxt
        }
    }

    /**
     * Each date stamp holds epoch seconds; it is converted to milliseconds and split into local
     * year, month and day. Keys come from schemeCalendar.toString(), so repeated days collapse to
     * one entry.
     */
    private fun renderBean(response: RewardAdCalendarBean?) {
        if (checkStateInvalid()) return
        val map = LinkedHashMap<String, Calendar>()
        response?.dateStamps?.forEach { item ->
            val time = item.toInt()
            val calendar = java.util.Calendar.getInstance()
            calendar.timeInMillis = time * 1000L
            val schemeCalendar = Calendar()
            schemeCalendar.year = calendar.get(java.util.Calendar.YEAR)
            // Calendar.MONTH counts from 0, so January becomes 1 here.
            schemeCalendar.month = calendar.get(java.util.Calendar.MONTH) + 1
            schemeCalendar.day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
            map[schemeCalendar.toString()] = schemeCalendar
        }
        binding.calendarView.setSchemeDate(map)
        // The top-right link is hidden when its text is null or blank.
        binding.tvRewardAdMoreTitle.visibility =
            if (response?.rightTopBtnTxt.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvRewardAdMoreTitle.text = response?.rightTopBtnTxt
    }

    /**
     * Preloading happens only while chances remain, and uses the device id that requestRewardInfo
     * saved in RewardAdManager.
     */
    private fun preloadAd() {
        if (checkStateInvalid()) return
        val deviceId = RewardAdManager.getInstance().deviceId
        if (RewardAdManager.getInstance().progress > 0) {
            AdLogger.log("激励视频日历弹窗  准备预加载激励视频广告")
            AdPreloader().checkPreload(1, deviceId)
        }
    }

    /**
     * Stops when there is no current activity or it is finishing. With chances left it reuses or
     * creates the ad object; a ready ad is shown at once, otherwise a load starts and
     * onRewardedVideoAdLoaded shows it. With none left it opens noChanceBtnUrl if one is given.
     */
    private fun playOrOpenAd() {
        if (checkStateInvalid()) return
        val activity = ActivityStack.getInstance().currentActivity() ?: return
        if (activity.isFinishing) return
        if (RewardAdManager.getInstance().progress > 0) {
            if (rewardVideoAd == null) {
                rewardVideoAd = ATRewardVideoAd(activity, AdConfig.rewardPlacementId)
            }
            // Attached on every call because onDestroyView clears it.
            rewardVideoAd?.setAdListener(this)
            if (rewardVideoAd?.isAdReady == true) {
                AdLogger.log("激励广告加载 已准备好 直接返回")
                ATRewardVideoAd.entryAdScenario(AdConfig.rewardPlacementId, "");
                rewardVideoAd?.show(activity)
            } else {
                AdLogger.log("激励视频日历弹窗  未预加载  开始加载广告")
                AdConfig.prepareAd(activity)
                val deviceId = RewardAdManager.getInstance().deviceId
                // The load carries the user id and a JSON string of the form {"deviceId": id} as
                // local extras.
                val extra = HashMap<String, Any>()
                extra["user_id"] = UserManager.getInstance().userId.toString()
                val json = JSONObject()
                json["deviceId"] = deviceId
                val userCustomData: String = JSON.toJSONString(json)
                extra["user_custom_data"] = userCustomData
                rewardVideoAd?.setLocalExtra(extra)
                rewardVideoAd?.load()
            }
        } else {
            rewardBean?.noChanceBtnUrl?.let { url ->
                Scheme.obtainScheme().open(url)
            }
        }
    }

    /**
     * The next ad is loaded while one is still playing, so this check keeps that load from showing
     * a second ad on top; when shown, isPlaying is set here before the start callback arrives.
     */
    override fun onRewardedVideoAdLoaded() {
        if (checkStateInvalid()) return
        AdLogger.log("激励广告加载成功 ✅✅✅ >>>>>>>>>")
        if (isPlaying) return
        ActivityStack.getInstance().currentActivity()?.let {
            if (!it.isFinishing) {
                ATRewardVideoAd.entryAdScenario(AdConfig.rewardPlacementId, "");
                rewardVideoAd?.show(it)
                isPlaying = true
            }
        }
    }

    /**
     * The toast appears only when nothing is playing, so a failed background reload during
     * playback stays silent.
     */
    override fun onRewardedVideoAdFailed(ad: AdError?) {
        if (checkStateInvalid()) return
        AdLogger.log("激励广告加载失败 ❌❌❌ >>>>>>>>> isPlaying = $isPlaying")
        if (!isPlaying) {
            showToast(ResourceUtils.getString(R.string.ad_reward_empty_tip))
        }
    }

    /**
     * Starting a new load here means the next ad may already be ready when the user taps again.
     */
    override fun onRewardedVideoAdPlayStart(ad: ATAdInfo?) {
        if (checkStateInvalid()) return
        AdLogger.log("激励广告开始播放 ✅✅✅ >>>>>>>>>")
        isPlaying = true
        rewardVideoAd?.load()
    }

    override fun onRewardedVideoAdPlayFailed(ad: AdError?, atAdInfo: ATAdInfo?) {
        if (checkStateInvalid()) return
        AdLogger.log("激励广告播放失败 ❌❌❌ >>>>>>>>>")
        showToast(ResourceUtils.getString(R.string.ad_reward_empty_tip))
        isPlaying = false
    }

    override fun onRewardedVideoAdPlayClicked(ad: ATAdInfo?) {
        if (checkStateInvalid()) return
        AdLogger.log("激励广告点击 ✅✅✅ >>>>>>>>>")
    }

    override fun onRewardedVideoAdPlayEnd(ad: ATAdInfo?) {
        if (checkStateInvalid()) return
        AdLogger.log("激励广告播放结束 ✅✅✅ >>>>>>>>>")
        isPlaying = false
    }

    override fun onRewardedVideoAdClosed(ad: ATAdInfo?) {
        if (checkStateInvalid()) return
        AdLogger.log("激励广告关闭 ✅✅✅ >>>>>>>>>")
        isPlaying = false
    }

    /**
     * Progress is lowered locally rather than fetched again: 3 becomes 2 and the success toast
     * shows, while 1 becomes 0, so no toast appears and updateTexts switches to the no-chance
     * texts.
     */
    override fun onReward(p0: ATAdInfo?) {
        if (checkStateInvalid()) return
        AdLogger.log("激励广告获得激励  ✅✅✅ >>>>>>>>>")
        RewardAdManager.getInstance().progress = RewardAdManager.getInstance().progress - 1
        RewardAdManager.getInstance().notifyProgress()
        if (RewardAdManager.getInstance().progress > 0) {
            showToast(ResourceUtils.getString(R.string.ad_reward_receive_success_tip))
        }
        // Today is marked from the device's local date, with the month made 1-based as in
        // renderBean.
        val calendar = java.util.Calendar.getInstance()
        val schemeCalendar = Calendar()
        schemeCalendar.year = calendar.get(java.util.Calendar.YEAR)
        schemeCalendar.month = calendar.get(java.util.Calendar.MONTH) + 1
        schemeCalendar.day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        binding.calendarView.addSchemeDate(schemeCalendar)
        updateTexts(RewardAdManager.getInstance().progress)
    }

    private fun showToast(message: String?) {
        // No toast is shown for a null or blank message, when the state check fails, or when there
        // is no application context; otherwise the message appears centered.
        if (checkStateInvalid() || BaseApplication.mContext == null || message.isNullOrBlank()) return
        val gravity = ToastGravity(Gravity.CENTER, 0, null)
        val params = JaldeLioParams(message, 0, gravity)
        ToastHelper.show(params)
    }
}
