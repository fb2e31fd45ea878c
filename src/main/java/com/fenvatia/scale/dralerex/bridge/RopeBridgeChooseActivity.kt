/*
 * Shows the devices a user can pick to connect to, or closes right away when there is nothing to
 * list. start() puts the isHr flag into the launch intent. init() sets up the title and status
 * bar, then builds the list from GalteLinManager.helper.devices. While a course is playing, the
 * list is narrowed to the device whose MAC is held by whichever rope main screen is on the
 * activity stack. Otherwise isHr chooses between heart-rate devices only and every device. A
 * non-empty list goes to a DeviceListAdapter in a vertical RecyclerView, and no presenter is
 * involved.
 */
package com.fenvatia.scale.dralerex.bridge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityRopeBridgeChooseBinding
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager
import com.fenvatia.scale.rope.main.RopeHomePresenter
import com.fenvatia.scale.rope.main.RopeMainActivity
import com.fenvatia.scale.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.CourseDataManager
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.MainTitleLayout
import unnamed.DeviceListAdapter

class RopeBridgeChooseActivity : BaseMVPViewBindingActivity<Nothing?, ActivityRopeBridgeChooseBinding>() {

    companion object {
        /**
         * Read back in init(), but only when no course is playing.
         */
        private const val intentKeyIsHr = "intent_key_is_hr"

        fun start(context: Context, isHr: Boolean) {
            val intent = Intent(context, RopeBridgeChooseActivity::class.java)
            intent.putExtra(intentKeyIsHr, isHr)
            context.startActivity(intent)
        }
    }

    /**
     * There is no presenter, which is why the type parameter is Nothing? and this returns null.
     */
    override fun createPresenter(): Nothing? {
        return null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        // The listener covers clicks on the title layout, and handleBackClick decides by view id
        // whether to close.
        findViewById<MainTitleLayout>(R.id.id_title_layout)
            .setBottomLineVisibility(View.INVISIBLE)
            .setTitleRes(R.string.choose_the_device_you_want_to_connect)
            .setLeftImageVisibility(View.VISIBLE)
            .setLeftImageResource(R.drawable.btn_title_b_back)
            .setRightImageVisibility(View.INVISIBLE)
            .setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
            .setOnClickListener { view ->
                handleBackClick(view)
            }
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightStatusBar(this, true)
        // With a null intent nothing is listed and the screen stays open and empty.
        if (intent != null) {
            var list: MutableList<DeviceCommonBean> = mutableListOf()
            // During course playback the choice is limited to the device already in use by a rope
            // main screen.
            if (CourseDataManager.isPlaying()) {
                if (ActivityStack.getInstance()
                        .hasActivity(RopeMainActivity::class.java.simpleName)
                ) {
                    list =
                        GalteLinManager.helper.devices.filter { it.macNo == RopeHomePresenter.bleMac }.toMutableList()
                }
                // If both rope main activities are on the stack, this check runs second and its
                // filter replaces the first. If neither is present, the list stays empty and the
                // screen finishes.
                if (ActivityStack.getInstance()
                        .hasActivity(RopeV2MainActivityNew::class.java.simpleName)
                ) {
                    list =
                        GalteLinManager.helper.devices.filter { it.macNo == RopeV2MainActivityNew.getBleMac() }.toMutableList()
                }
            } else {
                // A missing extra counts as false, so every known device is listed.
                val isHr = intent.getBooleanExtra(intentKeyIsHr, false)
                if (isHr) {
                    list =
                        GalteLinManager.helper.devices.filter { GalteLinManager.helper.isHrDevice(it.deviceName) }.toMutableList()
                } else {
                    list = GalteLinManager.helper.devices.toMutableList()
                }
            }
            // An empty result, for example no device matching the playing MAC, closes the screen
            // at once.
            if (list.isNotEmpty()) {
                val adapter = DeviceListAdapter()
                binding.bindRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.bindRv.adapter = adapter
                adapter.setList(list)
            } else {
                finish()
            }
        }
    }

    /**
     * The click is tracked on every call, including after finish() when the back image was
     * pressed.
     */
    @SensorsDataInstrumented
    private fun handleBackClick(view: View) {
        if (view.id == R.id.id_left_iv) {
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
