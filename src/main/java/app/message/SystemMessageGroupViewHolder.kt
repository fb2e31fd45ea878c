/*
 * Binds one system-message group row, showing the time and image of the group's last message and
 * opening the group list on tap. Views are looked up lazily once per holder, and the avatar size
 * is converted from dp once.
 */
package app.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.date.DateUtils2
import app.date.DensityUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.SystemMessageGroupBean
import com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group.SystemMessageGroupListActivity
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R

/**
 * 系统消息列表的 ViewHolder
 */
class SystemMessageGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 38 dp in pixels, used as the target size when loading the avatar.
     */
    private val avatarSize = DensityUtils.dpToPx(itemView.context, 38.0f)

    val ivHead: ImageDraweeView by lazy {
        findHeadImage(itemView)
    }

    private val tvLastTime: TextView by lazy {
        findLastTimeView(itemView)
    }

    fun bind(item: SystemMessageGroupBean) {
        // Each infoList entry pairs a time in seconds with an image; the last entry is shown, with
        // its time multiplied by 1000 into milliseconds, so 90 becomes 90000.
        if (item.infoList.isNotEmpty()) {
            val lastMsgInfo = item.infoList.last()
            val lastTime = lastMsgInfo.first
            tvLastTime.text = DateUtils2.formatTimeAgo(lastTime * 1000L)
            ivHead.loadImageResized(lastMsgInfo.second, avatarSize)
        }
        // Every row opens the same group list activity, whatever item is bound, and each bind
        // replaces the previous click listener.
        itemView.click {
            openGroupList(this)
        }
    }

    companion object {
        private fun findHeadImage(itemView: View): ImageDraweeView = itemView.findViewById(R.id.iv_head)
        private fun findLastTimeView(itemView: View): TextView = itemView.findViewById(R.id.tv_last_time)

        private fun openGroupList(itemView: View) {
            SystemMessageGroupListActivity.gotoActivity(itemView.context)
        }
    }
}
