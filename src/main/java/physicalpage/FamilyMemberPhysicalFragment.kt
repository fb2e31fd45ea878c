package physicalpage

import app.bodycomposition.PhysicalFragment
import app.date.DensityUtils

/**
 * The body data page of a family member (host type 101) or of the main user (103). The main user
 * (PUId 0) gets score, target and sharing, and the blur when no scale is bound; a family member
 * gets the user row, the white card and the family detail pages.
 */
class FamilyMemberPhysicalFragment : PhysicalFragment() {

    private val isMainUser: Boolean
        get() = currentUser.getPUId() == 0

    override val isFamilyMode: Boolean
        get() = !isMainUser

    /** hasScale must be false or missing. */
    override val isBlurEnabled: Boolean
        get() = hasScale != true && isMainUser

    override val isScoreEnabled: Boolean
        get() = isMainUser

    override val isSuggestVisible: Boolean
        get() = isMainUser

    override val isUserLayoutVisible: Boolean
        get() = !isMainUser

    override val isInfoBackgroundNeeded: Boolean
        get() = !isMainUser

    override val isSingleDeviceMode: Boolean
        get() = true

    override val isSwipeLocked: Boolean
        get() = isMainUser

    override val isTargetMode: Boolean
        get() = false

    override val bottomGravity: Int
        get() = 1

    /** 5dp for the main user, 150dp for a family member (room for the page's bottom bar). */
    override val bottomPadding: Int
        get() = DensityUtils.dpToPx(context, if (isMainUser) 5f else 150f)

    /** The weight block keeps its layout as inflated. */
    override fun updateCompareInfo() {
    }
}
