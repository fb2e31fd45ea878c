/*
 * Shows a settings screen with one switch that mirrors and edits the compatible-mode flag held by
 * DeviceManager. onCreate runs initView, which sets up the title bar, makes the status bar
 * transparent with dark icons, and seeds the switch from DeviceManager.isCompatibleMode(). The
 * checked state is set before the listener is attached, so seeding it does not write the flag
 * back. The companion launcher starts the screen with a plain intent.
 */
package com.fenvatia.scale.scale.activity.family.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityScaleBroadcastCompatibleBinding
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.scale.ui.view.MainTitleLayout
import unnamed.DeviceManager

class ScaleBroadcastCompatibleActivity :
    BaseMVPViewBindingActivity<BasePresenter, ActivityScaleBroadcastCompatibleBinding>() {

    private fun initView() {
        findViewById<MainTitleLayout>(R.id.id_title_layout).run {
            setTitleText("\u517c\u5bb9\u6a21\u5f0f")
            setLeftImageResource(R.drawable.btn_title_b_back)
            setRightTextVisibility(View.INVISIBLE)
            this.setBottomLineVisibility(View.GONE)
            setTitleColor(ContextCompat.getColor(this@ScaleBroadcastCompatibleActivity, R.color.guide_text_black))
            // The listener ignores which view was clicked, so every click the title layout reports
            // finishes the activity.
            setOnClickListener {
                onBackClick()
            }
        }

        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setStatusBarDarkMode(this, true)

        binding.compatibleSwitch.apply {
            isChecked = DeviceManager.isCompatibleMode()
            setOnCheckedChangeListener { _, isChecked ->
                DeviceManager.setCompatibleMode(isChecked)
            }
        }
    }

    private fun onBackClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * There is no presenter, so the switch reads and writes DeviceManager directly.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

    companion object {
        @JvmStatic
        fun gotoActivity(context: Context) {
            context.startActivity(Intent(context, ScaleBroadcastCompatibleActivity::class.java))
        }
    }

}
