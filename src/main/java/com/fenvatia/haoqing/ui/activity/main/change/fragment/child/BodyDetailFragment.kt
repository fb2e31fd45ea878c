/*
 * Configures the shared physical-data screen for the body-detail page by answering the base
 * class's flags, most of them decided by the current user's PUId. With PUId 0, score, target and
 * share are on, bottom padding is 5dp, and blur is on unless hasScale is true. Any other PUId
 * counts as a family member and gets the user layout, a white background and 150dp padding.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment.child

import com.fenvatia.haoqing.ui.activity.main.change.fragment.PhysicalFragment
import com.fenvatia.utils.common.DensityUtils

/**
 * 身体数据详情页
 */
class BodyDetailFragment : PhysicalFragment() {

    override fun isBodyDetailDisabled(): Boolean = false
    override fun getBottomGravity(): Int = 1
    override fun getBottomPadding(): Int = DensityUtils.dpToPx(context, if (getCurrentUser().PUId == 0) 5f else 150f)
    override fun isFamilyMember(): Boolean = getCurrentUser().PUId != 0
    override fun isBlurEnabled(): Boolean = hasScale != true && getCurrentUser().PUId == 0
    override fun isBodyScoreEnabled(): Boolean = getCurrentUser().PUId == 0
    override fun isTargetEnabled(): Boolean = getCurrentUser().PUId == 0
    override fun isUserLayoutVisible(): Boolean = getCurrentUser().PUId != 0
    override fun hasWhiteBackground(): Boolean = getCurrentUser().PUId != 0
    override fun isCompareVisible(): Boolean = true
    override fun isShareEnabled(): Boolean = getCurrentUser().PUId == 0

    /**
     * The empty body means the base class's weight-view setup never runs for this page.
     */
    override fun initWeightView() {
        return
    }
}
