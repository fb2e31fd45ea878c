/*
 * Shows one page of a device setup guide, picking that page's title, description and image by
 * position. newInstance stores the page index and device name in the fragment arguments, and
 * onViewCreated reads them back. The device name decides between two parallel sets of content: the
 * V2s strings with five images, or the dralerex strings with four images.
 */
package com.fenvatia.haoqing.dralerex.bind.main.guide

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.dralerex.R
import com.fenvatia.haoqing.dralerex.databinding.FragmentRopev2GuideChildBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter

class RopeV2GuideFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentRopev2GuideChildBinding>() {
    companion object {
        private const val ARG_INDEX = "index"
        private const val ARG_DEVICE_NAME = "device_name"

        /**
         * Values go into the arguments Bundle rather than fields, so the framework restores them
         * when it recreates the fragment.
         */
        fun newInstance(index: Int, deviceName: String?): RopeV2GuideFragment {
            return RopeV2GuideFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDEX, index)
                    putString(ARG_DEVICE_NAME, deviceName)
                }
            }
        }
    }
    private var index: Int = 0
    private var deviceName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the index falls back to 0, and getInt also returns 0 for a missing
        // key.
        index = arguments?.getInt(ARG_INDEX) ?: 0
        // A null name becomes an empty string before it reaches isV2s.
        deviceName = arguments?.getString(ARG_DEVICE_NAME) ?: ""
        val isV2s = DeviceType.deviceInfo.isV2s(deviceName)
        val titleArray = resources.getStringArray(if (isV2s) R.array.ropev2s_guide_title_array else R.array.dralerex_guide_title_array)
        val descArray = resources.getStringArray(if (isV2s) R.array.ropev2s_guide_desc_array else R.array.dralerex_guide_desc_array)
        // Images line up with titles and descriptions by position, and the same drawable may
        // repeat across pages.
        val imgArray = if (isV2s) {
            intArrayOf(
                R.drawable.ic_rope_v3_guide_start,
                R.drawable.ic_rope_v3_guide_switch,
                R.drawable.ic_rope_v3_guide_pause,
                R.drawable.ic_rope_v3_guide_switch,
                R.drawable.ic_rope_v3_guide_low_power
            )
        } else {
            intArrayOf(
                R.drawable.dralerex_switch_img,
                R.drawable.dralerex_switch_img,
                R.drawable.dralerex_energe_img,
                R.drawable.dralerex_switch_img
            )
        }
        // The index must be inside all three chosen arrays. For example, index 4 exists in the
        // five-image V2s set but is past the end of the four-image set.
        binding.ropev2GuideTitleTv.text = titleArray[index]
        binding.ropev2GuideDescTv.text = descArray[index]
        binding.ropev2GuideImg.setImageResource(imgArray[index])
    }
}
