/*
 * Shows a connection screen that asks the user to pull down to connect, and talks to the rest of
 * the app only through RopeV2BridgeConnectEvent on EventBus. On creation it shows the idle state,
 * registers for events and posts a connect request right away. Each pull-and-release of the scroll
 * view posts another request. Incoming events without isBridgeConnected switch the screen to
 * connecting, or on isClosing echo a closing event and finish. The events this screen posts carry
 * isBridgeConnected = true, so its own subscriber ignores them.
 */
package com.fenvatia.scale.dralerex.main.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import android.widget.TextView
import app.util7.StatusBarUtils
import com.fenvatia.scale.dralerex.RopeV2Event
import com.fenvatia.haoqing.ui.base.BaseMVPActivity
import com.fenvatia.scale.ui.view.CustomNestedScrollView
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 跳转桥
 * 设备未连接时显示连接设备页面，收到关闭事件后 finish
 * **/
class RopeV2BleCheckBridgeActivity : BaseMVPActivity<Nothing>() {

    private val tvBleConnectState: TextView by lazy { findViewById(R.id.tvBleConnectState) }
    private val loadingView: LoadingPointViewTemp by lazy { findViewById(R.id.loadingView) }
    private val cvReConnect: CustomNestedScrollView by lazy { findViewById(R.id.cvReConnect) }

    override fun getLayoutId(): Int = R.layout.activity_rope_v2_ble_check_bridge

    override fun createPresenter(): Nothing? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RopeV2BleCheckBridgeActivity::class.java))
        }
    }

    private fun reConnect() {
        RopeV2Event.RopeV2BridgeConnectEvent().apply {
            isConnecting = true

            // 上报桥页面已连接
            isBridgeConnected = true
            EventBus.getDefault().post(this)

        }
    }


    /**
     * 更新连接状态页
     * [isConnecting] 是否正在连接中
     */
    private fun updateConnectingState(isConnecting: Boolean) {
        // The text view is selected while idle and not selected while connecting, so state-based
        // styling can tell the two states apart.
        tvBleConnectState.isSelected = isConnecting.not()

        if (isConnecting) {
            // 正在连接中
            tvBleConnectState.setText(R.string.connecting)
            loadingView.startPlay()
        } else if (isConnecting.not()) {
            // 初始状态 下拉连接
            tvBleConnectState.setText(R.string.dralerex_please_pull_down_to_connect)
            loadingView.stopPlay()
        }

    }


    fun initData() {


//  初始化页面显示
        updateConnectingState(false)


        findViewById<MainTitleLayout>(R.id.id_title_layout).setLeftIconVisibility(View.INVISIBLE).setLeftIconResource(R.drawable.btn_title_b_back)
            .setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
            .setTitleResource(R.string.dralerex_pro_name)
            .setRightTextVisibility(View.VISIBLE)
            .setRightIconVisibility(View.INVISIBLE)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // Only clicks whose view id is id_left_iv close the screen; other clicks on
                    // the title layout do nothing here.
                    if (v?.id == R.id.id_left_iv) {
                        finish()
                    }
                }

            })


        StatusBarUtils.transparentStatusBar(this)
        StatusBarUtils.setLightStatusBar(this, true)

        // EventBus throws on a second registration of the same subscriber, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        cvReConnect.setScrollListener(object : CustomNestedScrollView.ReleaseListener {
            override fun onRelease() {
                reConnect()
            }
        })

        // Asks for a connection at once instead of waiting for the first pull-down.
        reConnect()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initData()


    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Because the subscription is sticky, registering in initData can deliver the last sticky
     * event of this type at once, which applies a connecting or closing state during onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStateChange(event: RopeV2Event.RopeV2BridgeConnectEvent) {
        if (!event.isBridgeConnected) {
            if (event.isConnecting) {
                updateConnectingState(true)
            }

            if (event.isClosing) {
                // The reply is marked isBridgeConnected so that this subscriber, still registered
                // until onDestroy, does not react to it a second time.
                val closingEvent = RopeV2Event.RopeV2BridgeConnectEvent().apply {
                    isClosing = true
                    isBridgeConnected = true
                }
                EventBus.getDefault().post(closingEvent)

                finish()
            }


        }
    }


}
