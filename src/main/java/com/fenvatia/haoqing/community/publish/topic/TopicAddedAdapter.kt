/*
 * Binds selected topics to item_moment_topics rows, and displayType decides what tapping a row
 * does. In remove mode, a tap posts a CommunityEvents.TopicChangeEvent on the default EventBus
 * that carries only that topic, and the subscriber of that event does the removal. In detail mode,
 * the row gets extra padding and loses its remove icon. A tap then either shows the
 * LOGIN_CONFIRM_INTERCEPT prompt when the user id is 199999999, or reports the topic to
 * SensorsTracker and starts TopicDetailActivity. Every path ends by reporting the tapped view to
 * SensorsDataAutoTrackHelper.
 */
package com.fenvatia.haoqing.community.publish.topic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.common.UserManager
import events.CommunityEvents
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.maiwidget.ui.CustomBlockLayout
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener
import com.fenvatia.utils.common.DensityUtils
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class TopicAddedAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_moment_topics) {

    /**
     * Both paddings are converted from dp to pixels once, when the adapter is created; at density
     * 3, 10dp becomes 30px and 5dp becomes 15px.
     */
    val horizontalPadding = DensityUtils.dp2px(AppContextHolder.getApp(), 10f)
    val verticalPadding = DensityUtils.dp2px(AppContextHolder.getApp(), 5f)

    // 删除0或者跳转详情1
    var displayType = 0;

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        val topicsName = "#" + item.topicName
        holder.setText(R.id.tv_topics_name, topicsName)
        if (displayType == 0) {
            // The listener is replaced on every bind, so a recycled row always acts on the item it
            // currently shows.
            holder.getView<CustomBlockLayout>(R.id.bl_topic).setOnClickListener{
                deleteTopic(item, it)
            }
        } else {
            // Padding and icon visibility are changed only in this branch; the remove-mode branch
            // leaves the layout's own values.
            holder.getView<TextView>(R.id.tv_topics_name)
                .setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            holder.getView<ImageView>(R.id.iv_topic_remove).visibility = View.GONE

            holder.getView<CustomBlockLayout>(R.id.bl_topic).setOnClickListener{
                openTopicDetail(this, item, it)
            }
        }

    }

    private fun deleteTopic(item: TopicBean, view: View) {
        val hashMap = ArrayList<TopicBean>()
        hashMap.add(item)
        // This adapter does not remove the item from its own data; any change to the list must
        // come from the code that receives this event.
        val event = CommunityEvents.TopicChangeEvent(200, hashMap)
        EventBus.getDefault().post(event)
        Timber.d("alex:del click!$view")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * 进入话题详情页
     */
    private fun openTopicDetail(adapter: TopicAddedAdapter, item: TopicBean, view: View) {
        val currentToken = UserManager.getInstance().userInfo.userId
        // Users with this id get the login confirmation prompt instead of navigation, and nothing
        // is reported to SensorsTracker.
        if (currentToken == 199999999) {
            object : VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                override fun onValidClick(view: View) {
                }
            }.show(null)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        val topicName = item.topicName
        adapter.trackTopicClick(topicName)
        // The detail page is started from whatever activity ActivityStack reports as the top one,
        // with TOPIC_DYNAMIC as the source.
        TopicDetailActivity.start(ActivityStack.getInstance().topActivity, item.topicId, TopicSourceEnum.TOPIC_DYNAMIC)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun trackTopicClick(topic: String) {
        SensorsTracker.getInstance().trackTopicClick(topic)
    }
}
