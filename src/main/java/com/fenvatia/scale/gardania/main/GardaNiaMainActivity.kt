/*
 * Runs the fascia-gun home screen. onCreate stores the launch intent's MAC in the shared companion
 * macNo, looks the device up and hands work to GardaNiaPresenter, which answers through the IView
 * methods: connection state, battery, gear, heat status, course lists, tips and offline-sync
 * progress. Each device report reaches refreshFasciaInfo, which stores the run and heat states
 * that refreshAnim2 turns into a background gradient and at most one of three Lottie animations.
 * The BLE listener is added in onResume and removed in onStop. The stopped flag set in onStop
 * blocks animation refreshes and triggers the presenter's resume hooks on the next onResume, which
 * also restarts a delayed re-upload task.
 */
package com.fenvatia.scale.gardania.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaMainBinding
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.expendfunction.colorOf
import com.fenvatia.scale.expendfunction.disposeSafely
import com.fenvatia.scale.gardania.GardaNiaGearEnum
import com.fenvatia.scale.gardania.GardaNiaHotStatusEnum
import com.fenvatia.scale.gardania.GardaNiaRunEnum
import com.fenvatia.scale.gardania.VideoEnum
import com.fenvatia.scale.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.scale.gardania.course.muscle.GardaNiaMuscleDialog
import com.fenvatia.scale.gardania.course.scene.GardaNiaSceneListActivity
import com.fenvatia.scale.gardania.guide.GardaNiaCourseGuideDialog
import com.fenvatia.scale.gardania.guide.GardaNiaUseGuideDetailActivity
import com.fenvatia.scale.gardania.offline.GardaNiaOfflineDataActivity
import com.fenvatia.scale.gardania.offline.OfflineProgressDialog
import com.fenvatia.scale.gardania.setting.GardaNiaSettingActivity
import com.fenvatia.scale.lib.util.FontUtil
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleParser
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.scale.logic.fasciagunble.GardaNiaOfflineInstance
import com.fenvatia.scale.logic.fasciagunble.decode.GardaNiaDeviceDecodeBean
import com.fenvatia.scale.logic.fasciagunble.file.SendObserver
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.activity.main.setting.statistics.relax.StatisticsRelaxActivity
import com.fenvatia.scale.ui.activity.main.setting.statistics.relax.StatisticsRelaxType
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.SportFormatter
import com.fenvatia.scale.ui.activity.target.PlaybackCallbackAdapter
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper
import com.fenvatia.utils.common.ByteUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.AnimatorUtils
import app.registry.ServiceRegistry
import unnamed.IoScheduler
import unnamed.MainScheduler

/**
 * 筋膜枪 - 首页
 */
class GardaNiaMainActivity : BaseMVPViewBindingActivity<GardaNiaPresenter, ActivityGardaNiaMainBinding>(),
    GardaNiaMainContract.IView {

    /** ==========================================================================
     *                            日志
     * ==========================================================================
     */
    private val TAG = GardaNiaMainActivity::class.java.simpleName


    /** ==========================================================================
     *                            属性
     * ==========================================================================
     */

    companion object {
        /**
         * macNo参数
         */
        private const val MAC_NO_EXTRA = "FASCIA_GUN_MAC_NO"

        /**
         * 是否显示课程说明弹窗
         */
        private const val SHOW_COURSE_DIALOG_EXTRA = "FASCIA_GUN_SHOW_COURSE_DIALOG"

        /**
         * Lives in the companion, so it is one value for every instance. onCreate sets it from the
         * intent and onDestroy resets it to empty.
         */
        var macNo: String = ""

        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            macNo: String?,
            showCourseDialog: Boolean = false
        ) {
            val intent = Intent(context, GardaNiaMainActivity::class.java)
            intent.putExtra(MAC_NO_EXTRA, macNo)
            intent.putExtra(SHOW_COURSE_DIALOG_EXTRA, showCourseDialog)
            context.startActivity(intent)
        }
    }

    /**
     * One object per activity, so the listener that onStop removes is the same one that onResume
     * added.
     */
    private val bleResultListener: GardaNiaBleResultListener = GardaNiaBleResultListener()

    /**
     * Starts false, so the first onResume skips the presenter's onPageShown and onResume calls.
     * onStop sets it to true and the next onResume clears it. While it is true, refreshAnim2
     * returns without touching the animations.
     */
    private var stopped = false

    /**
     * 退出间隔时间
     */
    private val exitInterval = 2000L
    /**
     * Time of the back press that showed the exit toast. Its start value of 0 means the first
     * press always falls outside exitInterval.
     */
    private var lastBackPressTime = 0L
    /**
     * A single toast instance, so the second back press can cancel the same toast the first press
     * showed.
     */
    private val mExitToast by lazy {
        Toast.makeText(applicationContext, R.string.fascia_main_exit, Toast.LENGTH_LONG)
    }

    /**
     * 课程说明弹窗
     */
    private var courseGuideDialog: GardaNiaCourseGuideDialog? = null

    /**
     * 肌肉群课程弹窗
     */
    private var muscleDialog: GardaNiaMuscleDialog? = null

    /**
     * 离线数据同步弹窗
     */
    private var offlineProgressDialog: OfflineProgressDialog? = null

    /**
     * Taken from the device record in initData, or 0 when none is found, and passed to the scene
     * list and the muscle dialog.
     */
    private var productId: Int = 0

    /**
     * 蓝牙名称
     */
    private var deviceName: String = ""

    /**
     * 设备是否不支持热敷
     */
    private var hotCompressUnsupported: Boolean = true

    /**
     * 操作状态
     */
    private var runEnum: GardaNiaRunEnum = GardaNiaRunEnum.STANDBY

    /**
     * 热敷状态
     */
    private var hotStatusEnum: GardaNiaHotStatusEnum = GardaNiaHotStatusEnum.UNINSTALL

    /**
     * Set once in showPowerLow and never reset, so the low-battery toast appears at most once per
     * activity instance.
     */
    private var powerLowShown = false

    /**
     * Read lazily from the launch intent; false when the extra is absent.
     */
    private val mShowCourseDialog by lazy {
        intent?.getBooleanExtra(SHOW_COURSE_DIALOG_EXTRA, false) ?: false
    }

    /**
     * 普通模式背景渐变色
     */
    private val normalBgColors by lazy {
        // Each color pairs with the stop at the same index in normalBgPositions, three of each.
        // For example, white pairs with 0.92.
        intArrayOf(
            colorOf(R.color.color_E5EFFC),
            colorOf(R.color.color_E7F0FC),
            colorOf(R.color.white)
        )
    }

    /**
     * 普通模式背景渐变色位置
     */
    private val normalBgPositions by lazy {
        floatArrayOf(
            0f, 0.25f, 0.92f
        )
    }

    /**
     * 热敷模式背景渐变色
     */
    private val hotBgColors by lazy {
        // Four colors pair index by index with the four stops in hotBgPositions. Used only while a
        // connected device reports heat OPEN.
        intArrayOf(
            colorOf(R.color.fascia_main_hot_bg_start_color),
            colorOf(R.color.fascia_main_hot_bg_center_color1),
            colorOf(R.color.fascia_main_hot_bg_center_color2),
            colorOf(R.color.fascia_main_hot_bg_end_color)
        )
    }

    /**
     * 热敷模式背景渐变色位置
     */
    private val hotBgPositions by lazy {
        floatArrayOf(
            0f, 0.23f, 0.48f, 0.99f
        )
    }

    /**
     * 普通动画帮助类
     */
    private val normalRunningAnim by lazy {
        // Played when the device is RUNNING without heat. refreshAnim2 stops it whenever either
        // heat animation is chosen.
        LottieAnimHelper(binding.ltFasciaNormalRunning).initNormalRunning()
    }

    /**
     * 热敷动画帮助类：静态
     */
    private val hotStandbyOpenAnim by lazy {
        // Played when heat is OPEN and the device is not RUNNING.
        LottieAnimHelper(binding.ltFasciaHotStandby).initHotStandby()
    }

    /**
     * 热敷-运行-动画播放帮助类
     */
    private val hotRunningOpenAnim by lazy {
        // Played when heat is OPEN and the device is RUNNING.
        LottieAnimHelper(binding.ltFasciaHotRunning).initHotRunning()
    }

    /**
     * 已经蓝牙连接后的标题文案颜色色值
     */
    private val connectedTitleColor by lazy { colorOf(R.color.color_8194B0_90) }

    /**
     * 除了蓝牙连接后的标题文案颜色色值
     */
    private val normalTitleColor by lazy { colorOf(R.color.new_text_blue) }

    /**
     * 顶部标题高度
     */
    private val titleHeight by lazy { DensityUtil2.dp2px(80f).toFloat() }

    /**
     * 颜色变化器
     */
    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * 最近使用
     */
    private val mRecentAdapter by lazy { GardaNiaMainRecentAdapter() }

    /**
     * 推荐课程
     */
    private val mRecommendAdapter by lazy { GardaNiaMainRecommendAdapter() }

    /**
     * 数字字体
     */
    private val numTypeFaceBold by lazy {
        // Bold number typeface, applied to today's duration summary in initView.
        FontUtil.getBoldNumTypeface(this)
    }

    /**
     * 肌肉群列表数据
     */
    private val mFasciaMuscleList by lazy { arrayListOf<GardaNiaMuscleCoursePreviewBean>() }

    /**
     * 蓝牙数据重传
     */
    private val reUploadPresenter by lazy { GardaNiaMainUploadPresenter() }
    /**
     * Set when the install video finishes playing. showInstallHotVideo skips a new playback within
     * 5000 ms of this time, so a request 3 s after completion is ignored.
     */
    private var lastVideoStartTime: Long = 0L

    /**
     * 重传延时任务
     */
    private var uploadDisposable: Disposable? = null

    /** 重传延迟时间（单位：秒） */
    private val uploadDelaySeconds = 10L


    /** ==========================================================================
     *                            初始化操作
     * ==========================================================================
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Base-class setup runs first. binding and mPresenter, which every step below uses, are
        // not declared in this class.
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarDarkFont(this, true)

        // The page starts with the normal gradient. refreshAnim2 swaps in the hot gradient once a
        // connected device reports heat OPEN.
        binding.layoutFasciaMainBg.setGradient(normalBgColors, normalBgPositions)

        // A missing extra becomes an empty MAC, for which the device lookups in initData and
        // showProductTips can return null.
        val scaleMacNo = intent?.getStringExtra(MAC_NO_EXTRA) ?: ""
        macNo = scaleMacNo

        // initView runs before initData, so showProductTips inside it already sees the macNo set
        // above. initHotCompressViews waits inside initData until hotCompressUnsupported is known.
        initView()
        initClickEvent()
        initData()
        // Runs last, after listeners and adapters exist. With no known device the page closes;
        // otherwise the presenter checks permissions and scans.
        exitIfDisconnected()
    }

    private fun initView() {

        binding.tvGardaNiaTodaySummary.typeface = numTypeFaceBold

        // Shows the guide only when the launch intent asked for it.
        showCourseGuideDialog()

        initScrollListener()

        initRecentCourse()

        initRecommendCourse()

        initVideoPlayer()
    }

    /**
     * 初始化热敷相关视图
     */
    private fun initHotCompressViews() {
        // Without heat support the three heat widgets are removed and the gear title's start
        // margin is set to 0, so it moves into the space they leave in the ConstraintLayout.
        if (hotCompressUnsupported) {
            // 不支持热敷
            binding.ivGardaNiaHotCompressStatus.visibility = View.GONE
            binding.tvGardaNiaHotCompressStatus.visibility = View.GONE
            binding.tvGardaNiaHotCompressTitle.visibility = View.GONE

            // 调整布局约束
            val params = binding.tvGardaNiaCurGearTitle.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.marginStart = 0
            }
            // Assigning layoutParams back makes the view apply the changed margin.
            binding.tvGardaNiaCurGearTitle.layoutParams = params
        } else {
            // 支持热敷
            binding.ivGardaNiaHotCompressStatus.visibility = View.GONE
            // With heat support the text placeholder shows. The icon stays hidden until
            // updateHotStatus receives a device state.
            binding.tvGardaNiaHotCompressStatus.visibility = View.VISIBLE
            binding.tvGardaNiaHotCompressTitle.visibility = View.VISIBLE
        }
    }

    /**
     * 没有设备时结束当前页
     */
    private fun exitIfDisconnected() {
        // Also called on every scroll from initScrollListener. If the device record disappears,
        // the page closes on the next scroll; while it exists, each call repeats the permission
        // check and scan.
        if (BleGalteLin.hasDevice()) {
            mPresenter.checkPermissionAndScan()
        } else {
            finish()
        }
    }

    /**
     * 延时触发重传
     */
    private fun startUploadDelay() {
        // Any pending timer is cancelled first, so repeated resumes leave at most one. reUpload
        // runs 10 s after the latest resume.
        disposeUpload()
        // The emitted true is only a trigger. The delay runs on the IO scheduler and onNext is
        // delivered on the main thread.
        Observable.just(true)
            .delay(uploadDelaySeconds, TimeUnit.SECONDS)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(object : SendObserver<Boolean>() {
                override fun onSubscribe(d: Disposable) {
                    // Keeping the Disposable lets disposeUpload cancel the wait from the next
                    // onResume or from onDestroy.
                    uploadDisposable = d
                }

                override fun onNext(t: Boolean) {
                    if (t) reUploadPresenter.reUpload()
                }
            })
    }

    private fun disposeUpload() {
        disposeSafely(uploadDisposable)
    }

    /**
     * 开始视频隐藏动画
     */
    private fun playHotVideoHide() {
        val player = binding.player

        // Fades the player from 0.95 to 0 over 300 ms. The container is hidden and playback
        // stopped only when the fade ends, so the fade stays visible.
        AnimatorUtils.alphaAnimator(player, 0.95f, 0f, 300, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.layoutHotVideo.visibility = View.GONE
                player.stopPlay()
            }
        }).start()
    }

    /**
     * 重置动画状态
     */
    private fun resetAnimStatus() {
        GardaNiaBleLogger.log("=========initAnimStatus()=")
        // Used when no device is connected: the standby image shows, the normal gradient returns,
        // and all three animations are reset. refreshAnim2's connected branches call stop(true)
        // instead.
        binding.ivFasciaNormalStandby.visibility = View.VISIBLE
        binding.layoutFasciaMainBg.setGradient(normalBgColors, normalBgPositions)
        hotStandbyOpenAnim.reset()
        hotRunningOpenAnim.reset()
        normalRunningAnim.reset()
    }

    private fun initClickEvent() {
        // The gear and heat controls share a 200 ms debounce. Each control's icon and text go to
        // the same presenter call, because refreshGear and updateHotStatus show only one of each
        // pair at a time.
        batchViewOnClick(
            binding.ivGardaNiaCurGear,
            binding.tvGardaNiaCurGear,
            binding.ivGardaNiaHotCompressStatus,
            binding.tvGardaNiaHotCompressStatus,
            debounceInterval = 200
        ) {
            // Inside the block the receiver is the clicked view, so each branch compares it with
            // the bound views.
            when {
                this == binding.ivGardaNiaCurGear || this == binding.tvGardaNiaCurGear ->
                    mPresenter.onGearTick()

                this == binding.ivGardaNiaHotCompressStatus ||
                        this == binding.tvGardaNiaHotCompressStatus ->
                    mPresenter.onHotTick()
            }
        }

        // No debounceInterval is passed here, so batchViewOnClick's default applies to these seven
        // views.
        batchViewOnClick(
            binding.gardaNiaMainTitleSettingLayout,
            binding.gardaNiaMainTitleReport,
            binding.tvGardaNiaProductTips,
            binding.ivCloseGardaNiaProductTips,
            binding.tvGardaNiaOfflineDataTips,
            binding.layoutFasciaFilterScene,
            binding.layoutFasciaFilterMuscleGroup
        ) {
            when {
                this == binding.gardaNiaMainTitleSettingLayout -> {
                    GardaNiaSettingActivity.start(this@GardaNiaMainActivity)
                    // Opening settings also hides the red dot in the title bar.
                    isHideRed(true)
                }

                this == binding.gardaNiaMainTitleReport -> {
                    StatisticsRelaxActivity.start(
                        this@GardaNiaMainActivity,
                        StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN.relaxTypeString
                    )
                }

                this == binding.tvGardaNiaProductTips -> {
                    // Opening the usage guide also marks the product tip as closed. refreshTips
                    // then asks the presenter to recompute the tip state.
                    GardaNiaUseGuideDetailActivity.launch(this@GardaNiaMainActivity, deviceName, "", 200)
                    ServiceRegistry.getInstance().getGardaNiaConfig().setProductTipClosed(true)
                    mPresenter.refreshTips()
                }

                this == binding.ivCloseGardaNiaProductTips -> {
                    // The close icon marks the tip closed without opening the guide.
                    ServiceRegistry.getInstance().getGardaNiaConfig().setProductTipClosed(true)
                    mPresenter.refreshTips()
                }

                this == binding.tvGardaNiaOfflineDataTips -> {
                    GardaNiaOfflineDataActivity.start(this@GardaNiaMainActivity)
                }

                this == binding.layoutFasciaFilterScene -> {
                    GardaNiaSceneListActivity.start(this@GardaNiaMainActivity, productId)
                }

                this == binding.layoutFasciaFilterMuscleGroup -> {
                    showMuscleDialog()
                }
            }
        }
    }

    /**
     * 初始化热敷安装视频播放器
     */
    private fun initVideoPlayer() {
        val player = binding.player
        player.setVideoMode(1)
        // Not looping and muted, so completion fires once per playback and triggers the fade-out.
        player.setLoop(false)
        player.setVolume(0f)
        player.setOnVideoPlayingListener(object : PlaybackCallbackAdapter() {
            override fun onPlayComplete() {
                // The completion time feeds the 5000 ms guard in showInstallHotVideo.
                lastVideoStartTime = System.currentTimeMillis()
                playHotVideoHide()
            }

            override fun onPlayError() {
                player.stopPlay()
            }
        })
    }

    /**
     * 注册/注销蓝牙数据监听
     */
    private fun registerBleCallback(isRegister: Boolean) {
        if (isRegister) {
            // Adds to or removes from the singleton Bluetooth instance. onResume and onStop call
            // this in pairs with the same listener object.
            GardaNiaLocalBluetoothInstance.instance.addConnectListener(bleResultListener)
        } else {
            GardaNiaLocalBluetoothInstance.instance.removeConnectListener(bleResultListener)
        }
    }

    /**
     * 初始化课程中心 - 最近使用课程
     */
    private fun initRecentCourse() {
        // Recent courses scroll horizontally.
        binding.rvGardaNiaMainRecentCourse.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGardaNiaMainRecentCourse.adapter = mRecentAdapter

        // Each item is cast to CourseBean. A click opens the course detail and records an
        // analytics event with the course number and name; this list passes 1018 and the
        // recommended list passes 1017.
        mRecentAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as CourseBean).let {
                CourseDetailActivity.goActivity(this, it.getCourseNo(), 1018)
                SensorsTracker.getInstance().trackFasciaRecentCourseClick(it.getCourseNo(), it.name)
            }
        }
    }

    /**
     * 初始化课程中心 - 推荐课程
     */
    private fun initRecommendCourse() {

        // Recommended courses use the default vertical layout.
        binding.rvGardaNiaMainRecommendCourse.layoutManager = LinearLayoutManager(this)
        binding.rvGardaNiaMainRecommendCourse.adapter = mRecommendAdapter

        mRecommendAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as CourseBean).let {
                CourseDetailActivity.goActivity(this, it.getCourseNo(), 1017)
                SensorsTracker.getInstance().trackFasciaRecommendCourseClick(it.getCourseNo(), it.name)
            }
        }
    }

    /**
     * 展示课程说明弹窗
     */
    private fun showCourseGuideDialog() {
        // Any dialog still registered under the same tag is removed in a committed transaction
        // before a new one is shown.
        if (mShowCourseDialog) {
            supportFragmentManager.beginTransaction().apply {
                val findFragment = supportFragmentManager.findFragmentByTag("gardaNiaCourseExplain")
                findFragment?.let {
                    remove(it)
                }
            }.commit()
            // newInstance can return null. In that case nothing is shown and courseGuideDialog
            // stays null.
            courseGuideDialog = GardaNiaCourseGuideDialog.newInstance()?.apply {
                show(supportFragmentManager, "gardaNiaCourseExplain")
            }
        }
    }

    /**
     * 展示肌肉群课程弹窗
     */
    private fun showMuscleDialog() {
        // Below API 21 the muscle dialog is not offered, and a toast explains why.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            showToastL(getString(R.string.fascia_low_lollipop_no_support))
            return
        }
        supportFragmentManager.beginTransaction().apply {
            val findFragment = supportFragmentManager.findFragmentByTag("fasciaMuscleDialog")
            findFragment?.let {
                remove(it)
            }
        }
        // An empty cached list is sent as null instead of a JSON array. Otherwise the list that
        // showFasciaHasMuscleCourse last stored is serialized with fastjson.
        val muscleListStr =
            if (mFasciaMuscleList.isEmpty()) {
                null
            } else {
                JSON.toJSONString(mFasciaMuscleList)
            }
        // As with the guide dialog, a null from newInstance means nothing is shown.
        muscleDialog = GardaNiaMuscleDialog.newInstance(muscleListStr, productId)?.apply {
            show(supportFragmentManager, "fasciaMuscleDialog")
        }
    }

    /**
     * 加载数据
     */
    private fun initData() {
        // Looks the device record up by MAC. When none exists, the name is empty and productId is
        // 0, and the presenter is still told about the null device.
        val galteLin = BleGalteLin.getDeviceByMac(macNo)
        deviceName = galteLin?.deviceName ?: ""
        // The product id is read as a Long and narrowed to Int.
        productId = (galteLin?.productId ?: 0L).toInt()
        mPresenter.onDeviceChanged(galteLin)
        // Heat support is decided from the device name, and the heat widgets are laid out before
        // any device report arrives.
        hotCompressUnsupported = BleGalteLin.isWithoutHotCompress(deviceName)
        initHotCompressViews()
        mPresenter.refreshTips()
        mPresenter.refreshData()
    }

    /**
     * 初始化滚动监听
     */
    private fun initScrollListener() {

        // p runs from 0 to 1 over the first titleHeight pixels of scroll. For example, with
        // titleHeight 240 px, scrollY 60 gives p = 0.25. The color is interpolated between fully
        // transparent 0x00000000 and opaque white, which -0x1 (0xFFFFFFFF) stands for.
        binding.gardaNiaMainNestedscrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val p = when {
                scrollY <= 0 -> 0f
                scrollY < titleHeight -> scrollY / titleHeight.toFloat()
                else -> 1f
            }
            val color = argbEvaluator.evaluate(p, 0x00000000, -0x1) as Int
            binding.clTitleBar.setBackgroundColor(color)
        })

        // setScrollListener belongs to the custom scroll view. Every scroll re-runs
        // exitIfDisconnected.
        binding.gardaNiaMainNestedscrollview.setScrollListener { exitIfDisconnected() }

        // Sets the product tip text once, during initView.
        showProductTips()
    }


    private fun showNormalStatus() {
        GardaNiaBleLogger.log("=========normalStatus()=")
        GardaNiaBleLogger.log("=========refreshAnim()=====默认状态")
        // Connected but idle without heat: the standby image shows and all three animations stop.
        binding.ivFasciaNormalStandby.visibility = View.VISIBLE
        hotStandbyOpenAnim.stop(true)
        hotRunningOpenAnim.stop(true)
        normalRunningAnim.stop(true)
    }

    /**
     * 暂停正在播放的动画
     */
    private fun stopAnims() {
        // Called from onStop. Running animations are paused rather than stopped; refreshAnim2
        // later calls play only on an animation that is not animating.
        if (hotStandbyOpenAnim.isAnimating()) {
            hotStandbyOpenAnim.pause()
        }
        if (hotRunningOpenAnim.isAnimating()) {
            hotRunningOpenAnim.pause()
        }
        if (normalRunningAnim.isAnimating()) {
            normalRunningAnim.pause()
        }
    }

    /**
     * 刷新动画
     */
    private fun refreshAnim2() {
        // Reports that arrive while stopped still update runEnum and hotStatusEnum through
        // refreshFasciaInfo. Only the animation step is skipped.
        if (stopped) {
            GardaNiaBleLogger.log("=========refreshAnim()= stop true return")
            return
        }
        GardaNiaBleLogger.log("=========refreshAnim()=")
        // Four cases for a connected device. Heat OPEN and RUNNING plays hotRunning; heat OPEN
        // otherwise plays hotStandby; RUNNING without heat plays normalRunning; idle without heat
        // shows the standby image. In each case the other animations are stopped, so at most one
        // plays.
        if (GardaNiaLocalBluetoothInstance.instance.isDeviceConnected()) {
            if (hotStatusEnum == GardaNiaHotStatusEnum.OPEN) {
                binding.layoutFasciaMainBg.setGradient(hotBgColors, hotBgPositions)
                binding.ivFasciaNormalStandby.visibility = View.INVISIBLE
                if (runEnum == GardaNiaRunEnum.RUNNING) {
                    // play is skipped while the animation is already running, so repeated reports
                    // of the same state do not restart it.
                    if (!hotRunningOpenAnim.isAnimating()) {
                        hotRunningOpenAnim.play()
                    }
                    hotStandbyOpenAnim.stop(true)
                    normalRunningAnim.stop(true)
                    GardaNiaBleLogger.log("=========refreshAnim()=====动态热敷动画")

                } else {
                    if (!hotStandbyOpenAnim.isAnimating()) {
                        hotStandbyOpenAnim.play()
                    }
                    hotRunningOpenAnim.stop(true)
                    normalRunningAnim.stop(true)
                    GardaNiaBleLogger.log("=========refreshAnim()=====静态热敷动画")
                }
            } else {
                binding.layoutFasciaMainBg.setGradient(normalBgColors, normalBgPositions)
                if (runEnum == GardaNiaRunEnum.RUNNING) {
                    binding.ivFasciaNormalStandby.visibility = View.INVISIBLE
                    if (!normalRunningAnim.isAnimating()) {
                        normalRunningAnim.play()
                    }
                    hotRunningOpenAnim.stop(true)
                    hotStandbyOpenAnim.stop(true)
                    GardaNiaBleLogger.log("=========refreshAnim()=====普通击打动画")

                } else {
                    showNormalStatus()
                }
            }
        } else {
            // Disconnected: the page returns to its initial look.
            resetAnimStatus()
        }

    }

    /**
     * 更新热敷状态显示
     */
    private fun updateHotStatus(hotStatusEnum: GardaNiaHotStatusEnum) {
        // On devices without heat support, the heat widgets stay as initHotCompressViews hid them.
        if (hotCompressUnsupported) {
            return
        }
        // Once a state is known, the "-" placeholder text gives way to the state icon, and the
        // title shows that state's description.
        binding.tvGardaNiaHotCompressStatus.visibility = View.INVISIBLE
        binding.ivGardaNiaHotCompressStatus.visibility = View.VISIBLE

        binding.ivGardaNiaHotCompressStatus.setImageResource(hotStatusEnum.hotStatusImg)
        binding.tvGardaNiaHotCompressTitle.text = getString(hotStatusEnum.hotStatusDesc)
    }

    @SuppressLint("SetTextI18n")
    private fun showProductTips() {
        // Falls back to the default product name when no device is found for macNo.
        val galteLin = BleGalteLin.getDeviceByMac(macNo)
        binding.tvGardaNiaProductTips.setText(
            getString(R.string.fascia_main_product_tip) + (galteLin?.productName
                ?: getString(R.string.fascia_default_product_name))
        )
    }

    /**
     * 刷新提示布局
     */
    private fun refreshTipsLayout() {
        // The container hides only when both the offline-data tip and the product-tip group are
        // GONE, for example an offline count of 0 while product tips are not visible.
        if (binding.tvGardaNiaOfflineDataTips.visibility == View.GONE &&
            binding.groupProductTips.visibility == View.GONE
        ) {
            binding.gardaNiaMainTipsLayout.visibility = View.GONE
        } else {
            binding.gardaNiaMainTipsLayout.visibility = View.VISIBLE
        }
    }


    /** ==========================================================================
     *                            视图处理辅助方法
     * ==========================================================================
     */

    override fun createPresenter(): GardaNiaPresenter {
        return GardaNiaPresenter(this)
    }

    override fun getContext(): Context {
        return this
    }

    /** ==========================================================================
     *                            View 实现方法
     * ==========================================================================
     */

    override fun isActive(): Boolean {
        return super.isActive()
    }

    override fun onBackPressed() {
        // Double back to exit. A press more than 2000 ms after the recorded time only shows the
        // toast and records the new time. Presses at 10.0 s and 11.5 s finish the page; presses at
        // 10.0 s and 12.5 s show the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > exitInterval) {
            mExitToast.show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // The long toast is cancelled first, so it does not linger after the page closes.
            mExitToast.cancel()
            finish()
        }
    }

    override fun onBleStateNoConn() {

        // Resets every device-driven widget to its placeholder and the run and heat states to
        // their defaults. If an offline-sync dialog is showing, the sync is cancelled before the
        // dialog is dismissed.
        binding.gardaNiaMainBleStatus.visibility = View.VISIBLE

        binding.gardaNiaMainBleStatus.text = getString(R.string.fascia_main_no_connect)
        binding.gardaNiaMainBleStatus.setCompoundDrawables(null, null, null, null)
        binding.gardaNiaMainBleStatus.setTextColor(normalTitleColor)

        binding.gardaNiaBatteryPb.visibility = View.GONE

        binding.ivGardaNiaCurGear.visibility = View.GONE
        binding.tvGardaNiaCurGear.visibility = View.VISIBLE
        binding.tvGardaNiaCurGear.text = "-"

        if (!hotCompressUnsupported) {
            binding.ivGardaNiaHotCompressStatus.visibility = View.GONE
            binding.tvGardaNiaHotCompressStatus.visibility = View.VISIBLE
            binding.tvGardaNiaHotCompressStatus.text = "-"
            binding.tvGardaNiaHotCompressTitle.text = getString(R.string.fascia_main_hot_compress)
        }

        // The defaults match the widgets just reset, so refreshAnim2 cannot act on states from
        // before the disconnect.
        runEnum = GardaNiaRunEnum.STANDBY
        hotStatusEnum = GardaNiaHotStatusEnum.UNINSTALL
        resetAnimStatus()
        // The sync is cancelled only while the dialog is showing. The dismiss below runs in every
        // case.
        if (offlineProgressDialog?.isShowing == true) {
            GardaNiaOfflineInstance.instance.cancelSync()
        }
        offlineProgressDialog?.dismiss()
    }

    override fun onBleStateConning() {

        binding.gardaNiaMainBleStatus.visibility = View.VISIBLE
        binding.gardaNiaMainBleStatus.text = getString(R.string.fascia_main_connecting)
        binding.gardaNiaMainBleStatus.setCompoundDrawables(null, null, null, null)
        binding.gardaNiaMainBleStatus.setTextColor(normalTitleColor)

        // The battery bar hides while connecting.
        binding.gardaNiaBatteryPb.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun onBleStateSynced() {
        // The dot needs explicit bounds because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws each drawable at its existing bounds.
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.fascia_connect_status_dot)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }

        binding.gardaNiaMainBleStatus.visibility = View.VISIBLE
        binding.gardaNiaMainBleStatus.setCompoundDrawables(drawable, null, null, null)
        binding.gardaNiaMainBleStatus.setCompoundDrawablePadding(DensityUtil2.dp2px(6f))
        binding.gardaNiaMainBleStatus.setTextColor(connectedTitleColor)
        // The title text comes from the presenter. refreshConnectTitle can replace it later while
        // the device stays connected.
        binding.gardaNiaMainBleStatus.text = mPresenter.getConnectTitle()

        // Of the four connection states, only this synced state shows the battery bar.
        binding.gardaNiaBatteryPb.visibility = View.VISIBLE
    }

    override fun onBleStateSyncing() {

        binding.gardaNiaMainBleStatus.visibility = View.VISIBLE
        binding.gardaNiaMainBleStatus.text = getString(R.string.fascia_main_syncing)
        binding.gardaNiaMainBleStatus.setCompoundDrawables(null, null, null, null)
        binding.gardaNiaMainBleStatus.setTextColor(normalTitleColor)

        binding.gardaNiaBatteryPb.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun refreshConnectTitle(rename: String) {
        // A rename is applied only while connected, so it does not overwrite the not-connected,
        // connecting or syncing labels.
        if (GardaNiaLocalBluetoothInstance.instance.isDeviceConnected()) {
            binding.gardaNiaMainBleStatus.text = rename
        }
    }

    override fun refreshBattery(power: Int) {
        // Clamps the value to 0..100. For example, -5 shows 0, 120 shows 100 and 57 stays 57.
        val battery = when {
            power <= 0 -> 0
            power > 100 -> 100
            else -> power
        }
        binding.gardaNiaBatteryPb.setPower(battery)
    }

    override fun refreshGear(gearEnum: GardaNiaGearEnum) {
        with(binding.tvGardaNiaCurGear) {
            // Reads runEnum, which refreshFasciaInfo sets before calling this. While RUNNING the
            // gear icon replaces the text; otherwise the text shows the run state's description.
            visibility = if (runEnum === GardaNiaRunEnum.RUNNING) View.INVISIBLE
            else View.VISIBLE
            text = getString(runEnum.runDesc)
        }

        with(binding.ivGardaNiaCurGear) {
            visibility = if (runEnum === GardaNiaRunEnum.RUNNING) View.VISIBLE
            else View.GONE

            // A gear without an image clears the icon instead of keeping the previous gear's
            // image.
            gearEnum.gearImg?.let { setImageResource(it) } ?: setImageDrawable(null)
        }
    }

    override fun refreshFasciaInfo(runningBean: GardaNiaDeviceDecodeBean) {
        // Decodes the three raw fields into enums, then updates the gear, heat and animation views
        // in that order. refreshGear and refreshAnim2 read the runEnum and hotStatusEnum fields,
        // so both fields are assigned first.
        runEnum = GardaNiaRunEnum.fromValue(runningBean.runType)
        val gearEnum = GardaNiaGearEnum.fromValue(runningBean.gears)
        hotStatusEnum = GardaNiaHotStatusEnum.fromValue(runningBean.hotType)
        refreshGear(gearEnum)
        updateHotStatus(hotStatusEnum)
        refreshAnim2()
    }

    override fun showGardaNiaDisconnectTip() {
        showToast(R.string.fascia_disconnect_tip)
    }

    override fun showGardaNiaContinueTip() {
        showToast(R.string.fascia_main_continue_tip)
    }

    override fun showFasciaTodayDuration(duration: Int) {
        binding.tvGardaNiaTodaySummary.text = SportFormatter.formatDuration(duration)
    }

    override fun showFasciaRecentCourse(recentList: List<CourseBean>?) {
        // The recent section hides for a null or empty list, but the adapter still receives the
        // list as given.
        binding.groupGardaNiaMainRecentCourse.visibility =
            if (recentList.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        mRecentAdapter.setList(recentList)
    }

    override fun showFasciaRecommendCourse(recommendList: List<CourseBean>?) {
        mRecommendAdapter.setList(recommendList)
    }

    override fun showFasciaHasMuscleCourse(muscleGroup: List<GardaNiaMuscleCoursePreviewBean>?) {
        // Replaces the cache that showMuscleDialog serializes. A null or empty input leaves the
        // cache empty, so the dialog then receives null.
        mFasciaMuscleList.clear()
        if (!muscleGroup.isNullOrEmpty()) {
            mFasciaMuscleList.addAll(muscleGroup)
        }
    }

    override fun showFasciaOfflineTips(count: Int) {
        // A count of 0 hides the offline tip; any other count is formatted into the tip text.
        // refreshTipsLayout then decides whether the whole tips container stays visible.
        if (count == 0) {
            binding.tvGardaNiaOfflineDataTips.visibility = View.GONE
        } else {
            binding.tvGardaNiaOfflineDataTips.visibility = View.VISIBLE
            binding.tvGardaNiaOfflineDataTips.text = getString(
                R.string.fascia_main_offline_data_tip,
                count
            )
        }
        refreshTipsLayout()
    }

    override fun showFasciaTips(visible: Boolean) {
        binding.groupProductTips.visibility = if (visible) View.VISIBLE else View.GONE
        // The container is made visible first. refreshTipsLayout hides it again if neither tip is
        // showing.
        binding.gardaNiaMainTipsLayout.visibility = View.VISIBLE
        refreshTipsLayout()
    }

    override fun showOfflineProgressStart(count: Int) {
        // A count of 0 opens no progress dialog.
        if (count == 0) {
            return
        }
        supportFragmentManager.beginTransaction().apply {
            val findFragment = supportFragmentManager.findFragmentByTag("FasciaOfflineProgressDialog")
            findFragment?.let {
                remove(it)
            }
        }
        // A new dialog replaces any earlier reference. It is shown only while the activity is not
        // finishing and the new dialog is not already showing.
        offlineProgressDialog = OfflineProgressDialog.newInstance()
        offlineProgressDialog?.setTotalCount(count)
        if (!isFinishing && offlineProgressDialog?.isShowing == false) {
            offlineProgressDialog?.show(supportFragmentManager, "FasciaOfflineProgressDialog")
        }
    }

    override fun showOfflineProgress(currentProgress: Int, count: Int) {
        if (count == 0) {
            return
        }
        // Progress reaches the dialog only while it is showing, so updates that arrive after a
        // dismiss are dropped.
        if (offlineProgressDialog?.isShowing == true) {
            offlineProgressDialog?.updateProgress(currentProgress)
        }
    }

    override fun showOfflineProgressSuccess() {
        // Success, cancel and error each show their own toast and then dismiss the dialog. The
        // Throwable is not shown to the user.
        showToast(R.string.fascia_offline_data_sync_success)
        offlineProgressDialog?.dismiss()
    }

    override fun showOfflineProgressCancel() {
        showToast(R.string.fascia_offline_data_sync_cancel)
        offlineProgressDialog?.dismiss()
    }

    override fun showOfflineProgressError(e: Throwable) {
        showToast(R.string.fascia_offline_data_sync_failure)
        offlineProgressDialog?.dismiss()
    }

    override fun showInstallHotVideo() {
        val player = binding.player
        // Two guards: no restart while the video is playing, and none within 5000 ms of the last
        // completion.
        if (player.isPlaying()) return
        if (System.currentTimeMillis() - lastVideoStartTime <= 5000) return

        // The container becomes visible with the player fully transparent. The 300 ms fade to 0.95
        // starts playback from onAnimationStart.
        binding.layoutHotVideo.visibility = View.VISIBLE
        player.setAlpha(0f)

        AnimatorUtils.alphaAnimator(player, 0f, 0.95f, 300, object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                // post runs play on a later turn of the player's message queue, after the animator
                // has started.
                player.post {
                    player.play(
                        this@GardaNiaMainActivity,
                        getString(VideoEnum.FASCIA_INSTALL_HOT.nameResId)
                    )
                }
            }
        }).start()
    }

    override fun showPowerLow() {
        // The toast shows only the first time this instance is told the battery is low.
        if (!powerLowShown) {
            powerLowShown = true
            showToast(R.string.fascia_power_low_title)
        }
    }

    override fun isHideRed(isHide: Boolean) {
        binding.gardaNiaMainTitleReddotView.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The listener is added on every resume and removed in onStop.
        registerBleCallback(true)
        // The presenter's resume hooks run only when coming back from onStop, not on the first
        // resume.
        if (stopped) {
            stopped = false
            mPresenter.onPageShown()
            mPresenter.onResume()
        }
        // Every resume restarts the 10 s re-upload timer.
        startUploadDelay()
    }

    override fun onStop() {
        super.onStop()
        // stopped is set before the animations are paused, which keeps refreshAnim2 from
        // restarting them while the page is not visible.
        stopped = true
        registerBleCallback(false)
        stopAnims()
    }

    /**
     * 释放与页面生命周期绑定的资源：关闭弹窗、释放动画、取消重传任务、释放播放器
     */
    override fun onDestroy() {
        super.onDestroy()

        // Clears the shared companion value for every instance.
        macNo = ""
        // Each dialog is dismissed, and its reference cleared, only when it is showing.
        courseGuideDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                courseGuideDialog = null
            }
        }
        muscleDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                muscleDialog = null
            }
        }

        // Releases the three animations, cancels any pending re-upload and releases the player,
        // then removes its playback listener.
        normalRunningAnim.release()
        hotStandbyOpenAnim.release()
        hotRunningOpenAnim.release()
        disposeUpload()
        binding.player.release()
        binding.player.setOnVideoPlayingListener(null)
    }

    /**
     * 蓝牙回调
     */
    class GardaNiaBleResultListener : BleManager.BleResponseListener {
        /**
         * The class is nested rather than inner, so it holds no reference to the activity. It
         * accepts only SUCCESS responses that carry a characteristic, converts the
         * characteristic's value to a hex string, and calls handleCommand only when getCommand
         * returns 42. Any exception from parsing is printed and caught, so it does not propagate
         * out of the callback.
         */
        override fun onResult(response: BleResponse?) {
            if (response == null || response.code != BleResponse.BleResponseCode.SUCCESS
                || response.data == null || response.data?.characteristic == null
            ) {
                return
            }
            if (response.code == BleResponse.BleResponseCode.SUCCESS) {
                val bleData = ByteUtils.bytesToHex(response.data?.characteristic?.value)
                try {
                    if (GardaNiaBleParser.getCommand(bleData) == 42) {
                        GardaNiaBleParser.handleCommand(bleData)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
