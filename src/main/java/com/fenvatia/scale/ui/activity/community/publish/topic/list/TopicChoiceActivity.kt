/*
 * Lists topics page by page and lets the user toggle them, refusing a tap that would leave more
 * than three marked; when the screen is destroyed, the marked topics are posted on EventBus.
 * Topics chosen earlier arrive as a JSON array in the intent and are kept in hashMap by topicId.
 * That map goes to TopicChoicePresenter on refresh and on each later page, so matching rows come
 * back already marked. collectChoicedTopics rebuilds the marked list from the adapter data
 * whenever it is needed, and a footer row opens TopicFeedbackActivity for topic feedback.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.list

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
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.TopicChoiceListBinding
import com.fenvatia.scale.expendfunction.clickWithDelay
import com.fenvatia.scale.ui.activity.community.CommunityEvent
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean
import com.fenvatia.scale.ui.activity.community.publish.topic.feedback.FeedbackTypeEnum
import com.fenvatia.scale.ui.activity.community.publish.topic.feedback.TopicFeedbackActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.divider.ListDividerItemDecoration
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TopicChoiceActivity :
    BaseMVPViewBindingActivity<TopicChoicePresenter, TopicChoiceListBinding>(),
    TopicChoiceContract.FoodCorrectionContractView {
    private val choiceAdapter: TopicChoiceAdapter by lazy { TopicChoiceAdapter() }

    private var maxCountReached = false
    /**
     * Holds preselected topics keyed by topicId; the presenter removes each key once it marks the
     * matching row, so the map shrinks as pages load.
     */
    var hashMap = ConcurrentHashMap<Int, TopicBean>()
    /**
     * A reused buffer filled by collectChoicedTopics; callers get this same instance back.
     */
    var addedList: CopyOnWriteArrayList<TopicBean> = CopyOnWriteArrayList()

    override fun isFinishActivity(): Boolean {
        return isFinishing
    }

    companion object {
        const val DATA_FROM_CHOICE = "data_from_choice"

        @JvmStatic
        fun gotoActivity(context: Context, json: String) {
            Timber.d("mira:goToTopicsList 11111 " + json)
            context.startActivity(Intent(context, TopicChoiceActivity::class.java).apply {
                // The extra is added only for non-empty JSON, and onCreate checks both that it
                // exists and that it is non-empty.
                if (StringUtils.isNotEmpty(json)) {
                    putExtra(DATA_FROM_CHOICE, json)
                }

            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        hashMap.clear()

        if (intent.hasExtra(DATA_FROM_CHOICE)) {
            val dataList = intent.getStringExtra(DATA_FROM_CHOICE)
            if (StringUtils.isNotEmpty(dataList)) {
                // Duplicate topicIds in the array collapse to the last bean with that id.
                val choiceBeanList = JSON.parseArray(dataList, TopicBean::class.java)
                Timber.d("mira:onCreate choiceBeanList:" + choiceBeanList.size)
                if (choiceBeanList.size > 0) {
                    for (i in choiceBeanList.indices) {
                        hashMap[choiceBeanList[i].topicId] = choiceBeanList[i]
                    }
                }
            }
        }
        binding.rcyChoiceTopic.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.rcyChoiceTopic.addItemDecoration(
            ListDividerItemDecoration(
                this, 16f, 16f
            )
        )

        choiceAdapter?.setOnItemClickListener { adapter, view, position ->
            if (choiceAdapter.data.isNotEmpty() && position in choiceAdapter.data.indices) {
                val item = choiceAdapter.getItem(position) as TopicBean
                Logger.log("mira", "setOnItemClickListener item:$item")
                // The toggle is applied first and counted afterwards. With three topics marked,
                // tapping a fourth gives 4, which is over 3, so the tap is undone and tvMaxCount
                // shown. Tapping a marked topic instead drops the count to 2 and hides the notice.
                item.isChoice = !item.isChoice
                val choiceList = collectChoicedTopics()
                if (choiceList.size > 3) {
                    binding.tvMaxCount.visibility = View.VISIBLE
                    item.isChoice = false
                    maxCountReached = true
                } else {
                    binding.tvMaxCount.visibility = View.GONE
                    maxCountReached = false
                }
                // A full redraw makes the toggled or reverted item show its current isChoice.
                choiceAdapter!!.notifyDataSetChanged()
            }
        }

        binding.rcyChoiceTopic.adapter = choiceAdapter

        choiceAdapter.addFooterView(createFeedbackFooterView())

        // The block given here asks the presenter for the next page with the same map, so later
        // pages can still mark preselected topics.
        choiceAdapter.loadMoreModule.a {
            mPresenter.loadMore(hashMap)
        }

        mPresenter.refresh(hashMap)
    }

    //收集已选的话题
    private fun collectChoicedTopics(): MutableList<TopicBean> {
        // Clearing first means the result reflects only the adapter's current data; any list an
        // earlier call returned is emptied as well, since it is this same object.
        addedList.clear()
        choiceAdapter?.let { it ->
            val data = it.data
            for (i in data.indices) {
                if ((data[i] as TopicBean).isChoice) {
                    addedList.add(data[i] as TopicBean)
                }
            }
            return addedList
        } ?: return addedList
    }

    //结束界面 把 已选的话题 发送出去
    override fun onDestroy() {
        super.onDestroy()
        // Built only from adapter items whose isChoice is set, so preselected topics that never
        // appeared on a loaded page are left out of the event.
        val addedList = collectChoicedTopics()
        val event = CommunityEvent.TopicEvent(100, addedList)
        Timber.d("mira:TopicEvent ")
        EventBus.getDefault().post(event)
    }

    private fun createFeedbackFooterView(): View {
        val footerView = layoutInflater.inflate(R.layout.item_moment_topics_choice_feedback, binding.rcyChoiceTopic, false)
        val text = resources.getString(R.string.topic_last_nodata);

        // The text is split four characters from its end, gray before and blue after, so
        // topic_last_nodata needs at least four characters; a 20-character text splits at index
        // 16.
        val spannableString = SpannableString(text);
        spannableString.setSpan(ForegroundColorSpan(
            ResourceUtils.getColor(R.color.gray33_50)
        ), 0, text.length - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.blue_3EA3EC)),
            text.length - 4,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        footerView.findViewById<TextView>(R.id.tv_feedback).text = spannableString;

        footerView.clickWithDelay {
            TopicFeedbackActivity.gotoActivity(this@TopicChoiceActivity, FeedbackTypeEnum.TOPIC)
        }

        return footerView;
    }

    override fun createPresenter(): TopicChoicePresenter {
        return TopicChoicePresenter(this, this)
    }

    override fun getCurrActivity(): Activity {
        return this
    }

    override fun showNoMoreMsg() {
        if (isFinishing) {
            return
        }
        choiceAdapter.loadMoreModule.A(true)
    }

    override fun showTopicListData(momentTopicBeanList: List<TopicBean>?, isLoadMore: Boolean) {
        // A response can arrive after the screen has started finishing, and it is dropped then.
        if (isFinishing) {
            return
        }
        // Later pages are appended and a null list is skipped; page 1 replaces the whole list, and
        // that includes a failed first request, which passes null.
        if (isLoadMore) {
            momentTopicBeanList?.let {
                choiceAdapter.addData(it)
            }
        } else {
            choiceAdapter.setList(momentTopicBeanList)
        }

        choiceAdapter.loadMoreModule.y()
    }

}
