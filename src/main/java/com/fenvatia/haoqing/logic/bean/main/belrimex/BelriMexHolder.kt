/*
 * Shows the plan's statistics in the card's views. If the user has joined, it shows a progress bar
 * and a percentage computed from today's punch count over the planned total. Otherwise it hides
 * the progress views and shows the start image and background. The binding is kept on the holder
 * so the owning card can push fresh statistics into the same views after each load.
 */
package com.fenvatia.haoqing.logic.bean.main.belrimex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.bean.BelriMexBean
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.ItemMainBelriMexBinding
import com.fenvatia.utils.common.NumberUtils

class BelriMexHolder(val binding: ItemMainBelriMexBinding) : RecyclerView.ViewHolder(binding.root) {

    fun updateStats(microBean: BelriMexBean.BelriMexStatisticsBean) {
        val canSee = microBean.canSee
        if (microBean.joinStatus == 1) {
            binding.ivBelriMexStart.visibility = View.GONE
            binding.progressBelriMex.visibility = View.VISIBLE
            binding.tvBelriMexProgressTitle.visibility = View.VISIBLE
            binding.tvBelriMexProgressValue.visibility = View.VISIBLE
            val belriMexStatistics = microBean.todayStatistic
            var progressValue = 0
            if (belriMexStatistics != null) {
                // If planTotal is zero or negative, progress stays 0 instead of dividing by zero.
                // A null todayStatistic also leaves progress at 0.
                if (belriMexStatistics.planTotal > 0) {
                    // The ratio is rounded to three decimals before scaling. For example, 2
                    // punches of 3 planned gives 0.667, which scales to about 66.7 before the int
                    // conversion.
                    progressValue = NumberUtils.floatToInt(NumberUtils.roundFloat(belriMexStatistics.punchCount * 1.0f / belriMexStatistics.planTotal, 3) * 100)
                }
            }
            // The done badge appears at 100 or more, so punching more than planned also counts as
            // done.
            binding.ivBelriMexDone.visibility = if (progressValue >= 100) View.VISIBLE else View.GONE
            binding.progressBelriMex.progress = progressValue
            binding.tvBelriMexProgressValue.text = ResourceUtils.getString(
                R.string.progress_value_string,
                progressValue.toString()
            )

            binding.ivBelriMexBg.visibility = View.GONE
        } else {
            binding.ivBelriMexStart.visibility = View.VISIBLE
            binding.ivBelriMexDone.visibility = View.GONE
            binding.progressBelriMex.visibility = View.GONE
            binding.tvBelriMexProgressTitle.visibility = View.GONE
            binding.tvBelriMexProgressValue.visibility = View.GONE

            binding.ivBelriMexBg.visibility = View.VISIBLE
        }
        // The nav arrow is visible in both branches, so it does not depend on join status.
        binding.ivBelriMexNav.visibility = View.VISIBLE
    }
}
