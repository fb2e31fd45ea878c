/*
 * Binds week report history rows. The first data row of NEW type gets a tall highlighted style,
 * and other rows get a compact style. A year label appears when a row's year differs from the row
 * before it. A stored latest timestamp in ServiceRegistry's weekReport links the parts: the new
 * tag reads it, and clicking the first row writes that row's start time. Long-click delete and
 * item clicks are forwarded to listener.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.date.DensityUtils
import app.date.DateUtils2
import app.locator.Wrappers
import app.registry.ServiceRegistry
import app.util7.FontCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.logic.bean.WeekReportItemBean
import com.fenvatia.haoqing.logic.bean.WeekReportType
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.ui.view.longclick.CommonLongClickWindow
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundRelativeLayout
import com.fenvatia.utils.common.EnumDateFormatter
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class WeekReportHistoryAdapter() : BaseQuickAdapter<WeekReportItemBean, BaseViewHolder>(R.layout.item_week_report_history) {
    /**
     * Receives item clicks and delete requests; with null, clicks still update the timestamp and
     * nothing else is notified.
     */
    var listener: ItemActionListener? = null

    interface ItemActionListener {
        fun onItemClick(item: WeekReportItemBean)
        fun onItemDelete(item: WeekReportItemBean, pos: Int)
    }

    /**
     * 判断new标记是否已经展示过
     */
    fun isNewTagShown(): Boolean {
        // Returns true only when the stored timestamp is exactly 0. A null timestamp or a start
        // time stored by a click returns false, which hides the tag.
        val showNewTagEndTime = ServiceRegistry.getInstance().weekReport.getLatestTimestamp()
        return showNewTagEndTime != null && showNewTagEndTime == 0L
    }

    override fun convert(holder: BaseViewHolder, item: WeekReportItemBean) {
        // Position among data items, with headers excluded. It is captured at bind time, so the
        // callbacks use the position from the last bind.
        val pos = holder.bindingAdapterPosition - headerLayoutCount
        // Offers a single delete option on long press, which passes this item and pos to the
        // listener.
        CommonLongClickWindow.showLongClickWindow(false, false, holder.itemView, arrayOf(holder.itemView.context.getString(com.fenvatia.haoqing.base.view.R.string.delete)), object : CommonLongClickWindow.LongClickCallback() {
            override fun onItemSelected(position: Int) {
                listener?.onItemDelete(item, pos)
            }
        })
        // Without a context the row keeps its long-click setup but skips all view binding.
        val context = holder.itemView.context ?: return
        val parentLayout = holder.getView<GeneralRoundRelativeLayout>(R.id.parentLayout)
        val bgImg = holder.getView<ImageView>(R.id.bgImg)
        val newTagTv = holder.getView<TextView>(R.id.newTagTv)
        val dateTv = holder.getView<TextView>(R.id.weight_date_tv)
        val descTv = holder.getView<TextView>(R.id.descTv)
        val arrowBg = holder.getView<ImageView>(R.id.arrowBg)
        val yearTv = holder.getView<TextView>(R.id.yearTv)
        val params = parentLayout.layoutParams
        // Start and end times are in seconds. The 1000L makes the milliseconds product a Long, and
        // the format gives text such as "03.04~03.10".
        val monthDayStart = SimpleDateFormat("MM.dd").format(item.startTime * 1000L)
        val monthDayEnd = SimpleDateFormat("MM.dd").format(item.endTime * 1000L)
        dateTv.text = "${monthDayStart}~${monthDayEnd}"
        // Rows are recycled, so each branch sets every styled property; otherwise a compact row
        // could keep the highlighted look. The highlighted row is 144dp and the others are 90dp.
        if (pos == 0 && item.type == WeekReportType.NEW.type) {
            bgImg.visibility = View.VISIBLE
            bgImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.week_report_list_new_bg))
            newTagTv.visibility = View.VISIBLE
            dateTv.setTypeface(FontCache.getBoldTypeface(context))
            dateTv.textSize = 28f
            descTv.setTypeface(Typeface.DEFAULT_BOLD)
            arrowBg.visibility = View.GONE
            params.height = DensityUtils.dpToPx(context, 144f)
            // The final tag visibility depends on the stored timestamp and overrides the VISIBLE
            // set above.
            if (isNewTagShown()) {
                newTagTv.visibility = View.VISIBLE
            } else {
                newTagTv.visibility = View.GONE
            }
        } else {
            bgImg.visibility = View.GONE
            bgImg.setImageDrawable(null)
            newTagTv.visibility = View.GONE
            dateTv.setTypeface(Typeface.DEFAULT)
            dateTv.textSize = 15f
            descTv.setTypeface(Typeface.DEFAULT)
            arrowBg.visibility = View.VISIBLE
            params.height = DensityUtils.dpToPx(context, 90f)
        }
        val startTime = item.startTime
        // Read once at bind time and captured by the click listener below.
        val curr = ServiceRegistry.getInstance().weekReport.getLatestTimestamp()
        if (pos > 0) {
            // The first data row never shows a year. Later rows show their own year only when it
            // differs from the previous item's year.
            if (!DateUtils2.isSameYear(startTime, getItem(pos - 1).startTime)) {
                //年份展示
                yearTv.visibility = View.VISIBLE
                yearTv.text = DateUtils2.formatAsInt(DateUtils2.toDate(startTime), EnumDateFormatter.DATE_YEAR_NUM).toString()
            } else {
                yearTv.visibility = View.GONE
            }
        } else {
            yearTv.visibility = View.GONE
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // Only the first data row updates the timestamp, and only if the stored value
                // differs from its start time. It posts an EmptyHolder event and rebinds the row
                // with headers added back, so isNewTagShown is checked again.
                if (pos == 0) {
                    if (curr == null || curr != startTime.toLong()) {
                        ServiceRegistry.getInstance().weekReport.setLatestTimestamp(startTime.toLong())
                        // 更新未读状态
                        EventBus.getDefault().post(Wrappers.EmptyHolder())
                        this@WeekReportHistoryAdapter.notifyItemChanged(pos + headerLayoutCount)
                    }
                }
                // Every row click reaches the listener, whether or not the timestamp changed.
                listener?.onItemClick(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // Applies the height chosen in either style branch.
        parentLayout.setLayoutParams(params)
    }
}
