/*
 * Shows one page of the device guide: a looping PAG animation picked by page index, plus a styled
 * title and description. The index arrives in the arguments bundle and is read into position in
 * onViewCreated. initView then starts the animation and updateTexts fills the text views. The
 * hosting activity creates one instance per step and calls stopAnimation before replacing it.
 */
package com.fenvatia.haoqing.device.ui.guide

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.haoqing.device.R
import com.fenvatia.haoqing.device.databinding.FragmentDeviceGuide1Binding
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import app.date.DensityUtils
import org.libpag.PAGFile

class DeviceGuideFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentDeviceGuide1Binding>() {


    companion object {
        const val ARG_INDEX = "index"
        /**
         * Use this to create the fragment, because onViewCreated reads the index with arguments!!
         * and needs the bundle set here.
         */
        fun newInstance(index: Int): DeviceGuideFragment {
            val frag = DeviceGuideFragment()
            val args = Bundle()
            args.putInt(ARG_INDEX, index)
            frag.arguments = args
            return frag
        }
    }

    private var position: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Position must be set before initView and updateTexts, since both branch on it.
        position = arguments!!.getInt(ARG_INDEX)
        initView()
        updateTexts()
    }

    private fun initView() {
        playGuideAnimation(position)
    }

    fun getPosition(): Int {
        return position
    }

    fun updateTexts() {
        // Index 0 takes the first title and description strings, and every other index takes the
        // second pair. The whole title gets a 24dp size span.
        val fullTitle = if (position == 0) getString(R.string.scale_device_guide_title1) else getString(R.string.scale_device_guide_title2)
        val titleSS = SpannableString(fullTitle)
        titleSS.setSpan(
            AbsoluteSizeSpan(DensityUtils.dpToPx(context, 24.0f)),
            0,
            fullTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvTitle.text = titleSS

        val fullDesc = if (position == 0) getString(R.string.scale_device_guide_desc1) else getString(R.string.scale_device_guide_desc2)
        // On the first page only characters 10 to 14 of the description become bold and 16dp,
        // because the span end is exclusive. On other pages the span covers the whole description.
        val start : Int = if (position == 0) 10 else 0
        val end : Int = if (position == 0) 15 else fullDesc.length
        if (start > end) return
        val descSS = SpannableString(fullDesc)
        descSS.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descSS.setSpan(
            AbsoluteSizeSpan(DensityUtils.dpToPx(context, 16.0f)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDesc.text = descSS
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun playGuideAnimation(position: Int) {
        val view = binding.pagvDeviceTips
        // Indexes 0, 1 and 2 each pick their own bundled PAG asset, and other indexes get no asset
        // path.
        val mediaPath = if (position == 0) "pag/scale_guide/device_guide_1.pag" else if (position == 1) "pag/scale_guide/device_guide_2.pag" else if (position == 2) "pag/scale_guide/device_guide_3.pag" else ""
        val pagFile = PAGFile.Load(
            activity?.assets,
            mediaPath
        )
        view.composition = pagFile
        view.setRepeatCount(-1)
        view.setScaleMode(2)
        view.play()
    }

    /**
     * This goes through binding, so it works only while the fragment's view exists.
     */
    fun stopAnimation() {
        binding.pagvDeviceTips.stop()
    }
}
