/*
 * Screen shown while the app connects to a device chosen elsewhere. start passes a
 * DeviceCommonBean in the intent; onCreate reads it, fills in the names, hands the bean to the
 * presenter, builds the title bar, retry button and search animation, then starts a connection
 * attempt. The presenter reports progress through the three state callbacks, which post a UI
 * update that applyConnectState carries out. When the presenter calls onHandleDataFinish, the
 * screen posts an EventMessage aimed at the main activity and closes.
 */
package com.fenvatia.haoqing.gardania.connect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.listener.GardaNiaBluetooth
import app.ui.applyRoundedBackground
import app.util7.StatusBarUtils
import app.date.StringUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaConnectBinding
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.ui.ActivityStack
import app.event.EventMessage
import logging.Logger
import kotlin.jvm.JvmStatic
import org.libpag.PAGFile

@Route(path = "/gardania/activity/connect")
class GardaNiaConnectActivity :
    BaseMVPViewBindingActivity<GardaNiaConnectPresenter, ActivityGardaNiaConnectBinding>(), ConnectContract.ConnectView  {
    /**
     * Lazy so the intent is read on first use in initData, not at construction; it is null if the
     * extra is missing or is not a DeviceCommonBean.
     */
    private val deviceBean by lazy { readDeviceBean() }
    override fun getContext(): Context {
        return this
    }

    override fun onBleStateConned() {
        Logger.d("筋膜枪连接成功.......")
        showConnectState(false, true)
    }

    override fun onBleStateConning() {
        Logger.d("筋膜枪连接中.......")
        showConnectState(true, false)
    }

    override fun onBleStateNoConn() {
        Logger.d("")
        showConnectState(false, false)
    }

    /**
     * Keeps the low-power toast to at most once per activity instance.
     */
    private var toastShown = false

    companion object {
        private const val KEY_FASCIA_NAME = "FASCIA_NAME"

        @JvmStatic
        fun start(context: Context, bean: DeviceCommonBean?) {
            val intent = Intent(context, GardaNiaConnectActivity::class.java).apply {
                // Read back by readDeviceBean through getSerializableExtra under the same key.
                putExtra(KEY_FASCIA_NAME, bean)
            }
            context.startActivity(intent)
        }
    }

    private var macNo = ""
    private var nickName = ""
    private var deviceName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initData()
    }

    private fun readDeviceBean(): DeviceCommonBean? {
        return intent?.getSerializableExtra(KEY_FASCIA_NAME) as? DeviceCommonBean
    }

    private fun getDeviceCommonBean(): DeviceCommonBean? {
        return deviceBean
    }
    private fun initData() {
        org.greenrobot.eventbus.EventBus.getDefault().post(ScaleModels.ScaleMessage())
        // The connecting state is shown right away, before the presenter reports anything.
        showConnectState(true, false)

        // When the bean is null this block is skipped and macNo, nickName and deviceName keep
        // their initial values. Otherwise the title uses the nickname if it has a value, else the
        // product name.
        getDeviceCommonBean()?.run {
            this@GardaNiaConnectActivity.nickName =
                if (StringUtil.hasValue(this.nickName)) this.nickName else this.productName
            this@GardaNiaConnectActivity.deviceName = this.deviceName
            this@GardaNiaConnectActivity.macNo = this.macNo
        }


        // The presenter receives the bean even when it is null.
        mPresenter.onDeviceSelected(getDeviceCommonBean())

        // 标题栏
        findViewById<MainTitleLayout>(R.id.id_title_layout)
            .setBottomLineVisibility(View.INVISIBLE)
            .setLeftTextResource(com.fenvatia.haoqing.base.view.R.string.cancel)
            .setLeftTextVisibility(View.VISIBLE)
            .setRightIconVisibility(View.INVISIBLE)
            .setOnClickListener(this::onTitleClick)

        binding.titleName.text = nickName

        binding.btnRetry.applyRoundedBackground(
            22f,
            com.fenvatia.haoqing.base.view.R.color.gray33,
            15f,
            22f
        )
        binding.btnRetry.setOnClickListener(this::onRetryClick)

        binding.searchView.apply {
            setComposition(PAGFile.Load(assets, ""))
            setRepeatCount(99)
            scaleX = 1.5f
            scaleY = 1.5f
        }
        // The first attempt uses the same presenter call as the retry button.
        mPresenter.onConnectRetry()
    }

    private fun onTitleClick(view: View) {
        // Only the left text in the title bar closes the screen; other clicks are ignored.
        if (view.id == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_tv) {
            finish()
        }
    }

    private fun onRetryClick(view: View) {
        mPresenter.onConnectRetry()
    }

    /**
     * Connecting gives blue text, a playing animation, no retry button and the connecting label.
     * Connected gives grey text, a hidden animation, no retry button and an unchanged label.
     * Neither gives grey text, the retry button and the disconnect label.
     */
    private fun applyConnectState(isConnecting: Boolean, isConnected: Boolean) {
        val primaryColor = if (isConnecting) {
            com.fenvatia.haoqing.base.view.R.color.app_theme_blue
        } else {
            com.fenvatia.haoqing.res.common.R.color.theme_text_color_50
        }
        binding.tvState.setTextColor(ContextCompat.getColor(this, primaryColor))

        // Any load dialog is hidden on every state change.
        hideLoadDialog()

        binding.btnRetry.setVisibility(if (isConnecting || isConnected) View.GONE else View.VISIBLE)

        when (isConnecting) {
            true -> {
                binding.searchView.setVisibility(View.VISIBLE)
                binding.searchView.play()
                binding.tvState.setText(getString(R.string.fascia_main_connecting))
            }
            false -> {
                binding.searchView.stop()
                binding.searchView.setVisibility(View.GONE)
                if (!isConnected) {
                    binding.tvState.setText(getString(com.fenvatia.haoqing.base.view.R.string.disconnect))
                }
            }
        }
    }

    override fun onHandleDataFinish(supportFileCrc: Boolean, isError: Boolean) {

        if (!isError) {
            if (supportFileCrc) {
                // The toast needs no error, CRC support and a deviceType of 20 or less: 20 shows
                // it, 21 does not.
                if (GardaNiaBluetooth.deviceType <= 20 && !toastShown) {
                    toastShown = true
                    showToast(R.string.fascia_power_low_title)
                }
            }
        }

        // Sent whether or not isError is set: connected is true, the target is the
        // GardaNiaMainActivity found in ActivityStack, and clearTop, the name and the MAC are set
        // before the screen finishes.
        val msg = EventMessage.Builder()
        msg.setConnected(true)
        msg.setTargetActivity(
            ActivityStack.getInstance().findActivity(GardaNiaMainActivity::class.java.simpleName)
        )
        msg.setClearTop(true)
        msg.setDeviceName(deviceName)
        msg.setMacAddress(macNo)
        org.greenrobot.eventbus.EventBus.getDefault().post(msg)
        finish()
    }

    override fun createPresenter(): GardaNiaConnectPresenter {
        return GardaNiaConnectPresenter(this)
    }

    fun showConnectState(connect: Boolean, isConnected: Boolean) {
        Logger.d("$connect")
        // The update is posted through ActivityStack instead of being applied at once, so each
        // callback only queues a call to applyConnectState.
        ActivityStack.getInstance().post {
            applyConnectState(connect, isConnected)
        }
    }
}
