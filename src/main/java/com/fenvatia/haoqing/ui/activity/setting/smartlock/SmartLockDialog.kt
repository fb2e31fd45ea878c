/*
 * Builds the smart lock bottom sheet. SmartLockViewModel feeds the locked-app list and the
 * permission state through data binding and observers. The three switches read and write
 * LockedAppsRepository and LockAppUtils, and each change pushes the new settings to the lock
 * service through LockAppUtils.updateAppLockService. onResume rechecks permissions and reloads the
 * locked apps, so changes made in SelectAppActivity or PermissionRequestActivity appear when the
 * user returns.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetDialog
import app.util3.LockAppUtils
import applock.LockedAppsRepository
import com.fenvatia.haoqing.app.databinding.DialogSmartLockBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel

/**
 * The smart app lock sheet (from the Me tab): the locked apps and the way to choose them, the
 * three lock switches (calories used up, fasting stage, a time span of the day) and the system
 * permissions the lock needs.
 */
class SmartLockDialog : BaseBottomSheetDialog() {

    companion object {
        fun newInstance(): SmartLockDialog = SmartLockDialog()
    }

    private lateinit var binding: DialogSmartLockBinding
    private lateinit var vm: SmartLockViewModel
    private val repository = LockedAppsRepository()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSmartLockBinding.inflate(inflater, container, false)
        // The view model is scoped to this dialog and survives configuration changes with it.
        vm = ViewModelProvider(this)[SmartLockViewModel::class.java]
        binding.viewModel = vm
        // The lifecycle owner lets the binding observe the LiveData it refers to.
        binding.lifecycleOwner = this
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter comes from the view model, so lockedApps updates go to the same instance the
        // list shows.
        binding.recyclerview.adapter = vm.getDurationRepository()
        vm.lockedApps.observe(viewLifecycleOwner) { vm.getDurationRepository().setList(it) }
        vm.permissionGranted.observe(viewLifecycleOwner) { granted ->
            binding.layoutAuthorizationTips.root.visibility = if (granted == true) View.GONE else View.VISIBLE
        }
        binding.llDisableApp.click {
            startActivity(Intent(requireContext(), SelectAppActivity::class.java))
        }
        binding.llSystemPermissionSettings.click {
            startActivity(Intent(requireContext(), PermissionRequestActivity::class.java))
        }
        binding.executePendingBindings()
        initSwitches()
        return binding.root
    }

    private fun initSwitches() {
        val selection = binding.layoutDisableSelection
        // Initial states are set before any listener is attached, so loading them neither writes
        // back to the repository nor updates the service.
        selection.switchCalorieExcessMonitoring.isChecked = repository.isCalorieExcessSwitchOn()
        selection.switchFastingPeriodMonitoring.isChecked = repository.isFastingPeriodSwitchOn()
        selection.switchCustomMonitoring.isChecked = LockAppUtils.isCustomLockActive()
        selection.switchCalorieExcessMonitoring.setOnCheckedChangeListener { _, on ->
            repository.setCalorieExcessSwitch(on)
            LockAppUtils.updateAppLockService(requireContext())
        }
        selection.switchFastingPeriodMonitoring.setOnCheckedChangeListener { _, on ->
            repository.setFastingPeriodSwitch(on)
            LockAppUtils.updateAppLockService(requireContext())
        }
        selection.switchCustomMonitoring.setOnCheckedChangeListener { button, on ->
            if (!on) {
                // An empty span makes AppLockService's inLockDuration return false.
                repository.setLockDuration("")
                LockAppUtils.updateAppLockService(requireContext())
                return@setOnCheckedChangeListener
            }
            // the span is chosen in the time dialog; cancelling it leaves the switch off
            val dialog = DisableTimeDialog.create()
            dialog.listener = object : DisableTimeDialog.DurationListener {
                override fun onCancel() {
                    // Unchecking here fires this listener again with on false, which clears the
                    // span and updates the service.
                    button.isChecked = false
                }

                override fun onConfirm() {
                    // Only the service is refreshed here; this listener stores nothing itself.
                    LockAppUtils.updateAppLockService(requireContext())
                }
            }
            dialog.show(childFragmentManager, "DisableTimeDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        vm.checkPermissions(requireContext())
        vm.loadLockedApps()
    }
}
