/*
 * Shows the screen reached after a scale is bound, and on the finish button routes the user
 * onward. onBindSuccess stores the bound device's id, MAC and name and works out whether it is a
 * Wi-Fi device. The button handler reads those fields, so they should be set before it is clicked;
 * until then they keep their defaults (0, empty). A Wi-Fi device with a positive id goes home
 * through bindControl. Any other device reports the bind as finished, may open the device page and
 * then closes the activity. initView also starts the entrance animations.
 */
package com.fenvatia.haoqing.scale.activity.searchnew.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.common.AnimationUtils2
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.device.export.DeviceExportUtils
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.scale.api.ble.api.BleApi
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.scale.databinding.FragmentScaleSearchBindSuccessBinding
import com.fenvatia.utils.common.StringUtils

class BindSuccessFragment : AbstBindStateFragment<FragmentScaleSearchBindSuccessBinding>() {

    var deviceId = 0L
    var mac = ""
    var deviceName = ""
    var isWifiDevice = false

    companion object {
        private const val ARG_TYPE = "type"
        /**
         * Puts the given type into the fragment's arguments under ARG_TYPE.
         */
        fun newInstance(type: Int): BindSuccessFragment {
            val fragment = BindSuccessFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onBindSuccess(deviceId: Long, mac: String, deviceName: String) {
        this.deviceId = deviceId
        this.mac = mac
        this.deviceName = deviceName
        // An empty name gives false without asking BleApi, so a device with no name is never
        // treated as Wi-Fi.
        isWifiDevice = StringUtils.isNotEmpty(deviceName) && BleApi.isWifiDevice(deviceName)
    }

    override fun initView() {
        binding.scaleSearchBindFinishBtn.setOnClickListener {
            if (ClickUtils.isValidClick(it.id)) {
                // Both conditions are needed: if onBindSuccess never ran, deviceId stays 0 and the
                // non-Wi-Fi branch runs even for a Wi-Fi name.
                if ((deviceId > 0) && isWifiDevice) {
                    BleLogger.log("点击 完成 isWifiDevice")
                    bindControl?.jumpHome(lifecycleActivity)
                } else {
                    DeviceExportUtils.onBindFinished(requireContext(), deviceId, deviceName, mac)
                    BleLogger.log("点击 完成 非wifi设备 " + deviceName + " mac：" + mac)
                    if (StringUtils.isNotEmpty(deviceName)) {
                        val deviceType = DeviceType.deviceInfo.isSupported(deviceName)
                        // The device page starts only while the activity exists, is not finishing,
                        // and checkStateInvalid returns false.
                        if (lifecycleActivity != null && !requireActivity().isFinishing && !checkStateInvalid()) {
                            if (deviceType) {
                                context?.let { it1 ->
                                    DeviceExportUtils.startDevicePage(
                                        it1,
                                        deviceName,
                                        mac,
                                        false,
                                        deviceId,
                                        1001
                                    )
                                }
                            }
                        }
                    }
                    // Runs whether or not the device page was started, including when the name is
                    // empty.
                    lifecycleActivity?.finish()
                }
            }
        }
        bindControl?.setVisibility(View.GONE)
        AnimationUtils2.animateShow(binding.searchBindFinishTv, 500, 500, null)
        binding.searchBindFinishImg?.let { AnimationUtils2.animateImage(it, null) }
        AnimationUtils2.animateShow(binding.scaleSearchBindFinishBtn, 500, 1000, null)
        binding.searchBindFinishScaleImg?.let {
            AnimationUtils2.animateImage(it, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Runs when the scale image animation ends; clears animations on all four
                    // animated views, with safe calls on each view.
                    binding?.searchBindFinishTv?.clearAnimation()
                    binding?.searchBindFinishImg?.clearAnimation()
                    binding?.scaleSearchBindFinishBtn?.clearAnimation()
                    binding?.searchBindFinishScaleImg?.clearAnimation()
                }
            })
        }
    }
}
