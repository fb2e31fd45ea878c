/*
 * Binds one system message group row in a RecyclerView, filling its time and avatar from the last
 * entry in the group's infoList. Tapping the row opens the system message group list screen. Views
 * are looked up lazily on first use, and the avatar pixel size is computed once per holder.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.SystemMessageGroupBean
import com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group.SystemMessageGroupListActivity
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.DensityUtils

class SystemMessageGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Converts 38 dp to pixels once, so the avatar image is requested at the size it is drawn.
     */
    private val avatarSize: Int = DensityUtils.dip2px(itemView.context, 38f)
    private val ivHead: ImageDraweeView by lazy { itemView.findViewById(R.id.iv_head) }
    private val tvTime: TextView by lazy { itemView.findViewById(R.id.tv_last_time) }

    fun bind(bean: SystemMessageGroupBean) {
        // When infoList is empty, the time text and avatar are left as they were.
        if (bean.infoList.isNotEmpty()) {
            val lastIndex = bean.infoList.last()
            // The first value is treated as seconds and scaled to milliseconds; for example, 60
            // becomes 60000.
            tvTime.text = DateUtils.formatTime(lastIndex.first * 1000L)
            ivHead.loadImageResized(lastIndex.second, avatarSize)
        }
        // The click handler is set on every bind, whether or not infoList has entries.
        itemView.click {
            SystemMessageGroupListActivity.gotoActivity(this.context)
        }
    }
}
