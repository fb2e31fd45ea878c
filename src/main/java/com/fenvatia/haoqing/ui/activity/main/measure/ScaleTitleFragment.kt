/*
 * Drives a scale status title that shows the device name, a connected, disconnected or weigh
 * prompt, a connected icon, a looping PAG connecting animation and a permission prompt. Scanner
 * and connection callbacks, system Bluetooth on/off broadcasts, device table changes and an
 * EventBus refresh event all end in schedulePermissionCheck, which posts one runnable on the
 * shared ActivityStack handler. That runnable runs the permission checker, and only its onPass
 * goes on to the device state checker, whose callbacks choose which layouts are visible and what
 * they say. Listeners are registered in onViewCreated and removed in onDestroy, together with any
 * queued runnables.
 */
package com.fenvatia.haoqing.ui.activity.main.measure

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.ui.ActivityStack
import devicecheck.PermissionCheck
import devicecheck.ScaleDeviceCheck
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.logic.db.EntityClassHolder
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState
import com.fenvatia.haoqing.scale.databinding.FragmentFlipFoldScaleTitleBinding
import com.fenvatia.haoqing.ui.activity.main.measure.view.PermissionChecker
import com.fenvatia.haoqing.ui.activity.main.measure.view.ScaleDeviceStateChecker
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.lib.application.BaseApplication
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.ble.ScaleConnectDispatcher
import app.scale.config.ScaleModels
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import schedulers.RxSchedulers
import scale.callback.DefaultScaleCallback
import scale.callback.ScanCallback2
import app.storage.DatabaseConfig
import app.util7.UserInfoUtil
import app.date.DensityUtils
import com.fenvatia.haoqing.expendfunction.click

class ScaleTitleFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentFlipFoldScaleTitleBinding>() {

    /**
     * Filled from ARG_TYPE in onViewCreated; newInstance is what puts it into the arguments.
     */
    var type = 0

    /**
     * Asset path passed to PAGFile.Load in loadConnectAnimation.
     */
    private val animationPath = "pag/scan/device_connect_state.pag"

    /**
     * 4 dp converted to pixels once at construction, then used as both width and height of the
     * connected icon's bounds.
     */
    private val iconSize = DensityUtils.dip2px(BaseApplication.mContext, 4f)

    /**
     * Both checkers are built from the application context; permissionChecker always runs first,
     * and deviceStateChecker runs only from permissionCallback.onPass.
     */
    private var permissionChecker = PermissionChecker(BaseApplication.mContext)
    private var deviceStateChecker = ScaleDeviceStateChecker(BaseApplication.mContext)

    /**
     * =============================================连接状态监听-start===========================================
     */

    private var deviceStateListener = object : ScaleDeviceCheck {
        // Each overriding callback shows the switch layout and hides the old state text and the
        // permission prompt before writing the state; a detected scale is still shown as
        // disconnected.
        override fun onScaleDetected(deviceName: String, needSwitch: Boolean) {
            setSwitchLayoutVisible(true)
            setOldConnectStateVisible(false)
            setPermissionViewVisible(false)
            stopConnectingAnimation()
            showDisconnectedState(deviceName, needSwitch)
        }

        // Broadcast scale: isWeigh is true, so the text asks the user to weigh and no icon is
        // drawn.
        override fun onBroadcastScale(deviceName: String, needSwitch: Boolean) {
            setSwitchLayoutVisible(true)
            setOldConnectStateVisible(false)
            setPermissionViewVisible(false)
            stopConnectingAnimation()
            showConnectedState(deviceName, needSwitch, true)
        }

        // Unlike the other callbacks this one leaves the animation running; it is stopped when
        // bleResponseListener sees CONNECTED.
        override fun onBleScaleConnected(deviceName: String, needSwitch: Boolean) {
            setSwitchLayoutVisible(true)
            setOldConnectStateVisible(false)
            setPermissionViewVisible(false)
            showConnectedState(deviceName, needSwitch, false)
        }

        fun onNotConnected(deviceName: String, needSwitch: Boolean) {
            setSwitchLayoutVisible(true)
            setOldConnectStateVisible(false)
            setPermissionViewVisible(false)
            showDisconnectedState(deviceName, needSwitch)
        }
    }

    //权限监听
    private var permissionCallback = object : PermissionCheck {
        // Bluetooth off hides the state layout and shows the permission prompt, whose click
        // requests scale permissions.
        override fun onBluetoothOff() {
            setSwitchLayoutVisible(false)
            setOldConnectStateVisible(false)
            setPermissionViewVisible(true)
        }

        // No device: every state layout is hidden and any running animation is stopped.
        override fun onNoDevice() {
            setSwitchLayoutVisible(false)
            setOldConnectStateVisible(false)
            setPermissionViewVisible(false)
            stopConnectingAnimation()
        }

        override fun onLocationOff() {
            setSwitchLayoutVisible(false)
            setOldConnectStateVisible(false)
            setPermissionViewVisible(true)
        }

        // Only hides the prompt; the visibility of the switch layout is left to
        // deviceStateListener.
        override fun onPass() {
            setPermissionViewVisible(false)
            deviceStateChecker.check(deviceStateListener)
        }

    }

    //权限检测任务
    private val permissionRequestRunnable = Runnable { runPermissionRequest() }

    /**
     * Runs on the ActivityStack handler, so a check queued before the view went away must bail out
     * here instead of touching binding.
     */
    private fun runPermissionRequest() {
        //已经销毁
        if (checkStateInvalid()) {
            return
        }
        permissionChecker.check(permissionCallback)
    }

    /**
     * =============================================连接状态监听-end===========================================
     */

    //蓝牙连接回调监听
    private var bleResponseListener = object : DefaultScaleCallback(){
        // CONNECTED stops the animation and rechecks, DISCONNECT only rechecks, and every other
        // code is ignored.
        override fun onResponseCode2(mac: String, name: String, code: BleResponse.BleResponseCode) {
            when(code){
                BleResponse.BleResponseCode.CONNECTED->{
                    stopConnectingAnimation()
                    schedulePermissionCheck()
                }
                BleResponse.BleResponseCode.DISCONNECT->{
                    schedulePermissionCheck()
                }
                else->{}
            }
        }

    }

    private val bleScannerListener = object : ScanCallback2() {
        // Only STARTSCAN is acted on. If the current device is a non-scale device whose MAC is
        // already connected, neither branch matches and nothing happens.
        override fun onScanResult(code: BleResponse.BleScannerCode) {
            //1.扫描回调，正在扫描和控制才有效
            if (code == BleResponse.BleScannerCode.STARTSCAN) {
                val currentDeviceState = BleDeviceHelper.getCurrentDevice()
                when{
                    BleDeviceHelper.isScaleDevice(currentDeviceState.deviceName)->{
                        ScaleCheckLogger.logInfo("广播称 开始扫描！！")
                        // 2.入列队，开始检查权限和连接状态，刷新title
                        schedulePermissionCheck()
                    }
                    !BleDeviceHelper.isScaleDevice(currentDeviceState.deviceName)
                            &&!BleDeviceHelper.isMacConnected(currentDeviceState.macNo)->{
                        ScaleCheckLogger.logInfo("蓝牙称 开始扫描！！")
                        // 2.入列队，开始检查权限和连接状态，刷新title
                        schedulePermissionCheck()
                        // The animation starts 100 ms after the check is queued;
                        // startConnectingAnimation rechecks fragment state, so a delayed start
                        // after destruction does nothing.
                        ActivityStack.getInstance().postDelayed({
                            startConnectingAnimation()
                        }, 100L)
                    }
                }
            }
        }
    }

    /**
     * A single stored instance lets postRefresh and onDestroy remove the pending refresh by
     * reference.
     */
    private val refreshRunnable = Runnable { schedulePermissionCheck() }

    /**
     * Any change to the device table, including a reset or a batch operation, leads to a debounced
     * recheck.
     */
    val devicesObserver = object : EntityClassHolder<YmDevicesBean>() {
        override fun onReset() {
            postRefresh()
        }

        override fun onBeforeInsert(bean: YmDevicesBean) {
            postRefresh()
        }

        override fun onAfterUpdate(bean: YmDevicesBean) {
            postRefresh()
        }

        override fun onAfterDelete(bean: YmDevicesBean) {
            postRefresh()
        }

        override fun onBatchInserted(list: List<YmDevicesBean>) {
            postRefresh()
        }

        override fun onBatchDeleted(list: List<YmDevicesBean>) {
            postRefresh()
        }

        // Debounce: removing the pending run before reposting means a burst yields one check.
        // Updates at 0, 50 and 120 ms give a single check at about 320 ms.
        fun postRefresh() {
            ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable)
            ActivityStack.getInstance().getHandler().postDelayed(refreshRunnable, 200)
        }
    }

    /**
     * Forwards system Bluetooth state changes to onBleStateResponse; it is registered in
     * onViewCreated.
     */
    val bleStateReceiver = BleStateChangeReceiver(BaseApplication.mContext, BleManager.ResultListener { data ->
        onBleStateResponse(data)
    })

    @SuppressLint("CheckResult")
    private fun initView() {

        //点击权限布局，申请秤的权限
        binding.viewPermission.click {
            // The permission request needs a live FragmentActivity, so a missing, finishing or
            // other kind of activity ends the click.
            val activity = ActivityStack.getInstance().getCurrentActivity()
            if (activity == null || activity!!.isFinishing || activity !is FragmentActivity) {
                return@click
            }

            // The result arrives on the main thread; a grant broadcasts a default BleCheckResult,
            // and a denial is ignored.
            BlePermissionUtils.requestPermissionForDevice(activity, EnumDevicePermission.PERMISSION_SCALE).observeOn(RxSchedulers.mainThread()).subscribe { result ->
                when(result){
                    true->{
                        EventBus.getDefault().post(ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEFAULT))
                    }
                    else->{}
                }
            }
        }
        loadConnectAnimation()
    }

    /**
     * BLEON is only logged; BLEOFF stops the animation and queues a recheck so the title can
     * switch to the permission prompt.
     */
    private fun onBleStateResponse(bleResponse: BleResponse) {
        val code = bleResponse.getCode()
        when (code) {
            BleResponse.BleResponseCode.BLEON -> {
                ScaleCheckLogger.logInfo("蓝牙开启！！")
            }

            BleResponse.BleResponseCode.BLEOFF -> {
                ScaleCheckLogger.logInfo("蓝牙关闭！！")
                stopConnectingAnimation()
                // 2.入列队，开始检查权限和连接状态，刷新title
                schedulePermissionCheck()
            }

            else -> {}
        }
    }

    /**
     * Earlier posts are not removed, so several triggers in a row queue several full checks.
     */
    private fun schedulePermissionCheck() {
        ActivityStack.getInstance().getHandler().post(permissionRequestRunnable)
    }

    /**
     * Loads without playing; the infinite repeat count keeps it looping until
     * stopConnectingAnimation stops it.
     */
    private fun loadConnectAnimation() {
        if (binding.pagvConnectState != null) {
            binding.pagvConnectState.setComposition(PAGFile.Load(context?.assets, animationPath))
            binding.pagvConnectState.setRepeatCount(ValueAnimator.INFINITE)
        }
    }

    /**
     * 设置权限布局的显示
     */
    fun setPermissionViewVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the prompt's space in the layout.
        binding.viewPermission.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }


    /**
     * 设置已连接蓝牙状态
     */
    fun showConnectedState(deviceName: String, needSwitch: Boolean, isWeigh: Boolean) {
        // resources requires an attached fragment, so updates arriving after detach are dropped.
        if(!isAdded){
            return
        }
        binding.tvScaleName.text = deviceName

        binding.tvNewConnectState.visibility = View.VISIBLE
        // The weigh prompt comes from this module's resources, while the connected text comes from
        // the base view module.
        binding.tvNewConnectState.text = resources.getText(if (isWeigh) R.string.scale_please_weight else  com.fenvatia.haoqing.base.view.R.string.connected)

        val drawable: Drawable = resources.getDrawable(R.drawable.icon_bleconnected_tip)
        // setCompoundDrawables draws with the bounds as given, so they must be set or the icon has
        // no size.
        drawable.setBounds(0, 0, iconSize!!.toInt(), iconSize!!.toInt())

        // The icon appears only for a connected non-broadcast scale.
        binding.tvScaleName.setCompoundDrawables(if (isWeigh) null else drawable, null, null, null)
    }

    /**
     * 设置显示未连接状态
     */
    fun showDisconnectedState(deviceName: String, needSwitch: Boolean) {
        if(!isAdded){
            return
        }
        binding.tvScaleName.text = deviceName

        binding.tvNewConnectState.visibility = View.VISIBLE
        binding.tvNewConnectState.text = resources.getText(com.fenvatia.haoqing.base.view.R.string.disconnect)

        // Clears any icon left by showConnectedState.
        binding.tvScaleName.setCompoundDrawables(null, null, null, null)

    }

    /**
     * 设置Pag 组件同步连接状态的显示
     */
    fun setConnectAnimationVisible(visible: Boolean) {
        // GONE, unlike the prompt, frees the animation's space when hidden.
        binding.pagvConnectState.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was created without arguments, so it should be built with
        // newInstance.
        type = arguments?.getInt(ARG_TYPE)!!
        initView()
        // The first check is queued before the listeners below are registered; since it is posted,
        // it runs after this method returns.
        schedulePermissionCheck()
        ScaleConnectDispatcher.getInstance().registerHandler(bleScannerListener)
        ScaleConnectDispatcher.getInstance().registerHandler(bleResponseListener)
        DatabaseConfig.getInstance(BaseApplication.mContext).addDaoListener(devicesObserver)
        bleStateReceiver.register()

        // EventBus rejects a second registration of the same subscriber, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * 设置旧布局的显示
     */
    fun setOldConnectStateVisible(visible: Boolean) {
        binding.tvOldConnectState.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * 开始连接动画
     */
    fun startConnectingAnimation() {
        // Swaps the state text for the animation; the view must still be valid because this is
        // also reached from a delayed post.
        if (checkStateInvalid()) {
            return
        }
        setConnectAnimationVisible(true)
        binding.tvNewConnectState.visibility = View.GONE
        if (binding.pagvConnectState != null) {
            ScaleCheckLogger.logInfo("蓝牙称 startConnectingAnimation！！")
            binding.pagvConnectState.play()
        }

    }

    /**
     * 停止连接动画
     */
    fun stopConnectingAnimation() {
        // stop() is called only while playing, but the animation is always hidden and the text
        // always shown again, so start and stop toggle between the two views.
        if (binding.pagvConnectState != null && binding.pagvConnectState.isPlaying) {
            ScaleCheckLogger.logInfo("stopConnectingAnimation！！")
            binding.pagvConnectState.stop()
        }
        setConnectAnimationVisible(false)
        binding.tvNewConnectState.visibility = View.VISIBLE
    }

    /**
     * 设置新布局 状态布局的显示
     */
    fun setSwitchLayoutVisible(visible: Boolean) {
        binding.llSwitchLayout.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshScaleTitle(event: ScaleModels.RefreshTitleEvent) {
        // Only when the stored user id equals this fixed value is the scan stopped, the device
        // disconnected and a recheck queued; other users ignore the event.
        if(UserInfoUtil.getInstance().getStoredUId() == 199999999){
            BleDeviceHelper.stopScan()
            BleDeviceHelper.disconnect()
            schedulePermissionCheck()
        }
    }

    /**
     * Undoes every registration from onViewCreated; the receiver's unregister may throw, so its
     * exception is logged instead of aborting the rest of the cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        ScaleConnectDispatcher.getInstance().unregisterHandler(bleScannerListener)
        ScaleConnectDispatcher.getInstance().unregisterHandler(bleResponseListener)
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(devicesObserver)
        try {
            bleStateReceiver.unregister()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Removing both queued runnables keeps a pending refresh or check from running against a
        // destroyed fragment.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable)
        ActivityStack.getInstance().getHandler().removeCallbacks(permissionRequestRunnable)
        ScaleCheckLogger.logInfo("titleFragment onDestroy!!!!$this")
    }

    companion object {
        const val ARG_TYPE = "type"

        /**
         * Stores type under ARG_TYPE, which onViewCreated reads with a non-null assertion.
         */
        fun newInstance(type: Int): ScaleTitleFragment {
            val fragment = ScaleTitleFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
