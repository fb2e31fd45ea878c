/*
 * Binds each course section row with its name, formatted duration and play-status icon. It also
 * enlarges the name text of the section now playing, using the item_course_long_section layout.
 */
package app.videocache

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean
import com.fenvatia.utils.common.DateUtils2

/**
 * 课程长动作小节列表，当前播放的小节字号放大并显示播放状态。
 */
class CourseLongActionAdapter : BaseQuickAdapter<CourseLongActionBean, BaseViewHolder>(R.layout.item_course_long_section) {
    override fun convert(holder: BaseViewHolder, item: CourseLongActionBean) {
        // The duration is in seconds; 90 shows as 01:30. The play icon shows only for the current
        // section.
        holder.setText(R.id.tv_action_name, item.sectionName)
                .setText(R.id.tv_action_duration, DateUtils2.formatDuration(item.duration))
                .setGone(R.id.iv_play_status, !item.isCurrentPlay)
        // Both branches set an explicit size, so a recycled row that once showed the current
        // section drops back to 14 sp.
        val textView = holder.getViewOrNull<TextView>(R.id.tv_action_name)
        if (textView != null) {
            textView.textSize = if (item.isCurrentPlay) 18f else 14f
        }
    }
}
