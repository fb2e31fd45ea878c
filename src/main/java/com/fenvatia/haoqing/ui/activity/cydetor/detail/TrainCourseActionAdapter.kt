/*
 * Binds a list of course entries into three row types: action, rest and section title.
 * TrainCourseActionTypeDelegate picks the type for each item. convert fills each row from a
 * CourseActionBean after adjusting for header rows. Action rows also get a click listener when
 * their holder is created, which opens the item's memo page through CourseExporter.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.detail

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.export.CourseExporter
import com.fenvatia.haoqing.course.export.getInstance
import com.fenvatia.scale.R
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.SportTimeFormatter
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils
import kotlin.math.roundToInt

class TrainCourseActionAdapter : BaseDelegateMultiAdapter<CourseActionBean, BaseViewHolder>() {

    /**
     * Computed once on first use, converting 136 dp to pixels for the cover image.
     */
    private val coverSize: Int by lazy {
        DensityUtils.dpToPx(context, 136f)
    }

    init {
        setMultiTypeDelegate(TrainCourseActionTypeDelegate())
    }

    override fun convert(holder: BaseViewHolder, item: CourseActionBean) {
        // Header rows come before the data, so their count is subtracted to index data; any
        // position outside data is skipped.
        val position = holder.adapterPosition - headerLayoutCount
        if (position < 0 || position >= data.size) return

        when (holder.itemViewType) {
            1 -> {
                holder.getView<ImageDraweeView>(R.id.iv_cover).loadImage(item.imgUrl, coverSize)
                holder.setText(R.id.tv_action_name, item.name)
                // Type 1 shows a count: an actionCount of 12 becomes "12" followed by the num
                // string. Other types show durationInt formatted as time.
                if (item.actionType == 1) {
                    holder.setText(R.id.tv_action_duration, "${item.actionCount}${context.resources.getString(R.string.num)}")
                } else {
                    holder.setText(R.id.tv_action_duration, SportTimeFormatter.formatDuration(item.durationInt))
                }
            }
            2 -> {
                // The rest duration is rounded, so 29.6 is shown as "30".
                holder.setText(R.id.tv_rest_time,
                    context.resources.getString(R.string.course_section_rest, item.duration.roundToInt().toString()))
            }
            3 -> {
                // The divider is hidden only when this title is the first data item.
                holder.setText(R.id.tv_title, item.name)
                    .setGone(R.id.title_line, position == 0)
            }
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // 动作条目点击打开动作说明
        if (viewType == 1) {
            viewHolder.itemView.click {
                // The listener is attached once per holder, and holders are reused, so the
                // position is read at click time and checked against data.
                val p = viewHolder.adapterPosition - headerLayoutCount
                if (p < 0 || p >= data.size) return@click

                val bean = data[p]
                // Any other kind of context makes the click do nothing.
                if (this.context is FragmentActivity) {
                    CourseExporter.getInstance().openMemoPage(this.context as FragmentActivity, bean.memoUrl)
                }
            }
        }
    }
}
