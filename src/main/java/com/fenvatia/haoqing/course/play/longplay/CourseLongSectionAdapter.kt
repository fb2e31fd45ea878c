/*
 * Binds each section row of a long course: the name, the formatted duration, and a play-status
 * icon visible only on the current section.
 */
package com.fenvatia.haoqing.course.play.longplay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean
import com.fenvatia.utils.common.DateUtils2
import android.widget.TextView

class CourseLongSectionAdapter : BaseQuickAdapter<CourseLongActionBean, BaseViewHolder>(
    R.layout.item_course_long_section
) {
    override fun convert(holder: BaseViewHolder, item: CourseLongActionBean) {
        // Views are reused, so the text size is set in both cases: 18 for the current section and
        // 14 otherwise.
        holder.setText(R.id.tv_action_name, item.sectionName)
            .setText(R.id.tv_action_duration, DateUtils2.formatDuration(item.duration))
            .setGone(R.id.iv_play_status, !item.isCurrentPlay)
            .getViewOrNull<TextView>(R.id.tv_action_name)?.textSize =
            if (item.isCurrentPlay) 18f else 14f
    }
}
