/*
 * Shows one topic category as a pull-to-refresh list. The category id comes from the TopicHomeBean
 * passed through newInstance. Pulling down calls the presenter's refreshData and pulling up calls
 * loadMore. The presenter answers through showList, showNoMore and finishRefresh. The fragment
 * stays registered on EventBus from onCreate to onDestroy, so tab 101 can reload on follow events.
 * Tapping a row opens the topic detail screen.
 */
package com.fenvatia.scale.ui.activity.community.topic.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentTopicChildBinding
import com.fenvatia.scale.ui.activity.community.BaseMvpFragment
import com.fenvatia.scale.ui.activity.community.CommunityEvent
import com.fenvatia.scale.ui.activity.community.publish.topic.TopicSourceEnum
import com.fenvatia.scale.ui.activity.community.publish.topic.detail.TopicDetailActivity
import com.fenvatia.scale.ui.activity.community.topic.adapter.TopicChildListAdapter
import com.fenvatia.scale.ui.activity.community.topic.bean.TopicChildTotalBean
import com.fenvatia.scale.ui.activity.community.topic.bean.TopicHomeBean
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.ui.view.divider.ListDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicChildFragment : BaseMvpFragment<TopicChildPresenter, FragmentTopicChildBinding>(), TopicChildContract.BBSFollowView {
    /**
     * Stays 0 when the arguments carry no bean. It is passed to every presenter request.
     */
    private var typeId: Int = 0
    private val topicHomePresenter by lazy { TopicChildPresenter(this) }
    private val topicListAdapter by lazy { TopicChildListAdapter() }

    override fun showList(data: MutableList<TopicChildTotalBean.TopicChildListBean>, isLoadMore: Boolean) {
        // Presenter callbacks arrive after network replies, so nothing is touched once the host
        // activity is gone or finishing.
        activity?.takeIf { !it.isFinishing }?.apply {
            if (isLoadMore) {
                topicListAdapter.addData(data)
            } else {
                // An empty first page clears the list and shows the empty layout. An empty
                // load-more page just appends nothing.
                if (data.isEmpty()) {
                    topicListAdapter.setNewData(null)
                    topicListAdapter.setEmptyView(R.layout.item_img_empty_view)

                } else {
                    topicListAdapter.setNewData(data)
                }
            }
        }
    }

    /**
     * Called instead of a request when loadMore runs after all reported items have arrived.
     */
    override fun showNoMore() {
        showToast(R.string.hotgroup_no_newest_cards)
    }

    override fun refreshData() {
        mPresenter?.refreshData(typeId)
    }

    /**
     * Stops the pull indicator. The presenter calls this after every reply, whether it succeeded
     * or failed.
     */
    override fun finishRefresh() {
        binding.pullToRefreshRecyclerView?.apply { onRefreshComplete() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // mPresenter, used by every list call below, is set here from the lazily built presenter.
        setPresenter(topicHomePresenter)
        super.onCreate(savedInstanceState)


        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The safe cast yields null for a missing or wrong-type argument, which leaves typeId at
        // 0.
        val bean = arguments?.getSerializable(TYPE_BEAN_KEY) as? TopicHomeBean
        bean?.let {
            typeId = it.id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Only the tab with type 101 reloads when a topic follow changes
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicFollowEvent(event: CommunityEvent.TopicFollowEvent) {
        if (typeId == 101) {
            mPresenter?.refreshData(typeId)
        }
    }
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pullToRefreshRecyclerView?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // BOTH turns on the two callbacks below: pull down reloads page 1, and pull up fetches the
        // next page.
        binding.pullToRefreshRecyclerView?.mode = PullToRefreshBase.Mode.BOTH
        binding.pullToRefreshRecyclerView?.recyclerView?.adapter = topicListAdapter
        binding.pullToRefreshRecyclerView?.recyclerView?.addItemDecoration(ListDividerItemDecoration(view.context,16F))

        binding.pullToRefreshRecyclerView?.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                mPresenter?.refreshData(typeId)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                mPresenter?.loadMore(typeId)
            }

        })

        // position indexes the adapter's current data, whose topicId and the TOPIC_LIST source go
        // to the detail screen.
        topicListAdapter.setOnItemClickListener { adapter, itemView, position ->
            val topic = topicListAdapter.getItem(position)
            TopicDetailActivity.launch(itemView.context, topic.topicId, TopicSourceEnum.TOPIC_LIST)
        }
    }

    companion object {

        /**
         * The same key is written by newInstance and read back in onCreate.
         */
        private const val TYPE_BEAN_KEY = "typeBean"

        /**
         * The bean travels in the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(typeBean: TopicHomeBean): TopicChildFragment {
            val fragment = TopicChildFragment()
            val arguments = Bundle()
            arguments.putSerializable(TYPE_BEAN_KEY, typeBean)
            fragment.arguments = arguments
            return fragment
        }
    }
}
