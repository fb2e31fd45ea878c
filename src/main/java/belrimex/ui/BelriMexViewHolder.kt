/*
 * Shows the BelriMex statistics on the item views. When joinStatus is 1, it shows the progress
 * bar, title and percentage text, plus a done badge once progress reaches 100. Any other value
 * shows the start image and background instead. The nav image is shown in both cases.
 */
package belrimex.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util7.ResourceUtils
import com.fenvatia.haoqing.app.databinding.ItemMainBelriMexBinding
import com.fenvatia.haoqing.bean.BelriMexBean
import com.fenvatia.scale.R
import app.date.NumberUtils

class BelriMexViewHolder(val binding: ItemMainBelriMexBinding):RecyclerView.ViewHolder(binding.root) {
    /**
     * 刷新微习惯数据
     */
     fun bind(microBean: BelriMexBean.BelriMexStatisticsBean) {
        if (microBean.canSee == 1) {

        }

        // Any value other than 1 goes to the not-joined branch.
        if (microBean.joinStatus == 1) {
            //已报名
            binding.ivBelriMexStart.visibility = View.GONE
            binding.progressBelriMex.visibility = View.VISIBLE
            binding.tvBelriMexProgressTitle.visibility = View.VISIBLE
            binding.tvBelriMexProgressValue.visibility = View.VISIBLE
            // Progress stays 0 when todayStatistic is null or planTotal is not positive, which
            // also avoids dividing by zero.
            var progress = 0
            val todayStatistic = microBean.todayStatistic
            if (todayStatistic != null && todayStatistic.planTotal > 0) {
                // The rate is rounded to three decimals before scaling. For example, 1 punch out
                // of 4 planned gives 0.25 and then 25, while 3 of 3 gives 100 and shows the done
                // badge.
                val punchRate = NumberUtils.roundHalfUp(todayStatistic!!.punchCount * 1.0f / todayStatistic.planTotal, 3)
                progress = NumberUtils.roundToInt(100f * punchRate)

            }
            // Using >= means a punchCount above planTotal also counts as done.
            if (progress >= 100) {
                binding.ivBelriMexDone.visibility = View.VISIBLE
            } else {
                binding.ivBelriMexDone.visibility = View.GONE
            }
            binding.progressBelriMex.progress = progress
            binding.tvBelriMexProgressValue.setText(
                ResourceUtils.getFormattedString(
                    R.string.progress_value_string,
                    progress.toString(),
                )
            )
            binding.ivBelriMexBg.visibility = View.GONE
        } else {
            //未报名
            binding.ivBelriMexStart.visibility = View.VISIBLE
            // Every view toggled in the joined branch is also set here, so rebinding from joined
            // to not joined leaves no stale visibility.
            binding.ivBelriMexDone.visibility = View.GONE
            binding.progressBelriMex.visibility = View.GONE
            binding.tvBelriMexProgressTitle.visibility = View.GONE
            binding.tvBelriMexProgressValue.visibility = View.GONE
            binding.ivBelriMexBg.visibility = View.VISIBLE
        }
        binding.ivBelriMexNav.visibility = View.VISIBLE
    }

}
