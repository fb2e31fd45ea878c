/*
 * Renders a MomentBean's followed-topic list as chips in one or two flexbox rows, with a footer
 * chip after the last row. bind splits the list, addTopicRows inflates one chip per topic and
 * wires its click, and trackTopics records a show event per topic. Chip and footer clicks are
 * throttled by view id and send the visitor account to a login prompt. Otherwise a chip opens the
 * topic detail screen and the footer opens the topic home screen.
 */
package app.community.moment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity
import com.fenvatia.haoqing.community.topic.home.TopicHomeActivity
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import analytics2.SensorsTracker
import app.date.DensityUtils
import app.date.NumberUtils
import app.date.StringUtil
import app.util2.ClickInterceptListener
import com.fenvatia.haoqing.common.ClickUtils
import app.util7.UserInfoUtil

class TopicViewHolder(view: View) : BaseVideoHolder(view) {
    /**
     * Tag icon size is 16dp in pixels, computed lazily on first use from this holder's view
     * context and reused afterwards.
     */
    private val paddingLazy = lazy { computePadding(view) }
    private val padding: Int
        get() = paddingLazy.value

    var topRowLayout: FlexboxLayout? = null
    var bottomRowLayout: FlexboxLayout? = null

    init {
        topRowLayout = view.findViewById(R.id.flexbox_layout_row_top)
        bottomRowLayout = view.findViewById(R.id.flexbox_layout_row_bottom)
    }

    /**
     * Records one show event per topic, tagged with the topic-follow source, on every bind.
     */
    fun trackTopics(topics: List<TopicBean>) {
        for (topic in topics){
            SensorsTracker.getInstance().trackTopicShow(topic.topicName, TopicSourceEnum.TOPIC_FOLLOW.sourceDesc)
        }
    }

    /**
     * Does nothing when layout is null. Otherwise old chips are cleared first, so a null or empty
     * list leaves the row empty with no footer. isBottom appends the footer after the chips.
     */
    fun addTopicRows(data: List<TopicBean>?, layout: FlexboxLayout?, isBottom: Boolean) {
        if (layout == null) {
            return
        }
        layout.removeAllViews()
        if (data.isNullOrEmpty()) {
            return
        }
        layout.removeAllViews()
        for (item in data) {
            val view = LayoutInflater.from(layout.context).inflate(
                R.layout.item_flexbox_topic_view,
                layout, false
            )
            val tvName = view.findViewById<TextView>(R.id.tv_topic_name)
            val ivTag = view.findViewById<ImageDraweeView>(R.id.iv_topic_tag)
            tvName.text = item.topicName
            // The tag icon is only made visible here; without a tagUrl, the freshly inflated chip
            // keeps its layout's default visibility.
            if (StringUtil.hasValue(item.tagUrl)) {
                ivTag.visibility = View.VISIBLE
                ivTag.loadImageResized(item.tagUrl, padding)
            }
            // Each chip's listener captures its own topic.
            view.setOnClickListener {
                onTopicClick(item, it)
            }

            layout.addView(view)
        }
        if (isBottom) {
            val footerView = LayoutInflater.from(layout.context).inflate(
                R.layout.item_flexbox_topic_footer,
                layout, false
            )
            footerView.setOnClickListener {
                onFooterClick(this@TopicViewHolder,it)
            }
            layout.addView(footerView)
        }
    }

    companion object {
        @SensorsDataInstrumented
        @JvmStatic
        fun onTopicClick(item: TopicBean, view: View) {
            // Clicks that ClickUtils rejects are dropped but still autotracked.
            if (!ClickUtils.isValidClick(view.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Visitor account: ask the user to log in first
            if (UserInfoUtil.getInstance().currentUser.userId == 199999999) {
                // The interceptor is built with LOGIN_CONFIRM_INTERCEPT and called once with a
                // null view; its onValidClick is empty, so no navigation happens on this path.
                object :
                    ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    override fun onValidClick(view: View) { }
                }.onClick(null)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            TopicDetailActivity.gotoActivity(view.context, item.topicId, TopicSourceEnum.TOPIC_FOLLOW)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic
        fun onFooterClick(holder: TopicViewHolder,view: View) {
            if (!ClickUtils.isValidClick(view.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Visitor account: ask the user to log in first
            if (UserInfoUtil.getInstance().currentUser.userId == 199999999) {
                object :
                    ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    override fun onValidClick(view: View) { }
                }.onClick(null)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Starts from the holder's item view context rather than the clicked view's context,
            // passing 101 through to TopicHomeActivity.start.
            TopicHomeActivity.start(holder.itemView.context, 101)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun computePadding(view: View): Int {
            return DensityUtils.dpToPx(view.context, 16f)
        }
    }

    /**
     * Returns early and leaves the rows unchanged if the item's data is not a MomentBean or
     * followTopicList is null.
     */
    fun bind(position: Int, item: DefaultVideoItem?) {
        val momentBean = item?.data as? MomentBean ?: return
        val topics = momentBean.followTopicList ?: return

        val rowCount = topics.size

        // More than six topics are split across two rows, with the top row taking the extra topic
        // on odd counts: 7 topics give ceil(3.5) = 4 on top and 3 below, and 8 give 4 and 4. Six
        // or fewer use only the top row and hide the bottom one. The footer goes on whichever row
        // is last.
        if (rowCount > 6) {
            topRowLayout?.visibility = View.VISIBLE
            bottomRowLayout?.visibility = View.VISIBLE

            val topRowCount: Int = if (rowCount % 2 == 0) {
                rowCount / 2
            } else {
                NumberUtils.ceilToInt(rowCount / 2f)
            }

            // The top slice is indices [0, topRowCount) and the bottom slice is [topRowCount,
            // rowCount), so every topic appears exactly once.
            val topGroup = topics.subList(0, topRowCount)
            val bottomGroup = topics.subList(topRowCount, rowCount)
            addTopicRows(topGroup, topRowLayout, false)
            addTopicRows(bottomGroup, bottomRowLayout, true)
        } else {
            topRowLayout?.visibility = View.VISIBLE
            bottomRowLayout?.visibility = View.GONE
            addTopicRows(topics, topRowLayout, true)
        }
        // Topics are tracked after the rows are built, with one event per topic whatever the row
        // split.
        trackTopics(topics)
    }
}
