/*
 * A RecyclerView adapter in which each row is one CustomCalendarView set up from a
 * CalendarDayState. Tapping a day cell in any row sends the tapped date, with the adapter's own
 * items list rather than a copy, first to dateSelectSubject and then to the optional listener.
 * addItems appends and replaceItems clears and refills, and both redraw every row with
 * notifyDataSetChanged. selectedDate is neither read nor written here.
 */
package app.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.zalvadex.calendar.calendarview.CustomCalendarView
import io.reactivex.subjects.PublishSubject
import java.util.Date

@StabilityInferred(parameters = 0)
class WeightCalendarAdapter : RecyclerView.Adapter<WeightCalendarAdapter.DayViewHolder>() {
    /**
     * Public and mutable, so changing it directly skips notifyDataSetChanged and leaves the rows
     * stale until the next notify.
     */
    var items: MutableList<CalendarDayState> = mutableListOf()
    /**
     * A PublishSubject only reaches observers subscribed when a cell is tapped; earlier taps are
     * not replayed.
     */
    val dateSelectSubject: PublishSubject<Pair<CustomDate, List<CalendarDayState>>> = PublishSubject.create()
    var listener: DateSelectListener? = null

    // 保存一个对日历视图点击事件监听器
    private val cellClickListener = CustomCalendarView.OnCellClickListener { view, cell ->
        dateSelectSubject.onNext(Pair.create(cell.date, items))
        // Runs after the subject emits; with no listener set, only subscribers hear the tap.
        listener?.onSelectDate(cell.date, items)
    }

    fun addItems(dataList: List<CalendarDayState>) {
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun replaceItems(dataList: List<CalendarDayState>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_weight_summary_calendar_view_item_layout, parent, false)
        return DayViewHolder(itemView)
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerText: AppCompatTextView = itemView.findViewById(R.id.weight_summary_calendar_item_header_tv)
        val calendarView: CustomCalendarView = itemView.findViewById(R.id.weight_summary_calendar_view)

        fun bind(position: Int) {
            val itemData = items[position]
            headerText.text = itemData.text
            // Every holder gets the same cellClickListener, so taps report the date with the full
            // list and not which row was tapped.
            calendarView.setOnCellClickListener(cellClickListener)
            calendarView.setStartDate(itemData.firstDate)
            calendarView.setEndDate(itemData.lastDate)
            calendarView.setHasDataDots(itemData.dotCounts)
            calendarView.setHasDataDotsColor(itemData.rowIndex)

            // 范围背景色
            if (itemData.columnIndex != 0) {
                calendarView.setSelectRangeColor(itemData.columnIndex)
            }

            // weekIndex follows the same rule: 0 leaves the selected-circle colour as it was.
            if (itemData.weekIndex != 0) {
                calendarView.setCircleSelectedColor(itemData.weekIndex)
            }


            // Runs after the start and end dates, dots and colours are set, so the shown date is
            // filled using that setup.
            calendarView.setShowingDateAndFill(itemData.selectedDate)
        }

    }

    interface DateSelectListener {
        fun onSelectDate(date: CustomDate, items: List<CalendarDayState>)
    }

    var selectedDate: Date? = null

}
