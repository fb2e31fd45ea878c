/*
 * Renders the followed topics of a moment as tappable chips in one or two FlexboxLayout rows, and
 * reports an exposure event for each topic on every bind. bind picks the layout by topic count,
 * and addTopicViews rebuilds a row from scratch with an optional trailing footer. Topic chips and
 * the footer handle taps the same way: they check ClickUtils.isFastDoubleClick, compare the
 * current user id with 199999999, then either launch an activity or run a VisitorInterceptor, and
 * always end with SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.fenvatia.scale.ui.activity.community.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.lib.util.VisitorInterceptor
import com.fenvatia.scale.logic.bean.VisitorInterceptType
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.publish.topic.TopicSourceEnum
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean
import com.fenvatia.scale.ui.activity.community.publish.topic.detail.TopicDetailActivity
import com.fenvatia.scale.ui.activity.community.topic.home.TopicHomeActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils

/**
 * 动态中关注的话题 header holder。
 *
 */
class MomentsFollowTopicHeaderHolder(itemView: View) : BaseCommunityViewHolder(itemView) {

    /**
     * Pixel size for the tag icon, computed once on first use and passed to setImageUrlResized for
     * every chip.
     */
    private val dp16Px by lazy { DensityUtil2.dpToPx(16f) }

    /**
     * Looked up once in init and used only through safe calls, so a layout without these ids shows
     * no chips.
     */
    var topRow: FlexboxLayout? = null
    var bottomRow: FlexboxLayout? = null

    init {
        topRow = itemView.findViewById(R.id.flexbox_layout_row_top)
        bottomRow = itemView.findViewById(R.id.flexbox_layout_row_bottom)
    }

    /**
     * Returns early, without touching the rows or reporting, when the data, the MomentBean cast or
     * followTopicList is missing. An empty list takes the single-row branch and ends with an empty
     * top row and no footer.
     */
    fun bind(position: Int, data: CommunityItem?) {
        if (data?.data == null){
            return
        }
        val dynamic = (data.data as? MomentBean) ?: return
        val followTopicList = dynamic.followTopicList ?: return
        val size = followTopicList.size
        if (size > 6) {
            topRow?.visibility = View.VISIBLE
            bottomRow?.visibility = View.VISIBLE
            // 超过 6 个时分上下两行显示
            val halfSize = if (size % 2 == 0) (size / 2) else NumberUtils.roundToInt(size / 2f)
            val topSet = followTopicList.subList(0, halfSize)
            val bottomSet = followTopicList.subList(halfSize, size)
            addTopicViews(topSet, topRow, false)
            addTopicViews(bottomSet, bottomRow, true)
        } else {
            topRow?.visibility = View.VISIBLE
            bottomRow?.visibility = View.GONE
            addTopicViews(followTopicList, topRow, true)
        }

        //上报数据
        reportTopics(followTopicList)
    }

    /**
     * Clears the row first, so rebinding a recycled holder never stacks chips. It then inflates
     * one chip per topic in list order and appends the footer last when addFooter is set and the
     * list is non-empty.
     */
    private fun addTopicViews(list: List<TopicBean>?, row: FlexboxLayout?, addFooter: Boolean) {
        row?.removeAllViews()
        list?.let {
            if (it.isNotEmpty() && row != null) {
                list.forEach { item ->
                    val itemView = LayoutInflater.from(row.context).inflate(R.layout.item_flexbox_topic_view, row, false)
                    val tvTopicName = itemView.findViewById<TextView>(R.id.tv_topic_name)
                    val ivTopicTag = itemView.findViewById<ImageDraweeView>(R.id.iv_topic_tag)
                    tvTopicName.text = item.topicName
                    // Each chip is inflated fresh, so without a tag URL the icon keeps the
                    // visibility set in the layout.
                    if (StringUtils.isNotEmpty(item.tagUrl)) {
                        ivTopicTag.visibility = View.VISIBLE
                        ivTopicTag.setImageUrlResized(item.tagUrl, dp16Px)
                    }
                    itemView.setOnClickListener {
                        onTopicClick(item, it)
                    }
                    row.addView(itemView)
                }
                if (addFooter) { // 在行末尾添加 footer
                    val footer = LayoutInflater.from(row.context).inflate(R.layout.item_flexbox_topic_footer, row, false)
                    footer.setOnClickListener {
                        onFooterClick(this@MomentsFollowTopicHeaderHolder, it)
                    }
                    row.addView(footer)
                }
            }
        }
    }

    // 上报 关注的话题onExpose
    private fun reportTopics(list: List<TopicBean>) {
        // Sends one expose event per topic, with the follow source description, each time bind
        // runs.
        list.forEach {
            SensorsTracker.getInstance().trackTopicExpose(
                it.topicName, TopicSourceEnum.TOPIC_FOLLOW.sourceDesc
            )
        }
    }

    //-------------------event------------------
    private fun onTopicClick(topic: TopicBean, view: View) {
        // Navigation or interception happens only when isFastDoubleClick returns true for this
        // view id; every branch ends with trackViewOnClick.
        if (ClickUtils.isFastDoubleClick(view.id)) {
            // For any user id other than 199999999 the topic detail opens with the TOPIC_FOLLOW
            // source; for that id a VisitorInterceptor runs instead, with a null view.
            if (UserManager.getInstance().userModel.userId != 199999999) {
                // 非游客身份 进入话题详情
                TopicDetailActivity.launch(view.context, topic.topicId, TopicSourceEnum.TOPIC_FOLLOW)

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            } else {
                object : VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    override fun onVisitorIntercepted(view: View) {
                        // 如果游客身份 不能执行点击操作
                    }
                }.intercept(null)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun onFooterClick(holder: MomentsFollowTopicHeaderHolder, view: View) {
        // Same gate as onTopicClick, but the target is the topic home with category id 101,
        // started from the holder's itemView context.
        if (ClickUtils.isFastDoubleClick(view.id)) {
            if (UserManager.getInstance().userModel.userId != 199999999) {
                // 非游客身份 进入话题主页
                TopicHomeActivity.startWithCategoryId(holder.itemView.context, 101)

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            } else {
                object : VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    override fun onVisitorIntercepted(view: View) {
                        // 如果游客身份 不能执行点击操作
                    }
                }.intercept(null)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
