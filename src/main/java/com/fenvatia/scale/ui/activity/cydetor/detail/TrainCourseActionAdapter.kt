/*
 * Renders a course's action list in three row kinds picked by the delegate: action rows (type 1)
 * with cover, name and either a count or a formatted duration, rest rows (type 2) with a rounded
 * rest time, and section title rows (type 3). Tapping an action row opens its memo dialog. Both
 * the click handler and convert map adapter positions to data indexes and skip any position
 * outside the data list.
 */
package com.fenvatia.scale.ui.activity.cydetor.detail

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean
import com.fenvatia.scale.ui.activity.course.view.ActionMemoDialog
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.SportFormatter
import com.fenvatia.scale.ui.view.ImageDraweeView

import unnamed.MathUtil

class TrainCourseActionAdapter : BaseDelegateMultiAdapter<CourseActionBean, BaseViewHolder>(null) {
    /**
     * Target pixel size for resizing cover images, computed from 136dp on first bind.
     */
    private val courseActionCover by lazy {
        DensityUtil2.dp2px(136f)
    }

    init {
        // The delegate decides each item's view type; the values 1, 2 and 3 handled below must
        // match what it returns.
        setMultiTypeDelegate(CourseActionProvider())
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        when (viewType) {
            1 -> {
                viewHolder.itemView.setOnClickListener {
                    // Header rows shift adapter positions, so subtracting headerLayoutCount gives
                    // the data index; a tap on a header gives a negative value and only gets
                    // tracked.
                    val position = viewHolder.adapterPosition - this.headerLayoutCount
                    if (position < 0 || position >= this.data.size) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    val action = this.data[position]
                    // The memo dialog needs a FragmentActivity; with any other context the tap is
                    // only tracked.
                    if (this.context is FragmentActivity) {
                        ActionMemoDialog.show(this.context as FragmentActivity, action.memoUrl)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            else -> {}
        }

    }

    override fun convert(holder: BaseViewHolder, item: CourseActionBean) {
        val position = holder.adapterPosition - this.headerLayoutCount
        if (position < 0 || position >= this.data.size) return
        when (holder.itemViewType) {
            1 -> {
                holder.getView<ImageDraweeView>(R.id.iv_cover)
                    .setImageUrlResized(item.imgUrl, courseActionCover)
                holder.setText(R.id.tv_action_name, item.name)

                // actionType 1 shows a count with the num string appended, e.g. actionCount 12
                // gives "12" plus that unit; any other type shows durationInt formatted by
                // SportFormatter.
                if (item.actionType == 1) {
                    holder.setText(
                        R.id.tv_action_duration,
                        item.actionCount.toString() + context.resources.getString(R.string.num)
                    )
                } else {
                    holder.setText(
                        R.id.tv_action_duration,
                        SportFormatter.formatDuration(item.durationInt)
                    )
                }
            }

            2 -> {
                holder.setText(
                    R.id.tv_rest_time,
                    context.resources.getString(
                        R.string.course_section_rest,
                        MathUtil.round(item.duration).toString()
                    )
                )
            }

            3 -> {
                holder.setText(R.id.tv_title, item.name)
                    .setGone(R.id.title_line, position == 0)
            }
        }
    }
}
