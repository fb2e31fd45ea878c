/*
 * Shows the bind-success screen and decides where the Finish button leads. onDeviceInfo caches the
 * device id, MAC and name, and sets wifiDevice from BleDeviceHelper.isUsable. onFinishClick then
 * either hands off to bindControl for Wi-Fi setup, or opens the bind-success page, possibly
 * followed by a guide, and finishes the activity. onDeviceInfo must run before the tap; otherwise
 * deviceId stays 0 and every tap takes the non-Wi-Fi path.
 */
package bind

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.date.StringUtil
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.util7.TouchAreaHelper
import app.util7.ViewAnimationHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.scale.databinding.FragmentScaleSearchBindSuccessBinding
import device.export.AppConstants
import device.export.DeviceRouter
import device.export.toJService

@StabilityInferred(parameters = 0)
class ScaleSearchBindSuccessFragment : BaseBindFragment<FragmentScaleSearchBindSuccessBinding>() {

    /**
     * Stays 0 until onDeviceInfo sets it, and the Wi-Fi branch requires a value above zero.
     */
    var deviceId: Long = 0

    var wifiDevice: Boolean = false

    var deviceMac: String = ""

    var deviceName: String = ""

    companion object {
        const val ARG_TYPE = "type"

        fun newInstance(type: Int): ScaleSearchBindSuccessFragment {
            val fragment = ScaleSearchBindSuccessFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    private fun onFinishClick(view: View) {
        if (!TouchAreaHelper.tryAcquireDefault(view.id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        
        // Both conditions are needed: for example, with deviceId 0 and wifiDevice true, the tap
        // still opens the bind-success page and finishes.
        if (deviceId > 0 && wifiDevice) {
            ScaleCheckLogger.logInfo("点击 完成 isWifiDevice")
            bindControl?.onWifiSetup(activity)
        } else {
            DeviceRouter.startBindSuccess(requireContext(), deviceId, deviceName, deviceMac)

            ScaleCheckLogger.logInfo("点击 完成 非wifi设备 " + deviceName + " mac：" + deviceMac)

            if (StringUtil.hasValue(deviceName)) {
                val rs = toJService(AppConstants).isSupportedDevice(deviceName)
                // The guide opens, with request code 1001, only for a name that AppConstants
                // reports as supported and while the activity is alive and the state is valid.
                if (activity != null && !requireActivity().isFinishing &&
                    !checkStateInvalid()) {
                    if (rs) {
                        context?.let { ctx ->
                            DeviceRouter.startLesMillsGuide(ctx, deviceName, deviceMac, false, deviceId, 1001)
                        }
                    }
                }
            }

            // Runs whether or not the guide was started; the Wi-Fi branch leaves finishing to
            // bindControl.
            activity?.finish()
        }
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDeviceInfo(deviceId: Long, mac: String, deviceName: String) {
        this.deviceId = deviceId
        this.deviceMac = mac
        this.deviceName = deviceName
        
        // An empty name gives false without asking BleDeviceHelper.
        this.wifiDevice = if (StringUtil.hasValue(deviceName)) BleDeviceHelper.isUsable(
            deviceName
        ) else false
    }

    override fun initView() {
        binding.scaleSearchBindFinishBtn.setOnClickListener { v -> onFinishClick(v) }

        bindControl?.setTitleVisibility(8)

        ViewAnimationHelper.slideUpInFade(binding.searchBindFinishTv, 500, 500, null)
        
        binding.searchBindFinishImg?.let {
            ViewAnimationHelper.fadeInView(it, null)
        }
        
        ViewAnimationHelper.slideUpInFade(binding.scaleSearchBindFinishBtn, 500, 1000, null)
        
        // When the scale image's fade ends, its listener clears the animations on all four
        // animated views.
        binding.searchBindFinishScaleImg?.let {
            ViewAnimationHelper.fadeInView(it, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.searchBindFinishTv?.clearAnimation()
                    binding.searchBindFinishImg?.clearAnimation()
                    binding.scaleSearchBindFinishBtn?.clearAnimation()
                    binding.searchBindFinishScaleImg?.clearAnimation()
                }
            })
        }
    }
}
