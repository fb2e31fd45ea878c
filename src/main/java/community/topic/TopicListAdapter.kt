/*
 * Shows topic chips as "#name" in one of two modes, chosen by displayMode. In mode 0, a tap posts
 * a TopicListResult holding that one topic on the default EventBus, where any subscriber to that
 * type receives it. In any other mode, the remove icon is hidden, extra padding is added and a tap
 * opens the topic detail screen. Before opening it, a visitor check runs and a Sensors click event
 * is sent.
 */
package community.topic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics2.SensorsTracker
import app.util7.UserInfoUtil
import app.util2.ClickInterceptListener
import appcontext.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.CommunityDataHolder.TopicListResult
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.maiwidget.ui.CustomBlockLayout
import org.greenrobot.eventbus.EventBus
import com.fenvatia.haoqing.ui.ActivityStack
import logging.Logger
import app.date.DensityUtils

class TopicListAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(
    R.layout.item_moment_topics
) {
    /**
     * 0 gives the removable-chip mode, and any other value gives the tap-to-open mode. convert
     * reads it for each row it binds, so set it before rows are bound.
     */
    var displayMode = 0
    /**
     * 10 dp here and 5 dp below are converted to pixels once per adapter through the application
     * context. They are used only when displayMode is not 0.
     */
    val horizontalPadding = DensityUtils.dpToPx(
        AppContextHolder.getContext(),
        10f
    )
    val verticalPadding = DensityUtils.dpToPx(
        AppContextHolder.getContext(),
        5f
    )

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.setText(R.id.tv_topics_name, "#${item.topicName}")
        if (displayMode == 0) {
            holder.getView<CustomBlockLayout>(R.id.bl_topic).setOnClickListener {
                postDeleteTopic(item, it)
            }
        } else {
            holder.getView<TextView>(R.id.tv_topics_name).setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            holder.getView<ImageView>(R.id.iv_topic_remove).visibility = View.GONE
            holder.getView<CustomBlockLayout>(R.id.bl_topic).setOnClickListener {
                openTopicDetail(item, it)
            }
        }
    }

    fun postDeleteTopic(item: TopicBean, view: View) {
        val list = ArrayList<TopicBean>()
        list.add(item)
        // The event carries a new list holding only the tapped topic.
        val result = TopicListResult(200, list)
        EventBus.getDefault().post(result)
        Logger.d("mira:del click!$view")
    }

    fun openTopicDetail(item: TopicBean, view: View) {
        // A user id of 199999999 gets the login-confirm intercept instead. Its onClick is called
        // with no view, and the method returns before tracking or navigating.
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            LoginInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null)
            return
        }
        val topicName = item.topicName
        saveTopicHistory(topicName)
        val currentActivity = ActivityStack.getInstance().getCurrentActivity()
        // A current activity is required here: the !! throws if the stack returns none.
        TopicDetailActivity.gotoActivity(currentActivity!!, item.topicId, TopicSourceEnum.TOPIC_DYNAMIC)
    }

    fun saveTopicHistory(topicName: String) {
        // Only reports the topic name to SensorsTracker; nothing else is recorded.
        SensorsTracker.getInstance().trackTopicClick(topicName)
    }

    // Only the visitor login prompt is wanted; nothing happens once the check passes.
    private class LoginInterceptListener(interceptType: VisitorInterceptType) :
        ClickInterceptListener(interceptType) {
        override fun onValidClick(view: View) {}
    }
}
