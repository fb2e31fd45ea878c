package com.fenvatia.haoqing.dralerex.export

import app.rope.train.DeviceCheckUtils
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.dralerex.bridge.RopeBridgeChooseActivity
import com.fenvatia.haoqing.dralerex.main.RopeNoDeviceTipsActivity
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity
import com.fenvatia.haoqing.rope.RopeEvents
import com.fenvatia.haoqing.rope.res.databinding.ActivityRopeskippingBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.scale.R
import device.export.DeviceProductRepository
import device.export.DeviceRouter
import device.export.productRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rope.ble.RopeValues

/**
 * Rope skipping entry: shows the handed-over message and target, starts a training once a rope is
 * connected, otherwise connects or binds one. The bind screens look this screen up by simple name
 * and post the newly bound rope here.
 */
class SkippingMvvmActivity : BaseMvvmDataBindingActivity<SkippingViewModel, ActivityRopeskippingBinding>() {

    private var target = 0

    override fun viewModelClass(): Class<SkippingViewModel> = SkippingViewModel::class.java

    override fun bind() {
        binding.viewModel = vm
        binding.click = ClickHandler()
        target = intent.getIntExtra(KEY_TARGET, 0)
        vm.schemaInfo.value = intent.getStringArrayExtra(KEY_SCHEMA_INFO)
        vm.targetText.value = if (target > 0) target.toString() else null
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshState()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun refreshState() {
        vm.refreshConnectState()
        binding.ropeStateTv.text = when {
            vm.connectState.value == true -> DeviceCheckUtils.getCurrentDeviceName()
            DeviceCheckUtils.hasBoundRopeDevice() -> getString(R.string.rope_skipping_noropeconnect)
            else -> getString(R.string.rope_skipping_norope)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRopeBindEvent(event: RopeEvents.RopeBindEvent) {
        refreshState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRopeConnectEvent(event: RopeValues.StringPair) {
        refreshState()
    }

    inner class ClickHandler {
        fun closeActivity() {
            finish()
        }

        /** The goods page of the recommended ropes. */
        fun openRecommendedRope() {
            RopeNoDeviceTipsActivity.start(this@SkippingMvvmActivity)
        }

        /**
         * Connected: starts a count training to the target (free training without one). Else
         * connects a bound rope, or, with none bound, asks for the rope permission and searches.
         */
        fun connectRope() {
            val activity = this@SkippingMvvmActivity
            if (vm.connectState.value == true) {
                val mode = if (target > 0) RopeV2Enums.TrainMode.COUNT else RopeV2Enums.TrainMode.FREEDOM
                RopeV2TrainStartActivity.startWithCountParams(activity, 0, mode, target, DeviceCheckUtils.getCurrentDeviceName())
                return
            }
            if (DeviceCheckUtils.hasBoundRopeDevice()) {
                RopeBridgeChooseActivity.start(activity, true)
                return
            }
            BlePermissionUtils.requestPermission(activity, EnumDevicePermission.PERMISSION_ROPE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isGrant ->
                    if (isGrant) {
                        DeviceRouter.startDeviceSearch(activity, DeviceProductRepository.Companion.productRepository().getSyncTime())
                    }
                }
        }
    }

    companion object {
        private const val KEY_SCHEMA_INFO = "key_schema_info"
        private const val KEY_TARGET = "key_target"
    }
}
