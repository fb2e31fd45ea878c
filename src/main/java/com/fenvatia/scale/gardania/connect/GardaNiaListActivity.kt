/*
 * Lists the devices returned by BleGalteLin.getDevices and opens the connect screen for the tapped
 * one. When GardaNiaMainActivity is on the stack, only the device it is using is offered. An empty
 * list closes the screen right away. The activity has no presenter; everything happens in initData
 * during onCreate.
 */
package com.fenvatia.scale.gardania.connect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaListBinding
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.scale.ui.view.MainTitleLayout

class GardaNiaListActivity : BaseMVPViewBindingActivity<BasePresenter, ActivityGardaNiaListBinding>() {
    private var titleLayout: MainTitleLayout? = null
    private val fasciaListAdapter by lazy {
        GardaNiaListAdapter()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, GardaNiaListActivity::class.java)
            context.startActivity(intent)
        }

    }

    private fun onCloseClick(view:View) {
        // Only a click whose view id is the left icon closes the screen; any other id is ignored.
        when (view.id) {
            R.id.id_left_iv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        StatusBarUtil.setStatusBarLightMode(this,true)
        titleLayout = findViewById<MainTitleLayout>(R.id.id_title_layout)
        // The title setters are chained, so each one returns the layout for the next call. All of
        // them are skipped if id_title_layout is not found.
        titleLayout?.let {
                it.setBottomLineVisibility(View.INVISIBLE)
                .setTitleRes(R.string.fascia_gun_choose_connect)
                .setLeftImageVisibility(View.VISIBLE)
                .setLeftImageResource(R.drawable.btn_close)
                .setTitleColor(ContextCompat.getColor(this,R.color.theme_text_color))
                .setOnClickListener { view ->
                    onCloseClick(view)
                }
        }


        binding.rvGardaNia.apply {
            layoutManager = LinearLayoutManager(this@GardaNiaListActivity)
            adapter = fasciaListAdapter
        }

        // This full list is replaced by the filtered one below when the main screen exists.
        var list = BleGalteLin.getDevices()

        // While the main screen exists, the list is narrowed to the device matching
        // GardaNiaMainActivity.getCurrentMacNo(), so only the gun already in use can be picked.
        if (ActivityStack.getInstance().isExist(GardaNiaMainActivity::class.java.simpleName)) {
            list = BleGalteLin.getDevices().filter { it.macNo == GardaNiaMainActivity.getCurrentMacNo() }.toMutableList()
        }
        // Returning here skips both setList and the click listener. For example, with the main
        // screen open and no stored device matching its current MAC, the filter leaves zero items
        // and the screen closes.
        if (list.isEmpty()) {
            finish()
            return
        }
        fasciaListAdapter.setList(list)

        fasciaListAdapter.setOnItemClickListener { _, _, position ->
            val bean : DeviceCommonBean = fasciaListAdapter.getItem(position)
            // The chosen bean goes to the connect screen, and this chooser finishes, so Back does
            // not return to it.
            GardaNiaConnectActivity.start(this,bean)
            finish()
        }

    }
    /**
     * A null presenter is returned because this screen has no presenter logic.
     */
    override fun createPresenter(): BasePresenter?  = null

}
