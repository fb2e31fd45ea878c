/*
 * Screen that lists the assistant's push settings, one switch per row. The view model loads the
 * list and this activity hands it to the adapter. When the user flips a switch, the adapter
 * updates the bean and calls back here, and the whole adapter list goes to the view model to save.
 * The view model then posts the row position back, and only that row's switch is redrawn.
 */
package com.fenvatia.haoqing.ai.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvatia.haoqing.ai.databinding.ActivityAssistantPushSettingBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.utils.common.StatusBarUtil

class AssistantPushSettingActivity :
    BaseMvvmViewBindingActivity<AssistantPushSettingViewModel, ActivityAssistantPushSettingBinding>(),
    PushConfigListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AssistantPushSettingActivity::class.java))
        }
    }

    private val pushAdapter by lazy { AssistantPushSettingAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, false)
        binding.rvAssistantPushSetting.apply {
            layoutManager = LinearLayoutManager(this@AssistantPushSettingActivity)
            adapter = pushAdapter
        }
        // Registers this screen for switch callbacks; onDestroy clears it so the adapter stops
        // calling into this activity after it is gone.
        pushAdapter.setListener(this)

        observe(this, vm.getConfigs()) { list ->
            pushAdapter.setList(list)
        }

        // Refresh only the switch of the changed item
        observe(this, vm.getPushResult()) { pos ->
            pushAdapter.notifyItemChanged(pos, "switch")
        }

        // Starts the fetch; the configs observer above fills the adapter when the list arrives.
        vm.loadConfigs()
    }

    override fun onDestroy() {
        pushAdapter.clearListener(this)
        super.onDestroy()
    }

    /**
     * By now the adapter has already written the new settingVal into the bean at pos, so
     * pushAdapter.data carries the change.
     */
    override fun onPushConfigChange(pos: Int) {
        vm.updateConfigs(pushAdapter.data, pos)
    }

}
