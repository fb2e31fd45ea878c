package com.fenvatia.haoqing.dralerex.main.ropev3

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.date.DensityUtils
import app.rope2.DateStateHolder
import androidx.core.content.ContextCompat
import app.util7.StatusBarUtils
import advertisement.AdvertisementBannerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean
import com.fenvatia.haoqing.dralerex.databinding.LayoutRopev2MainActivityBinding
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2DailyCompleteWindow
import com.fenvatia.haoqing.dralerex.setting.RopeV2SettingActivityNew
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import toast.AppToast
import device.export.AppConstants
import device.export.toJService
import org.json.JSONException
import org.json.JSONObject
import display.DensityUtil
import rank.RankNavigator
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.ui.ActivityStack
import analytics2.SensorsTracker

/**
 * 描述： 跳绳主页
 */
@Route(path = "/ropemodule2/activity/ropeV3main")
class RopeV3MainActivityNew : BaseMVPViewBindingActivity<RopeV3MainPresenterNew, LayoutRopev2MainActivityBinding>(), RopeV2MainContract.RopeV2MainView {
    private var lottieHelper: LottieAnimPlayer? = null
    //连续按下两次返回键，中间间隔最大时间
    private val exitIntervalTime = 2000

    //记录点击返回键时候的时间
    private var touchBackKeyTime: Long = 0


    /**
     * Lazy, so the colour is resolved on first use, after the activity has a usable context, not
     * during construction.
     */
    private val textColor50: Int by lazy { loadTextColor50() }
    private val mThemeColor: Int by lazy { getThemeBlueColor() }



    override fun createPresenter(): RopeV3MainPresenterNew {
        return RopeV3MainPresenterNew(this)
    }

    private fun loadTextColor50(): Int {
        return ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
    }

    private fun getThemeBlueColor() = ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.new_theme_blue)

    fun dp2px(dp: Float): Int {
        return DensityUtil.dp2px(dp)
    }

    private fun onNestedScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The title bar fades in over the first 60 dp of scroll. At density 3 that is 180 px, so
        // scrollY 90 gives ratio 0.5 and alpha 127. Past 180 px the ratio is clamped to 1.0,
        // giving alpha 255.
        var scrollYRatio = if (scrollY.toFloat() / dp2px(60F).toFloat() > 1.0f) {
            1.0f
        } else {
            scrollY.toFloat() / dp2px(60F).toFloat()
        }
        // The background is reset to white on every scroll event before its alpha is changed, so
        // the alpha always applies to the current drawable.
        binding.clTitleBar.setBackgroundColor(resources.getColor(com.fenvatia.haoqing.resource.skin.R.color.white))
        binding.clTitleBar.background.alpha = (scrollYRatio * 255).toInt()
    }

    private fun requestHomeData() {
        mPresenter.queryDailyTarget()
    }

    override fun isHideRed(hide: Boolean) {
        binding.ropev2MainTitleReddotView.visibility = if (hide) View.GONE else View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding?.ropev2MainNestedscrollview?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onNestedScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        binding?.ropev2MainNestedscrollview?.setScrollListener {
            onScrollLoadRequested()
        }

        refreshTitleName()

        //开始训练回调
        binding.trainModeView.setCheckFunction {
            checkDeviceConnected()
        }

        binding?.rankImg?.let {
            lottieHelper = LottieAnimPlayer(it)
            lottieHelper?.playExerciseRank()?.showAnimation()
        }
        binding?.challengeView?.bindPunchClick(true)

        binding.rankImg.setOnClickListener { v ->
            onTitleViewClick(v)
        }
        binding?.ropev2MainTitleSetting?.setOnClickListener { v ->
            onTitleViewClick(v)
        }
    }

    /**
     * Shared by the rank image and the settings button, and routed by view id.
     */
    fun onTitleViewClick(v: View) {
        if (v.id == R.id.rankImg) {
            RankNavigator.openRank(context, 1, 0)
        } else if (v.id == R.id.dralerex_main_title_setting) {
            RopeV2SettingActivityNew.start(this@RopeV3MainActivityNew)
        }
    }

    private fun onScrollLoadRequested() {
        requestHomeData()
    }

    override fun refreshBattery(battery: Int) {
        binding.ropev2BatteryPb.visibility = View.VISIBLE
        // Clamps the level into 0..100. For example, -5 becomes 0 and 120 becomes 100.
        var handleBattery = if (battery <= 0) 0 else battery
        handleBattery = if (handleBattery > 100) 100 else handleBattery
        binding.ropev2BatteryPb.setPower(handleBattery)
        binding.ropev2BatteryPb.visibility = View.VISIBLE
    }

    override fun refreshTitleName() {
        // The name is only written while the rope at pendingDate is connected; otherwise the
        // previous text is left as it is.
        if (RopeLocalBluetoothInstance.instance.isDeviceConnected(DateStateHolder.pendingDate)) {
            binding.ropev2MainBleStatus.text = mPresenter.getDeviceName()
        }
    }

    override fun refreshHomeStatics(bean: RopeV2MainStaticsBean) {
        val deviceBean = toJService(AppConstants).findDeviceByMac(DateStateHolder.pendingDate) ?: return
        binding.staticsView.bindData(deviceBean.getDeviceName(), bean, RopeV2Enums.ChallengeFromType.DraleRex)
    }

    override fun refreshHomeChart(bean: RopeV2MainChartBean) {
        binding?.chartView?.setDataBean(bean)
    }


    override fun refreshLatestTrainData(bean: RopeV2LatestTrainRowBean) {
        // A createTime of 0 is treated as "no latest training", and the card is hidden.
        if (bean.createTime != 0) {
            binding.latestTrainView.visibility = View.VISIBLE
            binding.latestTrainView.setData(bean)
        } else {
            binding.latestTrainView.visibility = View.GONE
        }
    }

    override fun addRopeCoursesData(rows: List<RopeV2CourseBean.CourseInfoBean>) {
        binding.courseView.setData(true, rows)
    }

    override fun setRecentTrainsData(data: List<RopeV2CourseBean.CourseInfoBean>) {
        binding.recentTrainView.setData(data)
        binding.recentTrainView.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun refreshOfflineTips(num: Int) {
        // Only exactly 0 hides the tips; any other count, negative included, shows them.
        if (num == 0) {
            binding.offlineView.visibility = View.GONE
        } else {
            binding.offlineView.visibility = View.VISIBLE
            binding.offlineView.setData(num)
        }
    }

    /**
     * Hiding waits 1000 ms. A show that arrives within that second cancels the pending hide, so
     * back-to-back sync rounds keep one dialog open instead of flickering. Both calls go through
     * the top activity's root view, not this activity's.
     */
    override fun syncLoading(isShow: Boolean) {
        if (isShow) {
            setLoadDialogPrefix("同步跳绳信息")
            if (!isShowLoadDialog())
                showLoadDialog(false)
            ActivityStack.getInstance().getMainHandler().removeCallbacks(hideLoadDialogRunnable)
        } else {
            ActivityStack.getInstance().getMainHandler().postDelayed(hideLoadDialogRunnable, 1000L)
        }
    }

    /**
     * One shared instance, so removeCallbacks in syncLoading can cancel the exact runnable that
     * postDelayed queued.
     */
    private val hideLoadDialogRunnable = Runnable { hideLoadDialogTask() }

    private fun hideLoadDialogTask() {
        hideLoadDialog()
    }

    override fun getActivity(): FragmentActivity {
        return this
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * When the rope at pendingDate is not connected, this shows a toast asking the user to connect
     * and returns false.
     */
    private fun checkDeviceConnected(): Boolean {
        if (!RopeLocalBluetoothInstance.instance.isDeviceConnected(DateStateHolder.pendingDate)) {
            showToast(getString(R.string.dralerex_please_connect))
            return false
        }
        return true
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.getInstance().getMainHandler().removeCallbacks(hideLoadDialogRunnable)
        mPresenter.releaseResources()
        lottieHelper?.resetAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The device address and name are stored before super.onCreate and initView, because
        // refreshTitleName, the presenter calls below and the bluetooth checks all read
        // pendingDate. A missing extra stores a blank string, never null.
        DateStateHolder.pendingDate = intent.getStringExtra("key_device_mac") ?: ""
        DateStateHolder.currentDate = intent.getStringExtra("key_device_name") ?: ""
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
        mPresenter.onDeviceNameChanged(DateStateHolder.pendingDate)
        mPresenter.connectBle()
        requestHomeData()

    }

    /**
     * Each return to the page refreshes the title, the home data and the daily target check.
     */
    override fun onResume() {
        super.onResume()
        refreshTitleName()
        mPresenter.getHomeData()
        mPresenter.checkDailyTarget()
    }

    // 点击两次才退出应用
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // touchBackKeyTime starts at 0, so the first press always shows the toast. A second press
        // within 2000 ms finishes the activity, and a later one shows the toast again and restarts
        // the window.
        if (System.currentTimeMillis() - touchBackKeyTime > exitIntervalTime) {
            AppToast.makeShortToast(R.string.dralerex_exit)
            touchBackKeyTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }


    /**
     * 蓝牙已连接
     */
    override fun onBleStateConned() {
        val bleStatus = binding.ropev2MainBleStatus
        bleStatus.visibility = View.VISIBLE
        bleStatus.text = mPresenter.getDeviceName()
        bleStatus.setTextColor(textColor50)
        binding.ropev2BatteryPb.visibility = View.VISIBLE
        binding.ropev2MainBleStatusDot.visibility = View.VISIBLE
        // Only the JSONObject puts can throw JSONException here. The join event is reported as a
        // success, with the device name when a device record exists.
        try {
            val deviceCommonBean = toJService(AppConstants)
                .findDeviceByMac(DateStateHolder.pendingDate)
            val properties = JSONObject()
            properties.put("is_success", true)
            properties.put("fail_reason", "")
            properties.put("rope_type", deviceCommonBean?.deviceName)
            SensorsTracker.getInstance().trackSkippingJoin(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 蓝牙连接中
     */
    override fun onBleStateConning() {
        val bleStatus = binding.ropev2MainBleStatus
        bleStatus.visibility = View.VISIBLE
        bleStatus.text = getString(com.fenvatia.haoqing.base.view.R.string.connecting)
        bleStatus.setTextColor(mThemeColor)
        binding.ropev2BatteryPb.visibility = View.GONE
        binding.ropev2MainBleStatusDot.visibility = View.GONE
    }

    /**
     * 蓝牙未连接
     */
    override fun onBleStateNoConn() {
        val bleStatus = binding.ropev2MainBleStatus
        bleStatus.visibility = View.VISIBLE
        bleStatus.text = getString(R.string.dralerex_click_connect)
        bleStatus.setTextColor(mThemeColor)
        binding.ropev2BatteryPb.visibility = View.GONE
        binding.ropev2MainBleStatusDot.visibility = View.GONE

        //神策
        try {
            val properties = JSONObject()
            properties.put("is_success", false)
            properties.put("fail_reason", "扫描超时")
            SensorsTracker.getInstance().trackSkippingJoin(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun showDailyTargetComplete(){
        RopeV2DailyCompleteWindow(this)
    }

    override fun showBannerAdv(list: MutableList<AdvertisementChildBean>) {
        // An empty list returns early, so the banner keeps whatever visibility and data it already
        // had.
        if (list.isEmpty()) return
        // The adapter starts empty; the real items are supplied by setDatas after the banner is
        // configured.
        val advertisementBannerAdapter = AdvertisementBannerAdapter(mutableListOf(), "跳绳主页")

        // 设置数据
        binding.banner.visibility = View.VISIBLE
        binding.banner.setAdapter(advertisementBannerAdapter)
            .setIndicator(CircleIndicator(context))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorHeight(DensityUtils.dp2px(context, 6f))
            .setLoopTime(3000)
            .setBannerRound(DensityUtils.dp2px(context, 16f).toFloat())
        binding.banner.setDatas(list)
    }
}
