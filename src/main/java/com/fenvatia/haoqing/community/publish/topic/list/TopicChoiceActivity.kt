/*
 * Lets the user pick up to three topics from a paged list and reports the picks over EventBus when
 * the screen is destroyed. Topics chosen beforehand arrive as a JSON array extra and are keyed by
 * topicId in hashMap. That same map goes to TopicChoicePresenter, which marks matching rows as
 * chosen as pages load and then calls back into showTopicListData or showNoMoreMsg to fill the
 * adapter and drive its load-more footer. Choice state lives on each TopicBean's isChoice flag
 * inside the adapter data, and getCheckedTopics collects it on demand.
 */
package com.fenvatia.haoqing.community.publish.topic.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.community.CommunityDataHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.TopicChoiceListBinding
import com.fenvatia.haoqing.community.publish.topic.feedback.FeedbackTypeEnum
import com.fenvatia.haoqing.community.publish.topic.feedback.TopicFeedbackActivity
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import app.logging.FileLogger
import logging.Logger
import org.greenrobot.eventbus.EventBus
import app.date.StringUtil
import app.topic.TopicChoiceAdapter
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.ui.setThrottledClickListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TopicChoiceActivity : BaseMVPViewBindingActivity<TopicChoicePresenter, TopicChoiceListBinding>(),
    TopicListContract.View2 {
    /**
     * Set when the last click went over the three-topic limit, and cleared by the next click that
     * stays within it.
     */
    var maxReached = false
    private val adapter: TopicChoiceAdapter by lazy {
        TopicChoiceAdapter()
    }
    /**
     * Holds the preselected topics by topicId and is filled once in onCreate. The presenter
     * removes each entry once it has marked that row, so the map shrinks as pages arrive.
     */
    var hashMap: ConcurrentHashMap<Int, TopicBean> = ConcurrentHashMap()
    /**
     * A scratch list that every getCheckedTopics call reuses; each call replaces its contents.
     */
    var addedList : CopyOnWriteArrayList<TopicBean> = CopyOnWriteArrayList()


    override fun createPresenter(): TopicChoicePresenter {
        return TopicChoicePresenter(this,this)
    }

    override fun getCurrActivity(): Activity {
        return this
    }

    override fun isFinishActivity(): Boolean {
        return isFinishing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true)
        // Starts the preselection empty, so only topics from the current intent get marked.
        hashMap.clear()
        if (intent.hasExtra(DATA_FROM_CHOICE)) {
            val  choiceTopics = intent.getStringExtra(DATA_FROM_CHOICE)
            if (StringUtil.hasValue(choiceTopics)) {
                // A missing or empty extra skips parsing and leaves nothing preselected. If a
                // topicId repeats, the later entry overwrites the earlier one.
                val choiceBeanList = JSON.parseArray(choiceTopics, TopicBean::class.java);
                Logger.myLog("dana:onCreate choiceBeanList:${choiceBeanList.size}")
                if (choiceBeanList.size > 0) {
                    val length: Int = choiceBeanList.size
                    for (i in 0 until length) {
                        val item = choiceBeanList[i]
                        hashMap[item.topicId] = item
                    }
                }
            }
        }

        binding.rcyChoiceTopic.layoutManager = LinearLayoutManager(this , LinearLayoutManager.VERTICAL , false);
        binding.rcyChoiceTopic.addItemDecoration(
            ListDividerItemDecoration(this, 16f, 16f));
        adapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            if (adapter.data.isEmpty() || i < 0 || i >= adapter.data.size) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(i)
            FileLogger.d("dana", "setOnItemClickListener item:$item")
            // The toggle happens first and the count second. With three topics checked, checking a
            // fourth makes the count 4, which is over the limit, so that topic is reset to false
            // and the notice shows. Unchecking any topic lowers the count and hides the notice.
            item.isChoice = !item.isChoice
            // at most three topics can be chosen; undo the toggle beyond that
            if (getCheckedTopics().size > 3) {
                binding.tvMaxCount.visibility = View.VISIBLE
                item.isChoice = false
                maxReached = true
            } else {
                binding.tvMaxCount.visibility = View.GONE
                maxReached = false
            }
            // Redraws every row, because both the toggle and a possible limit reset change what is
            // shown.
            adapter?.notifyDataSetChanged()
        }
        binding?.rcyChoiceTopic?.adapter = adapter
        adapter.setEmptyView(createEmptyView())
        // Each load-more asks the presenter for the next page and passes along the preselected
        // topics that are still unmatched.
        adapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.showTopicMap(hashMap) }
        // Loads page 1 from scratch; its result replaces the adapter's list.
        mPresenter.refreshTopicMap(hashMap)

    }



    override fun onDestroy() {
        super.onDestroy()
        // Results are posted only here, so every way of leaving the screen reports the topics
        // checked at that moment, with code 100.
        val choiceTopics = getCheckedTopics()
        val topicEvent = CommunityDataHolder.TopicListResult(100,choiceTopics)
        Logger.myLog("dana:TopicEvent ")
        EventBus.getDefault().post(topicEvent)
    }

    override fun showNoMoreMsg() {
        if (isFinishing) {
            return
        }
        // Tells the footer there are no more pages, so load-more stops being requested.
        adapter?.loadMoreModule?.loadMoreEnd(true)
    }

    override fun showTopicListData(mList: List<TopicBean>?, isLoadMore: Boolean) {
        if (isFinishing) {
            return
        }
        // Load-more pages are appended. A page-1 result, even a null one, replaces the whole list.
        if (isLoadMore) {
            if (mList != null) {
                adapter?.addData(mList)
            }
        } else {
            adapter?.setList(mList)
        }
        // A failed next page leaves the footer in its retry state, so it is not asked for again at
        // once; otherwise the load-more footer is released.
        if (isLoadMore && mList == null) {
            adapter?.loadMoreModule?.loadMoreFail()
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Walks the adapter data in order, so the result follows list order rather than click order.
     */
    private fun getCheckedTopics(): List<TopicBean> {
        addedList.clear()
        adapter?.let {
            for ( addedTopic in it.data) {
                if (addedTopic.isChoice) {
                    addedList.add(addedTopic)
                }
            }
        }
        return addedList
    }

    /**
     * Builds the view shown when the list is empty, with a two-color prompt whose click opens the
     * topic feedback screen.
     */
    private fun createEmptyView(): View {
        val emptyView: View =
            layoutInflater.inflate(R.layout.item_moment_topics_choice_feedback, binding?.rcyChoiceTopic, false)
        val noData = getString(R.string.topic_last_nodata)
        // 设置文字颜色
        val spannableString = SpannableString(noData)
        // Everything except the last four characters is gray; the next span makes those four
        // characters blue.
        spannableString.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33_50)
            ),
            0,
            noData.length - 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getAppColor(R.color.blue_3EA3EC)
            ),
            noData.length - 4,
            noData.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        emptyView.findViewById<TextView>(R.id.tv_feedback).setText(spannableString)
        emptyView.setThrottledClickListener {
            TopicFeedbackActivity.gotoActivity(
                this@TopicChoiceActivity,
                FeedbackTypeEnum.TOPIC
            )
        }
        return emptyView
    }



companion object {
    /**
     * The intent extra key under which gotoActivity passes the preselected topics as a JSON array.
     */
    const val DATA_FROM_CHOICE = "data_from_choice"
    @JvmStatic
    fun gotoActivity(context: Context, json: String) {
        Logger.myLog("dana:goToTopicsList 11111 $json")
        val intent = Intent(context, TopicChoiceActivity::class.java)
        // An empty json leaves the extra out, so onCreate starts with nothing preselected.
        if (StringUtil.hasValue(json)) {
            intent.putExtra(DATA_FROM_CHOICE,json);
        }
        context.startActivity(intent)
    }

}


}
