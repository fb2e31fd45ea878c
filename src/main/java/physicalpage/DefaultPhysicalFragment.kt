package physicalpage

import app.bodycomposition.PhysicalFragment
import app.date.DensityUtils
import org.libpag.PAGFile

/**
 * The visitor weighing page (host type 100, and any host type not listed): body score only, and a
 * looping device guide animation while the visitor has no weighing.
 */
class DefaultPhysicalFragment : PhysicalFragment() {

    override val isFamilyMode: Boolean
        get() = false

    override val isBlurEnabled: Boolean
        get() = false

    override val isScoreEnabled: Boolean
        get() = true

    override val isSuggestVisible: Boolean
        get() = false

    override val isUserLayoutVisible: Boolean
        get() = false

    override val isInfoBackgroundNeeded: Boolean
        get() = false

    override val isSingleDeviceMode: Boolean
        get() = false

    override val isSwipeLocked: Boolean
        get() = false

    override val isTargetMode: Boolean
        get() = true

    override val bottomGravity: Int
        get() = 2

    override val bottomPadding: Int
        get() = DensityUtils.dpToPx(context, 5f)

    /** Weight block 110dp high with 20dp top padding. */
    override fun updateCompareInfo() {
        binding.scaleWeightinfo.run {
            layoutParams.height = DensityUtils.dpToPx(this@DefaultPhysicalFragment.context, 110f)
            setPadding(0, DensityUtils.dpToPx(this@DefaultPhysicalFragment.context, 20f), 0, 0)
        }
    }

    /** The guide animation comes from the host activity's assets, so it starts only while attached. */
    override fun onVisitorTipsShown() {
        val host = activity ?: return
        binding.pagvDeviceTips.composition = PAGFile.Load(host.assets, "pag/scale_guide/device_guide_3.pag")
        binding.pagvDeviceTips.repeatCount = -1
        binding.pagvDeviceTips.play()
    }

    override fun releaseVisitorState() {
        if (binding.pagvDeviceTips.isPlaying) {
            binding.pagvDeviceTips.stop()
        }
    }
}
