package cylaren

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.WeekNumStyle
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.ui.view.ProgressView
import common.DateFormatUtil
import app.date.CalendarUtil
import utils.DateUtils2
import app.date.DensityUtils
import java.util.Calendar

/**
 * 挑战日期列表
 *
 */
class ChallengeDateAdapter : BaseQuickAdapter<ChallengeDateBean, BaseViewHolder>(R.layout.item_dralerex_challenge_main_date) {

    //选中的位置
    private var selectedPosition: Int = 0

    // 记录选中的条目
    private var selectedDate: ChallengeDateBean? = null

    //点击回调
    private var dateClickListener: (ChallengeDateBean, Int, View) -> Unit = { _, _, _ -> }

    // 设置点击回调
    fun setDateClickListener(setListener: (ChallengeDateBean, Int, View) -> Unit) {
        this.dateClickListener = setListener
    }

    // 宽度
    private val itemWidth by lazy {
        (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 32f)) / 7
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: ChallengeDateBean) {
        // Before any date is chosen, selectedPosition stays 0, so the first row is highlighted.
        selectedDate?.let { selected ->
            if (item.dateNum == selected.dateNum) {
                selectedPosition = holder.adapterPosition
            } else {
                // selectedPosition is recomputed for each row as it binds, so it is only valid for
                // the row being bound.
                selectedPosition = -1
            }
        }

        // dateNum is in seconds, hence the ×1000 below; a null date throws at the weekday label.
        val date = DateUtils2.toDate(item.dateNum)
        val dateWeekTv = holder.getView<TextView>(R.id.dateWeekTv)
        val selectedBg = holder.getView<ImageView>(R.id.selectedBg)
        dateWeekTv.text = DateFormatUtil.getWeekdayLabel(date!!, WeekNumStyle.SIMPLE_TODAY)
        holder.setText(R.id.dateDayTv, "${CalendarUtil.fromMillis(item.dateNum * 1000L).get(Calendar.DAY_OF_MONTH)}")

        // Max falls back to 100 when targetCount is null or not positive, e.g. target 0 and count
        // 30 show 30 of 100.
        holder.getView<ProgressView>(R.id.progressView)
            .setMaxValue(if ((item.targetCount ?: 0) > 0) (item.targetCount ?: 0) else 100)
            .setProgressValue(item.count)


        if (holder.adapterPosition == selectedPosition) {
            selectedBg.visibility = View.VISIBLE
            dateWeekTv.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.resource.skin.R.color.white))
        } else {
            selectedBg.visibility = View.GONE
            dateWeekTv.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.white50))
        }

        // Seven days fit across the screen minus 32dp, e.g. 1080px − 96px at 3x density gives
        // about 140px each.
        holder.itemView.layoutParams.width = itemWidth

        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            selectedDate = item
            dateClickListener.invoke(item, selectedPosition, it!!)
            // A full refresh is needed so the previously selected row loses its highlight.
            this.notifyDataSetChanged()
        }
    }

    /**
     *  单独设置选择的日期
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedDate(challengeDateBean: ChallengeDateBean) {
        // The match is by dateNum on the next bind, not by position.
        this.selectedDate = challengeDateBean
        this.notifyDataSetChanged()
    }
}
