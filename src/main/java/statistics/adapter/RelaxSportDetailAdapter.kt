/*
 * Binds relaxation-session rows into a layout it shares with sport records on the statistics
 * detail list. For each row, convert first sets which views are visible, then bindRecordTexts
 * fills in the name, time and duration. Last, convert picks a background from the row's place
 * among the data rows, so the list looks like one card with rounded ends.
 */
package statistics.adapter

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean
import com.fenvatia.haoqing.statistics.relax.StatisticsRelaxType

class RelaxSportDetailAdapter(var relaxTabType: StatisticsRelaxType) : BaseQuickAdapter<StatisticsSportDetailPageBean, BaseViewHolder>(R.layout.item_statistics_sport_detail) {

    override fun convert(holder: BaseViewHolder, item: StatisticsSportDetailPageBean) {
        // The arrow shows only when the hardware type string is the fascia-gun one and the
        // training type is COURSE; a fascia-gun row of any other training type, or a row from
        // other hardware, hides it.
        holder.setGone(R.id.iv_arrow, !(item.hardwareType == StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN.relaxTypeString && item.trainingType == GardaNiaRelaxEnum.COURSE.relaxType))
        // Rows are recycled, so every view's visibility is set on each bind rather than left from
        // an earlier item.
        holder.setGone(R.id.iv_run_pic,true)
        holder.setGone(R.id.iv_sport_logo, true)
        holder.setGone(R.id.tv_record_time, true)
        holder.setGone(R.id.tv_punchcard_time, false)
        holder.setGone(R.id.tv_fromdevice, true)
        holder.setGone(R.id.tv_first, true)


        bindRecordTexts(holder, item)

        // First item gets rounded top corners, last item rounded bottom corners
        when (holder.adapterPosition - headerLayoutCount) {
            // headerLayoutCount is subtracted so the index counts data rows only: with one header,
            // adapter position 1 gives 0. In a one-item list, index 0 matches this branch first,
            // so that row gets only the top-rounded shape.
            0 -> {
                holder.getView<ConstraintLayout>(R.id.layout_content).background = ContextCompat.getDrawable(context, com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_4_top)
            }
            data.size - 1 -> {
                holder.getView<ConstraintLayout>(R.id.layout_content).background = ContextCompat.getDrawable(context, com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_4_bottom)
            }
            else -> {
                // Middle rows get plain white, which also replaces a rounded drawable left on a
                // recycled view.
                holder.getView<ConstraintLayout>(R.id.layout_content).setBackgroundColor(Color.WHITE)
            }
        }
        // The divider is hidden only under the last data row; with three items, index 2 hides it.
        holder.setGone(R.id.line, holder.adapterPosition - headerLayoutCount == data.size - 1)
    }


    /**
     * Of the pace, duration, rope, custom, walk and burn views, only tv_duration is left visible,
     * and it shows the bean's hour-minute-second text.
     */
    fun bindRecordTexts(helper: BaseViewHolder, bean: StatisticsSportDetailPageBean) {

                helper.setText(R.id.tv_punchcard_time, bean.getRelaxDisPlayTime())
                helper.setText(R.id.tv_sport_name, bean.getRelaxDisplayName())
                helper.setGone(R.id.tv_pace, true)
                helper.setGone(R.id.tv_duration, false)
                helper.setGone(R.id.tv_rope_count, true)
                helper.setGone(R.id.tv_custom_record, true)
                helper.setGone(R.id.tv_walk, true).setGone(R.id.tv_burn, true)
                helper.setText(R.id.tv_duration, bean.getHourMinuteSecond())

    }
}
