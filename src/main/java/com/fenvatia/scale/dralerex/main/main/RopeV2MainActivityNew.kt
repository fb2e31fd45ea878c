/*
 * Runs the home screen for a bound jump rope. The launching intent's name and MAC are copied into
 * companion fields, and the MAC is passed to the presenter, which loads the data and pushes
 * results back through the View callbacks (connection state, battery, chart, statistics, courses,
 * offline count, banner). While the screen is visible, a BLE response listener decodes live rope
 * packets and can show one countdown dialog that offers to restore an unfinished training. The
 * isCanRestore flag gates that prompt: setBleListening sets or clears it along with registration,
 * and the listener clears it once it has shown a dialog. Closing the screen from the title back
 * button takes two taps within two seconds.
 */
package com.fenvatia.scale.dralerex.main.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.youth.banner.indicator.CircleIndicator
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.LayoutRopev2MainActivityBinding
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager.GalteLinHelper
import com.fenvatia.scale.logic.advertisement.AdvertisementBannerAdapter
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.scale.logic.ropeble.RopeBleManager
import com.fenvatia.scale.logic.ropeble.RopeDataParser
import com.fenvatia.scale.logic.ropeble.RopeV2DecodeBean
import analytics2.SensorsTracker
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean
import com.fenvatia.scale.dralerex.bean.RopeV2LatestTrainRowBean
import com.fenvatia.scale.dralerex.bean.RopeV2MainStaticsBean
import com.fenvatia.scale.dralerex.main.train.views.DailyTargetCompleteDialog
import com.fenvatia.scale.dralerex.setting.RopeV2SettingActivityNew
import com.fenvatia.scale.dralerex.views.main.main_column.RopeV2MainChartBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.rank.ui.RankActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.StringUtils
import unnamed.DeviceStateUtils
import logging.Logger
import unnamed.RopeCountDownDialog
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * 跳绳2.0主页
 */
class RopeV2MainActivityNew : BaseMVPViewBindingActivity<RopeV2MainPresenterNew, LayoutRopev2MainActivityBinding>(),
    RopeV2MainContract.View {

    companion object {
        const val KEY_ROPE_NAME = "rope_device_name"
        const val KEY_ROPE_MAC = "rope_device_mac"

        /**
         * These are companion vars, so every instance shares them and each onCreate overwrites
         * them. They become an empty string when the intent lacks the extra.
         */
        var ropeName = ""
        var ropeMac = ""

        /**
         * 跳转到跳绳2.0主页
         *
         * @param context
         */
        @JvmStatic
        fun gotoActivity(context: Context, name: String, macNo: String) {
            // onCreate reads the extras back under these same keys.
            val intent = Intent(context, RopeV2MainActivityNew::class.java)
            intent.putExtra(KEY_ROPE_NAME, name)
            intent.putExtra(KEY_ROPE_MAC, macNo)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): RopeV2MainPresenterNew {
        return RopeV2MainPresenterNew(this)
    }

    private var exitToast: Toast? = null
    private var rankAnimation : LottieAnimHelper? = null

    /**
     * Only packets with a SUCCESS code and a non-null characteristic are considered. The raw bytes
     * are hex-encoded before RopeDataParser classifies and parses them.
     */
    private inner class RestoreListener : BleManager.BleResponseListener {
        override fun onResult(response: BleResponse?) {
            response?:return
            if (response.code != BleResponse.BleResponseCode.SUCCESS) {
                return
            }
            if (response.bleData != null && response.bleData?.characteristic != null
                && BleResponse.BleResponseCode.SUCCESS == response.code
            ) {
                val data: ByteArray? = response.bleData?.characteristic?.value
                val decodeType = RopeDataParser.getDataType(ByteUtils.bytesToHex(data))
                // 仅类型为 5 的数据可用于恢复训练
                if (5 == decodeType && isCanRestore) {
                    val history: RopeV2DecodeBean = RopeDataParser.parseTrainData(ByteUtils.bytesToHex(data))
                    // Mode must be count, time or free, with count at least 1 and duration at
                    // least 10. For example, COUNT mode with count 1 and duration 10 passes, while
                    // the same record with duration 9 is ignored.
                    if ((history.getModel() == RopeV2Enums.TrainMode.COUNT
                            .value || history.getModel() == RopeV2Enums.TrainMode.TIME.value || history.getModel() == RopeV2Enums.TrainMode.FREEDOM.value)
                        && history.getCount() >= 1 && history.getDuration() >= 10
                    ) {
                        // Cleared before the dialog opens so that later packets cannot open a
                        // second dialog. Only the next setBleListening(true) re-enables the
                        // prompt.
                        isCanRestore = false
                        val dialog: RopeCountDownDialog = RopeCountDownDialog(activity)
                        // When the countdown finishes, the callback reveals the restore layout
                        // over the page.
                        dialog.showCountDown(
                            history, binding.scanCountDownView
                        ) { showRestoreLayout() }
                    }
                }
            }
        }

        /**
         * onResume hides this layout again, and initView's touch listener makes it consume every
         * touch while visible.
         */
        private fun showRestoreLayout() {
            binding.restoreTrainIsFreedomLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Compared against the milliseconds elapsed since the previous back tap in onTitleViewClick.
     */
    private val backExitIntervalMs = 2000 // 连续返回退出间隔（毫秒）
    private var lastBackPressTime: Long = 0

    private val bleListener = RestoreListener()

    // 注册或注销在线数据监听
    private fun setBleListening(isStart: Boolean) {
        Logger.debug(tag, "注册在线数据监听:$isStart")
        if (isStart) {
            isCanRestore = true
            RopeBleManager.getInstance().registerResponseListener(bleListener)
        } else {
            isCanRestore = false
            RopeBleManager.getInstance().unregisterResponseListener(bleListener)
        }
    }

    /**
     * ropeMac is assigned before initView, because refreshTitleName and the train-mode check both
     * look up the device by that MAC. The presenter also receives the MAC before loadAllData runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)
        ropeMac = intent.getStringExtra(KEY_ROPE_MAC) ?: ""
        ropeName = intent.getStringExtra(KEY_ROPE_NAME) ?: ""

        initView()
        mPresenter.setMacAddress(ropeMac)
        mPresenter.loadAllData()
        loadHomeData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.restoreTrainIsFreedomLayout.setOnTouchListener { _, _ -> true }

        // Alpha is the scroll offset divided by 60dp in pixels, capped at 1. For example, if 60dp
        // is 180px, y=90 gives 0.5 and a background alpha of 127, and any y of 180 or more gives
        // 255, so the white title fades in over the first 60dp of scrolling.
        binding.ropev2MainNestedscrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, _ ->
            var alphaProgress: Float = y / DensityUtil2.dp2px(60f).toFloat()
            if (alphaProgress > 1) {
                alphaProgress = 1f
            }
            val bgColor: Int =
                resources.getColor(com.fenvatia.scale.R.color.white)

            if (binding.ropev2MainTitleLayout != null) {
                binding.ropev2MainTitleLayout.setBackgroundColor(bgColor)
                binding.ropev2MainTitleLayout.background.alpha = (255 * alphaProgress).toInt()
            }
        })

        // Each trigger of this scroll callback repeats the permission check and scan through
        // loadHomeData.
        binding.ropev2MainNestedscrollview.setScrollListener { this.loadHomeData() }

        refreshTitleName()

        // Returns false and shows a toast when the rope at ropeMac is not connected, and returns
        // true otherwise.
        binding.trainModeView.setCheckFunction {
            if (!RopeBleManager.getInstance().isConnected(ropeMac)) {
                showToast(getString(com.fenvatia.scale.R.string.dralerex_please_connect))
                return@setCheckFunction false
            }
            true
        }

        rankAnimation = LottieAnimHelper(binding.rankImg)
        rankAnimation?.loop()?.play()
        binding.challengeView.initChallenge(true)

        binding.ropev2MainTitleBack.setOnClickListener {
            onTitleViewClick(it)
        }
        binding.rankImg.setOnClickListener {
            onTitleViewClick(it)
        }
        binding.ropev2MainTitleSetting.setOnClickListener {
            onTitleViewClick(it)
        }
    }

    private fun loadHomeData() {
        mPresenter.checkPermissionAndScan()
    }

    override fun addRopeCoursesData(rows: List<RopeV2CourseBean.CourseInfoBean>) {
        binding.courseView.setCourseData(true, rows)
    }

    override fun isHideRed(isHide: Boolean) {
        binding.ropev2MainTitleReddotView.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    /**
     * Besides updating the status label, records a successful connect event tagged with the device
     * name looked up by ropeMac. A JSONException is only printed.
     */
    override fun onBleStateConned() {
        binding.ropev2MainMaincardBleStatus.setVisibility(View.VISIBLE)
        binding.ropev2MainMaincardBleStatus.setText(getString(com.fenvatia.scale.R.string.connected))
        binding.ropev2MainMaincardBleStatus.setBackgroundResource(com.fenvatia.scale.R.color.transparent)
        try {
            val json = JSONObject()
            json.put("is_success", true)
            json.put("fail_reason", "")
            json.put(
                "rope_type",
                GalteLinHelper.getDeviceByMac(ropeMac).getDeviceName()
            )
            SensorsTracker.getInstance().trackRopeConnect(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onBleStateConning() {
        binding.ropev2MainMaincardBleStatus.setVisibility(View.VISIBLE)
        binding.ropev2MainMaincardBleStatus.setText(getString(com.fenvatia.scale.R.string.connecting))
        binding.ropev2MainMaincardBleStatus.setCompoundDrawables(null, null, null, null)
        binding.ropev2MainMaincardBleStatus.setBackgroundResource(com.fenvatia.scale.R.color.transparent)
    }

    /**
     * Hides the battery bar and records a failed connect event with a fixed failure reason.
     */
    override fun onBleStateNoConn() {
        binding.ropev2MainMaincardBleStatus.setVisibility(View.VISIBLE)
        binding.ropev2MainMaincardBleStatus.setText(getString(com.fenvatia.scale.R.string.dralerex_click_connect))
        binding.ropev2MainMaincardBleStatus.setCompoundDrawables(null, null, null, null)
        binding.ropev2MainMaincardBleStatus.setPadding(
            DensityUtil2.dp2px(8f),
            DensityUtil2.dp2px(3f),
            DensityUtil2.dp2px(8f),
            DensityUtil2.dp2px(3f)
        )
        binding.ropev2BatteryPb.setVisibility(View.GONE)
        try {
            val json = JSONObject()
            json.put("is_success", false)
            json.put("fail_reason", "扫描超时")
            SensorsTracker.getInstance().trackRopeConnect(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onPresenterDestroy()
        rankAnimation?.release()
    }

    /**
     * The restore layout is hidden on every return to the screen. Listening is then re-registered,
     * and the home data and daily-target observation are refreshed.
     */
    override fun onResume() {
        binding.restoreTrainIsFreedomLayout.visibility = View.GONE
        super.onResume()
        refreshTitleName()
        setBleListening(true)
        mPresenter.getHomeData()
        mPresenter.observeDailyTarget()
    }

    /**
     * Unregistering here means no restore prompt can appear while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        setBleListening(false)
    }

    fun onTitleViewClick(v: View) {
        when (v.id) {
            com.fenvatia.scale.R.id.dralerex_main_title_back -> {
                // lastBackPressTime starts at 0, so the first tap always shows the toast. For
                // example, a first tap at t shows the toast; a second tap at t+1500 (1500 ≤ 2000)
                // cancels it and finishes; a second tap at t+2500 instead shows the toast again
                // and restarts the window.
                if (System.currentTimeMillis() - lastBackPressTime > backExitIntervalMs) {
                    var  toast = getString(com.fenvatia.scale.R.string.dralerex_exit)
                    exitToast =
                        Toast.makeText(applicationContext, toast, Toast.LENGTH_LONG)
                    exitToast?.show()
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    exitToast?.cancel()
                    finish()
                }
            }

            com.fenvatia.scale.R.id.rankImg -> {
                RankActivity.startRankActivity(this, 1, 0)
            }

            com.fenvatia.scale.R.id.dralerex_main_title_setting -> {
                //跳转设置页
                RopeV2SettingActivityNew.launch(this)
            }
        }
    }

    override fun refreshBattery(power: Int) {
        binding.ropev2BatteryPb.setVisibility(View.VISIBLE)
        var batteryPower: Int = power
        // Clamps to 0..100. For example, -5 becomes 0, 130 becomes 100, and 57 stays 57.
        if (power <= 0) {
            batteryPower = 0
        } else if (power > 100) {
            batteryPower = 100
        }
        binding.ropev2BatteryPb.setPower(batteryPower)
        binding.ropev2BatteryPb.setVisibility(View.VISIBLE)
    }

    override fun refreshHomeChart(bean: RopeV2MainChartBean) {
        binding.chartView.setDataBean(bean)
    }

    override fun refreshHomeStatics(bean: RopeV2MainStaticsBean) {
        binding.staticsView.setStaticsData(
            GalteLinHelper.getDeviceByMac(ropeMac).getDeviceName(), bean,
            RopeV2Enums.ChallengeFromType.DraleRex
        )
    }

    override fun refreshLatestTrainData(bean: RopeV2LatestTrainRowBean) {
        // A createTime of 0 is treated as having no latest training, so the card is hidden.
        if (bean.createTime != 0) {
            binding.latestTrainView.visibility = View.VISIBLE
            binding.latestTrainView.setData(bean)
        } else {
            binding.latestTrainView.visibility = View.GONE
        }
    }

    override fun refreshOfflineTips(count: Int) {
        // Zero offline records hides the tip; any other count shows it with that number.
        if (count == 0) {
            binding.offlineView.visibility = View.GONE
        } else {
            binding.offlineView.visibility = View.VISIBLE
            binding.offlineView.setData(count)
        }
    }

    override fun refreshTitleName() {
        // Leaves the title unchanged when no bound rope matches ropeMac or its MAC is empty.
        // Otherwise the nickname takes priority over the product name.
        val commonBean = DeviceStateUtils.getBindRopeBean(ropeMac) ?: return
        if (TextUtils.isEmpty(commonBean.getMacNo())) {
            return
        }
        if (StringUtils.isNotEmpty(commonBean.getNickName())) {
            binding.ropev2MainTitleText.setText(commonBean.getNickName())
        } else {
            binding.ropev2MainTitleText.setText(commonBean.getProductName())
        }
    }

    override fun setRecentTrainsData(data: List<RopeV2CourseBean.CourseInfoBean>) {
        binding.recentTrainView.setData(data)
        // Hidden when the list is empty, so no blank section is left.
        binding.recentTrainView.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showBannerAdv(list: List<AdvertisementChildBean>) {
        // An empty list returns early and leaves the banner's visibility as it was.
        if (list.isEmpty()) {
            return
        }
        // The adapter starts with an empty list; the items arrive through setDatas after the
        // banner is configured.
        val dataViewAdapter = AdvertisementBannerAdapter(ArrayList(), "跳绳主页")
        binding.banner.visibility = View.VISIBLE
        binding.banner.setAdapter(dataViewAdapter)
            .setIndicator(CircleIndicator(context))
            .setIndicatorGravity(1)
            .setIndicatorHeight(DensityUtil.dip2px(context, 6f))
            .setLoopTime(3000)
            .setBannerRound(DensityUtil.dip2px(context, 16f))
        binding.banner.setDatas(list)
    }

    override fun showDailyTargetComplete() {
        DailyTargetCompleteDialog(this)
    }

    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel a hide that was posted
     * earlier.
     */
    private val hideLoadRunnable = Runnable { hideLoadDialog() }
    override fun syncLoading(isLoading: Boolean) {
        // When a sync starts, the loading dialog is shown if needed, live listening stops so
        // synced packets do not trigger a restore prompt, and any pending hide is cancelled. When
        // the sync ends, listening resumes and the dialog hides after 1000 ms unless a new sync
        // starts first.
        if (isLoading) {
            setLoadDialogPrefix("同步跳绳信息")
            if (!isShowLoadDialog) {
                showLoadDialog(false)
            }
            setBleListening(false)
            ActivityStack.getInstance().getMainHandler().removeCallbacks(hideLoadRunnable)
        } else {
            setBleListening(true)
            ActivityStack.getInstance().getMainHandler().postDelayed(hideLoadRunnable, 1000)
        }
    }

    /**
     * Read by RestoreListener and written by setBleListening and by the listener itself; true
     * allows one restore prompt.
     */
    var isCanRestore = true


    /**
     * The activity serves as both the context and the FragmentActivity required by the view
     * contract.
     */
    override fun getContext(): Context {
        return this
    }

    override fun getActivity(): FragmentActivity {
        return this
    }
}
