/*
 * Shows the progress of scanning for one device, given by its MAC, and connecting to it. The
 * screen is driven by a RopeBridgePresenter that is built with the same MAC. initView sets up the
 * title, the device name, the retry button and the search animation, then calls startConnect. The
 * presenter reports back through refreshUi with a UiState. Each state switches the retry button,
 * the state text, the animation and the loading dialog. On FINISH the screen posts the device name
 * and MAC on EventBus and closes. onDestroy calls release so the presenter's Bluetooth listeners
 * are removed.
 */
package com.fenvatia.haoqing.dralerex.bridge

import com.fenvatia.haoqing.ui.ActivityStack
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeBridgeConnectBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import device.export.AppConstants
import device.export.toJService
import org.libpag.PAGFile
import org.greenrobot.eventbus.EventBus
import rope.ble.RopeValues as RopeEvents
import app.util7.StatusBarUtils
import app.ui.applyRoundedBackground

class RopeBridgeConnectActivity
    : BaseMVPViewBindingActivity<RopeBridgeContract.BridgeConnectPresenter, ActivityRopeBridgeConnectBinding>(),
    RopeBridgeContract.UiRefreshCallback {
    companion object {
        /**
         * The same extra key is written by start and read by both initView and createPresenter.
         */
        const val TARGET_MAC_KEY = "intent_key_target_mac"
        fun start(context: Context, targetMac: String) {
            val bluetoothActivityIntent = Intent(context, RopeBridgeConnectActivity::class.java).also { intent ->
                intent.putExtra(TARGET_MAC_KEY, targetMac)
            }
            context.startActivity(bluetoothActivityIntent)
        }

        /**
         * The presenter sets WAIT_RETRY after a scan timeout or a disconnect and SCANNING when a
         * scan starts. It sets CONNECTING and FINISH from connection responses.
         */
        enum class UiState {
            WAIT_RETRY,
            SCANNING,
            CONNECTING,
            FINISH
        }
    }

    fun initView() {
        findViewById<MainTitleLayout>(R.id.id_title_layout).apply {
            setBottomLineVisibility(View.INVISIBLE)
                .setLeftTextResource(com.fenvatia.haoqing.base.view.R.string.cancel)
                .setLeftTextVisibility(View.VISIBLE)
                .setRightIconVisibility(View.INVISIBLE)
                .setOnClickListener {
                    if (it.id == R.id.id_left_tv) {
                        finish()
                    }
                }
        }
        StatusBarUtils.StatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
        // If the MAC is missing or empty, initView returns here. The retry button and the
        // animation are then never set up and no connection attempt starts.
        val targetMac = intent.getStringExtra(TARGET_MAC_KEY) ?: ""
        if (TextUtils.isEmpty(targetMac)) {
            return
        }
        //取目标设备
        val targetDevice = toJService(AppConstants).getAllDevices()
            .find { it.getMacNo().equals(targetMac, true) }
        if (targetDevice != null && !TextUtils.isEmpty(targetDevice.getProductName())) {
            binding.titleName.text = targetDevice.getProductName()
        }
        binding.btnRetry.apply {
            applyRoundedBackground(22f, com.fenvatia.haoqing.base.view.R.color.gray33, 15f, 22f)
            // Retry runs the whole startConnect again, including the permission request.
            setOnClickListener {
                mPresenter.startConnect()
            }
        }
        //设置pag动效
        binding.searchView.apply {
            val composition = PAGFile.Load(assets, "pag/big_search_wave.pag")
            setComposition(composition)
            // The wave animation repeats 99 times and is drawn at 1.5 times its size.
            setRepeatCount(99)
            scaleX = 1.5f
            scaleY = 1.5f
        }
        // The first attempt starts on its own, without the user pressing retry.
        mPresenter.startConnect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only happens when this activity is a registered subscriber.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // release detaches the presenter's scan and connect listeners, so later Bluetooth events
        // no longer call refreshUi on this finished screen.
        mPresenter.release()
    }

    override fun refreshUi(state: UiState, deviceInfo: BleDevice?) {
        // The presenter calls this from scanner and connection listeners, so every view change is
        // run through ActivityStack's main-thread helper.
        ActivityStack.getInstance().runOnMainThread {
            // The retry button is visible, and the state text uses the blue theme colour, only in
            // WAIT_RETRY; in every other state the other theme text colour is used.
            binding.btnRetry.visibility = if (state == UiState.WAIT_RETRY) View.VISIBLE else View.GONE
            binding.tvState.setTextColor(
                if (state == UiState.WAIT_RETRY) {
                    ContextCompat.getColor(this, com.fenvatia.haoqing.base.view.R.color.app_theme_blue)
                } else {
                    ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
                }
            )
            // The loading dialog is hidden for every state, so a dialog opened by CONNECTING
            // closes on the next state.
            hideLoadDialog()
            when (state) {
                UiState.FINISH -> {
                    binding.searchView.stop()
                    binding.searchView.visibility = View.GONE
                    // The device is posted only when it is non-null; it is the device taken from
                    // the connection response.
                    deviceInfo?.apply {
                        EventBus.getDefault().post(RopeEvents.StringPair(this.getName(), this.getMac()))
                    }
                    finish()
                }

                UiState.SCANNING -> {
                    binding.tvState.text = getString(com.fenvatia.haoqing.base.view.R.string.connecting)
                    binding.searchView.visibility = View.VISIBLE
                    binding.searchView.play()
                }

                UiState.CONNECTING -> {
                    binding.tvState.text = getString(com.fenvatia.haoqing.base.view.R.string.connecting)
                    this.showLoadDialog(false)
                }

                UiState.WAIT_RETRY -> {
                    binding.tvState.text = getString(com.fenvatia.haoqing.base.view.R.string.disconnect)
                    binding.searchView.stop()
                    binding.searchView.visibility = View.GONE
                }
            }
        }
    }

    // The presenter gets the same MAC from the intent, or an empty string if it is absent.
    override fun createPresenter(): RopeBridgeContract.BridgeConnectPresenter {
        return RopeBridgePresenter(this, intent.getStringExtra(TARGET_MAC_KEY) ?: "")
    }
}
