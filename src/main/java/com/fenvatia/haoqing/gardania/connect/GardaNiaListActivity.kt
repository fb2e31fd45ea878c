/*
 * Shows a tappable list of devices from the device service and opens the connect screen for the
 * one picked. onCreate runs initData, which sets up the title bar, attaches the adapter to the
 * recycler and then loads the devices. When the main device screen is in the activity stack, the
 * list is narrowed to the device matching its stored MAC. An empty result closes the screen at
 * once, and picking an item starts the connect screen and closes this one so it is not left
 * behind.
 */
package com.fenvatia.haoqing.gardania.connect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaListBinding
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import device.export.AppConstants
import device.export.toJService
import gardania.GardaNiaAdapter
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.StatusBarUtils

/**
 * 筋膜枪设备列表页面
 */
class GardaNiaListActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityGardaNiaListBinding>() {

    private var titleLayout: MainTitleLayout? = null

    /**
     * Built on first use, when initData attaches it to the recycler.
     */
    private val adapter by lazy { createAdapter() }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, GardaNiaListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        titleLayout = findViewById(R.id.id_title_layout)
        titleLayout?.apply {
            setBottomLineVisibility(View.INVISIBLE)
            setTitleResource(R.string.fascia_gun_choose_connect)
            setLeftIconVisibility(View.VISIBLE).setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_close).setTitleColor(ContextCompat.getColor(this@GardaNiaListActivity,
                com.fenvatia.haoqing.res.common.R.color.theme_text_color
            ))
            // Tapping the title finishes the screen only when the clicked view reports the left
            // icon's id.
            setOnClickListener(View.OnClickListener { v ->
                if (v.id == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv) {
                    finish()
                }
            })
        }

        binding.rvGardaNia.layoutManager = LinearLayoutManager(this)
        binding.rvGardaNia.adapter = adapter
        // 获取设备列表
        val deviceService = toJService(AppConstants)
        // Declared as var because the filter below may replace it.
        var deviceList = deviceService.getDeviceList()

        // 如果是从 GardaNiaMainActivity 中跳转过来的，只显示当前使用的设备
        if (ActivityStack.getInstance().containsActivity(GardaNiaMainActivity::class.java.simpleName)) {
            val gardaNiaDeviceService = toJService(AppConstants)
            // Keeps only devices whose macNo equals the stored MAC. With no match the list is
            // empty and the screen closes below.
            deviceList = gardaNiaDeviceService.getDeviceList().filter { device ->
                device.macNo == GardaNiaMainActivity.deviceMac
            }
        }

        // 如果列表为空，直接退出页面
        if (deviceList.isEmpty()) {
            finish()
            return
        }
        // 设置适配器数据
        adapter.setList(deviceList)

        // The item is read by position from the adapter, so it is the same object that setList
        // supplied.
        adapter.setOnItemClickListener { _, _, position ->
            val selectedDevice = adapter.getItem(position)
            // 主动去连接设备
            GardaNiaConnectActivity.start(this, selectedDevice)
            finish()
        }
    }

    private fun createAdapter(): GardaNiaAdapter {
        return GardaNiaAdapter()
    }

    /**
     * No presenter is used; the screen reads the device service directly.
     */
    override fun createPresenter(): BasePresenter2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }
}
