/*
 * Lets the user pick which saved product device to connect to. The screen opens through its route
 * or through start(). While a course is running, the list is narrowed to the one device whose MAC
 * matches a stored value, and which value is used depends on which main rope screen is in the
 * activity stack. Otherwise the key_isrope extra decides between all product devices and only rope
 * or Taldalix ones. The chosen list goes to a DeviceChooseAdapter in a vertical RecyclerView, and
 * the screen closes itself when the list is empty.
 */
package com.fenvatia.haoqing.dralerex.bridge

import com.fenvatia.haoqing.ui.ActivityStack
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeBridgeChooseBinding
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.haoqing.dralerex.main.ropev3.RopeV3MainActivityNew
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import course2.CourseRepository
import app.locator.resolve
import device.export.AppConstants
import device.export.toJService
import com.fenvatia.haoqing.ui.base.BasePresenter2
import rope.device.DeviceChooseAdapter
import rope.ble.DeviceConstants
import app.rope2.DateStateHolder
import app.util7.StatusBarUtils

/**
 * When the screen is opened by route without the key_isrope extra, init reads false, so the
 * non-course branch lists every product device.
 */
@Route(path = "/ropemodule2/activity/bridgechoose")
class RopeBridgeChooseActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeBridgeChooseBinding>() {
    companion object {
        /**
         * @param isRope 是否搜索绳索设备
         */
        fun start(context: Context, isRope: Boolean) {
            val intent = Intent(context, RopeBridgeChooseActivity::class.java).apply {
                putExtra("key_isrope", isRope)
            }
            context.startActivity(intent)
        }
    }

    /**
     * There is no presenter; all the work happens in init.
     */
    override fun createPresenter(): BasePresenter2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        // The title bar shows only a back icon, and tapping that icon closes the screen.
        findViewById<MainTitleLayout>(R.id.id_title_layout).apply {
            setBottomLineVisibility(View.INVISIBLE)
                .setTitleResource(R.string.choose_the_device_you_want_to_connect)
                .setLeftIconVisibility(View.VISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setRightIconVisibility(View.INVISIBLE)
                .setTitleColor(
                    ContextCompat.getColor(
                        this@RopeBridgeChooseActivity,
                        com.fenvatia.haoqing.res.common.R.color.theme_text_color
                    )
                )
                .setOnClickListener {
                    // The listener sits on the whole title layout, so clicks on any other view id
                    // are ignored.
                    if (it.id == R.id.id_left_iv) {
                        finish()
                    }
                }
        }
        StatusBarUtils.StatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
        if (intent != null) {
            // The list starts empty. If a course is running but none of the three stack checks
            // match, it stays empty and the screen finishes at the end of init.
            var bleDeviceCommonBeans = mutableListOf<DeviceCommonBean>()
            if (CourseRepository.instance.resolve().isCourseStarted()) {
                // The three checks run in order and each one overwrites the earlier result, so the
                // last match wins. For example, with both RopeMainActivity and
                // RopeV3MainActivityNew in the stack, the list is filtered by
                // DateStateHolder.pendingDate and not by DeviceConstants.deviceMac.
                ActivityStack.getInstance().also { stack ->
                    if (stack.hasActivity("RopeMainActivity")) {
                        // This uses exact, case-sensitive string equality, unlike the ignore-case
                        // MAC match on the connect screen.
                        bleDeviceCommonBeans =
                            toJService(AppConstants).getProductDeviceList()
                                .filter { bean -> bean.getMacNo() == (DeviceConstants.deviceMac) }
                                .toMutableList()
                    }
                    // The V2 and V3 screens use the same filter, comparing each device's MAC
                    // number with DateStateHolder.pendingDate.
                    if (stack.hasActivity(RopeV2MainActivityNew::class.java.simpleName)) {
                        bleDeviceCommonBeans =
                            toJService(AppConstants).getProductDeviceList()
                                .filter { bean -> bean.getMacNo() == (DateStateHolder.pendingDate) }
                                .toMutableList()
                    }
                    if (stack.hasActivity(RopeV3MainActivityNew::class.java.simpleName)) {
                        bleDeviceCommonBeans =
                            toJService(AppConstants).getProductDeviceList()
                                .filter { bean -> bean.getMacNo() == (DateStateHolder.pendingDate) }
                                .toMutableList()
                    }
                }
            } else {
                // If the extra is missing, the value defaults to false.
                val isRope = intent.getBooleanExtra("key_isrope", false)
                bleDeviceCommonBeans = if (isRope) {
                    // A device stays in the list when its name passes either isRopeDevice or
                    // isTaldalixDevice.
                    toJService(AppConstants).getProductDeviceList().filter {
                        toJService(AppConstants).isRopeDevice(it.getDeviceName()) ||
                            toJService(AppConstants).isTaldalixDevice(it.getDeviceName())
                    }.toMutableList()
                } else {
                    toJService(AppConstants).getProductDeviceList().toMutableList()
                }
            }
            // An empty result closes the screen at once, so an empty list is never shown.
            if (bleDeviceCommonBeans.isNotEmpty()) {
                val adapter = DeviceChooseAdapter()
                // The list is vertical and not reversed.
                binding.bindRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.bindRv.adapter = adapter
                adapter.setList(bleDeviceCommonBeans)
            } else {
                finish()
            }
        }
    }
}
