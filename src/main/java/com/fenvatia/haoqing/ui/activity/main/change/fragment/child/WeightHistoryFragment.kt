/*
 * Configures the shared physical-data screen for the weight-history page. Every feature flag is
 * off except the body score, which shows only when the current user's PUId is 0. The weight view
 * gets a fixed 110dp height and 20dp top padding.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment.child

import com.fenvatia.haoqing.ui.activity.main.change.fragment.PhysicalFragment
import com.fenvatia.utils.common.DensityUtils

/**
 * 历史体重页面
 */
class WeightHistoryFragment : PhysicalFragment() {

    override fun initWeightView() {
        binding.scaleWeightinfo.run {
            layoutParams.height = DensityUtils.dpToPx(this@WeightHistoryFragment.context, 110f)
            setPadding(0, DensityUtils.dpToPx(this@WeightHistoryFragment.context, 20f), 0, 0)
        }
    }

    override fun isBodyDetailDisabled(): Boolean = true
    override fun getBottomGravity(): Int = 2
    override fun getBottomPadding(): Int = DensityUtils.dpToPx(context, 5f)
    override fun isFamilyMember(): Boolean = false
    override fun isBlurEnabled(): Boolean = false
    /**
     * Unlike in VisitorModeFragment, the score here depends on the user: PUId 0 shows it, and any
     * other PUId hides it.
     */
    override fun isBodyScoreEnabled(): Boolean = getCurrentUser().PUId == 0
    override fun isTargetEnabled(): Boolean = false
    override fun isUserLayoutVisible(): Boolean = false
    override fun hasWhiteBackground(): Boolean = false
    override fun isCompareVisible(): Boolean = false
    override fun isShareEnabled(): Boolean = false
}
