/*
 * Drives the rope home screen: the presenter loads statistics, charts, courses, banners and
 * connection state, then calls back into the view methods here, which show or hide the matching
 * views. The device MAC and name from the launching intent go into DateStateHolder before the
 * presenter selects and connects the device. A Bluetooth listener is registered while the screen
 * is visible and removed on stop or during a sync. When it sees a qualifying detail packet, it
 * starts a one-time restore of an offline train. A back press must be repeated within two seconds
 * to finish.
 */
package com.fenvatia.haoqing.dralerex.main.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeUtils
import com.fenvatia.haoqing.dralerex.databinding.LayoutRopev2MainActivityBinding
import com.fenvatia.haoqing.dralerex.main.train.utils.TrainRestoreManager
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2DailyCompleteWindow
import com.fenvatia.haoqing.dralerex.setting.RopeV2SettingActivityNew
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import advertisement.AdvertisementBannerAdapter
import app.logging.FileLogger
import app.ui.getColor
import app.util7.StatusBarUtils
import analytics2.SensorsTracker
import display.DensityUtil
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils
import rank.RankNavigator
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import app.rope2.DateStateHolder
import com.fenvatia.haoqing.ui.ActivityStack
import toast.ToastHelper
import app.date.ByteUtil
import app.date.DensityUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 首页
 */
@Route(path = "/ropemodule2/activity/ropev2main")
class RopeV2MainActivityNew : BaseMVPViewBindingActivity<RopeV2MainPresenterNew, LayoutRopev2MainActivityBinding>(), RopeV2MainContract.RopeV2MainView {

    /**
     * Time of the last back press that showed the exit toast. It is 0 until the first press, so
     * that first press always shows the toast.
     */
    private var lastBackPressTime: Long = 0
    private val backPressIntervalMs = 2000

    private val secondaryTextColor: Int by lazy { getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50) }
    private val themeBlueColor: Int by lazy { getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue) }

    private var loadingAnimation: LottieAnimPlayer? = null
    /**
     * Gates the restore path in bleListener. setBleListening sets it on each register or
     * unregister, and it is cleared once a restore starts so that later packets do not start
     * another.
     */
    var isCanRestore = true

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: a press at t=0 shows the toast. A second press at t=1500 ms is within 2000 and
        // finishes. A second press at t=2500 ms shows the toast again and resets the time instead.
        if (System.currentTimeMillis() - lastBackPressTime > backPressIntervalMs) {
            ToastHelper.makeShortToast(R.string.dralerex_exit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun createPresenter(): RopeV2MainPresenterNew {
        return RopeV2MainPresenterNew(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are stored before the presenter calls below, and pendingDate is what
        // selectDevice is given to pick the device. A missing extra becomes an empty string.
        DateStateHolder.pendingDate = intent.getStringExtra("key_device_mac") ?: ""
        DateStateHolder.currentDate = intent.getStringExtra("key_device_name") ?: ""
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()

        mPresenter.selectDevice(DateStateHolder.pendingDate)
        mPresenter.connectDevice()
        reloadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The hide runnable may still be pending on the shared main handler from
        // syncLoading(false). Removing it keeps hideLoadDialog from running after destroy.
        ActivityStack.getInstance().getMainHandler().removeCallbacks(hideLoadingRunnable)
        mPresenter.releaseResources()

        loadingAnimation?.resetAnimation()
    }

    override fun getActivity(): FragmentActivity {
        return this
    }

    override fun getContext(): Context {
        return this
    }

    override fun onResume() {
        // The restore layout is hidden on each resume. Listening is re-enabled here, which also
        // sets isCanRestore so that a new restore can start.
        binding.restoreTrainIsFreedomLayout.visibility = View.GONE
        super.onResume()
        refreshTitleName()
        setBleListening(true)
        mPresenter.refreshData()
    }

    private fun reloadData() {
        mPresenter.checkDailyTarget()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onResume: the listener is removed while the screen is not visible, and
        // isCanRestore is cleared.
        setBleListening(false)
    }

    private val bleListener: BleManager.ResponseListener = object : BleManager.ResponseListener {
        override fun onResult(data: BleResponse?) {
            if (data != null
                && data.code === BleResponse.BleResponseCode.SUCCESS
                && data.device != null
                && data.device.characteristic != null
            ) {
                if (data.code === BleResponse.BleResponseCode.SUCCESS) {
                    val bytes = if (data.device.characteristic == null) null else data.device.characteristic.getValue()
                    val hexString = ByteUtil.bytesToHexString(bytes)
                    // Only packet type 5 is decoded as a detail bean, and only while isCanRestore
                    // is set.
                    if (5 == RopeV2DecodeUtils.getPacketType(hexString) && isCanRestore) {
                        val bean = RopeV2DecodeUtils.parseDetailBean(hexString)
                        if (bean.getModel() == RopeV2Enums.TrainMode.COUNT.value || bean.getModel() == RopeV2Enums.TrainMode.TIME.value || bean.getModel() == RopeV2Enums.TrainMode.FREEDOM.value) {
                            // Example: a detail with count 3 and duration 8 is ignored, while
                            // count 1 and duration 10 starts the restore.
                            if (bean.getCount() >= 1 && bean.getDuration() >= 10) {
                                // Cleared before the restore starts, so packets that arrive during
                                // it do not start a second one.
                                isCanRestore = false
                                val trainRestoreManager = TrainRestoreManager(getActivity())
                                // The callback passed in makes the restore layout visible. A new
                                // TrainRestoreManager is created for each restore.
                                trainRestoreManager.restoreOfflineTrain(bean, binding.scanCountDownView) {
                                    binding.restoreTrainIsFreedomLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Returning true consumes every touch on this layout, so views underneath receive none
        // while it is visible.
        binding.restoreTrainIsFreedomLayout.setOnTouchListener {_, _ ->
            true
        }

        binding.ropev2MainNestedscrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // 计算透明度（0.0-1.0）
            val alpha = scrollY / dp2px(60f).toFloat()
            val alphaColor = if (alpha > 1f) 1f else alpha
            val defaultColor = resources.getColor(com.fenvatia.haoqing.resource.skin.R.color.white)
            binding.clTitleBar.setBackgroundColor(defaultColor)
            // The alpha is applied to the background drawable, not to the view, so the title bar's
            // children stay opaque.
            binding.clTitleBar.background.alpha = (alphaColor * 255).toInt()
        })

        binding.ropev2MainNestedscrollview.setScrollListener {
            // Each call from the scroll view's own listener re-runs the daily-target check.
            reloadData()
        }

        refreshTitleName()

        binding.trainModeView.setCheckFunction {
            // Starting a train mode is allowed only when the device for pendingDate is connected.
            // Otherwise a toast is shown and false is returned.
            return@setCheckFunction if (!RopeLocalBluetoothInstance.instance.isDeviceConnected(DateStateHolder.pendingDate)){
                showToast(getString(R.string.dralerex_please_connect))
                false
            }else {
                true
            }
        }

        loadingAnimation = LottieAnimPlayer(binding.rankImg)
        // The player is kept in a field so that onDestroy can reset its animation.
        loadingAnimation?.playExerciseRank()?.showAnimation()

        binding.challengeView.bindPunchClick(true)

        binding.rankImg.setOnClickListener(View.OnClickListener { v: View ->
            onTitleViewClick(v)
        })
        binding.ropev2MainTitleSetting.setOnClickListener(View.OnClickListener { v: View ->
            onTitleViewClick(v)
        })
    }

    fun onTitleViewClick(v: View) {
        // Both title clicks share this dispatcher, and an id matching neither branch does nothing.
        when (v.getId()) {
            R.id.rankImg -> RankNavigator.openRank(getContext(), 1, 0)

            R.id.dralerex_main_title_setting -> RopeV2SettingActivityNew.start(this)
        }
    }

    override fun refreshTitleName() {
        // When the device is not connected, the label is left as it is. The onBleState callbacks
        // set it in those states.
        if (RopeLocalBluetoothInstance.instance.isDeviceConnected(DateStateHolder.pendingDate)) {
            binding.ropev2MainBleStatus.setText(mPresenter.getDeviceName())
        }
    }

    override fun refreshBattery(number: Int) {
        binding.ropev2BatteryPb.visibility = View.VISIBLE
        // Clamps to 0..100: -5 shows 0 and 130 shows 100.
        var number = number
        if (number <= 0) {
            number = 0
        }
        binding.ropev2BatteryPb.setPower(if (number > 100) 100 else number)
        binding.ropev2BatteryPb.visibility = View.VISIBLE
    }

    override fun onBleStateConned() {
        binding.ropev2MainBleStatus.visibility = View.VISIBLE
        binding.ropev2MainBleStatus.text = mPresenter.getDeviceName()
        binding.ropev2MainBleStatus.setTextColor(secondaryTextColor)
        binding.ropev2BatteryPb.visibility = View.VISIBLE
        binding.ropev2MainBleStatusDot.visibility = View.VISIBLE

        // Reports a successful join. rope_type is added only when a device record exists for
        // pendingDate. On a JSONException, the trace is printed and the event is skipped.
        try {
            val deviceBean = RopeV2Utils.getDeviceByMac(DateStateHolder.pendingDate)
            val jsonObject = JSONObject()
            jsonObject.put("is_success", true)
            jsonObject.put("fail_reason", "")
            if (deviceBean != null) {
                jsonObject.put("rope_type", deviceBean.getDeviceName())
            }
            SensorsTracker.getInstance().trackSkippingJoin(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onBleStateConning() {
        // 设置为蓝色
        binding.ropev2MainBleStatus.visibility = View.VISIBLE
        binding.ropev2MainBleStatus.text = getString(com.fenvatia.haoqing.base.view.R.string.connecting)
        binding.ropev2MainBleStatus.setTextColor(themeBlueColor)
        binding.ropev2BatteryPb.visibility = View.GONE
        binding.ropev2MainBleStatusDot.visibility = View.GONE
    }

    override fun onBleStateNoConn() {
        // 设置为蓝色
        binding.ropev2MainBleStatus.visibility = View.VISIBLE
        binding.ropev2MainBleStatus.text = getString(R.string.dralerex_click_connect)
        binding.ropev2MainBleStatus.setTextColor(themeBlueColor)
        binding.ropev2BatteryPb.visibility = View.GONE
        binding.ropev2MainBleStatusDot.visibility = View.GONE

        // Reports a failed join with a fixed scan-timeout reason. As on the success path, a
        // JSONException only prints its trace.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("is_success", false)
            jsonObject.put("fail_reason", "扫描超时")
            SensorsTracker.getInstance().trackSkippingJoin(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    override fun refreshOfflineTips(calarolies: Int) {
        // Zero hides the offline tip, and any other value, including a negative one, is shown.
        if (calarolies == 0) {
            binding.offlineView.visibility = View.GONE
        } else {
            binding.offlineView.visibility = View.VISIBLE
            binding.offlineView.setData(calarolies)
        }
    }

    override fun refreshHomeChart(data: RopeV2MainChartBean) {
        binding.chartView.setDataBean(data)
    }

    override fun refreshHomeStatics(data: RopeV2MainStaticsBean) {
        val deviceBean = RopeV2Utils.getDeviceByMac(DateStateHolder.pendingDate) ?: return
        // Statistics are shown only when a device record exists for the current MAC.
        binding.staticsView.bindData(deviceBean.getDeviceName(), data, RopeV2Enums.ChallengeFromType.DraleRex)
    }

    override fun refreshLatestTrainData(data: RopeV2LatestTrainRowBean) {
        // A createTime of 0 is taken to mean there is no latest train, so the card is hidden.
        if (data.createTime != 0) {
            binding.latestTrainView.setVisibility(View.VISIBLE)
            binding.latestTrainView.setData(data)
        } else {
            binding.latestTrainView.setVisibility(View.GONE)
        }
    }

    override fun addRopeCoursesData(data: List<RopeV2CourseBean.CourseInfoBean>) {
        binding.courseView.setData(true, data)
    }

    override fun setRecentTrainsData(data: List<RopeV2CourseBean.CourseInfoBean>) {
        binding.recentTrainView.setData(data)
        binding.recentTrainView.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun isHideRed(isHide: Boolean) {
        binding.ropev2MainTitleReddotView.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    override fun showBannerAdv(result: MutableList<AdvertisementChildBean>) {
        // An empty list returns early and leaves the banner as it was, whether hidden or showing
        // older ads.
        if (result.isEmpty()) {
            return
        }
        // The adapter starts empty. setDatas below supplies the ads after the indicator, the 3000
        // ms loop time and the 16dp corners are set.
        val adapter = AdvertisementBannerAdapter(ArrayList<AdvertisementChildBean>(), "跳绳主页")
        binding.banner.setVisibility(View.VISIBLE)
        binding.banner.setAdapter(adapter)
            .setIndicator(CircleIndicator(getContext()))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorHeight(DensityUtils.dip2px(getContext(), 6f))
            .setLoopTime((3 * 1000).toLong())
            .setBannerRound(DensityUtils.dip2px(getContext(), 16f).toFloat())
        binding.banner.setDatas(result)
    }

    override fun showDailyTargetComplete() {
        RopeV2DailyCompleteWindow(this)
    }

    private val hideLoadingRunnable = Runnable { hideLoadDialog() }

    override fun syncLoading(isLoading: Boolean) {
        if (isLoading) {
            setLoadDialogPrefix("同步跳绳信息")
            // showLoadDialog is called only when no dialog is already showing.
            if (!isShowLoadDialog()) {
                showLoadDialog(false)
            }

            // Listening stops during a sync, which also clears isCanRestore. A hide still pending
            // from an earlier finish is cancelled so that it cannot close this sync's dialog.
            setBleListening(false)
            // 取消之前的隐藏任务
            ActivityStack.getInstance().getMainHandler().removeCallbacks(hideLoadingRunnable)
        } else {
            // The listener is re-added only if the activity is at least STARTED, so a sync that
            // ends after onStop does not register it again.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                setBleListening(true)
            }
            // 使用 Handler 延迟执行，延迟时间为1秒
            ActivityStack.getInstance().getMainHandler().postDelayed(hideLoadingRunnable, 1000)
        }
    }

    private fun setBleListening(ble: Boolean) {
        FileLogger.debug(getTag(), "注册在线数据监听:" + ble)
        if (ble) {
            isCanRestore = true
            RopeLocalBluetoothInstance.instance.addConnectListener(bleListener)
        } else {
            isCanRestore = false
            RopeLocalBluetoothInstance.instance.removeConnectListener(bleListener)
        }
    }

    fun dp2px(dpValue: Float): Int {
        return DensityUtil.dp2px(dpValue)
    }

}
