package com.fenvatia.haoqing.dralerex.bind.main.guide

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.dralerex.R
import com.fenvatia.haoqing.dralerex.databinding.FragmentRopev2GuideChildBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import device.export.AppConstants
import device.export.toJService

class GuideChildFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentRopev2GuideChildBinding>() {
    private var position = 0
    private var deviceName: String? = null

    companion object Factory {
        const val ARG_INDEX = "index"
        const val ARG_DEVICE_NAME = "device_name"

        /**
         * Index and name travel in arguments so a recreated fragment still knows its page.
         */
        fun newInstance(index: Int, deviceName: String?): GuideChildFragment {
            val fragment = GuideChildFragment()
            val args = Bundle()
            args.putInt(ARG_INDEX, index)
            args.putString(ARG_DEVICE_NAME, deviceName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to page 0 and an empty name.
        position = arguments?.getInt(ARG_INDEX) ?: 0
        deviceName = arguments?.getString(ARG_DEVICE_NAME) ?: ""

        val jService = toJService(AppConstants)
        // Must give the same answer as the activity's check on the same name. Otherwise index 4
        // would overrun the four-entry V2 arrays.
        val isV3 = jService.isRopeV3(deviceName)

        val stringArray = resources.getStringArray(if (isV3) R.array.ropev2s_guide_title_array else R.array.dralerex_guide_title_array)
        val stringArray2 = resources.getStringArray(if (isV3) R.array.ropev2s_guide_desc_array else R.array.dralerex_guide_desc_array)

        // Five V3 images and four V2 images, one per page index. Both string arrays must be at
        // least as long.
        val intArray = if (isV3) intArrayOf(
            R.drawable.ic_rope_v3_guide_start,
            R.drawable.ic_rope_v3_guide_switch,
            R.drawable.ic_rope_v3_guide_pause,
            R.drawable.ic_rope_v3_guide_switch,
            R.drawable.ic_rope_v3_guide_low_power
        ) else intArrayOf(R.drawable.dralerex_switch_img, R.drawable.dralerex_switch_img, R.drawable.dralerex_energe_img, R.drawable.dralerex_switch_img)

        binding.ropev2GuideTitleTv.text = stringArray[position]
        binding.ropev2GuideDescTv.text = stringArray2[position]
        binding.ropev2GuideImg.setImageResource(intArray[position])
    }
}
