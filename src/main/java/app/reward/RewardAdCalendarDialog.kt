/*
 * Shows a bottom-sheet month calendar of days on which a rewarded video was watched, and plays
 * rewarded videos from it. On creation it wires the clicks, preloads an ad and requests the
 * calendar with isShow = true, which only renders. The play button requests again with false, so
 * playback starts after the fresh count arrives. RewardAdManager.instance.state holds the
 * remaining count: it is set from a successful response, decremented in onReward and read before
 * every load or show. The dialog is its own ATRewardVideoListener, and isPlaying keeps a reload
 * that finishes during playback from showing a second ad.
 */
package app.reward

import io.reactivex.Observable
import advertisement.AdvertisementModel
import analytics2.SensorsAnalytics
import app.dialog.BaseBottomSheetDialog
import app.locator.resolve
import app.logging.FileLogger
import app.registry.ServiceRegistry
import report.ReportSink
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import com.fenvatia.haoqing.ui.ActivityStack
import widget.toast.CustomToastStyle
import jaldelio.JaldeLio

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
import com.fenvatia.haoqing.AdParamsHelper.PlacementHolder
import com.fenvatia.haoqing.ThirdAdLogger
import com.fenvatia.haoqing.ThirdPartyAdLoader
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.`fun`.advertise.R
import com.fenvatia.haoqing.`fun`.advertise.databinding.FragmentRewardAdCalendarBinding
import com.fenvatia.haoqing.logic.advertisement.bean.RewardAdCalendarBean
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams

import java.util.Calendar
import java.util.HashMap
import java.util.UUID

/**
 * 激励广告日历弹窗
 * @description 激励广告日历弹窗
 */
class RewardAdCalendarDialog : BaseBottomSheetDialog(), ATRewardVideoListener {
    /**
     * Assigned in onCreateView before bindClickListeners and the data request run, because every
     * method here that touches binding would throw if called before inflation.
     */
    private lateinit var binding: FragmentRewardAdCalendarBinding
    /**
     * Created on the first playRewardVideo call, bound to the top activity at that moment, and
     * reused afterwards; onDestroyView detaches its listeners.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null
    /**
     * Latest server data, null until the first response; it supplies both button URLs and the
     * zero-chance button text, so those stay inert until data arrives.
     */
    private var rewardBean: RewardAdCalendarBean? = null
    /**
     * Set true on show and on play start, and cleared on end, close or play failure;
     * onRewardedVideoAdLoaded and onRewardedVideoAdFailed both consult it.
     */
    private var isPlaying: Boolean = false
    /**
     * Built on first access, which is the first requestRewardData call.
     */
    private val repository: AdvertisementModel by lazy {
        AdvertisementModel()
    }

    /**
     * 请求激励广告日历数据
     */
    private fun requestRewardData(isShow: Boolean) {
        // Resolves a device ID by fallback: the cached value, then the OAID, then the anonymous
        // ID, then a random UUID, each tried only when the previous result is null or blank.
        Observable.create<String> { emitter ->
            // 1. 获取设备 ID
            var deviceId = ServiceRegistry.getInstance().cache().getDeviceId()
            FileLogger.logDebug(">>>>>>>>>>>>>sp deviceId = $deviceId")
            if(deviceId.isNullOrBlank()){
                // 获取 Oaid
                deviceId = SensorsAnalytics.getOaid()
                FileLogger.logDebug(">>>>>>>>>>>>>oaid deviceId = $deviceId")
            }
            if (deviceId.isNullOrBlank()) {
                // 获取 Android ID
                deviceId = SensorsAnalytics.getAnonymousId2()
                FileLogger.logDebug(">>>>>>>>>>>>>androidId deviceId = $deviceId")
            }
            if (deviceId.isNullOrBlank()) {
                // 如果获取不到deviceId 则取UUID
                deviceId = UUID.randomUUID().toString()
                FileLogger.logDebug(">>>>>>>>>>>>>uuid deviceId = $deviceId")
            }
            // The chosen ID is written back to the cache, so the next request's first lookup
            // returns it and skips the fallbacks.
            ServiceRegistry.getInstance().cache().setDeviceId(deviceId)
            RewardAdManager.instance.deviceId = deviceId
            emitter.onNext(deviceId)
            emitter.onComplete()
        }
            // 2. 请求业务层数据
            .flatMap {deviceId ->
                // 预加载广告
                preloadRewardAd()
                // 获取本月初 00:00:00 的时间戳（秒）
                val calendar = Calendar.getInstance()
                // Moves to the first day of the current month at 00:00:00.000 local time; for
                // example, any moment on the 15th becomes midnight on the 1st of that month.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Milliseconds divided by 1000 give the second-based value the request expects;
                // toInt keeps it exact only while it stays within Int range.
                val timestamp = calendar.timeInMillis / 1000 // 秒级时间戳
                // preloadRewardAd above runs on the IO scheduler and sees the count from the
                // previous response, since this request has not returned yet.
                repository.fetchRewardAdCalendar(deviceId, timestamp.toInt())
            }
            // 3. 在调用 subscribe 之前，先把所有操作符串联起来
            .subscribeOn(repository.obtainIoThread()) // 指定上游（网络请求）在哪个线程
            .observeOn(AndroidSchedulers.mainThread()) // 指定下游（UI更新）在哪个线程
            .unsubscribeOn(repository.obtainIoThread())
            // 4. 最后调用 subscribe 启动整个流
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<RewardAdCalendarBean>>(
                    BaseApplication.mContext
                ) {
                // Runs on the main thread because of observeOn above.
                override fun onNext(response: HttpResponse<RewardAdCalendarBean>) {
                    super.onNext(response)
                    // 更新激励广告数据
                    if(response.checkIsAskSuccess(false)){
                        // The shared count changes only on a successful response, but the
                        // rendering below runs either way, with a null data treated as zero
                        // remaining.
                        RewardAdManager.instance.state = response.data.remainNum
                        RewardAdManager.instance.notifyStateChanged()
                    }

                    // 刷新界面
                    rewardBean = response.data
                    renderCalendar(response.data)
                    updateRewardState(response.data?.remainNum?:0)
                    // isShow false means the user pressed play, so the video starts right after
                    // the count is refreshed.
                    if(!isShow){
                        // 立即播放广告
                        playRewardVideo()
                    }
                }
            })
    }

    /**
     * 预加载激励广告
     */
    private fun preloadRewardAd() {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        // 获取 deviceId
        val deviceId = RewardAdManager.instance.deviceId

        // Preloading is skipped when no chances remain, since such a press only reports the
        // no-chance URL.
        if(RewardAdManager.instance.state > 0){
            ThirdAdLogger.logDebug("激励视频日历弹窗  准备预加载激励视频广告")
            // 如果有剩余次数则预加载广告
            ThirdPartyAdLoader().loadAd(1, deviceId)
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        // The lambda's receiver is the clicked view, which handleButtonClick matches against the
        // three bound views.
        batchViewOnClick(
            binding.tvRewardAdMoreTitle, binding.tvRewardAdPlay, binding.ivClose
        ) {
            handleButtonClick(this)
        }
    }

    /**
     * 处理按钮点击事件
     */
    private fun handleButtonClick(it: View?){
        when (it) {
            binding.ivClose -> {
                dismiss()
            }

            binding.tvRewardAdMoreTitle -> {
                // Does nothing until data with a rightTopBtnUrl has arrived.
                rewardBean?.rightTopBtnUrl?.let {url ->
                    ReportSink.DEFAULT.resolve().reportEvent(url)
                }
            }

            binding.tvRewardAdPlay -> {
                // With chances left, the data is re-fetched first and the video plays in onNext;
                // with none, playRewardVideo takes its no-chance branch directly.
                if(RewardAdManager.instance.state > 0){
                    // 请求最新数据并播放激励视频
                    requestRewardData(false)
                }else{
                    // 无剩余次数时由 playRewardVideo 跳转链接
                    playRewardVideo()
                }
            }
        }
    }

    /**
     * 播放激励视频广告
     */
    private fun playRewardVideo(){
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        // 检查当前Activity是否活跃
        val currentActivity = ActivityStack.getInstance().getTopActivity()?.takeUnless {
            it.isFinishing
        } ?: return

        if(RewardAdManager.instance.state > 0){
            if (rewardVideoAd == null) {
                rewardVideoAd = ATRewardVideoAd(currentActivity, PlacementHolder.rewardVideoId)
            }
            // The listener is set again on each call, so callbacks reach this dialog even after
            // onDestroyView cleared them on a reused ad object.
            rewardVideoAd?.setAdListener(this)

            rewardVideoAd?.let { ad ->
                if (ad.isAdReady) {
                    ThirdAdLogger.logDebug("激励广告加载 已准备好 直接返回")
                    ATRewardVideoAd.entryAdScenario(PlacementHolder.rewardVideoId, "")
                    ad.show(currentActivity)
                } else {
                    ThirdAdLogger.logDebug("激励视频日历弹窗  未预加载  开始加载广告")
                    PlacementHolder.show(currentActivity)
                    // A not-ready ad is loaded with the stored user ID and a JSON string such as
                    // {"deviceId":"abc"}; onRewardedVideoAdLoaded then shows it.
                    val deviceId = RewardAdManager.instance.deviceId
                    val localExtra: MutableMap<String, Any> = HashMap()
                    localExtra["user_id"] = UserInfoUtil.getInstance().getStoredUId().toString()
                    val customData = JSONObject().apply {
                        put("deviceId", deviceId)
                    }
                    localExtra["user_custom_data"] = JSON.toJSONString(customData)
                    ad.setLocalExtra(localExtra)
                    ad.load()

            }
            }
        }else{
            // With no chances left, the no-chance URL from the last response goes to the report
            // sink; nothing happens if data has not arrived yet.
            rewardBean?.noChanceBtnUrl?.let {url ->
                ReportSink.DEFAULT.resolve().reportEvent(url)
            }
        }
    }

    /**
     * 显示 Toast 消息
     */
    private fun showToast(message: String?){
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        // Returns without a toast when there is no application context or the message is null or
        // blank.
        if (BaseApplication.mContext == null) {
            return
        }
        if(message.isNullOrBlank()){
            return
        }
        JaldeLio.show(
            JaldeLioParams(
                message,
                0,
                CustomToastStyle(
                    Gravity.CENTER,
                    0,
                    null
                )
            )
        )
    }

    /**
     * 更新激励广告状态
     */
    private fun updateRewardState(remainNum: Int) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        //激励广告可领取
        if(remainNum > 0){
            //领取标题
            binding.tvRewardAdTitle.text = ResourceUtils.getString(R.string.ad_reward_receive_title)
            //领取次数可领取文字
            binding.tvRewardAdPlay.text = ResourceUtils.getString(R.string.ad_reward_receive_button_tip)
        }else{ //激励广告0次领取
            //领取标题
            binding.tvRewardAdTitle.text = ResourceUtils.getString(R.string.ad_reward_received_title)
            //领取次数 0次 按钮文案
                        binding.tvRewardAdPlay.text = rewardBean?.noChanceBtnTxt
        }
    }

    /**
     * 日历UI渲染
     */
    private fun renderCalendar(data: RewardAdCalendarBean?) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        // 构建Scheme集合
        val calendarMap = mutableMapOf<String, com.fenvatia.haoqing.calendarview.Calendar>()
        // Each timestamp is in seconds; multiplying the Int by 1000L yields a Long, so the
        // millisecond value does not overflow Int.
        data?.dateStamps?.forEach { ts ->
            // ts 是秒级时间戳
            val tsInt = ts.toInt()
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(tsInt * 1000L)
            val calendarData = com.fenvatia.haoqing.calendarview.Calendar()
            calendarData.year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so January, read as 0, is stored as 1.
            calendarData.month = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH 从0开始
            calendarData.day = calendar.get(Calendar.DAY_OF_MONTH)

            // ✅ 使用 Calendar.toString() 作为 key
            val key = calendarData.toString()
            // Keys come from the date's string form, so two timestamps on the same local day
            // collapse to one marked entry.
            calendarMap[key] = calendarData
        }
        binding.calendarView.setSchemeDate(calendarMap)

        // 控制右上角按钮文字显示/隐藏
        binding.tvRewardAdMoreTitle.visibility =
            if (data?.rightTopBtnTxt.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvRewardAdMoreTitle.text = data?.rightTopBtnTxt
    }

    override fun getTheme(): Int {
        return com.fenvatia.haoqing.base.view.R.style.RewardAdCalendarStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated first, because the three calls below all read binding.
        binding = FragmentRewardAdCalendarBinding.inflate(inflater, container, false)
        //绑定点击事件
        bindClickListeners()
        // 预加载激励广告
        preloadRewardAd()
        // 请求激励广告数据
        requestRewardData(true)
        return binding.root
    }

    /**
     * Detaching the listeners stops ad callbacks from reaching this dialog after its views are
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rewardVideoAd?.setAdSourceStatusListener(null)
        rewardVideoAd?.setAdDownloadListener(null)
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd?.setAdMultipleLoadedListener(null)
    }

    /**
     * Fires both for loads started in playRewardVideo and for the reload started at play start.
     */
    override fun onRewardedVideoAdLoaded() {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        ThirdAdLogger.logDebug("激励广告加载成功 ✅✅✅ >>>>>>>>>")
        // A reload that completes during playback is not shown; only a load finishing while
        // nothing plays is shown at once.
        if (isPlaying) return

        // Check if current Activity is active
        val currentActivity = ActivityStack.getInstance().getTopActivity()?.takeUnless {
            it.isFinishing
        } ?: return

        // isPlaying is set right after show so that a second load completion cannot show another
        // ad.
        ATRewardVideoAd.entryAdScenario(PlacementHolder.rewardVideoId, "")
        rewardVideoAd?.show(currentActivity)
        isPlaying = true
    }

    override fun onRewardedVideoAdFailed(adError: AdError?) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        ThirdAdLogger.logDebug("激励广告加载失败 ❌❌❌ >>>>>>>>> isPlaying = $isPlaying")
        // Failures of the background reload during playback stay silent; only failures while
        // nothing plays show the empty-ad toast.
        if (!isPlaying){
            showToast(ResourceUtils.getString(R.string.ad_reward_empty_tip))
        }
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        ThirdAdLogger.logDebug("激励广告开始播放 ✅✅✅ >>>>>>>>>")
        isPlaying = true
        // Starts loading the next ad while this one plays, so a later press can show it without
        // waiting.
        rewardVideoAd?.load()
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        ThirdAdLogger.logDebug("激励广告播放结束 ✅✅✅ >>>>>>>>>")
        isPlaying = false
    }

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        ThirdAdLogger.logDebug("激励广告播放失败 ❌❌❌ >>>>>>>>>")
        // Unlike a load failure, a play failure always shows the toast, then clears isPlaying so a
        // later load can show again.
        showToast(ResourceUtils.getString(R.string.ad_reward_empty_tip))
        isPlaying = false
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        ThirdAdLogger.logDebug("激励广告关闭 ✅✅✅ >>>>>>>>>")
        // Clearing the flag here lets a reload that finishes after closing be shown by
        // onRewardedVideoAdLoaded.
        isPlaying = false
    }

    /**
     * Decrements the shared count locally without re-fetching; for example, 3 becomes 2 and shows
     * the success toast, while 1 becomes 0, shows no toast and switches the button to the
     * no-chance text.
     */
    override fun onReward(adInfo: ATAdInfo?) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        ThirdAdLogger.logDebug("激励广告获得激励  ✅✅✅ >>>>>>>>>")
        // 更新状态 state - 1
        RewardAdManager.instance.state = RewardAdManager.instance.state - 1
        RewardAdManager.instance.notifyStateChanged()
        if(RewardAdManager.instance.state > 0){
            // 显示 Toast 弹窗
            showToast(ResourceUtils.getString(R.string.ad_reward_receive_success_tip))
        }

        // 日历UI立即标记今天已完成
        // ✅ 2. 获取今天的日期并标记
        val today = Calendar.getInstance()
        // Builds today's date in the same year, month and day form as renderCalendar, so the new
        // mark matches the scheme entries from the server.
        val todayCalendar = com.fenvatia.haoqing.calendarview.Calendar().apply {
            year = today.get(Calendar.YEAR)
            month = today.get(Calendar.MONTH) + 1 // month 从 0 开始，所以 +1
            day = today.get(Calendar.DAY_OF_MONTH)
        }
        // ✅ 3. 标记当天
        binding.calendarView.addSchemeDate(todayCalendar)

        // 更新激励广告状态
        updateRewardState(RewardAdManager.instance.state)

    }

    /**
     * Clicks on the ad are only logged; no state changes.
     */
    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
        // 检查状态是否无效
        if (checkStateInvalid()){
            return
        }

        ThirdAdLogger.logDebug("激励广告点击 ✅✅✅ >>>>>>>>>")
    }


}
