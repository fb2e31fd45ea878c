/*
 * Runs the home screen for one bound device, identified by the MAC passed in the launching intent.
 * It loads that device's record, hands it to the presenter, and then renders whatever the
 * presenter pushes back through the view interface: gear, heat state, battery, connection state,
 * courses, tips and offline-sync progress. refreshFasciaInfo updates runState and hotStatus from
 * decoded frames, and onBleStateNoConn resets them. refreshAnimStatus turns that pair into a
 * background gradient plus one of three Lottie animations or a static image. onCreate must set
 * deviceMac before initView and initData, since both look the device up by it. onResume
 * re-registers the BLE listener and schedules a delayed record upload, onStop unregisters and
 * freezes animations, and onDestroy releases dialogs, animations, the timer and the video player.
 */
package com.fenvatia.haoqing.gardania.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.SensorsTracker
import anim.AnimatorHelper
import app.listener.GardaNiaBluetooth
import app.listener.GardaNiaFrameParser
import app.listener.OfflineDataSyncManager
import app.date.ByteUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.VideoEnum
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.haoqing.gardania.course.scene.GardaNiaSceneListActivity
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaMainBinding
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaHotStatusEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaRunEnum
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean
import com.fenvatia.haoqing.gardania.guide.GardaNiaUseGuideDetailActivity
import com.fenvatia.haoqing.gardania.offline.GardaNiaOfflineDataActivity
import com.fenvatia.haoqing.gardania.product.GardaNiaResourceEnum
import com.fenvatia.haoqing.gardania.setting.GardaNiaSettingActivity
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer
import com.fenvatia.haoqing.ui.activity.target.VideoPlayerListenerAdapter
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import device.export.AppConstants
import device.export.toJService
import fascia.guide.FasciaCourseExplainDialog
import gardania.sync.CourseListAdapter
import gardania.sync.GardaNiaRecordUploader
import gardania.sync.RecommendCourseAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.buildinfo2.FasciaLogger
import app.welbera.GardaNiaMuscleDialog
import app.ble.transfer.NoOpObserver
import app.gardania.FasciaOfflineProgressDialog
import app.registry.ServiceRegistry
import app.relax.openRelax
import course.router.CourseNavigator
import display.DensityUtil
import time.format.TimeFormatter
import jaldelio.JaldeLio
import app.ui.ViewUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.getColorCompat as getColor
import com.fenvatia.haoqing.expendfunction.batchViewOnClick as setThrottledClickListeners
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import java.util.concurrent.TimeUnit

/**
 * 筋膜枪 - 首页
 */
@Route(path = "/gardania/activity/fasciagunmain")
class GardaNiaMainActivity :
    BaseMVPViewBindingActivity<GardaNiaMainPresenter, ActivityGardaNiaMainBinding>(),
    GardaNiaContract.GardaNiaView {

    /**
     * Read once from the launching intent; a missing intent or extra gives false. When true,
     * showCourseExplain opens the course explanation dialog during initView.
     */
    private val showGuide by lazy {
        intent?.getBooleanExtra("key_show_guide", false) ?: false
    }
    /**
     * onBackPressed compares each press with this time against backPressIntervalMs. With a press
     * at 10000 ms, a second press at 11500 (gap 1500) finishes the screen, while one at 12500 (gap
     * 2500) only shows the toast again. Starting from 0 means the first press always toasts.
     */
    private var lastBackPressTime = 0L
    private val backPressIntervalMs = 2000L

    /**
     * Index-paired with standbyStops, just as hotBgColors pairs with hotBgStops, so each color
     * array must keep the same length as its stops array (3 and 4 entries).
     */
    private val standbyColors by lazy {
        intArrayOf(
            getColor(this, R.color.color_E5EFFC),
            getColor(this, R.color.color_E7F0FC),
            getColor(this, com.fenvatia.haoqing.base.view.R.color.white)
        )
    }
    private val standbyStops by lazy { floatArrayOf(0f, 0.25f, 0.92f) }
    private val hotBgColors by lazy {
        intArrayOf(
            getColor(this, R.color.fascia_main_hot_bg_start_color),
            getColor(this, R.color.fascia_main_hot_bg_center_color1),
            getColor(this, R.color.fascia_main_hot_bg_center_color2),
            getColor(this, R.color.fascia_main_hot_bg_end_color)
        )
    }
    private val hotBgStops by lazy { floatArrayOf(0f, 0.23f, 0.48f, 0.99f) }

    /**
     * These players are lazy, so the first access in refreshAnimStatus, resetAnimStatus, stopAnims
     * or onDestroy builds them from the binding. onDestroy therefore creates them even if they
     * never played.
     */
    private val normalRunningAnim by lazy { LottieAnimPlayer(binding.ltFasciaNormalRunning).playFasciaNormalRunning() }
    private val hotStandbyAnim by lazy { LottieAnimPlayer(binding.ltFasciaHotStandby).playFasciaHotStandbyOpen() }
    private val hotRunningAnim by lazy { LottieAnimPlayer(binding.ltFasciaHotRunning).playFasciaHotRunningOpen() }

    private val mutedTextColor by lazy {
        getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
    }
    private val themeBlueColor by lazy {
        getColor(this, com.fenvatia.haoqing.res.common.R.color.new_theme_blue)
    }
    /**
     * 80 dp in pixels: the scroll distance over which the title bar fades from transparent to
     * fully white.
     */
    private val scrollThreshold by lazy { DensityUtil.dpToFloat(80f) }
    private val argbEvaluator by lazy { ArgbEvaluator() }
    private val recentAdapter by lazy { CourseListAdapter() }
    private val recommendAdapter by lazy { RecommendCourseAdapter() }
    private val typeface by lazy { FontCache.getBoldTypeface(this) }
    /**
     * Holds a copy of the latest muscle-course list from the presenter; showMuscleDialog
     * serializes it to JSON for the dialog.
     */
    private val muscleCourseList by lazy { ArrayList<GardaNiaMuscleCoursePreviewBean>() }

    /**
     * productId, deviceName and bindId are filled in initData from the device record and keep 0,
     * empty and 0 when no device matches deviceMac.
     */
    private var productId: Int = 0
    private var deviceName: String = ""
    private var bindId: Long = 0L
    private var hasNoHotCompress: Boolean = true
    /**
     * Replaced in initData by the value matching deviceName; it supplies the placeholder strings
     * for showGardaNiaContinueTip.
     */
    private var currentResource: GardaNiaResourceEnum = GardaNiaResourceEnum.FASCIA_GUN_PB2
    /**
     * Its uploadHistoricalRecords runs when the timer started by subscribeDelayedStart fires.
     */
    private val delayedStarter by lazy { GardaNiaRecordUploader() }
    private var courseExplainDialog: FasciaCourseExplainDialog? = null
    private var muscleDialog: GardaNiaMuscleDialog? = null
    /**
     * Set on the first low-power report and never cleared here, so the low-power toast appears at
     * most once per activity instance.
     */
    private var powerLowShown: Boolean = false

    /**
     * Last decoded run and heat state. refreshGear, updateHotStatus and refreshAnimStatus read
     * these fields, and onBleStateNoConn resets them to STANDBY and UNINSTALL.
     */
    private var runState: GardaNiaRunEnum = GardaNiaRunEnum.STANDBY
    private var hotStatus: GardaNiaHotStatusEnum = GardaNiaHotStatusEnum.UNINSTALL
    /**
     * Set when the install video starts; showInstallHotVideo refuses to replay within 5 s of this
     * time.
     */
    private var lastVideoPlayTime = 0L
    private var offlineProgressDialog: FasciaOfflineProgressDialog? = null
    /**
     * The pending delayed-start subscription, stored in onSubscribe so disposeTimer can cancel it.
     */
    private var disposable: Disposable? = null
    private val delaySeconds = 10L

    /**
     * One instance is kept so the same object is added in onResume and removed in onStop.
     */
    private val bleListener = BleResultListener()
    /**
     * True from onStop until the next onResume. While true, refreshAnimStatus does nothing, and on
     * resume it triggers a presenter refresh. The first onResume sees false and skips that
     * refresh.
     */
    private var stopped = false

    override fun createPresenter(): GardaNiaMainPresenter {
        return GardaNiaMainPresenter(this)
    }

    /**
     * The order matters here. The standby gradient is drawn before any data arrives, and deviceMac
     * is set before initView (whose updateProductTip reads it) and before initData.
     * checkDeviceOrExit runs last and either finishes the screen when no devices exist or asks the
     * presenter to check BLE permission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        binding.layoutFasciaMainBg.setColorStops(standbyColors, standbyStops)
        deviceMac = intent?.getStringExtra("key_device_mac") ?: ""
        initView()
        setupClickListeners()
        initData()
        checkDeviceOrExit()
    }

    private fun initData() {
        // May return null for an unknown MAC. The null-safe reads below then fall back to empty
        // and zero values, and the presenter receives null.
        val device = toJService(AppConstants).findDeviceByMac(deviceMac)
        deviceName = device?.deviceName ?: ""
        bindId = device?.bindId ?: 0L
        // The Long id is narrowed with toInt, which keeps only its low 32 bits.
        productId = (device?.productId ?: 0L).toInt()
        mPresenter.setDeviceBean(device)
        currentResource = GardaNiaResourceEnum.fromDeviceName(deviceName)
        // True for the plain PB2 family (PB2, PB2LM, PB2X), which has no hot compress. It must be
        // set before applyHotCompressVisibility, and updateHotStatus and onBleStateNoConn read it
        // to skip hot-compress views.
        hasNoHotCompress = galtelin.FasciaDeviceInfoProvider.isPb2Family(deviceName)
        applyHotCompressVisibility()
        mPresenter.checkFasciaTips()
        mPresenter.loadCourseData()
    }

    private fun initView() {
        // Bold typeface for the today-duration summary.
        binding.tvGardaNiaTodaySummary.typeface = typeface
        showCourseExplain()
        setupScrollListeners()
        setupRecentCourses()
        setupRecommendList()
        setupVideoPlayer()
    }

    private fun setupClickListeners() {
        // Inside the lambda, this is the clicked view, so the when compares it with the bindings.
        // The icon and text of each control trigger the same presenter action, throttled to 200
        // ms.
        setThrottledClickListeners(
            arrayOf<View>(
                binding.ivGardaNiaCurGear, binding.tvGardaNiaCurGear,
                binding.ivGardaNiaHotCompressStatus, binding.tvGardaNiaHotCompressStatus,
            ),
            200L
        ) {
            when {
                this == binding.ivGardaNiaCurGear || this == binding.tvGardaNiaCurGear
                    -> mPresenter.switchGear()
                this == binding.ivGardaNiaHotCompressStatus || this == binding.tvGardaNiaHotCompressStatus
                    -> mPresenter.switchHot()

            }
        }
        // Same helper as above, imported under its own name; this call omits the interval argument
        // and so uses the helper's default.
        batchViewOnClick(
            arrayOf<View>(
                binding.gardaNiaMainTitleSettingLayout, binding.gardaNiaMainTitleReport,
                binding.tvGardaNiaProductTips, binding.ivCloseGardaNiaProductTips,
                binding.tvGardaNiaOfflineDataTips,
                binding.layoutFasciaFilterScene, binding.layoutFasciaFilterMuscleGroup,
            )
        ) {
            when {
                this == binding.gardaNiaMainTitleSettingLayout
                        -> {
                    GardaNiaSettingActivity.start(this@GardaNiaMainActivity)
                    // Opening settings hides the red dot at once, without waiting for the
                    // presenter.
                    isHideRed(true)
                }

                this == binding.gardaNiaMainTitleReport
                        -> openRelax(this@GardaNiaMainActivity, "gardania")

                this == binding.tvGardaNiaProductTips
                        -> {
                    GardaNiaUseGuideDetailActivity.start(
                        this@GardaNiaMainActivity,
                        deviceName,
                        "",
                        bindId,
                        GardaNiaUseGuideDetailActivity.TYPE_FROM_OTHER
                    )
                    // Both tip actions set the flag to true and then re-run checkFasciaTips, so
                    // the presenter recomputes tip visibility with the flag set; the guide action
                    // first opens the usage guide.
                    ServiceRegistry.getInstance().getFascia().isEnabled = true
                    mPresenter.checkFasciaTips()
                }

                this == binding.ivCloseGardaNiaProductTips
                        -> {
                    ServiceRegistry.getInstance().getFascia().isEnabled = true
                    mPresenter.checkFasciaTips()
                }

                this == binding.tvGardaNiaOfflineDataTips
                        -> GardaNiaOfflineDataActivity.start(this@GardaNiaMainActivity)

                this == binding.layoutFasciaFilterScene
                        -> GardaNiaSceneListActivity.start(this@GardaNiaMainActivity, productId)

                this == binding.layoutFasciaFilterMuscleGroup
                        -> showMuscleDialog()

            }
        }
    }

    private fun setupRecommendList() {
        binding.rvGardaNiaMainRecommendCourse.layoutManager = LinearLayoutManager(this)
        binding.rvGardaNiaMainRecommendCourse.adapter = recommendAdapter
        // Each item is cast to CourseBean and opened in course detail. The third argument differs
        // from the recent list's 1018, and a tracking event is logged.
        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as CourseBean
            CourseNavigator.navigateToCourseDetail(this, bean.courseNo, 1017)
            SensorsTracker.getInstance().trackFascialRecomCourse(bean.courseNo, bean.name)
        }
    }

    private fun setupRecentCourses() {
        // Horizontal strip of recent courses; clicks work like the recommend list but pass 1018
        // and log a different event.
        binding.rvGardaNiaMainRecentCourse.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGardaNiaMainRecentCourse.adapter = recentAdapter
        recentAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as CourseBean
            CourseNavigator.navigateToCourseDetail(this, bean.courseNo, 1018)
            SensorsTracker.getInstance().trackFascialRelaxCourse(bean.courseNo, bean.name)
        }
    }

    private fun setupScrollListeners() {
        binding.gardaNiaMainNestedscrollview.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val fraction = when {
                scrollY <= 0f -> 0f
                scrollY < scrollThreshold -> scrollY / scrollThreshold
                else -> 1f
            }
            val color = argbEvaluator.evaluate(fraction, Color.TRANSPARENT, Color.WHITE) as Int
            binding.clTitleBar.setBackgroundColor(color)
        })
        // Every scroll event re-runs checkDeviceOrExit, so the screen closes if all devices are
        // gone and otherwise re-checks BLE permission.
        binding.gardaNiaMainNestedscrollview.setScrollListener {
            checkDeviceOrExit()
        }
        // Called here, inside initView, which is safe only because onCreate assigns deviceMac
        // first.
        updateProductTip()
    }

    private fun setupVideoPlayer() {
        // Muted and not looping, so onCompletion fires once per play and fades the video layer
        // out.
        binding.player.setVideoMode(1)
        binding.player.setLoop(false)
        binding.player.setVolume(0f)
        binding.player.setOnVideoPlayingListener(object : VideoPlayerListenerAdapter() {
            override fun onStart() {
                lastVideoPlayTime = System.currentTimeMillis()
            }

            override fun onCompletion() {
                hideHotVideo()
            }
        })
    }

    /**
     * Reads runState, so callers must set it before calling. While running, the text becomes
     * INVISIBLE (keeping its space) and the gear image shows. Otherwise the text shows the run
     * description and the image is GONE. A gear with no image clears the drawable.
     */
    override fun refreshGear(gearEnum: GardaNiaGearEnum) {
        binding.tvGardaNiaCurGear.apply {
            visibility = if (runState == GardaNiaRunEnum.RUNNING) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            text = getString(runState.runDesc)
        }
        binding.ivGardaNiaCurGear.apply {
            visibility = if (runState == GardaNiaRunEnum.RUNNING) {
                View.VISIBLE
            } else {
                View.GONE
            }
            gearEnum.gearImg?.let {
                setImageResource(it)
            } ?: setImageDrawable(null)
        }
    }

    override fun showFasciaTodayDuration(dur: Int) {
        binding.tvGardaNiaTodaySummary.text = TimeFormatter.IMPL.formatMinutes(dur)
    }

    /**
     * A zero total shows nothing. A new dialog is created on each call and shown only while the
     * activity is not finishing.
     */
    override fun showOfflineProgressStart(total: Int) {
        if (total == 0) return
        offlineProgressDialog = FasciaOfflineProgressDialog.newInstance(total)
        if (!isFinishing && offlineProgressDialog?.isShowing == false) {
            offlineProgressDialog?.show(
                supportFragmentManager,
                "FasciaOfflineProgressDialog"
            )
        }
    }

    /**
     * Ignored when total is 0 or no dialog is showing, so progress that arrives before the dialog
     * appears is dropped.
     */
    override fun showOfflineProgress(progress: Int, total: Int) {
        if (total == 0) return
        if (offlineProgressDialog?.isShowing == true) {
            offlineProgressDialog?.setProgress(progress)
        }
    }

    /**
     * The success, cancel and error callbacks each show their toast 100 dp from the edge and
     * dismiss the dialog; with no dialog, the safe call makes the dismiss a no-op.
     */
    override fun showOfflineProgressSuccess() {
        ToastUtils.showToastAt(
            getString(R.string.fascia_offline_data_sync_success),
            false,
            false,
            DensityUtil.dpToInt(100f)
        )
        offlineProgressDialog?.dismiss()
    }

    override fun showOfflineProgressCancel() {
        ToastUtils.showToastAt(
            getString(R.string.fascia_offline_data_sync_cancel),
            false,
            false,
            DensityUtil.dpToInt(100f)
        )
        offlineProgressDialog?.dismiss()
    }

    override fun showOfflineProgressError(e: Throwable) {
        ToastUtils.showToastAt(
            getString(R.string.fascia_offline_data_sync_failure),
            false,
            false,
            DensityUtil.dpToInt(100f)
        )
        offlineProgressDialog?.dismiss()
    }

    /**
     * Guarded by powerLowShown, so repeated low-power reports show a single toast.
     */
    override fun showPowerLow() {
        if (powerLowShown) return
        powerLowShown = true
        ToastUtils.showToastAt(
            getString(R.string.fascia_power_low_title),
            false,
            false,
            DensityUtil.dpToInt(100f)
        )
    }

    override fun refreshBattery(percent: Int) {
        // Clamps to 0..100 before drawing: -5 becomes 0, 130 becomes 100, and 57 stays 57.
        val percentNew = when {
            percent <= 0 -> 0
            percent > 100 -> 100
            else -> percent
        }
        binding.gardaNiaBatteryPb.setPower(percentNew)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshConnectTitle(rename: String) {
        // A rename arriving while disconnected is not shown; the status text keeps whatever the
        // connection callbacks last set.
        if (GardaNiaBluetooth.getInstance().isConnected()) {
            binding.gardaNiaMainBleStatus.text = rename
        }
    }

    /**
     * The state fields are assigned before refreshGear, updateHotStatus and refreshAnimStatus run,
     * because those methods read runState and hotStatus rather than the bean.
     */
    override fun refreshFasciaInfo(runningBean: GardaNiaDeviceDecodeBean) {
        runState = GardaNiaRunEnum.getGardaNiaRunEnum(runningBean.runType)
        val gearEnum = GardaNiaGearEnum.getGardaNiaGearEnum(runningBean.gears)
        hotStatus = GardaNiaHotStatusEnum.getGardaNiaHotStatusEnum(runningBean.hotType)
        refreshGear(gearEnum)
        updateHotStatus(hotStatus)
        refreshAnimStatus()
    }

    override fun showFasciaRecommendCourse(courseList: List<CourseBean>?) {
        recommendAdapter.setList(courseList)
    }

    override fun showFasciaRecentCourse(courseList: List<CourseBean>?) {
        // The section is hidden for null or empty input, but the adapter still receives the list.
        binding.groupGardaNiaMainRecentCourse.visibility = if (courseList.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        recentAdapter.setList(courseList)
    }

    override fun showFasciaHasMuscleCourse(muscleCourseList: List<GardaNiaMuscleCoursePreviewBean>?) {
        // Cleared first, so a null or empty input leaves the list empty, and showMuscleDialog then
        // passes null to the dialog.
        this.muscleCourseList.clear()
        muscleCourseList?.let {
            if (muscleCourseList.isEmpty()) {
                return@let
            }
            this.muscleCourseList.addAll(muscleCourseList)
        }
    }

    override fun showFasciaTips(shouldShow: Boolean) {
        // The parent tips layout is made visible first; refreshTipsVisibility hides it again if
        // both the product tip and the offline tip are gone.
        binding.groupProductTips.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.gardaNiaMainTipsLayout.visibility = View.VISIBLE
        refreshTipsVisibility()
    }

    override fun showFasciaOfflineTips(offlineCount: Int) {
        // Only 0 hides the tip; any other count, negative included, is formatted into the message.
        if (offlineCount == 0) {
            binding.tvGardaNiaOfflineDataTips.visibility = View.GONE
        } else {
            binding.tvGardaNiaOfflineDataTips.apply {
                visibility = View.VISIBLE
                text = getString(R.string.fascia_main_offline_data_tip, offlineCount)
            }
        }
        refreshTipsVisibility()
    }

    override fun showInstallHotVideo() {
        val player = binding.player
        // Plays only when nothing is playing and the last start was over 5 s ago. A start 3 s
        // earlier skips the call. The layer then fades from alpha 0 to 0.95 over 300 ms, and
        // HotVideoStartListener loads the source as the fade begins.
        if (!player.isPlaying()
            && System.currentTimeMillis() - lastVideoPlayTime > 5 * 1000L
        ) {
            binding.layoutHotVideo.visibility = View.VISIBLE
            player.alpha = 0f
            AnimatorHelper.alphaAnimatorWithListener(player, 0f, 0.95f, 300L, HotVideoStartListener(player, this)
            ).start()
        }
    }

    override fun showGardaNiaDisconnectTip() {
        ToastUtils.showToastAt(
            getString(R.string.fascia_disconnect_tip),
            false,
            false,
            DensityUtil.dpToInt(100f)
        )
    }

    /**
     * Fills the continue tip with the action and tip strings of the current device resource.
     */
    override fun showGardaNiaContinueTip() {
        ToastUtils.showToastAt(
            getString(
                R.string.fascia_main_continue_tip,
                ResourceUtils.getString(currentResource.placeholderAction),
                ResourceUtils.getString(currentResource.placeholderTip),
            ),
            false,
            false,
            DensityUtil.dpToInt(100f)
        )
    }

    override fun isHideRed(hideRed: Boolean) {
        binding.gardaNiaMainTitleReddotView.visibility = if (hideRed) View.GONE else View.VISIBLE
    }

    override fun getContext(): Context {
        return this
    }

    override fun isActive(): Boolean {
        return super.isActive()
    }

    /**
     * While connecting, and likewise while syncing, the status text is blue, and the status dot
     * and battery bar are hidden until onBleStateSynced.
     */
    override fun onBleStateConning() {
        binding.gardaNiaMainBleStatus.apply {
            visibility = View.VISIBLE
            text = getString(R.string.fascia_main_connecting)
            setTextColor(themeBlueColor)
        }
        binding.gardaNiaMainBleStatusDot.visibility = View.GONE
        binding.gardaNiaBatteryPb.visibility = View.GONE
    }

    override fun onBleStateSyncing() {
        binding.gardaNiaMainBleStatus.let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.fascia_main_syncing)
            it.setTextColor(themeBlueColor)
        }
        binding.gardaNiaMainBleStatusDot.visibility = View.GONE
        binding.gardaNiaBatteryPb.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun onBleStateSynced() {
        binding.gardaNiaMainBleStatus.let {
            it.visibility = View.VISIBLE
            it.setTextColor(mutedTextColor)
            // The title comes from the presenter in the muted color, and the dot and battery bar
            // return.
            it.text = mPresenter.getConnectedTitle()
        }
        binding.gardaNiaMainBleStatusDot.visibility = View.VISIBLE
        binding.gardaNiaBatteryPb.visibility = View.VISIBLE
    }

    /**
     * Puts "-" placeholders in the gear field, and in the heat field when the device has heat. It
     * resets runState and hotStatus so the next frame starts from standby. If a sync dialog is
     * showing, the sync manager is stopped before the dialog is dismissed.
     */
    override fun onBleStateNoConn() {
        binding.gardaNiaMainBleStatus.let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.fascia_main_no_connect)
            it.setTextColor(themeBlueColor)
        }
        binding.gardaNiaMainBleStatusDot.visibility = View.GONE
        binding.gardaNiaBatteryPb.visibility = View.GONE
        binding.ivGardaNiaCurGear.visibility = View.GONE
        binding.tvGardaNiaCurGear.apply {
            visibility = View.VISIBLE
            text = "-"
        }
        if (!hasNoHotCompress) {
            binding.ivGardaNiaHotCompressStatus.visibility = View.GONE
            binding.tvGardaNiaHotCompressStatus.apply {
                visibility = View.VISIBLE
                text = "-"
            }
            binding.tvGardaNiaHotCompressTitle.text = getString(
                com.fenvatia.haoqing.gardania.export.R.string.fascia_main_hot_compress
            )
        }
        runState = GardaNiaRunEnum.STANDBY
        hotStatus = GardaNiaHotStatusEnum.UNINSTALL
        resetAnimStatus()
        if (offlineProgressDialog?.isShowing == true) {
            OfflineDataSyncManager.getInstance().stop2()
        }
        offlineProgressDialog?.dismiss()
    }

    /**
     * Standby gradient, static image visible, and all three animations reset. This is used when
     * disconnected and by onBleStateNoConn.
     */
    private fun resetAnimStatus() {
        FasciaLogger.logInfo("=========initAnimStatus()=")
        binding.layoutFasciaMainBg.setColorStops(standbyColors, standbyStops)
        binding.ivFasciaNormalStandby.visibility = View.VISIBLE
        normalRunningAnim.resetAnimation()
        hotStandbyAnim.resetAnimation()
        hotRunningAnim.resetAnimation()
    }

    /**
     * Hides all three animations behind the static image. The background is left unchanged, so
     * refreshAnimStatus sets the standby gradient before calling this.
     */
    private fun normalStatus() {
        FasciaLogger.logInfo("=========normalStatus()=")
        FasciaLogger.logInfo("=========refreshAnim()=====默认状态")
        binding.ivFasciaNormalStandby.visibility = View.VISIBLE
        hotStandbyAnim.hideAnimation(true)
        hotRunningAnim.hideAnimation(true)
        normalRunningAnim.hideAnimation(true)
    }

    /**
     * Only animations that are playing are reset to their start. onStop uses this so nothing keeps
     * running in the background.
     */
    private fun stopAnims() {
        if (hotStandbyAnim.isPlaying) {
            hotStandbyAnim.resetToStart()
        }
        if (hotRunningAnim.isPlaying) {
            hotRunningAnim.resetToStart()
        }
        if (normalRunningAnim.isPlaying) {
            normalRunningAnim.resetToStart()
        }
    }

    /**
     * The decision runs in order. A stopped screen does nothing, and a disconnected device resets
     * everything. With heat open, the hot gradient shows along with the hot-running or hot-standby
     * animation, depending on runState. Otherwise the standby gradient shows, with the
     * normal-running animation or the static image. The isPlaying checks keep an animation that is
     * already visible from restarting on every frame.
     */
    private fun refreshAnimStatus() {
        if (stopped) {
            FasciaLogger.logInfo("=========refreshAnim()= stop true return")
            return
        }
        FasciaLogger.logInfo("=========refreshAnim()=")
        if (!GardaNiaBluetooth.getInstance().isConnected()) {
            resetAnimStatus()
            return
        }
        // 热敷状态
        if (hotStatus == GardaNiaHotStatusEnum.OPEN) {
            binding.layoutFasciaMainBg.setColorStops(hotBgColors, hotBgStops)
            binding.ivFasciaNormalStandby.visibility = View.INVISIBLE
            if (runState == GardaNiaRunEnum.RUNNING) {
                if (!hotRunningAnim.isPlaying) {
                    hotRunningAnim.showAnimation()
                }
                hotStandbyAnim.hideAnimation(true)
                normalRunningAnim.hideAnimation(true)
                FasciaLogger.logInfo("=========refreshAnim()=====动态热敷动画")
            } else {
                if (!hotStandbyAnim.isPlaying) {
                    hotStandbyAnim.showAnimation()
                }
                hotRunningAnim.hideAnimation(true)
                normalRunningAnim.hideAnimation(true)
                FasciaLogger.logInfo("=========refreshAnim()=====静态热敷动画")
            }
        } else {
            binding.layoutFasciaMainBg.setColorStops(standbyColors, standbyStops)
            if (runState == GardaNiaRunEnum.RUNNING) {
                binding.ivFasciaNormalStandby.visibility = View.INVISIBLE
                if (!normalRunningAnim.isPlaying) {
                    normalRunningAnim.showAnimation()
                }
                hotRunningAnim.hideAnimation(true)
                hotStandbyAnim.hideAnimation(true)
                FasciaLogger.logInfo("=========refreshAnim()=====普通击打动画")
            } else {
                normalStatus()
            }
        }
    }

    private fun hideHotVideo() {
        val player = binding.player
        // Fades from 0.95 to 0. Only when the fade ends is the layer hidden and playback stopped,
        // so the video stays visible during the fade.
        AnimatorHelper.alphaAnimatorWithListener(player, 0.95f, 0f, 300L, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.layoutHotVideo.visibility = View.GONE
                    player.stopPlayback()
                }
            }).start()
    }

    private fun registerBleListener(registered: Boolean) {
        if (registered) {
            GardaNiaBluetooth.getInstance().addConnectListener(bleListener)
        } else {
            GardaNiaBluetooth.getInstance().removeConnectListener(bleListener)
        }
    }

    private fun showCourseExplain() {
        if (showGuide) {
            courseExplainDialog = FasciaCourseExplainDialog()
            courseExplainDialog?.show(supportFragmentManager, "gardaNiaCourseExplain")
        }
    }

    private fun showMuscleDialog() {
        // An empty list becomes null instead of "[]", so the dialog is told there is no course
        // data.
        val courseListString =
            if (muscleCourseList.isNotEmpty()) {
                JSON.toJSONString(muscleCourseList)
            } else {
                null
            }
        muscleDialog = GardaNiaMuscleDialog.newInstance(courseListString, productId)
        muscleDialog?.show(supportFragmentManager, "fasciaMuscleDialog")
    }

    /**
     * Without heat, all three heat views are hidden, and the gear title's start margin is zeroed
     * to take the freed space. Parameters that are not ConstraintLayout parameters are reassigned
     * unchanged. With heat, the status image stays GONE until updateHotStatus shows it.
     */
    private fun applyHotCompressVisibility() {
        if (hasNoHotCompress) {
            binding.ivGardaNiaHotCompressStatus.visibility = View.GONE
            binding.tvGardaNiaHotCompressStatus.visibility = View.GONE
            binding.tvGardaNiaHotCompressTitle.visibility = View.GONE
            val layoutParams = binding.tvGardaNiaCurGearTitle.layoutParams
            layoutParams.takeIf { it is ConstraintLayout.LayoutParams }
                ?.let {
                    (it as ConstraintLayout.LayoutParams).apply {
                        marginStart = 0
                    }
                }
            binding.tvGardaNiaCurGearTitle.layoutParams = layoutParams
        } else {
            binding.ivGardaNiaHotCompressStatus.visibility = View.GONE
            binding.tvGardaNiaHotCompressStatus.visibility = View.VISIBLE
            binding.tvGardaNiaHotCompressTitle.visibility = View.VISIBLE
        }
    }

    private fun updateProductTip() {
        val device = toJService(AppConstants).findDeviceByMac(deviceMac)
        // Falls back to the default product name when no device matches, and appends it to the tip
        // prefix.
        val productName =
            device?.productName ?: getString(R.string.fascia_default_product_name)
        binding.tvGardaNiaProductTips.text =
            getString(R.string.fascia_main_product_tip) + productName
    }

    /**
     * The tips container stays visible while either the offline tip or the product-tip group is
     * not GONE.
     */
    private fun refreshTipsVisibility() {
        if (binding.tvGardaNiaOfflineDataTips.visibility == View.GONE
            && binding.groupProductTips.visibility == View.GONE
        ) {
            binding.gardaNiaMainTipsLayout.visibility = View.GONE
        } else {
            binding.gardaNiaMainTipsLayout.visibility = View.VISIBLE
        }
    }

    private fun updateHotStatus(hotStatus: GardaNiaHotStatusEnum) {
        // Devices without heat skip this entirely. Otherwise the text placeholder turns INVISIBLE
        // and the icon and title take their image and description from the enum.
        if (hasNoHotCompress) return
        binding.tvGardaNiaHotCompressStatus.visibility = View.INVISIBLE
        binding.ivGardaNiaHotCompressStatus.apply {
            visibility = View.VISIBLE
            setImageResource(hotStatus.hotStatusImg)
        }
        binding.tvGardaNiaHotCompressTitle.text = getString(hotStatus.hotStatusDesc)
    }

    private fun checkDeviceOrExit() {
        if (galtelin.FasciaDeviceInfoProvider.hasDevices()) {
            mPresenter.checkBlePermission()
        } else {
            finish()
        }
    }

    private fun disposeTimer() {
        ViewUtils.dispose(disposable)
    }

    private fun subscribeDelayedStart() {
        // Cancels any earlier timer first, so repeated resumes leave one pending upload. After 10
        // s, true is delivered on the main thread and the upload runs. Only disposeTimer, called
        // here and in onDestroy, cancels it.
        disposeTimer()
        Observable.just(true)
            .delay(delaySeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NoOpObserver<Boolean>() {
                override fun onSubscribe(disposable: Disposable) {
                    this@GardaNiaMainActivity.disposable = disposable
                }

                override fun onNext(t: Boolean) {
                    if (t) {
                        delayedStarter.uploadHistoricalRecords()
                    }
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastBackPressTime) > backPressIntervalMs) {
            JaldeLio.makeShortToast(R.string.fascia_main_exit)
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        registerBleListener(true)
        // The presenter refresh runs only when resuming after onStop, while listener registration
        // and the delayed upload happen on every resume.
        if (stopped) {
            stopped = false
            mPresenter.refreshDeviceStatus()
            mPresenter.onResume()
        }
        subscribeDelayedStart()
    }

    override fun onStop() {
        super.onStop()
        // Set before the animations stop, so any frame that arrives afterwards cannot restart them
        // through refreshAnimStatus.
        stopped = true
        registerBleListener(false)
        stopAnims()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared MAC. Each dialog is dismissed and dropped only if it is showing.
        // Animations, the timer and the player are released, and the video listener is removed
        // after release.
        deviceMac = ""
        courseExplainDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                courseExplainDialog = null
            }
        }
        muscleDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                muscleDialog = null
            }
        }
        normalRunningAnim.clearAndHide()
        hotStandbyAnim.clearAndHide()
        hotRunningAnim.clearAndHide()
        disposeTimer()
        binding.player.apply {
            release()
            setOnVideoPlayingListener(null)
        }
    }

    /**
     * Starts loading the install video when the fade-in begins. setDataSource is posted to the
     * player view, so it runs on the view's next message-queue pass rather than inside the
     * animator callback.
     */
    class HotVideoStartListener(
        private val player: TextureVideoPlayer, private val activity: GardaNiaMainActivity
    ) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            player.let {
                it.post {
                    it.setDataSource(activity.getString(VideoEnum.FASCIA_INSTALL_HOT.nameResId))
                }
            }
        }
    }

    /**
     * A nested class, so it holds no activity reference. Null, non-success or characteristic-less
     * responses are dropped. The characteristic bytes become a hex string, and only frames the
     * parser classifies as realtime are parsed. Parser exceptions are caught and printed, so one
     * malformed frame does not end the listener.
     */
    class BleResultListener : BleManager.ResponseListener {

        override fun onResult(response: BleResponse?) {
            if (response == null || response.code != BleResponse.BleResponseCode.SUCCESS
                || response.bean == null || response.bean!!.characteristic == null
            ) {
                return
            }
            if (response.code == BleResponse.BleResponseCode.SUCCESS) {
                val res = ByteUtil.bytesToHexString(response.bean?.characteristic?.value)
                try {
                    // 42 marks a realtime status frame
                    if (GardaNiaFrameParser.mapCourseType(res) == 42) {
                        GardaNiaFrameParser.parseRealtimeData(res)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val tag = GardaNiaMainActivity::class.java.simpleName

    companion object {
        /**
         * Kept in the companion object, so every instance of this activity shares one value:
         * onCreate sets it from the intent and onDestroy clears it.
         */
        var deviceMac: String = ""
    }
}
