/*
 * Binds relaxation records into a list of cards. Each row shows a display name, a time and a
 * duration, and hides the other stat views of the shared sport-detail item layout. An arrow
 * appears only for fascia gun course records. Each row's background depends on its place in the
 * data, so the rows join into one card with rounded top and bottom edges.
 */
package com.fenvatia.haoqing.statistics.relax

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean

class StatisticsRelaxAdapter(private var relaxTabType: StatisticsRelaxType) : BaseQuickAdapter<StatisticsSportDetailPageBean, BaseViewHolder>(R.layout.item_statistics_sport_detail) {

    override fun convert(holder: BaseViewHolder, item: StatisticsSportDetailPageBean) {
        // The arrow is only shown for fascia gun course records
        holder.setGone(
            R.id.iv_arrow,
            !(item.hardwareType == StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN.relaxTypeString && item.trainingType == GardaNiaRelaxEnum.COURSE.relaxType)
        )
        holder.setGone(R.id.iv_run_pic, true)
        holder.setGone(R.id.iv_sport_logo, true)
        holder.setGone(R.id.tv_record_time, true)
        holder.setGone(R.id.tv_punchcard_time, false)
        holder.setGone(R.id.tv_fromdevice, true)
        holder.setGone(R.id.tv_first, true)
        setGardaNiaRecordItem(holder, item)

        // The data index is the adapter position minus the header rows. With one header, adapter
        // position 1 is data index 0 and gets the top-rounded shape, the last data index gets the
        // bottom-rounded one, and every other row is plain white.
        if (holder.adapterPosition - headerLayoutCount == 0) {
            val tvLayout = holder.getView<ConstraintLayout>(R.id.layout_content)
            tvLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_white_corner_4_top)
        } else if (holder.adapterPosition - headerLayoutCount == data.size - 1) {
            val tvLayout = holder.getView<ConstraintLayout>(R.id.layout_content)
            tvLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_white_corner_4_bottom)
        } else {
            val tvLayout = holder.getView<ConstraintLayout>(R.id.layout_content)
            tvLayout.setBackgroundColor(Color.WHITE)
        }

        // The divider is hidden only under the last row, so nothing is drawn beneath the
        // bottom-rounded edge.
        holder.setGone(R.id.line, holder.adapterPosition - headerLayoutCount == data.size - 1)
    }

    /**
     * Fills the name and time from the item's own formatters and leaves the duration as the only
     * visible stat, with its text taken from getHourMinuteSecond.
     */
    private fun setGardaNiaRecordItem(holder: BaseViewHolder, item: StatisticsSportDetailPageBean) {
        holder.setText(R.id.tv_punchcard_time, item.getRelaxDisPlayTime())
        holder.setText(R.id.tv_sport_name, item.getRelaxDisplayName())
        holder.setGone(R.id.tv_pace, true)
        holder.setGone(R.id.tv_duration, false)
        holder.setGone(R.id.tv_rope_count, true)
        holder.setGone(R.id.tv_custom_record, true)
        holder.setGone(R.id.tv_walk, true)
        holder.setGone(R.id.tv_burn, true)
        holder.setText(R.id.tv_duration, item.getHourMinuteSecond())
    }
}
