/*
 * Screen that leads the user to grant two permissions: drawing over other apps and usage access.
 * Tapping a row opens the matching system settings page, but only when the view model reports that
 * permission as missing. onResume asks the view model to check both again, so the screen's state
 * is refreshed when the user comes back from settings.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.haoqing.app.databinding.ActivityPermissionRequestBinding
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.PermissionStateViewModel
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity
import app.util3.UsagePermissionUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.expendfunction.click

@StabilityInferred(parameters = 0)
class PermissionRequestActivity : BaseMvvmDataBindingActivity<PermissionStateViewModel, ActivityPermissionRequestBinding>() {

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. The result callback is empty because onResume refreshes the state instead.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun bind() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        binding.viewModel = vm
        binding.titleView.setBackOnClickListener {
            finish()
        }
        binding.llPermissionAppLayer.click {
            // The tap does nothing once the overlay flag is already true.
            if (!vm.serviceEnabled.get()) {
                requestOverlayPermission()
            }
        }
        binding.llPermissionUsage.click {
            if (!vm.usageEnabled.get()) {
                UsagePermissionUtils.openUsageAccessSettings(this@PermissionRequestActivity)
            }
        }
    }

    private fun requestOverlayPermission() {
        // The intent differs by API level: from API 26 (O) it carries no package URI, and below
        // that it names this app's package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            overlayPermissionLauncher.launch(intent)
        } else {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            overlayPermissionLauncher.launch(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return from a settings screen, which keeps both
        // permission flags current.
        vm.refreshPermissionState(this)
    }

    override fun viewModelClass(): Class<PermissionStateViewModel> = PermissionStateViewModel::class.java
}
