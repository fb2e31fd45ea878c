/*
 * Fills a feed header with the user's followed topics as clickable chips in one or two flexbox
 * rows. bindData takes the MomentBean's followTopicList, splits it across topRow and bottomRow
 * when it is long, hands each part to addTopicChips, then reports an exposure per topic.
 * addTopicChips rebuilds a row from scratch, linking each chip to topic detail and putting a
 * topic-home footer on the last row. Both click paths send the visitor account to a login-confirm
 * interception instead.
 */
package com.fenvatia.haoqing.community.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity
import com.fenvatia.haoqing.community.topic.home.TopicHomeActivity
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.community.publish.topic.detail.VisitorInterceptClickListener
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils

class MomentsFollowTopicHeaderHolder(itemView: View) : MomentsBaseViewHolder(itemView) {

    /**
     * Pixel size for 16dp, computed once per holder on first use and passed to loadImage for each
     * tag icon.
     */
    private val dp16: Int by lazy { DensityUtils.dp2px(itemView.context, 16f) }

    /**
     * Both rows are looked up once in init and may be null; every later use goes through a null
     * check or safe call.
     */
    var topRow: FlexboxLayout? = null
    var bottomRow: FlexboxLayout? = null

    init {
        topRow = itemView.findViewById(R.id.flexbox_layout_row_top)
        bottomRow = itemView.findViewById(R.id.flexbox_layout_row_bottom)
    }

    private fun addTopicChips(
        list: List<TopicBean>?,
        flexboxLayout: FlexboxLayout?,
        isLastRow: Boolean
    ) {
        // This runs before the guard, so chips from an earlier bind never survive on a reused
        // holder.
        flexboxLayout?.removeAllViews()
        // An empty or null list leaves the row cleared.
        if (list.isNullOrEmpty() || flexboxLayout == null) {
            return
        }
        list.forEach { topicBean ->
            val view = LayoutInflater.from(flexboxLayout.context)
                .inflate(R.layout.item_flexbox_topic_view, flexboxLayout, false)
            view.findViewById<TextView>(R.id.tv_topic_name).text = topicBean.topicName
            val iconImage = view.findViewById<ImageDraweeView>(R.id.iv_topic_tag)
            // The icon is shown only for a non-empty tagUrl; otherwise it keeps the visibility set
            // in item_flexbox_topic_view.
            if (StringUtils.isNotEmpty(topicBean.tagUrl)) {
                iconImage.visibility = View.VISIBLE
                iconImage.loadImage(topicBean.tagUrl, dp16)
            }
            view.setOnClickListener {
                // The click is acted on only when ClickUtils.isFastClick returns true for this
                // view's id.
                if (ClickUtils.isFastClick(it.id)) {
                    // 199999999 is the visitor account id
                    if (UserManager.getInstance().userInfo.userId == 199999999) {
                        // This throwaway listener only runs its onClick with the login-confirm
                        // intercept type; its onValidClick is empty, so the visitor never reaches
                        // topic detail.
                        object : VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                            override fun onValidClick(view: View) {}
                        }.onClick(null)
                    } else {
                        TopicDetailActivity.start(
                            it.context,
                            topicBean.topicId,
                            TopicSourceEnum.TOPIC_FOLLOW
                        )
                    }
                }
            }
            flexboxLayout.addView(view)
        }

        // Only the row flagged as last gets the footer, so with two rows it appears once, after
        // the bottom row's chips.
        if (isLastRow) {
            val view = LayoutInflater.from(flexboxLayout.context)
                .inflate(R.layout.item_flexbox_topic_footer, flexboxLayout, false)
            view.setOnClickListener {
                if (ClickUtils.isFastClick(it.id)) {
                    // 199999999 is the visitor account id
                    if (UserManager.getInstance().userInfo.userId == 199999999) {
                        object : VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                            override fun onValidClick(view: View) {}
                        }.onClick(null)
                    } else {
                        TopicHomeActivity.start(
                            itemView.context,
                            101
                        )
                    }
                }
            }
            flexboxLayout.addView(view)
        }
    }

    /**
     * One event goes out per topic, tagged with the TOPIC_FOLLOW source, on every bindData call,
     * including rebinds of the same item.
     */
    private fun reportTopicExposure(columnList: List<TopicBean>) {
        for (item in columnList) {
            SensorsTracker.getInstance().trackTopicExposure(
                item.topicName, TopicSourceEnum.TOPIC_FOLLOW.getSourceDesc()
            )
        }
    }

    /**
     * A null item, null data, non-MomentBean data or null followTopicList returns early, leaving
     * the rows as the last bind left them.
     */
    fun bindData(position: Int, momentsItem: MomentsItem?) {
        if (momentsItem == null || momentsItem.getData() == null) {
            return
        }

        (momentsItem.getData() as? MomentBean)?.let {
            val columnList = it.followTopicList ?: return
            val size = columnList.size
            // Seven or more topics use both rows; six or fewer go into topRow alone, which then
            // also carries the footer.
            if (size > 6) {
                topRow?.visibility = View.VISIBLE
                bottomRow?.visibility = View.VISIBLE
                // Even sizes split evenly, e.g. 8 gives 4 and 4; odd sizes take NumberUtils.round
                // of half, e.g. 7 gives round(3.5).
                val splitIndex: Int =
                    if (size % 2 == 0) size / 2 else NumberUtils.round(size / 2.0f)

                // The two sublists cover indices 0 until splitIndex and splitIndex until size, so
                // no topic is repeated or dropped.
                val topList: List<TopicBean> = columnList.subList(0, splitIndex)
                val bottomList: List<TopicBean> = columnList.subList(splitIndex, size)

                addTopicChips(topList, topRow, false)
                addTopicChips(bottomList, bottomRow, true)
            } else {
                topRow?.visibility = View.VISIBLE
                bottomRow?.visibility = View.GONE
                addTopicChips(columnList, topRow, true)
            }
            reportTopicExposure(columnList)

        }
    }

}
