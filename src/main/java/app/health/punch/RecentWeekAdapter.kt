/*
 * Binds one row per recent day. The selected day gets a gray rounded background and bold labels.
 * Each row shows a weekday label and day number from WeekLabels, plus a progress bar of calories
 * against the recommendation. When intake exceeds the recommendation by 125 or more, the bar is
 * hidden and an over-eating image shows instead.
 */
package app.health.punch

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.RecentWeekBean
import com.fenvatia.haoqing.ui.view.ProgressView

class RecentWeekAdapter : BaseQuickAdapter<RecentWeekBean, BaseViewHolder>(R.layout.item_recent_week_in_take) {


    override fun convert(holder: BaseViewHolder, item: RecentWeekBean) {
        holder.setBackgroundResource(
            R.id.backgroundView,
            if (item.isSelect) R.drawable.bg_gray_06_radius_10dp else com.fenvatia.haoqing.base.view.R.color.transparent
        )
        // One style value drives both text views, so the name and the day number are always bold
        // together.
        val selectEvent = if (item.isSelect) Typeface.BOLD else Typeface.NORMAL
        holder.getView<TextView>(R.id.tv_week_name).run {
            isSelected = item.isSelect
            setTypeface(Typeface.DEFAULT, selectEvent)
        }
        holder.getView<TextView>(R.id.tv_days_num).setTypeface(Typeface.DEFAULT, selectEvent)
        val labels: Array<String> = WeekLabels.getWeekLabels(context, item.dateNum)
        holder.setText(R.id.tv_week_name, labels[0])
            .setText(R.id.tv_days_num, labels[1])
        //热量刷
        val isDietLessThan = (item.calory - item.recommendCalory) >= 125
        // When intake is zero or below, the bar is drawn empty on a 0 to 100 scale instead of
        // using the recommendation as its maximum.
        if (item.calory > 0) {
            holder.getView<ProgressView>(R.id.progress).setMaxValue(item.recommendCalory.toLong())
            holder.getView<ProgressView>(R.id.progress).setProgressValue(item.calory.toLong()).initPaint()
        } else {
            holder.getView<ProgressView>(R.id.progress).setMaxValue(100L)
            holder.getView<ProgressView>(R.id.progress).setProgressValue(0L).initPaint()
        }
        if (isDietLessThan) {
            holder.getView<ImageView>(R.id.eatTooMuchBg).visibility = View.VISIBLE
            holder.getView<ProgressView>(R.id.progress).visibility = View.INVISIBLE
        } else {
            holder.getView<ImageView>(R.id.eatTooMuchBg).visibility = View.INVISIBLE
            holder.getView<ProgressView>(R.id.progress).visibility = View.VISIBLE
        }
    }

}
