/*
 * Drives a connection attempt to one device, whose MAC comes from the launch intent. It shows a
 * scan animation, a connecting dialog or a retry button, depending on the state its presenter
 * reports. createPresenter() builds a RopeBridgeConnectPresenter with the same MAC. initView()
 * sets the heading from the matching device's product name, prepares the retry button and
 * animation, then calls mPresenter.connect(). The presenter reports progress through refreshUi,
 * which posts applyUiState via ActivityStack. FINISH posts a RopeConnectEvent and closes the
 * screen, and onDestroy calls release() so the presenter's listeners are removed.
 */
package com.fenvatia.scale.dralerex.bridge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityRopeBridgeConnectBinding
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager
import com.fenvatia.scale.expendfunction.setCornerBackground
import com.fenvatia.scale.dralerex.bridge.RopeBridgeConnectActivity.Companion.UiState
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.MainTitleLayout
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile
import unnamed.EventMessages

class RopeBridgeConnectActivity : BaseMVPViewBindingActivity<BridgeContract.Presenter, ActivityRopeBridgeConnectBinding>(),
    BridgeContract.IView {

    companion object {
        /**
         * The same key is read by initView() and createPresenter(), so both see the same MAC.
         */
        private const val intentKeyTargetMac = "intent_key_target_mac"

        fun start(context: Context, targetMac: String) {
            val intent = Intent(context, RopeBridgeConnectActivity::class.java)
            intent.putExtra(intentKeyTargetMac, targetMac)
            context.startActivity(intent)
        }

        /**
         * States the presenter reports, and each one maps to one branch of applyUiState.
         */
        enum class UiState {
            WAIT_RETRY,
            SCANNING,
            CONNECTING,
            FINISH
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // Removes the presenter's scanner and response listeners so later BLE callbacks stop
        // reaching this finished view.
        mPresenter.release()
    }

    fun initView() {
        findViewById<MainTitleLayout>(R.id.id_title_layout)
            .setBottomLineVisibility(View.INVISIBLE)
            .setLeftText(R.string.cancel)
            .setLeftTextVisibility(View.VISIBLE)
            .setRightImageVisibility(View.INVISIBLE)
            .setOnClickListener { view ->
                handleBackClick(view)
            }
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightStatusBar(this, true)
        // A missing extra becomes "". An empty MAC returns before the retry button, the animation
        // and the connect call are set up, so no state ever arrives.
        val targetMac = intent.getStringExtra(intentKeyTargetMac) ?: ""
        if (TextUtils.isEmpty(targetMac)) {
            return
        }
        // The MAC match ignores case. If no device matches or its productName is empty, the
        // heading keeps its layout text.
        val device = GalteLinManager.helper.devices.find { it.macNo.equals(targetMac, ignoreCase = true) }
        if (device != null) {
            if (!TextUtils.isEmpty(device.productName)) {
                binding.titleName.text = device.productName
            }
        }

        binding.btnRetry.apply {
            setCornerBackground(22f, R.color.color333333, 15f, 22f)
            setOnClickListener { v -> handleRetryClick(v) }
        }
        // The animation is only loaded and enlarged here, and it starts playing when applyUiState
        // receives SCANNING.
        binding.searchView.run {
            setComposition(PAGFile.Load(assets, "pag/big_search_wave.pag"))
            setRepeatCount(99)
            scaleX = 1.5f
            scaleY = 1.5f
        }
        // The attempt starts immediately. If the presenter's permission check fails, no listener
        // is registered and the screen stays in its initial state.
        mPresenter.connect()
    }

    @SensorsDataInstrumented
    private fun handleBackClick(view: View) {
        // Only the left cancel text closes the screen.
        if (view.id == R.id.id_left_tv) {
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun handleRetryClick(view: View) {
        // Retry runs the whole connect() again, which registers the same listener objects and
        // restarts the device connection.
        mPresenter.connect()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun refreshUi(state: UiState) {
        // Presenter calls originate in BLE callbacks, so the view change is posted through
        // ActivityStack rather than applied in the callback.
        ActivityStack.getInstance().post{
            applyUiState(state)
        }
    }

    private fun applyUiState(state: UiState) {
        // The retry button and blue state text appear only in WAIT_RETRY, and every other state
        // hides the button and dims the text.
        binding.btnRetry.visibility = if (state == UiState.WAIT_RETRY) View.VISIBLE else View.GONE
        binding.tvState.setTextColor(ContextCompat.getColor(this, if (state == UiState.WAIT_RETRY) R.color.app_theme_blue else R.color.theme_text_color_50))
        // Hidden on every state change, so the dialog shown for CONNECTING closes when the next
        // state arrives.
        hideLoadDialog()
        when (state) {
            UiState.WAIT_RETRY -> {
                binding.tvState.text = getString(R.string.disconnect)
                binding.searchView.stop()
                binding.searchView.visibility = View.GONE
            }

            UiState.SCANNING -> {
                binding.tvState.text = getString(R.string.connecting)
                binding.searchView.visibility = View.VISIBLE
                binding.searchView.play()
            }

            UiState.CONNECTING -> {
                binding.tvState.text = getString(R.string.connecting)
                showLoadDialog(false)
            }

            UiState.FINISH -> {
                binding.searchView.stop()
                binding.searchView.visibility = View.GONE
                // The event is posted before finish(), so receivers learn of the connection as
                // this screen closes.
                EventBus.getDefault().post(EventMessages.RopeConnectEvent())
                finish()
            }
        }
    }

    override fun createPresenter(): BridgeContract.Presenter {
        // A missing extra gives the presenter "", and its connect() then does nothing.
        return RopeBridgeConnectPresenter(this, intent.getStringExtra(intentKeyTargetMac) ?: "")
    }
}
