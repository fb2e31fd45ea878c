/*
 * Shows the installed apps and lets the user pick which ones to lock. bind links the view model to
 * the layout and routes each checkbox change to toggleAppLock2. It also pushes every new apps
 * value into the list held by getDurationRepository. onResume reloads the apps each time the
 * screen becomes visible. Confirm saves the choices and closes; back closes without saving.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock

import app.lockapp.adapter.SelectAppAdapter
import com.fenvatia.haoqing.app.databinding.ActivitySelectAppBinding
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModel
import androidx.annotation.Keep
import app.lockapp.model.SelectAppItem as AppItem
import app.ui.setThrottledClickListener
import app.util7.StatusBarUtils

/**
 * 设置界面管理App的界面
 */
@Keep
class SelectAppActivity: Hilt_SelectAppActivity<SelectAppViewModel, ActivitySelectAppBinding>() {
    override fun viewModelClass(): Class<SelectAppViewModel> = SelectAppViewModel::class.java

    override fun bind() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        binding.viewModel=vm
        binding.titleView.setBackOnClickListener {
            finish()
        }

        binding.tvConfirm.setThrottledClickListener {
            // Saving runs before finish so the choices are stored before the screen goes away.
            vm.saveLockedApps()
            finish()
        }

        vm.getDurationRepository().setCheckedListener(object : SelectAppAdapter.OnAppCheckedListener {
            override fun onChecked(item: AppItem, isChecked: Boolean) {
                vm.toggleAppLock2(item, isChecked)
            }
        })

        // 监听应用列表变化，刷新UI
        vm.apps.observe(this) { apps ->
            vm.getDurationRepository().setList(apps)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is refreshed when the user comes back to this screen.
        vm.loadApps(this)

    }
}
