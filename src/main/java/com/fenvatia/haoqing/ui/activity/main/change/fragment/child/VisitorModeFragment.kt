/*
 * Configures the shared physical-data screen for visitor mode with fixed flags. These hide body
 * detail, target, compare, share and the user layout but keep the body score. The class also
 * drives the device-tips animation: onVisitorModeChanged loads and starts it, and stopAnim halts
 * it.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment.child

import android.util.Log
import com.fenvatia.haoqing.ui.activity.main.change.fragment.PhysicalFragment
import com.fenvatia.utils.common.DensityUtils
import org.libpag.PAGFile

class VisitorModeFragment : PhysicalFragment() {

    override fun initWeightView() {
        binding.scaleWeightinfo.run {
            // Sets a fixed 110dp height with 20dp top padding, the same sizing that
            // WeightHistoryFragment uses.
            layoutParams.height = DensityUtils.dpToPx(this@VisitorModeFragment.context, 110f)
            setPadding(0, DensityUtils.dpToPx(this@VisitorModeFragment.context, 20f), 0, 0)
        }
    }

    override fun stopAnim() {
        val pagvDeviceTips = binding.pagvDeviceTips
        // Stops the animation only when the view exists and is playing; otherwise nothing happens.
        if (pagvDeviceTips != null && pagvDeviceTips.isPlaying) {
            Log.d("scale", "visitor visitor!! Animation stop!!....")
            pagvDeviceTips.stop()
        }
    }

    override fun isBodyDetailDisabled(): Boolean = true
    override fun getBottomGravity(): Int = 2
    override fun getBottomPadding(): Int = DensityUtils.dpToPx(context, 5f)
    override fun isFamilyMember(): Boolean = false
    override fun isBlurEnabled(): Boolean = false
    override fun isBodyScoreEnabled(): Boolean = true
    override fun isTargetEnabled(): Boolean = false
    override fun isUserLayoutVisible(): Boolean = false
    override fun hasWhiteBackground(): Boolean = false
    override fun isCompareVisible(): Boolean = false
    override fun isShareEnabled(): Boolean = false

    override fun onVisitorModeChanged() {
        // Runs only while the fragment has an activity, whose assets supply the animation file.
        // Each view call is skipped when the binding has no tips view.
        lifecycleActivity?.run {
            binding.pagvDeviceTips?.setComposition(PAGFile.Load(assets, "pag/scale_guide/device_guide_3.pag"))
            binding.pagvDeviceTips?.repeatCount = -1
            binding.pagvDeviceTips?.play()
        }
    }
}
