/*
 * A screen holding one switch for a compatibility mode. It styles its title bar and status bar,
 * seeds the switch from BleDeviceHelper, and passes every later toggle to
 * BleDeviceHelper.switchCompatMode. There is no presenter, so all setup happens in initView during
 * onCreate.
 */
package com.fenvatia.haoqing.scale.activity.family.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.databinding.ActivityScaleBroadcastCompatibleBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import app.devicecontrol.BleDeviceHelper
import kotlin.jvm.JvmStatic
import app.util7.StatusBarUtils

/**
 * 广播兼容模式开关
 */
class ScaleBroadcastCompatibleActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityScaleBroadcastCompatibleBinding>() {

    companion object {
        @JvmStatic
        fun gotoActivity(context: Context) {
            // Starts this screen with a plain explicit intent that carries no extras.
            context.startActivity(Intent(context, ScaleBroadcastCompatibleActivity::class.java))
        }
    }

    /**
     * Returning null means no presenter is built, so the screen calls BleDeviceHelper directly.
     */
    override fun createPresenter(): BasePresenter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads binding and calls findViewById, so it runs after super.onCreate has done
        // the base activity's setup.
        initView()
    }

    private fun initView() {
        val titleView = findViewById<MainTitleLayout>(R.id.id_title_layout)
        titleView.setTitleText("兼容模式")
        titleView.setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
        titleView.setRightTextVisibility(View.INVISIBLE)
        titleView.setBottomLineVisibility(View.GONE)
        titleView.setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
        // The listener is on the whole title layout, not only the back icon, so a tap anywhere on
        // the bar closes the screen.
        titleView.setOnClickListener { finish() }
        // Makes the status bar transparent, then puts it in light mode so it matches the light
        // title bar.
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)

        binding.compatibleSwitch.isChecked = BleDeviceHelper.hasCurrentUser()

        //设置模式开关监听
        binding.compatibleSwitch.setOnCheckedChangeListener { _, isChecked ->
            BleDeviceHelper.switchCompatMode(isChecked)
        }
    }
}
