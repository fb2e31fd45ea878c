package physicalpage

import app.bodycomposition.PhysicalFragment
import app.date.DensityUtils

/** A past weighing from the weight history (host type 102): no detail pages, target, compare or sharing. */
class HistoryPhysicalFragment : PhysicalFragment() {

    override val isFamilyMode: Boolean
        get() = false

    override val isBlurEnabled: Boolean
        get() = false

    /** The score shows only for the main user (PUId 0). */
    override val isScoreEnabled: Boolean
        get() = currentUser.getPUId() == 0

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

    /** Same 110dp height and 20dp top padding as the visitor page. */
    override fun updateCompareInfo() {
        binding.scaleWeightinfo.run {
            layoutParams.height = DensityUtils.dpToPx(this@HistoryPhysicalFragment.context, 110f)
            setPadding(0, DensityUtils.dpToPx(this@HistoryPhysicalFragment.context, 20f), 0, 0)
        }
    }
}
