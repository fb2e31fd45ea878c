/*
 * Binds one row that sums up system messages: it shows the time and avatar of the last infoList
 * entry, and a tap opens the system message list. Views are looked up lazily on first bind, and
 * the avatar size is computed once per holder.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.SystemMessageGroupBean
import com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group.SystemMessageGroupListActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil

class SystemMessageGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val ivHeadLazy = lazy { itemView.findViewById<ImageDraweeView>(R.id.iv_head) }
    private val ivHead by ivHeadLazy
    private val tvTimeLazy = lazy { itemView.findViewById<TextView>(R.id.tv_last_time) }
    private val tvTime by tvTimeLazy

    /**
     * 38 dp is turned into pixels once here, so every bind resizes the avatar to the same size.
     */
    private val avatarSize = DensityUtil.dpToPx(itemView.context, 38f)

    fun bind(bean: SystemMessageGroupBean) {
        if (bean.infoList.isNotEmpty()) {
            // With an empty list the time is cleared and the avatar hidden below.
            val info = bean.infoList.last()
            // The seconds value becomes a Long before the multiply, so 2,000,000 s gives
            // 2,000,000,000 ms without Int overflow.
            tvTime.text = DateUtils2.formatTime(info.first.toLong() * 1000)
            ivHead.setImageUrlResized(info.second, avatarSize)
            ivHead.visibility = View.VISIBLE
        } else {
            tvTime.text = ""
            ivHead.visibility = View.INVISIBLE
        }

        // The listener is set again on every bind and replaces the previous one; the screen it
        // opens does not depend on the bean.
        itemView.setOnClickListener {
            SystemMessageGroupListActivity.gotoActivity(it.context)
        }
    }
}
