/*
 * Shows the connection and permission state of the user's Bluetooth scale in a title bar, with a
 * looping connect animation. Bluetooth connection and scan events, Bluetooth on and off
 * broadcasts, device table changes, a refresh event and view creation all lead to
 * schedulePermissionCheck. That posts one permission check to the shared handler.
 * PermissionChecker then either shows the permission prompt or, once checks pass, hands off to
 * ScaleDeviceStateChecker, whose DeviceConnectListener fills in the scale name and status text.
 * Every listener is registered in onViewCreated and removed in onDestroy, together with any
 * pending runnables.
 */
package com.fenvatia.haoqing.ui.activity.main.measure

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import blelistener.BleConnectionListener
import blelistener.BleScannerListener
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.PermissionHelper
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.db.DatabaseManager
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.logic.db.DbChangeListener
import com.fenvatia.scale.R
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.scale.api.ble.api.BleApi
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleDataInterceptor
import com.fenvatia.haoqing.scale.databinding.FragmentFlipFoldScaleTitleBinding
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.main.measure.view.DeviceConnectListener
import com.fenvatia.haoqing.ui.activity.main.measure.view.PermissionCallback
import com.fenvatia.haoqing.ui.activity.main.measure.view.PermissionChecker
import com.fenvatia.haoqing.ui.activity.main.measure.view.ScaleDeviceStateChecker
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile

class FlipFoldScaleTitleFragment :
    BaseMVPViewBindingFragment<IBasePresenter, FragmentFlipFoldScaleTitleBinding>() {

    companion object FACTORY {
        private const val ARG_TYPE = "type"

        /**
         * Stores type in the arguments bundle so that onViewCreated can read it back, and so it
         * survives the fragment being recreated.
         */
        fun newInstance(type: Int): FlipFoldScaleTitleFragment {
            val fragment = FlipFoldScaleTitleFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 until onViewCreated copies it from the arguments; setType can change it later.
     */
    private var type: Int = 0
    private val pagPath = "pag/scan/device_connect_state.pag"
    /**
     * The icon edge, 4 dp converted to pixels for this screen, so about 12 px at density 3.0. It
     * is used for both the width and the height of the connected icon.
     */
    private val iconSize = DensityUtils.dip2px(BaseApplication.mContext, 4f)

    private val permissionChecker = PermissionChecker(BaseApplication.mContext)

    private val deviceStateChecker = ScaleDeviceStateChecker(BaseApplication.mContext)

    /**
     * Every branch shows the switch layout and hides the old state text and the permission view.
     * onConnected and onDisconnectedRetry leave a running connect animation playing, while
     * onDisconnected and onConnectedWeighing stop it.
     */
    private val deviceConnectListener = object : DeviceConnectListener {
        override fun onDisconnected(deviceName: String, isOldProduct: Boolean) {
            setSwitchLayoutVisible(true)
            setOldConnectStateVisible(false)
            setPermissionVisible(false)
            stopConnectingAnimation()
            showDisconnected(deviceName, isOldProduct)
        }

        override fun onConnected(deviceName: String, isOldProduct: Boolean) {
            setSwitchLayoutVisible(true)
            setOldConnectStateVisible(false)
            setPermissionVisible(false)
            showConnected(deviceName, isOldProduct, false)
        }

        override fun onConnectedWeighing(deviceName: String, isOldProduct: Boolean) {
            setSwitchLayoutVisible(true)
            setOldConnectStateVisible(false)
            setPermissionVisible(false)
            stopConnectingAnimation()
            showConnected(deviceName, isOldProduct, true)
        }

        override fun onDisconnectedRetry(deviceName: String, isOldProduct: Boolean) {
            setSwitchLayoutVisible(true)
            setOldConnectStateVisible(false)
            setPermissionVisible(false)
            showDisconnected(deviceName, isOldProduct)
        }
    }

    /**
     * Restricted and denied are handled the same way, with the switch layout hidden and the
     * permission prompt shown. Granted hides all three views and stops the animation. Only
     * onPermissionChecked goes on to query the device state.
     */
    private val permissionCallback = object : PermissionCallback {
        override fun onPermissionRestricted() {
            setSwitchLayoutVisible(false)
            setOldConnectStateVisible(false)
            setPermissionVisible(true)
        }

        override fun onPermissionDenied() {
            setSwitchLayoutVisible(false)
            setOldConnectStateVisible(false)
            setPermissionVisible(true)
        }

        override fun onPermissionGranted() {
            setSwitchLayoutVisible(false)
            setOldConnectStateVisible(false)
            setPermissionVisible(false)
            stopConnectingAnimation()
        }

        override fun onPermissionChecked() {
            setPermissionVisible(false)
            deviceStateChecker.checkDeviceState(deviceConnectListener)
        }
    }

    /**
     * Kept as a field so that onDestroy can remove this same instance from the handler.
     */
    private val checkPermissionRunnable = Runnable { runPermissionCheck(this@FlipFoldScaleTitleFragment) }

    private val connectListener = object : BleConnectionListener {
        override fun onConnectStateChanged(mac: String, name: String, code: BleResponse.BleResponseCode) {
            // CONNECTED stops the animation before rechecking. DISCONNECT only rechecks, so the
            // state text is updated by the device state listener instead.
            when (code) {
                BleResponse.BleResponseCode.CONNECTED -> {
                    stopConnectingAnimation()
                    schedulePermissionCheck()
                }

                BleResponse.BleResponseCode.DISCONNECT -> {
                    schedulePermissionCheck()
                }

                else -> Unit
            }
        }
    }

    private val scannerListener = object : BleScannerListener {
        override fun onScannerStateChanged(code: BleResponse.BleScannerCode) {
            // Only STARTSCAN is handled. A broadcast scale just rechecks. A non-broadcast scale
            // with a non-empty MAC also starts the animation. A non-broadcast scale with an empty
            // MAC gets no update.
            if (code == BleResponse.BleScannerCode.STARTSCAN) {
                val data = BleApi.getCurrentDevice()
                if (BleApi.isBroadcastScale(data.getDeviceName())) {
                    BleLogger.i("广播称 开始扫描！！")
                    schedulePermissionCheck()
                } else if (!BleApi.isBroadcastScale(data.getDeviceName()) &&
                    !BleApi.isMacEmpty(data.getMacNo())
                ) {
                    BleLogger.i("蓝牙称 开始扫描！！")
                    schedulePermissionCheck()
                    // The animation is started through a 100 ms delay, after the permission check
                    // has already been posted.
                    ActivityStack.getInstance().postDelayed(
                        { this@FlipFoldScaleTitleFragment.startConnectingAnimation() },
                        100
                    )
                }
            }
        }
    }

    private val refreshRunnable = Runnable { scheduleCheckFromRefresh(this@FlipFoldScaleTitleFragment) }

    /**
     * Every kind of device table change funnels into one debounced refresh.
     */
    private val deviceDbObserver = object : DbChangeListener<YmDevicesBean> {
        override fun onAllLoaded(t: MutableList<YmDevicesBean>?) {
            scheduleRefresh()
        }

        override fun onListChanged(t: MutableList<YmDevicesBean>?) {
            scheduleRefresh()
        }

        override fun onItemAdded(t: YmDevicesBean?) {
            scheduleRefresh()
        }

        override fun onItemUpdated(t: YmDevicesBean?) {
            scheduleRefresh()
        }

        override fun onItemDeleted(t: YmDevicesBean?) {
            scheduleRefresh()
        }

        override fun onCleared() {
            scheduleRefresh()
        }

        // Removes the pending refresh before posting a new one. Five changes that arrive within
        // 200 ms of each other therefore cause a single permission check, 200 ms after the last
        // change.
        private fun scheduleRefresh() {
            ActivityStack.getInstance().getHandler()
                .removeCallbacks(refreshRunnable)
            ActivityStack.getInstance().getHandler()
                .postDelayed(refreshRunnable, 200)
        }
    }

    /**
     * Created along with the fragment, but it only receives broadcasts after register() in
     * onViewCreated.
     */
    private val bleStateReceiver =
        BleStateChangeReceiver(
            BaseApplication.mContext,
            BleCallbacks.ResponseCallback { response ->
                handleBleResponse(this@FlipFoldScaleTitleFragment, response)
            }
        )

    /**
     * Each call posts another run of the same runnable. Calls are not merged, so several calls in
     * a row give several checks.
     */
    private fun schedulePermissionCheck() {
        ActivityStack.getInstance().getHandler().post(checkPermissionRunnable)
    }

    private fun runPermissionCheck(fragment: FlipFoldScaleTitleFragment) {
        // Does nothing when checkStateInvalid reports true, so a check that arrives late does not
        // touch the views.
        if (fragment.checkStateInvalid()) return
        fragment.permissionChecker.checkPermission(fragment.permissionCallback)
    }

    private fun scheduleCheckFromRefresh(fragment: FlipFoldScaleTitleFragment) {
        fragment.schedulePermissionCheck()
    }

    private fun initConnectAnimation() {
        // The view is read null-safely, so a layout without the animation view skips loading.
        binding.pagvConnectState?.let { pag ->
            pag.composition = PAGFile.Load(context?.assets, pagPath)
            pag.setRepeatCount(-1)
        }
    }

    private fun setPermissionVisible(visible: Boolean) {
        // INVISIBLE keeps the view's layout space, so nearby views do not shift when the prompt
        // toggles.
        binding.viewPermission.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun showConnected(deviceName: String, isOldProduct: Boolean, isWeight: Boolean) {
        // These are reached from asynchronous callbacks. getResources needs an attached fragment,
        // so a detached fragment returns early.
        if (!isAdded) return

        binding.tvScaleName.text = deviceName
        binding.tvNewConnectState.isVisible = true
        binding.tvNewConnectState.text =
            if (isWeight) getResources().getText(R.string.scale_please_weight) else getResources().getText(R.string.connected)
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon will not show at the intended size.
        val connected = getResources().getDrawable(R.drawable.icon_bleconnected_tip)
        connected.setBounds(0, 0, iconSize, iconSize)

        // While weighing, the text reads the weigh prompt and has no icon. Plain connected shows
        // the connected text and the icon.
        binding.tvScaleName.setCompoundDrawables(if (isWeight) null else connected, null, null, null)
    }

    private fun showDisconnected(deviceName: String, isOldProduct: Boolean) {
        if (!isAdded) return

        binding.tvScaleName.text = deviceName
        binding.tvNewConnectState.isVisible = true
        binding.tvNewConnectState.text = getResources().getText(R.string.disconnect)

        // Clears any connected icon left from an earlier state.
        binding.tvScaleName.setCompoundDrawables(null, null, null, null)
    }

    private fun setConnectAnimationVisible(visible: Boolean) {
        binding.pagvConnectState.isVisible = visible
    }

    private fun handleBleResponse(fragment: FlipFoldScaleTitleFragment, bleResponse: BleResponse) {
        // Turning Bluetooth on only logs, because the later scan and connect events drive the UI.
        // Turning it off stops the animation at once and rechecks.
        when (bleResponse.getCode()) {
            BleResponse.BleResponseCode.BLEON -> {
                BleLogger.i("蓝牙开启！！")
            }
            BleResponse.BleResponseCode.BLEOFF -> {
                BleLogger.i("蓝牙关闭！！")
                fragment.stopConnectingAnimation()
                fragment.schedulePermissionCheck()
            }
            else -> Unit
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Requests the scale permissions only through a current, non-finishing FragmentActivity. A
        // grant posts a default BleCheckResult event, and a denial changes nothing here.
        binding.viewPermission.click {
            ActivityStack.getInstance().getCurrentActivity()?.takeIf { !it.isFinishing }?.let { activity ->
                if (activity is FragmentActivity) {
                    PermissionHelper.instance.requestPermission(activity, EnumDevicePermission.PERMISSION_SCALE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it) {
                                EventBus.getDefault().post(ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEFAULT))
                            }
                        }
                }
            }
        }
        initConnectAnimation()
    }

    /**
     * Exposes the observer and the receiver so that other code can reach the same instances this
     * fragment registers.
     */
    fun getDeviceDbObserver(): DbChangeListener<YmDevicesBean> = deviceDbObserver

    fun getBleStateReceiver(): BleStateChangeReceiver = bleStateReceiver

    fun setType(type: Int) {
        this.type = type
    }

    fun getType(): Int = type

    fun setOldConnectStateVisible(visible: Boolean) {
        binding.tvOldConnectState.isVisible = visible
    }

    /**
     * Paired with stopConnectingAnimation. Starting hides the status text while the animation
     * plays, and stopping brings it back.
     */
    fun startConnectingAnimation() {
        if (checkStateInvalid()) return
        setConnectAnimationVisible(true)
        binding.tvNewConnectState.isVisible = false
        binding.pagvConnectState?.let { pag ->
            BleLogger.i("蓝牙称 startConnectingAnimation！！")
            pag.play()
        }
    }

    fun stopConnectingAnimation() {
        // stop() is called only while playing, but the view is always hidden and the text always
        // restored, even if nothing was playing.
        binding.pagvConnectState?.let { pag ->
            if (pag.isPlaying) {
                BleLogger.i("stopConnectingAnimation！！")
                pag.stop()
            }
        }
        setConnectAnimationVisible(false)
        binding.tvNewConnectState.isVisible = true
    }

    fun setSwitchLayoutVisible(visible: Boolean) {
        binding.llSwitchLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        ScaleDataInterceptor.getInstance().unregisterHandler(scannerListener)
        ScaleDataInterceptor.getInstance().unregisterHandler(connectListener)
        DatabaseManager.getInstance(BaseApplication.mContext).unregisterObserver(deviceDbObserver)
        // Any exception from unregistering is printed, so it cannot skip the cleanup that follows.
        try {
            bleStateReceiver.unregister()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The isRegistered check avoids unregistering an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Removes queued refresh and permission runnables so that they do not run after the
        // fragment is destroyed.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable)
        ActivityStack.getInstance().getHandler().removeCallbacks(checkPermissionRunnable)
        BleLogger.i("titleFragment onDestroy!!!!$this")
    }

    /**
     * Delivered on the main thread. It acts only when the current user id equals this fixed value:
     * it resets and refreshes the device and then rechecks. Any other user ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshScaleTitle(event: ScaleModels.RefreshTitleEvent) {
        if (UserManager.getInstance().getUserId() == 199999999) {
            BleApi.resetDevice()
            BleApi.refreshDevice()
            schedulePermissionCheck()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires arguments, as set by newInstance. Without them the non-null assertion throws.
        type = arguments?.getInt(ARG_TYPE)!!
        initView()
        // The first check is queued before the listeners are registered, so the title reflects the
        // current state even if no event arrives.
        schedulePermissionCheck()
        ScaleDataInterceptor.getInstance().registerHandler(scannerListener)
        ScaleDataInterceptor.getInstance().registerHandler(connectListener)
        DatabaseManager.getInstance(BaseApplication.mContext).registerObserver(deviceDbObserver)
        bleStateReceiver.register()
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
