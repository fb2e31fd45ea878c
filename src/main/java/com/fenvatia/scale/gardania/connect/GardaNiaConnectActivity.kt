/*
 * Shows a connecting screen for a device passed in as a serialized DeviceCommonBean extra. On
 * creation it posts a BLE connect request, shows the connecting animation, copies display fields
 * from the bean, gives the bean to the presenter and asks it to check permissions and connect. The
 * presenter reports progress through the three onBleState callbacks. Each callback is moved onto
 * the UI thread, where it switches the wave animation, the state text and colour, and the retry
 * button. When the presenter reports that data handling has finished, the screen may warn once
 * about low battery, posts a bridge-connect event and closes.
 */
package com.fenvatia.scale.gardania.connect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaConnectBinding
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.expendfunction.setCornerBackground
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.MainTitleLayout
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile
import timber.log.Timber
import unnamed.EventMessages
import java.io.Serializable

/**
 * 筋膜枪连接页面。
 */
class GardaNiaConnectActivity :
    BaseMVPViewBindingActivity<GardaNiaConnectPresenter, ActivityGardaNiaConnectBinding>(),
    MomentsDetailContractView {

    companion object {
        private const val EXTRA_DEVICE = "FASCIA_NAME"

        @JvmStatic
        fun start(context: Context, bean: DeviceCommonBean?) {
            val intent = Intent(context, GardaNiaConnectActivity::class.java).apply {
                // The cast to Serializable? lets a null bean through, so the extra is stored as
                // null and deviceCommonBean later resolves to null.
                putExtra(EXTRA_DEVICE, bean as Serializable?)
            }
            context.startActivity(intent)
        }
    }

    private val deviceCommonBean by lazy {
        // The safe cast yields null when the extra is absent or has another type. Being lazy, it
        // is read on first use in initData and then cached.
        intent?.getSerializableExtra(EXTRA_DEVICE) as? DeviceCommonBean
    }

    /**
     * Keeps the low-battery toast to a single showing for this activity instance.
     */
    private var hasShownLowPowerToast = false
    private var macNo = ""
    private var deviceName = ""
    /**
     * Used as the title when no bean was supplied.
     */
    private var displayName = "智能设备"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        initData()
    }

    override fun createPresenter(): GardaNiaConnectPresenter =
        GardaNiaConnectPresenter(this)

    /**
     * 数据处理完成回调：电量低时提示，发送事件后关闭页面。
     */
    override fun onHandleDataFinish(requestSuccess: Boolean, isExistFasciaMain: Boolean) {
        // The battery warning is only considered after a successful request while the main page is
        // absent. The threshold is inclusive, so a level of 20 warns and 21 does not.
        if (!isExistFasciaMain && requestSuccess) {
            if (GardaNiaLocalBluetoothInstance.getBatteryLevel() <= 20 && !hasShownLowPowerToast) {
                hasShownLowPowerToast = true
                showToast(R.string.fascia_power_low_title)
            }
        }
        // Posted whether or not the request succeeded. The main-page flag is looked up in
        // ActivityStack by the main activity's simple class name.
        EventBus.getDefault().post(CourseEvents.BridgeConnectEvent().also {
            it.setConnectFinished(true)
            it.setMainPageExist(ActivityStack.getInstance().isActivityExist(GardaNiaMainActivity::class.java.simpleName))
            it.setNeedRefresh(true)
        })
        finish()
    }

    override fun getContext(): Context = this

    /**
     * 底层蓝牙连接中：显示等待动画、刷新状态文案。
     */
    override fun onBleStateConning() {
        Timber.d("筋膜枪连接中.......")
        updateConnectState(
            connecting = true,
            connected = false
        )
    }

    /**
     * 底层蓝牙连接成功：隐藏等待动画。
     */
    override fun onBleStateConned() {
        Timber.d("筋膜枪连接成功.......")
        updateConnectState(
            connecting = false,
            connected = true
        )
    }

    /**
     * 底层蓝牙未连接：隐藏等待动画、显示重试按钮并刷新状态文案。
     */
    override fun onBleStateNoConn() {
        Timber.e("筋膜枪连接失败/未连接.......")
        updateConnectState(
            connecting = false,
            connected = false
        )
    }

    private fun updateConnectState(connecting: Boolean, connected: Boolean) {
        Timber.d("筋膜枪连接状态更新......." + connecting)
        // View changes from every BLE callback and from initData go through here, so the views are
        // only touched on the UI thread.
        ActivityStack.getInstance().runOnUiThread {
            applyConnectState(connecting, connected)
        }
    }

    private fun applyConnectState(connecting: Boolean, connected: Boolean) {
        binding.tvState.setTextColor(
            ContextCompat.getColor(
                this,
                if (connecting) R.color.app_theme_blue else R.color.theme_text_color_50
            )
        )
        hideLoadDialog()
        // The retry button shows only in the not-connecting, not-connected case, which is the case
        // onBleStateNoConn produces.
        binding.btnRetry.visibility = if (connecting || connected) View.GONE else View.VISIBLE
        if (connecting) {
            binding.searchView.visibility = View.VISIBLE
            binding.searchView.play()
            binding.tvState.text = getString(R.string.fascia_main_connecting)
        } else if (!connecting) {
            binding.searchView.stop()
            binding.searchView.visibility = View.GONE
            if (!connected) {
                binding.tvState.text = getString(R.string.disconnect)
            }
        }
    }

    /**
     * 初始化页面数据与视图，并开始连接。
     */
    private fun initData() {
        // The connect request event is posted before the presenter's permission check is started
        // at the end of this method.
        EventBus.getDefault().post(EventMessages.BleConnectRequestEvent())
        updateConnectState(
            connecting = true,
            connected = false
        )//主动连接刷新状态
        deviceCommonBean?.let {
            // A non-empty nickname takes precedence, and otherwise the product name is shown.
            displayName = if (StringUtils.isNotEmpty(it.nickName)) it.nickName else it.productName
            deviceName = it.deviceName
            macNo = it.macNo
        }
        // The presenter receives the bean even when it is null.
        mPresenter.setDeviceBean(deviceCommonBean)
        findViewById<MainTitleLayout>(R.id.id_title_layout)
            .setBottomLineVisibility(View.INVISIBLE)
            .setLeftText(R.string.cancel)
            .setLeftTextVisibility(View.VISIBLE)
            .setRightImageVisibility(View.INVISIBLE)
            .setOnClickListener(View.OnClickListener { onLeftClick(it) })
        binding.titleName.text = displayName
        binding.btnRetry.apply {
            setCornerBackground(
                22F,
                R.color.color333333,
                15F,
                22F
            )
            setOnClickListener{onRetryClick(it)}
        }
        binding.searchView.apply {
            // The search wave animation is loaded from assets, repeats 99 times and is drawn at
            // 1.5x scale.
            setComposition(PAGFile.Load(assets, "pag/big_search_wave.pag"))
            setRepeatCount(99)
            scaleX = 1.5F
            scaleY = 1.5F
        }
        //请求权限
        mPresenter.checkPermissionAndConnect()
    }

    /**
     * 取消按钮点击事件 → 关闭页面。
     */
    private fun onLeftClick(v: View) {
        // The page closes only when the clicked view carries the left text view's id.
        if (v.id == R.id.id_left_tv) {
            finish()
        }
    }

    /**
     * 重试按钮点击事件 → 重新连接。
     */
    private fun onRetryClick(v: View) {
        // Retrying runs the same permission check and connect path as the initial attempt.
        mPresenter.checkPermissionAndConnect()
    }
}
