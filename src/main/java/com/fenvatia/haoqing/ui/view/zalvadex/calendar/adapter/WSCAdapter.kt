/*
 * Shows a list of WSCData items, each as a header text plus a CustomCalendarView set up from that
 * item. Taps on any calendar cell go through one shared listener, which publishes the tapped date
 * with the whole current items list: first on dateSubject, then to the optional
 * OnSelectDateListener. Items change only through appendItems or replaceItems, and both refresh
 * every row with notifyDataSetChanged.
 */
package com.fenvatia.haoqing.ui.view.zalvadex.calendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarCell
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.zalvadex.calendar.calendarview.CustomCalendarView
import com.fenvatia.scale.R
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.Date

class WSCAdapter : RecyclerView.Adapter<WSCAdapter.WSCHolder>() {

    inner class WSCHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val headerText: AppCompatTextView = itemView.findViewById(R.id.weight_summary_calendar_item_header_tv)

        val calendarView: CustomCalendarView = itemView.findViewById(R.id.weight_summary_calendar_view)

        /**
         * Reads items at the given position, so the position must lie within items. Every setter
         * runs again on each bind because a recycled holder still carries the previous item's
         * state.
         */
        fun bind(position: Int) {

            val item = items[position]

            headerText.text = item.title

            calendarView.setOnCellClickListener(cellClickListener)

            calendarView.setStartDate(item.startDate())

            calendarView.setEndDate(item.endDate())

            calendarView.setHasDataDots(item.hasDataDots())

            calendarView.setHasDataDotsColor(item.hasDataDotsColor())

            // A color of 0 skips the setter, so the calendar keeps the color it already has.
            if(item.selectRangeColor() != 0) calendarView.setSelectRangeColor(item.selectRangeColor())

            if(item.circleSelectedColor() != 0) calendarView.setCircleSelectedColor(item.circleSelectedColor())

            calendarView.setShowingDateAndFill(item.isShowingDateAndFill())

        }

    }

    var selectedDate: Date? = null

    private val cellClickListener = CustomCalendarView.OnCellClickListener { _, cell ->
        onCellClicked(cell)
    }

    /**
     * Passes the adapter's own items list, not a copy, so receivers see later changes to it.
     */
    private fun onCellClicked(cell: CalendarCell) {
        dateSubject.onNext(Pair.create(cell.date, items))
        dateSelectListener?.onSelectDate(cell.date, items)
    }

    private var dateSelectListener: OnSelectDateListener? = null

    fun setOnSelectDateListener(listener: OnSelectDateListener?) {
        dateSelectListener = listener
    }

    interface OnSelectDateListener {
        fun onSelectDate(newestDate: CustomDate, items: List<WSCData>)
    }

    /**
     * A PublishSubject delivers a click only to subscribers present at that moment, and earlier
     * clicks are not replayed.
     */
    val dateSubject: PublishSubject<Pair<CustomDate, List<WSCData>>> = PublishSubject.create<Pair<CustomDate, List<WSCData>>>()

    override fun getItemCount(): Int = items.size

    /**
     * Assigning this list directly does not notify the RecyclerView.
     */
    public var items: MutableList<WSCData> = ArrayList()

    fun appendItems(dataList: List<WSCData>) {
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun replaceItems(dataList: List<WSCData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WSCHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WSCHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.new_weight_summary_calendar_view_item_layout,
                parent,
                false
            )
        return WSCHolder(view)
    }
}
