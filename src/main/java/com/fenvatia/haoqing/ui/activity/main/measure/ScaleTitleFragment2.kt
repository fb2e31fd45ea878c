/*
 * Drives the measure screen's scale title bar. It shows the current scale's name and a connected,
 * disconnected or "please weigh" state, a connect animation while a scale is being scanned for,
 * and a permission prompt animation. Nearly every trigger funnels into postPermissionCheck, which
 * posts permissionRunnable to the shared ActivityStack handler: BLE connect and disconnect codes,
 * scan start, Bluetooth off broadcasts, device table changes and a refresh event. That runnable
 * asks PermissionChecker for a verdict, and only onPass moves on to ScaleDeviceStateChecker, whose
 * callbacks choose the connected or disconnected layout. onViewCreated registers the listeners,
 * and onDestroy undoes each registration and drops both pending runnables.
 */
package com.fenvatia.haoqing.ui.activity.main.measure

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ble.ScaleConnectDispatcher
import scale.callback.DefaultScaleCallback
import scale.callback.ScanCallback2
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.logic.db.EntityClassHolder
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.databinding.FragmentScaleTitleBinding
import com.fenvatia.haoqing.scale.view.ScaleSwitchDialog
import com.fenvatia.haoqing.ui.activity.main.measure.view.PermissionChecker
import com.fenvatia.haoqing.ui.activity.main.measure.view.ScaleDeviceStateChecker
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.lib.application.BaseApplication
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.locator.Wrappers.Flag
import devicecheck.PermissionCheck
import devicecheck.ScaleDeviceCheck
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import app.scale.config.ScaleModels
import app.storage.DatabaseConfig
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.DensityUtils

class ScaleTitleFragment2 : BaseMVPViewBindingFragment<BasePresenter2, FragmentScaleTitleBinding>() {
    /** 设备连接状态动画路径 */
    private val connectStatePagPath = "pag/scan/device_connect_state.pag"
    /**
     * Converts 4dp to pixels once and uses it as both the width and height of the connected tip
     * icon, so on a 3.0 density screen the icon is 12 by 12 px.
     */
    private val iconSize = DensityUtils.dp2px(BaseApplication.mContext, 4f)

    /**
     * Set from the arguments under TYPE_ARG_KEY in onViewCreated; nothing else in this class reads
     * it.
     */
    var type = 0

    private var permissionChecker = PermissionChecker(BaseApplication.mContext)
    private var deviceStateChecker = ScaleDeviceStateChecker(BaseApplication.mContext)

    /**
     * Reached only through permissionListener.onPass. Each branch shows the switch layout and
     * hides the old state text and the permission prompt before it picks a layout. The broadcast
     * and detected branches also stop the connect animation first. onBroadcastScale passes
     * waitingForWeight as true, so the text becomes the "please weigh" string with no tip icon.
     */
    private var deviceStateListener =
        object : ScaleDeviceCheck {
            override fun onBleScaleConnected(name: String, hasPermission: Boolean) {
                setSwitchLayoutVisible(true)
                setOldConnectStateVisible(false)
                updatePermissionState(false)
                showConnectedState(name, hasPermission, false)
            }

            override fun onBroadcastScale(name: String, hasPermission: Boolean) {
                setSwitchLayoutVisible(true)
                setOldConnectStateVisible(false)
                updatePermissionState(false)
                stopConnectingAnimation()
                showConnectedState(name, hasPermission, true)
            }

            fun onDisconnectedIdle(name: String, hasPermission: Boolean) {
                setSwitchLayoutVisible(true)
                setOldConnectStateVisible(false)
                updatePermissionState(false)
                showDisconnectedState(name, hasPermission)
            }

            override fun onScaleDetected(name: String, hasPermission: Boolean) {
                setSwitchLayoutVisible(true)
                setOldConnectStateVisible(false)
                updatePermissionState(false)
                stopConnectingAnimation()
                showDisconnectedState(name, hasPermission)
            }
        }

    /**
     * Bluetooth off and location off both hide the switch layout and show the permission prompt,
     * while onNoDevice hides both. Flag(false) is posted only for the no-device case; every other
     * outcome posts Flag(true).
     */
    private var permissionListener =
        object : PermissionCheck {
            override fun onBluetoothOff() {
                setSwitchLayoutVisible(false)
                setOldConnectStateVisible(false)
                updatePermissionState(true)
                EventBus.getDefault().post(Flag(true))
            }

            override fun onLocationOff() {
                setSwitchLayoutVisible(false)
                setOldConnectStateVisible(false)
                updatePermissionState(true)
                EventBus.getDefault().post(Flag(true))
            }

            override fun onNoDevice() {
                setSwitchLayoutVisible(false)
                setOldConnectStateVisible(false)
                updatePermissionState(false)
                EventBus.getDefault().post(Flag(false))
                stopConnectingAnimation()
            }

            override fun onPass() {
                updatePermissionState(false)
                deviceStateChecker.check(deviceStateListener)
                EventBus.getDefault().post(Flag(true))
            }
        }

    /**
     * Kept as a single instance so that removeCallbacks in onDestroy can cancel it. Handler.post
     * does not merge repeated posts, so several quick triggers queue several checks.
     */
    private val permissionRunnable = Runnable { checkPermission() }

    private var bleListener =
        object : DefaultScaleCallback() {
            // Only CONNECTED and DISCONNECT cause a recheck, and any other response code is
            // ignored; CONNECTED also stops the connect animation before posting.
            override fun onResponseCode2(
                mac: String,
                name: String,
                code: BleResponse.BleResponseCode
            ) {
                if (code == BleResponse.BleResponseCode.CONNECTED) {
                    stopConnectingAnimation()
                    postPermissionCheck()
                } else if (code == BleResponse.BleResponseCode.DISCONNECT) {
                    postPermissionCheck()
                }
            }
        }

    private val scannerListener =
        object : ScanCallback2() {
            // Only STARTSCAN is handled. If isScaleDevice is true (logged as the broadcast case),
            // a recheck is posted. Otherwise, if the current MAC is not connected, a recheck is
            // posted and the connect animation starts 100 ms later. A non-broadcast device that is
            // already connected gets neither.
            override fun onScanResult(code: BleResponse.BleScannerCode) {
                if (code == BleResponse.BleScannerCode.STARTSCAN) {
                    val currDeviceBean = BleDeviceHelper.getCurrentDevice()
                    if (BleDeviceHelper.isScaleDevice(currDeviceBean.deviceName)) {
                        ScaleCheckLogger.logInfo("广播称 开始扫描！！")
                        postPermissionCheck()
                    } else if (!BleDeviceHelper.isScaleDevice(currDeviceBean.deviceName)
                        && !BleDeviceHelper.isMacConnected(currDeviceBean.macNo)
                    ) {
                        ScaleCheckLogger.logInfo("蓝牙称 开始扫描！！")
                        postPermissionCheck()
                        ActivityStack.getInstance().runDelayed({ startConnectingAnimation() }, 100)
                    }
                }
            }
        }

    /**
     * Kept separate from permissionRunnable so the debounce in devicesListener removes only its
     * own pending post; when it runs it just posts permissionRunnable.
     */
    private val retryRunnable = Runnable { retryPermissionCheck() }

    /**
     * Returns early when checkStateInvalid() is true; startConnectingAnimation uses the same guard
     * before touching views.
     */
    private fun checkPermission() {
        if (checkStateInvalid()) {
            return
        }
        permissionChecker.check(permissionListener)
    }

    private fun retryPermissionCheck() {
        postPermissionCheck()
    }

    /**
     * Every YmDevicesBean DAO change goes through scheduleRefresh, whether single, batch or reset,
     * and the entity arguments themselves are ignored.
     */
    val devicesListener: EntityClassHolder<YmDevicesBean> =
        object : EntityClassHolder<YmDevicesBean>() {
            override fun onBeforeInsert(t: YmDevicesBean?) {
                scheduleRefresh()
            }

            override fun onAfterUpdate(t: YmDevicesBean?) {
                scheduleRefresh()
            }

            override fun onAfterDelete(t: YmDevicesBean?) {
                scheduleRefresh()
            }

            override fun onBatchInserted(ts: MutableList<YmDevicesBean>?) {
                scheduleRefresh()
            }

            override fun onBatchDeleted(ts: MutableList<YmDevicesBean>?) {
                scheduleRefresh()
            }

            override fun onReset() {
                scheduleRefresh()
            }

            // Removing then reposting retryRunnable turns a burst of changes into one recheck,
            // made 200 ms after the last change; changes at 0, 50 and 120 ms give a single check
            // at about 320 ms.
            private fun scheduleRefresh() {
                // 合并多次数据库变化，避免抖动
                ActivityStack.getInstance().getHandler()
                    .removeCallbacks(retryRunnable)
                ActivityStack.getInstance().getHandler()
                    .postDelayed(retryRunnable, 200)
            }
        }

    /**
     * Forwards adapter state responses to onBleStateResponse. It is registered in onViewCreated
     * and unregistered in onDestroy.
     */
    val bleStateReceiver =
        BleStateChangeReceiver(
            BaseApplication.mContext,
            BleManager.ResultListener { response: BleResponse ->
                onBleStateResponse(
                    response,
                )
            },
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment was built without arguments; newInstance always sets
        // them.
        type = arguments!!.getInt(TYPE_ARG_KEY)
        initView()
        // The first check is posted before the dispatcher, DAO and receiver listeners are added
        // below, and later events post further checks.
        postPermissionCheck()
        ScaleConnectDispatcher.instance.registerHandler(scannerListener)
        ScaleConnectDispatcher.instance.registerHandler(bleListener)
        DatabaseConfig.getInstance(BaseApplication.mContext).addDaoListener(devicesListener)
        bleStateReceiver.register()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ScaleConnectDispatcher.instance.unregisterHandler(scannerListener)
        ScaleConnectDispatcher.instance.unregisterHandler(bleListener)
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(devicesListener)
        // Wrapped so that a failing unregister only prints the stack trace and the EventBus and
        // handler cleanup below still runs.
        try {
            bleStateReceiver.unregister()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Drops both queued runnables so no check posted before destroy runs afterwards.
        ActivityStack.getInstance().getHandler().removeCallbacks(retryRunnable)
        ActivityStack.getInstance().getHandler().removeCallbacks(permissionRunnable)
        ScaleCheckLogger.logInfo("titleFragment onDestroy!!!!$this")
    }

    /**
     * Delivered on the main thread by EventBus. For any other stored UID the event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshScaleTitle(event: ScaleModels.RefreshTitleEvent) {
        // 特定用户 ID 时停止扫描、断开连接后重新检查
        if (UserInfoUtil.getInstance().storedUId == 199999999) {
            BleDeviceHelper.stopScan()
            BleDeviceHelper.disconnect()
            postPermissionCheck()
        }
    }

    /**
     * Rechecks always go through the shared handler instead of calling checkPermission directly,
     * so they run in a later message on that handler, after the current callback returns.
     */
    private fun postPermissionCheck() {
        ActivityStack.getInstance().getHandler()
            .post(permissionRunnable)
    }

    /**
     * Hides the text state with INVISIBLE rather than GONE, so it keeps its layout space while the
     * animation view is shown.
     */
    fun startConnectingAnimation() {
        if (!checkStateInvalid()) {
            setConnectStateVisible(true)
            binding.tvNewConnectState.visibility = View.INVISIBLE
            binding.pagvConnectState?.let {
                ScaleCheckLogger.logInfo("蓝牙称 startConnectingAnimation！！")
                it.play()
            }
        }
    }

    /**
     * stop() is called only while the view is playing, but the view is always hidden and the text
     * restored, so repeated calls only reapply visibility.
     */
    fun stopConnectingAnimation() {
        binding.pagvConnectState?.let {
            if (it.isPlaying) {
                ScaleCheckLogger.logInfo("stopConnectingAnimation！！")
                it.stop()
            }
        }
        setConnectStateVisible(false)
        binding.tvNewConnectState.visibility = View.VISIBLE
    }

    private fun initView() {
        // Places the switch dialog at the top of the window, offset by the status bar height so it
        // starts below the status bar.
        binding.imgScaleSwitch.setOnClickListener { v: View ->
            val dialog = ScaleSwitchDialog(context)
            val attributes = dialog.window!!.attributes
            dialog.window!!.setGravity(Gravity.TOP)
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
            attributes.y = statusBarHeight
            dialog.window!!.attributes = attributes
            dialog.showWithRefresh()
        }
        binding.tvPermission.bindClickListener()
        loadConnectStatePag()
        loadPermissionPag()
    }

    private fun showConnectedState(
        name: String,
        hasPermission: Boolean,
        waitingForWeight: Boolean,
    ) {
        // Both state methods return early when the fragment is not added, because the resources
        // property throws when the fragment is not attached.
        if (!isAdded) {
            return
        }
        binding.tvScaleName.text = name
        // The switch icon appears only when the checker reports permission; otherwise it is GONE.
        binding.imgScaleSwitch.visibility = if (hasPermission) View.VISIBLE else View.GONE
        binding.tvNewConnectState.visibility = View.VISIBLE
        binding.tvNewConnectState.text = resources.getText(
            if (waitingForWeight) R.string.scale_please_weight else com.fenvatia.haoqing.base.view.R.string.connected
        )
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to an
        // iconSize square.
        val share = resources.getDrawable(R.drawable.icon_bleconnected_tip).apply {
            setBounds(0, 0, iconSize, iconSize)
        }
        binding.tvNewConnectState.setCompoundDrawables(
            if (waitingForWeight) null else share,
            null,
            null,
            null,
        )
        // Ends by stopping the animation, which also forces tvNewConnectState visible again.
        stopConnectingAnimation()
    }

    private fun showDisconnectedState(
        name: String,
        hasPermission: Boolean,
    ) {
        if (!isAdded) {
            return
        }
        binding.tvScaleName.text = name
        binding.imgScaleSwitch.visibility = if (hasPermission) View.VISIBLE else View.GONE
        binding.tvNewConnectState.visibility = View.VISIBLE
        binding.tvNewConnectState.text = resources.getText(com.fenvatia.haoqing.base.view.R.string.disconnect)
        // Clears any tip icon left over from an earlier showConnectedState call.
        binding.tvNewConnectState.setCompoundDrawables(null, null, null, null)
    }

    /**
     * true shows the prompt and starts the grant animation only if it is not already playing, so
     * repeated checks do not restart it. false makes the text INVISIBLE but the animation view
     * GONE.
     */
    private fun updatePermissionState(hasPermission: Boolean) {
        binding.tvPermission.visibility = if (hasPermission) View.VISIBLE else View.INVISIBLE
        binding.pagvPermissionState.visibility = if (hasPermission) View.VISIBLE else View.GONE
        if (hasPermission) {
            if (!binding.pagvPermissionState.isPlaying) {
                binding.pagvPermissionState.play()
            }
        } else {
            binding.pagvPermissionState.stop()
        }
    }

    fun loadPermissionPag() {
        binding.pagvPermissionState.apply {
            // Loaded from the fragment's assets through context?, which gives null assets when
            // there is no context.
            composition = PAGFile.Load(context?.assets, "pag/scan/pag_scale_title_grant.pag")
            repeatCount = 0
        }
    }

    fun setSwitchLayoutVisible(visible: Boolean) {
        binding.llSwitchLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setOldConnectStateVisible(visible: Boolean) {
        binding.tvOldConnectState.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setConnectStateVisible(visible: Boolean) {
        binding.pagvConnectState.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun loadConnectStatePag() {
        if (binding.pagvConnectState != null) {
            binding.pagvConnectState.composition =
                PAGFile.Load(context?.assets, connectStatePagPath)

            // Uses repeatCount -1 here, while the permission animation in loadPermissionPag uses
            // 0.
            binding.pagvConnectState.repeatCount = -1
        }
    }

    /**
     * BLEON is only logged. BLEOFF stops the connect animation and posts a recheck.
     */
    private fun onBleStateResponse(response: BleResponse) {
        val code = response.code
        if (code == BleResponse.BleResponseCode.BLEON) {
            ScaleCheckLogger.logInfo("蓝牙开启！！")
        } else if (code == BleResponse.BleResponseCode.BLEOFF) {
            ScaleCheckLogger.logInfo("蓝牙关闭！！")
            stopConnectingAnimation()
            postPermissionCheck()
        }
    }

    companion object {
        const val TYPE_ARG_KEY = "type"

        /**
         * Stores type under TYPE_ARG_KEY, which onViewCreated reads back with arguments!!, so this
         * is the way to create the fragment.
         */
        fun newInstance(type: Int): ScaleTitleFragment2 {
            val fragment = ScaleTitleFragment2()
            val arguments = Bundle()
            arguments.putInt(TYPE_ARG_KEY, type)
            fragment.arguments = arguments
            return fragment
        }
    }
}
